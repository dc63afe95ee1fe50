/*
 * A mutable holder for four strings: a result, the data compared, a match percentage and a
 * message. The constructor sets all four. The fields are package-private, so code in this package
 * can read or write them directly, bypassing the accessors.
 */
package com.valletra.iciciprulife.ocr.model;

public class OcrSuccessdataModel {
    String result;
    String dataCompared;
    String percentageOfMatch;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDataCompared() {
        return dataCompared;
    }

    public void setDataCompared(String dataCompared) {
        this.dataCompared = dataCompared;
    }

    public String getPercentageOfMatch() {
        return percentageOfMatch;
    }

    public void setPercentageOfMatch(String percentageOfMatch) {
        this.percentageOfMatch = percentageOfMatch;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Declared after the accessors, but the constructor still sets it like the other three fields.
     */
    String msg;

    public OcrSuccessdataModel(String result, String dataCompared, String percentageOfMatch,String msg) {
        this.result = result;
        this.dataCompared = dataCompared;
        this.percentageOfMatch = percentageOfMatch;
        this.msg=msg;
    }
}
