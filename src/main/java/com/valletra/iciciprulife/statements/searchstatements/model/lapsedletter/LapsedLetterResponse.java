/*
 * Wraps the JSON object under the key "Lapsedletter", so Gson can turn a whole response body into
 * one Lapsedletter value reached through this getter and setter.
 */
package com.valletra.iciciprulife.statements.searchstatements.model.lapsedletter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LapsedLetterResponse {

    @SerializedName("Lapsedletter")
    @Expose
    private Lapsedletter lapsedletter;

    public Lapsedletter getLapsedletter() {
        return lapsedletter;
    }

    public void setLapsedletter(Lapsedletter lapsedletter) {
        this.lapsedletter = lapsedletter;
    }

}
