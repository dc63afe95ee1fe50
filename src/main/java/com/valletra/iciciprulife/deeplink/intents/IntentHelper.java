/*
 * Turns deep-link URIs into explicit Intents for specific screens. Each builder targets one
 * activity class and copies selected query parameters into extras only when the URI has a
 * non-empty query string. Each builder also adds FLAG_ACTIVITY_CLEAR_TOP, so an existing instance
 * of the target in the task is brought to the top. Query keys and extra keys often differ, and
 * each method maps one to the other.
 */
package com.valletra.iciciprulife.deeplink.intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.eDoc.ui.activity.EDocHomeScreenActivity;
import com.valletra.iciciprulife.myPolicies.ui.details.PolicyTabActivity;
import com.valletra.iciciprulife.myPolicies.ui.fundValue.FundValueActivity;
import com.valletra.iciciprulife.myProfile.ui.MyProfileActivity;
import com.valletra.iciciprulife.serviceinbox.ui.ServiceInboxActivity;
import com.valletra.iciciprulife.statements.searchstatements.ui.PolicyStatementDownloadAcitivty;
import com.valletra.iciciprulife.webviewpage.WebViewActivity;

public class IntentHelper {

  /**
   * Query parameter name read for the policy number; it is public so other code can use the same
   * key.
   */
  public static final String QUERY_POLICY_NO = "policyNumber";
  private static final String DOB = "dob";
  public static final String APP_NUMBER = "appNumber";
  public static final String BANNER_NUMBER = "bannerNumber";

  private static final String QUERY_STMT_TYPE = "statementType";

  public Intent newStatmentActivityIntent(Context context, Uri data) {
    var intent = new Intent(context, PolicyStatementDownloadAcitivty.class);
    // getQueryParameter returns null for a missing key, so a URI with ?policyNumber=P and no
    // statementType gives statement_type null and policyNo P.
    if (data.getQuery() != null && !data.getQuery().isEmpty()) {

      var stmtType = data.getQueryParameter(QUERY_STMT_TYPE);
      var policyNo = data.getQueryParameter(QUERY_POLICY_NO);
      intent.putExtra("statement_type", stmtType);
      intent.putExtra("policyNo", policyNo);
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  public Intent newPolicyDetailsActivityIntent(Context context, Uri data) {
    Intent intent = new Intent(context, PolicyTabActivity.class);
    if (data.getQuery() != null && !data.getQuery().isEmpty()) {

      var policyNumber = data.getQueryParameter(QUERY_POLICY_NO);
      // The policy number string is stored under the extra key EXTRA_POLICY_OBJ.
      intent.putExtra("EXTRA_POLICY_OBJ", policyNumber);
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  public Intent newMyProfileActivityIntent(Context context) {
    Intent intent = new Intent(context, MyProfileActivity.class);
    // Fixed role extra; this builder reads no URI data.
    intent.putExtra("userRole", "Customer");
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  public Intent newBuyNowActivityIntent(Context context) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("postUrl", API.WebService.BUYNOW_SERVICE_URL);
    intent.putExtra("title", context.getResources().getString(R.string.title_buy_now));
    return intent;
  }

  public Intent newFundValueActivityIntent(Context context, Uri data) {
    Intent intent = new Intent(context, FundValueActivity.class);
    if (data.getQuery() != null && !data.getQuery().isEmpty()) {
      String policyNumber = data.getQueryParameter(QUERY_POLICY_NO);
      intent.putExtra("policyNumber", policyNumber);
      // from_dynamic_link is set to true only when the URI carries a query; without one the extra
      // is absent.
      intent.putExtra("from_dynamic_link",true);
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }
  public Intent newServicingInboxActivityIntent(Context context, Uri data)
  {
    Intent intent = new Intent(context, ServiceInboxActivity.class);
    if (data.getQuery() != null && !data.getQuery().isEmpty()) {
      var policyNo = data.getQueryParameter(QUERY_POLICY_NO);
      intent.putExtra("policyNo", policyNo);
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  public Intent newUploadSmartDocActivityIntent(Context context, Uri data) {
    Intent intent = new Intent(context, EDocHomeScreenActivity.class);
    if (data.getQuery() != null && !data.getQuery().isEmpty()) {
      var appNumber = data.getQueryParameter(APP_NUMBER);
      // Uses APP_NUMBER as both the query key and the extra key.
      intent.putExtra(APP_NUMBER,appNumber);
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }
  public Intent newAppTrackerActivityIntent(Context context, Uri data)
  {
    Intent intent = new Intent(context, WebViewActivity.class);
    if (data.getQuery() != null && !data.getQuery().isEmpty()) {
      var appNumber=data.getQueryParameter(APP_NUMBER);
      var dob= data.getQueryParameter(DOB);
      intent.putExtra("appNumber",appNumber);
      intent.putExtra("dob",dob);
    }
    // postUrl and title are set whether or not a query is present, so the web view always gets a
    // target even when appNumber and dob are missing.
    intent.putExtra("postUrl", API.WebService.APPTRACKER_SERVICE_URL);
    intent.putExtra("title", context.getResources().getString(R.string.title_app_tracker));
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

}
