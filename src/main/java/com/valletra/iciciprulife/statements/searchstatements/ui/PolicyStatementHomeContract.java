/*
 * Pairs each Presenter request with a View callback that receives either its JSON result or, for
 * the OTP request, a success flag.
 */
package com.valletra.iciciprulife.statements.searchstatements.ui;

import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;

import org.json.JSONObject;

public interface PolicyStatementHomeContract {

  public interface View extends BaseView<Presenter> {

    void setStatementData(JSONObject getResponseData);

    void downloadPremiumPaidStatement(JSONObject getResponseData);

    void downloadUnitStatement(JSONObject getResponseData);

    void downloadOtherStatement(JSONObject getResponseData);

    /**
     * Carries only success or failure of the OTP request, not its response body.
     */
    void passOTPResponse(boolean isSuccess);

    /**
     * Receives the failure text from download requests so the view can record it.
     */
    void trackFailure(String res);
  }

  public interface Presenter extends BasePresenter {

    void callStatementService(String policyNo, String mobileNo);

    void callPremiumPaidCertificateService(String policyNo, String mobileNumber,
        String loginRole, String policyMode, String fromDate, String toDate,
        String actionName);

    void callUnitStatementService(String policyNo, String mobileNumber,
        String loginRole, String policyMode, String fromDate, String toDate,
        String actionName);

    void callOtherStatementService(String policyNo, String templateId, String loginId,
        String clientId);

    /**
     * is_mobile is true when the first argument is a mobile number, false when it is a policy
     * number.
     */
    void callGenerateOTPService(String policyormobile, String DOB, boolean is_mobile);
  }
}
