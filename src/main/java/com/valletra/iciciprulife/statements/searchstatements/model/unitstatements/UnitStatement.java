/*
 * Holds a title, a list of duration strings and a list of per-policy entries, each naming a policy
 * and its financial years. Gson fills all three from the object under "UnitStatement"; keys that
 * are absent leave their fields null.
 */
package com.valletra.iciciprulife.statements.searchstatements.model.unitstatements;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnitStatement {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Plain strings that Gson copies unchanged from the "duration" array. Nothing in this class
     * links them to the per-policy entries below.
     */
    @SerializedName("duration")
    @Expose
    private List<String> duration = null;
    /**
     * Matched to the capitalised key "StatementList". Each element becomes a StatementList.
     */
    @SerializedName("StatementList")
    @Expose
    private List<StatementList> statementList = null;

    public List<String> getDuration() {
        return duration == null ? null : duration;
    }

    public void setDuration(List<String> duration) {
        this.duration = duration;
    }

    public List<StatementList> getStatementList() {
        return statementList == null ? null : statementList;
    }

    public void setStatementList(List<StatementList> statementList) {
        this.statementList = statementList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
