/*
 * Top-level Gson wrapper whose "WelcomeKit" JSON key maps onto a WelcomeKit; the field stays null
 * when that key is absent from the parsed response.
 */
package com.valletra.iciciprulife.statements.searchstatements.model.welcomekit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WelcomeKitResponse {

    @SerializedName("WelcomeKit")
    @Expose
    private WelcomeKit welcomeKit;

    public WelcomeKit getWelcomeKit() {
        return welcomeKit;
    }

    public void setWelcomeKit(WelcomeKit welcomeKit) {
        this.welcomeKit = welcomeKit;
    }


}
