package com.minonix.vkyc.util;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Values shared by the module's screens for one video-KYC session.
 */
public class AppConstants {
    // The running kyc record that every log call sends as its "kyc" field.
    public static JSONObject jsonObject = new JSONObject();
    /**
     * These statics live for the whole process, so a value from an earlier session remains until
     * the next session overwrites it.
     */
    public static String uploadSource;
    public static String startTime;
    public static String endTime;
    // 2, 3 or 5, from the caller's "channel" extra.
    public static int channel;
    // The application questions shown by McqQuestionActivity and listed again on the summary.
    public static ArrayList<String> newQuestions = new ArrayList<>();
}
