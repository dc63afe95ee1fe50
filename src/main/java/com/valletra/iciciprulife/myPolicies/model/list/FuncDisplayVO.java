/*
 * Describes one functionality entry that Gson reads from JSON: its key, display text and image,
 * sort order, link, values and a raw extraInfo string. PolicyDetailHelper matches entries by
 * functionality name, sorts them by sequenceId, and uses getExtraInfoObject to decide which
 * sub-lists show them.
 */
package com.valletra.iciciprulife.myPolicies.model.list;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FuncDisplayVO implements Serializable {

    @SerializedName("functionality")
    private String functionality;
    @SerializedName("displayText")
    private String displayText;
    /**
     * Used as the sort key by PolicyDetailHelper, which orders entries by ascending sequenceId.
     */
    @SerializedName("sequenceId")
    private Integer sequenceId;
    @SerializedName("displayImage")
    private String displayImage;
    @SerializedName("actionLink")
    private String actionLink;
    @SerializedName("isEditable")
    private Boolean isEditable;
    @SerializedName("displayValue")
    private String displayValue;
    @SerializedName("actualValue")
    private String actualValue;
    /**
     * Stays a raw JSON string, or NA, until getExtraInfoObject parses it.
     */
    @SerializedName("extraInfo")
    private String extraInfo;

    public FuncDisplayVO() {

    }

    /**
     * Copies field by field through the setters; String, Integer and Boolean are immutable, so
     * later changes to the copy never alter obj.
     */
    public FuncDisplayVO(FuncDisplayVO obj){
        setFunctionality(obj.getFunctionality());
        setDisplayText(obj.getDisplayText());
        setSequenceId(obj.getSequenceId());
        setDisplayImage(obj.getDisplayImage());
        setActionLink(obj.getActionLink());
        setEditable(obj.getEditable());
        setDisplayValue(obj.getDisplayValue());
        setActualValue(obj.getActualValue());
        setExtraInfo(obj.getExtraInfo());
    }

    public String getFunctionality() {
        return functionality;
    }

    public String getDisplayText() {
        return displayText;
    }

    public Integer getSequenceId() {
        return sequenceId;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public String getActionLink() {
        return actionLink;
    }

    /**
     * The getter and setter drop the is prefix from the isEditable field name.
     */
    public Boolean getEditable() {
        return isEditable;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public String getActualValue() {
        return actualValue;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setFunctionality(String functionality) {
        this.functionality = functionality;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setSequenceId(Integer sequenceId) {
        this.sequenceId = sequenceId;
    }

    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    public void setActionLink(String actionLink) {
        this.actionLink = actionLink;
    }

    public void setEditable(Boolean editable) {
        isEditable = editable;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public void setActualValue(String actualValue) {
        this.actualValue = actualValue;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public ExtraInfo getExtraInfoObject()
    {
        // A null extraInfo, or NA in any letter case, gives null. Otherwise a new Gson parses the
        // string on each call, so repeated calls return separate objects, and text that is not
        // valid JSON makes fromJson throw.
        if(getExtraInfo() != null&& !getExtraInfo().equalsIgnoreCase("NA")){
            Gson gson = new Gson();
            ExtraInfo obj= gson.fromJson(getExtraInfo(),ExtraInfo.class);
            return obj;
        }
        return null;
    }


}
