package com.valletra.iciciprulife.statements.otp.api;

import com.valletra.iciciprulife.api.base.BaseAPIHelperCustomer;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.statements.searchstatements.model.ValidateOTPRequestMobNo;
import com.valletra.iciciprulife.statements.searchstatements.model.ValidateOTPRequestPolicyNo;
import com.valletra.iciciprulife.utils.EncryptionBlowfish;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementation for generating and validating OTP
 */
public class ValidateOTPApiHelper extends BaseAPIHelperCustomer {
    /**
     * API Request for validating OTP
     * @param otp                   Generated OTP
     * @param mobileOrPolicyNumber  Mob No or Policy Number
     * @param areMobileNum          Is Mob or Policy Number
     * @param dob                   User DOB
     * @param callback              Callback
     */
    public void getValidateOTPResponse(String otp, String mobileOrPolicyNumber, boolean areMobileNum, String dob, BaseCallbackForObject callback) {
        // The flag picks the request type; the same string goes into either the mobile or the
        // policy field, never both.
        if (areMobileNum) {
            ValidateOTPRequestMobNo validateOTPRequestMobNo = new ValidateOTPRequestMobNo();
            validateOTPRequestMobNo.setOtpEntered(otp);
            validateOTPRequestMobNo.setMobileNum(mobileOrPolicyNumber);
            validateOTPRequestMobNo.setDob(dob);

            // Responses and failures from both request shapes are handled by the same shared
            // base-class routines.
            getBaseAPICustomer()
                    .getValidateOTPResponse(validateOTPRequestMobNo)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            processResponse(call, response, callback);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            processFailure(call, t, callback);
                        }
                    });
        } else {
            ValidateOTPRequestPolicyNo validateOTPRequestPolicyNo = new ValidateOTPRequestPolicyNo();
            validateOTPRequestPolicyNo.setOtpEntered(otp);
            validateOTPRequestPolicyNo.setPolicyNumber(mobileOrPolicyNumber);
            validateOTPRequestPolicyNo.setDob(dob);

            getBaseAPICustomer()
                    .getValidateOTPResponse(validateOTPRequestPolicyNo)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            processResponse(call, response, callback);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            processFailure(call, t, callback);
                        }
                    });
        }
    }

    /**
     * Generates OTP for Policy Statement
     * @param mobileNoOrPolicyNo    Mob No or Policy Number
     * @param dob                   User DOB
     * @param areMobileNum          Is it Mob Number or Policy Number
     * @param callback              Callback
     */
    public void getPolicyStatementOTP(String mobileNoOrPolicyNo, String dob, boolean areMobileNum, BaseCallbackForObject callback) {
        // Encrypting the request data
        String encryptedData = EncryptionBlowfish.encrypt(getPolicyStatementReqData(mobileNoOrPolicyNo, dob, areMobileNum));

        getBaseAPICustomer()
                .getStatementOTPResponse(encryptedData)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        processResponse(call, response, callback);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        processFailure(call, t, callback);
                    }
                });
    }

    /**
     * Returns the JSON string for generating Statement OTP
     * @param mobileNoOrPolicyNo    Mob No or Policy Number
     * @param dob                   User DOB
     * @param areMobileNo           Is Mobile or Policy Number
     */
    private String getPolicyStatementReqData(String mobileNoOrPolicyNo, String dob, boolean areMobileNo) {

        JSONObject reqObject = new JSONObject();
        // On a JSON error the partly filled object is still returned, so the request may go out
        // without some fields.
        try {
            // Only one of mobileNum or policyNumber is set, chosen by the flag.
            reqObject.put("dob", dob);
            if (areMobileNo) {
                reqObject.put("mobileNum", mobileNoOrPolicyNo);
            } else {
                reqObject.put("policyNumber", mobileNoOrPolicyNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reqObject.toString();
    }
}
