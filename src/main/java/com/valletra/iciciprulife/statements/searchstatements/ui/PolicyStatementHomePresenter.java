/*
 * Runs the statement-related network calls for the view. Each method shows progress, hands the
 * request and a callback to PolicyStatementApiHelper, and the callback dismisses progress before
 * forwarding the result to one View method. The constructor registers itself with the view through
 * setPresenter, so building it connects the two. Download failures are both shown and passed to
 * trackFailure, while an OTP failure shows a fixed date-of-birth message instead of the server
 * text.
 */
package com.valletra.iciciprulife.statements.searchstatements.ui;

import android.content.Context;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.statements.searchstatements.api.PolicyStatementApiHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PolicyStatementHomePresenter implements PolicyStatementHomeContract.Presenter {

  private Context context;
  private PolicyStatementHomeContract.View view;
  private PolicyStatementApiHelper apiHelper;

  /**
   * The context is kept for string resources and is handed to download requests.
   */
  public PolicyStatementHomePresenter(Context context, PolicyStatementHomeContract.View view) {
    this.context = context;
    this.view = view;
    view.setPresenter(this);
    apiHelper = new PolicyStatementApiHelper();
  }

  @Override
  public void callGenerateOTPService(String policyormobile, String DOB, boolean is_mobile) {

    // Progress is shown before the call, and every success and failure path below dismisses it.
    view.showProgress(R.string.loading);

    apiHelper.getPolicyStatementOTP(policyormobile, DOB, is_mobile,new BaseCallbackForObject() {

      @Override
      public void onSuccess(JSONObject getResponseData) {
        view.dismissProgress();
        try {
          // The response body is ignored and only success is signalled; an exception from the view
          // is caught and printed so it does not escape the callback.
          view.passOTPResponse(true);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(String res) {
        view.dismissProgress();
        // The server text in res is dropped and a fixed resource string is shown instead.
        view.showMessage(context.getResources().getString(R.string.policy_statment_dob));
      }
    });
  }

  @Override public void callStatementService(String policyNo, String mobileNo) {
    view.showProgress(R.string.loading);
    apiHelper.getStatements(policyNo, mobileNo, new BaseCallbackForObject() {
      @Override public void onSuccess(JSONObject getResponseData) {
        view.dismissProgress();
        view.setStatementData(getResponseData);
      }

      @Override public void onFailure(String res) {
        view.dismissProgress();
        view.showMessage(res);
      }
    });
  }

  /**
   * The second parameter is sent as "mobileNumber"; the last names the service action in the
   * request's path.
   */
  @Override public void callPremiumPaidCertificateService(String policyNo, String mobileNumber,
                                                          String loginRole, String policymode,
                                                          String fromDate, String toDate,
                                                          String actionName) {

    view.showProgress(R.string.loading);

    // The body travels as JSON text; if a put fails, the error is printed and the request still
    // goes out with the keys added so far.
    JSONObject jsonObject = new JSONObject();
    try {
      // Key spelling differs from the unit-statement body (policyNo here, POLICY_NO there), so
      // each builder keeps its own names.
      jsonObject.put("policyNo", policyNo);
      jsonObject.put("mobileNumber", mobileNumber);
      jsonObject.put("loginRole", loginRole);
      jsonObject.put("policymode", policymode);
      jsonObject.put("fromDate", fromDate);
      jsonObject.put("toDate", toDate);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    apiHelper.downloadStatementReq(context, jsonObject.toString(), actionName, new BaseCallbackForObject() {
      @Override public void onSuccess(JSONObject getResponseData) {
        view.dismissProgress();
        view.downloadPremiumPaidStatement(getResponseData);
      }

      @Override public void onFailure(String res) {
        view.dismissProgress();
        view.showMessage(res);
        view.trackFailure(res);
      }
    });
  }

  @Override public void callUnitStatementService(String policyNo, String mobileNumber,
                                                 String loginRole, String unitDuration,
                                                 String fromDate, String toDate,
                                                 String actionName) {

    view.showProgress(R.string.loading);

    JSONObject jsonObject = new JSONObject();
    try {

      // Upper-case keys are used for policy, role and report type, while the mobile and date keys
      // stay camelCase as in the premium body.
      jsonObject.put("POLICY_NO", policyNo);
      jsonObject.put("mobileNumber", mobileNumber);
      jsonObject.put("LOGIN_ROLE", loginRole);
      jsonObject.put("unitStatementDuration", unitDuration);
      jsonObject.put("fromDate", fromDate);
      jsonObject.put("toDate", toDate);
      // The fixed report type marks this body as a unit statement; both download kinds otherwise
      // share downloadStatementReq with a caller-supplied actionName.
      jsonObject.put("REPORT_TYPE", "UNITSTATEMENT");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    apiHelper.downloadStatementReq(context, jsonObject.toString(), actionName, new BaseCallbackForObject() {
      @Override public void onSuccess(JSONObject getResponseData) {
        view.dismissProgress();
        view.downloadUnitStatement(getResponseData);
      }

      @Override public void onFailure(String res) {
        view.dismissProgress();
        view.showMessage(res);
        view.trackFailure(res);
      }
    });
  }

  /**
   * Arguments go to downloadOtherStatementReq in the same order they arrive.
   */
  @Override public void callOtherStatementService(String policyNo, String templateId,
                                                  String loginId, String clientId) {
    view.showProgress(R.string.loading);


    // Unlike the other downloads, no JSON body is built here; the four values go to the helper as
    // separate arguments.
    apiHelper.downloadOtherStatementReq(policyNo, templateId, loginId, clientId,
        new BaseCallbackForObject() {
      @Override public void onSuccess(JSONObject getResponseData) {
        view.dismissProgress();
        view.downloadOtherStatement(getResponseData);
      }

      // The failure text is both shown and passed to trackFailure, as in the other download
      // requests.
      @Override public void onFailure(String res) {
        view.dismissProgress();
        view.showMessage(res);
        view.trackFailure(res);
      }
    });
  }
}
