package com.valletra.iciciprulife.offline;

/**
 * Callback that receives one string result through success.
 */
public interface DbCallBackForString {


    void success(String body);
}
