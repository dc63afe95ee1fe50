package com.valletra.iciciprulife.meetadvisor.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the meet-an-advisor lead: name, mobile number, e-mail (may be empty) and city.
 */
public class MeetAdvisorRequest {

    @SerializedName("name")
    private String name;
    @SerializedName("mobNo")
    private String mobNo;
    @SerializedName("emailId")
    private String emailId;
    @SerializedName("city")
    private String city;

    public void setName(String name) {
        this.name = name;
    }

    public void setMobNo(String mobNo) {
        this.mobNo = mobNo;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
