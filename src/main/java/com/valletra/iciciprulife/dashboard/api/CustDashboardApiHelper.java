/*
 * Builds quick-link catalogs for a customer dashboard and wraps the dashboard's network calls. The
 * two list builders create fresh QuicklinksDTO lists from fixed ids, drawable names and title
 * constants. The other public methods start an asynchronous Retrofit call and report back through
 * a caller-supplied callback. Most calls hand their result to the inherited processResponse or
 * processFailure. The banner call parses its body itself. The opt-in calls use a different service
 * accessor (getBaseAPICustomerOPTIn) from the other calls (getBaseAPICustomer).
 */
package com.valletra.iciciprulife.dashboard.api;

import android.content.Context;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseAPIHelperCustomer;
import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.api.base.BaseCallbackForResponse;
import com.valletra.iciciprulife.api.base.BaseResponse;
import com.valletra.iciciprulife.dashboard.model.CustBannerRequest;
import com.valletra.iciciprulife.dashboard.model.OptInStatusRequest;
import com.valletra.iciciprulife.dashboard.model.OptInStatusResponse;
import com.valletra.iciciprulife.dashboard.model.QuicklinksDTO;
import com.valletra.iciciprulife.dashboard.model.WhatsAppOPTInRequest;
import com.valletra.iciciprulife.dashboard.model.WhatsAppOPTInResponse;
import com.valletra.iciciprulife.serviceinbox.model.PolicyList;
import com.valletra.iciciprulife.serviceinbox.model.PolicyRequest;
import com.valletra.iciciprulife.utils.AppConstants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Inherits the service accessors and the shared response and failure handlers from
 * BaseAPIHelperCustomer, so each method here only builds a request and chooses an endpoint.
 */
public class CustDashboardApiHelper extends BaseAPIHelperCustomer {

    /**
     * Used only to turn drawable ids into their resource entry names, so both list builders need a
     * non-null context.
     */
    private Context context;

    /**
     * Title strings stored in each QuicklinksDTO and shown as link labels; the opt-out entry uses
     * WHATSAPP_OPT_OUT while its id comes from AppConstants.
     */
    public static final String DASH_BUY_NOW = "Buy Now";

    public static final String DASH_MY_POLICY = "My Policies";
    public static final String DASH_PAY_PREM = "Pay Premium";
    public static final String DASH_STATEMENTS = "Statements";
    public static final String DASH_TOP_UP = "Top Up";
    public static final String DASH_SWITCH = "Switch";
    public static final String DASH_FUND_VALUE = "Fund Value";
    public static final String DASH_FUND_PERFPMANCE = "Fund Performance";
    public static final String DASH_FUND_PERFORMANCE = "Fund Performance";
    public static final String DASH_PREMIUM_REDIRECTION = "Premium Redirection";
    public static final String DASH_SERVICING_INBOX = "Servicing Inbox";
    public static final String DASH_AUTOMATED_Transfer_Plan = "Automatic Transfer Plan";
    public static final String DASH_CLAIM_INTIMATION = "Claim Intimation";
    public static final String DASH_MY_PROFILE = "My Profile";
    public static final String DASH_CUSTOMIZE = "More";
    public static final String DASH_EDOC = "Smart Doc Upload";
    public static final String DASH_APP_TRACKER = "App tracker";

    public static final String DASH_POLICY_REDEMPTION = "Policy redemption";
    public static final String DASH_FREQUENCY_CHANGE = "Frequency Change";
    public static final String DASH_PAYIN_PAYOUT = "Update Bank Details";
    public static final String DASH_BRANCH_LOCATOR = "Branch Locator";
    public static final String DASH_ECS_PREFERENCE_DATE = "ECS Preference date";
    public static final String DASH_ECS_REDEBIT = "ECS-Redebit";
    public static final String DASH_MEDICAL_REPORTS = "Medical Reports";
    public static final String DASH_HEALTH_DECLARATION = "Health Declaration";
    public static final String DASH_CIPS = "CIPS";
    public static final String DASH_CONTACT_US = "Contact Us";


    //SSO
    public static final String DASH_SURRENDER = "Surrender";

    public static final String DASH_ANNUITY_POSTPONEMENT = "Annuity postponement";
    public static final String DASH_SETTLEMENT_OPTION = "Settlement option";
    public static final String DASH_COVER_CONTINUANCE_OPTION = "Cover Continuance option";
    public static final String DASH_2_YR_EXTENSION = "2 yr extension";


    //WhatsApp OPT-OUT
    public static final String WHATSAPP_OPT_OUT = "WhatsApp Opt-Out";

    /**
     * The context is kept for the object's lifetime; nothing else is initialised, because the
     * service accessors come from the superclass.
     */
    public CustDashboardApiHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns a new list of eight fixed entries on each call. Every entry repeats the id, icon and
     * title of the matching entry in getQuicklinksServiceTemp (ids 0, 5, 1, 14, 2, 4, 35, 37), and
     * all are created with the flag true.
     */
    public ArrayList<QuicklinksDTO> getQuicklinksDashboard(){
       ArrayList<QuicklinksDTO> list = new ArrayList<QuicklinksDTO>();

        // The icon is stored as its entry name, a String rather than the int resource id, with the
        // boolean flag and trailing 0 passed as they stand.
        list.add(new QuicklinksDTO(0,context.getResources().getResourceEntryName(R.drawable.ic_buynow_quicklinks), DASH_BUY_NOW,true,0));

        list.add(new QuicklinksDTO(5,context.getResources().getResourceEntryName(R.drawable.ic_pay_premium_quicklinks), DASH_PAY_PREM,true,0));

        list.add(new QuicklinksDTO(1,context.getResources().getResourceEntryName(R.drawable.ic_top_up_quicklinks), DASH_TOP_UP,true,0));

        list.add(new QuicklinksDTO(14,context.getResources().getResourceEntryName(R.drawable.ic_switch_quicklinks), DASH_SWITCH,true,0));

        list.add(new QuicklinksDTO(2,context.getResources().getResourceEntryName(R.drawable.ic_statement_quicklinks),DASH_STATEMENTS,true,0));

        list.add(new QuicklinksDTO(4,context.getResources().getResourceEntryName(R.drawable.ic_fund_value_quicklinks), DASH_FUND_VALUE,true,0));

        list.add(new QuicklinksDTO(35,context.getResources().getResourceEntryName(R.drawable.ic_frequency_change_quicklinks), DASH_FREQUENCY_CHANGE,true,0));

        list.add(new QuicklinksDTO(37,context.getResources().getResourceEntryName(R.drawable.ic_redebit_quicklinks), DASH_ECS_REDEBIT,true,0));

        // Order follows insertion, not id, so the Pay Premium entry (id 5) comes second.
        return list;
    }

    /**
     * Builds the full catalog of 30 entries in a new list on every call. Callers may change the
     * result without affecting later calls.
     */
    public ArrayList<QuicklinksDTO> getQuicklinksServiceTemp(){
        ArrayList<QuicklinksDTO> list = new ArrayList<QuicklinksDTO>();

        list.add(new QuicklinksDTO(0,context.getResources().getResourceEntryName(R.drawable.ic_buynow_quicklinks), DASH_BUY_NOW,true,0));

        list.add(new QuicklinksDTO(5,context.getResources().getResourceEntryName(R.drawable.ic_pay_premium_quicklinks), DASH_PAY_PREM,true,0));

        list.add(new QuicklinksDTO(1,context.getResources().getResourceEntryName(R.drawable.ic_top_up_quicklinks), DASH_TOP_UP,true,0));

        list.add(new QuicklinksDTO(14,context.getResources().getResourceEntryName(R.drawable.ic_switch_quicklinks), DASH_SWITCH,true,0));

        list.add(new QuicklinksDTO(2,context.getResources().getResourceEntryName(R.drawable.ic_statement_quicklinks),DASH_STATEMENTS,true,0));

        list.add(new QuicklinksDTO(4,context.getResources().getResourceEntryName(R.drawable.ic_fund_value_quicklinks), DASH_FUND_VALUE,true,0));

        // From here on, entries mix true and false flags; for example, Servicing Inbox (6) is
        // created with false and Contact Us (15) with true.
        list.add(new QuicklinksDTO(6,context.getResources().getResourceEntryName(R.drawable.ic_servicing_inbox_quicklinks), DASH_SERVICING_INBOX,false,0));

        list.add(new QuicklinksDTO(7,context.getResources().getResourceEntryName(R.drawable.ic_premium_redirection_quicklinks), DASH_PREMIUM_REDIRECTION,false,0));

        list.add(new QuicklinksDTO(11,context.getResources().getResourceEntryName(R.drawable.ic_cips_quicklinks), DASH_CIPS,false,0));

        list.add(new QuicklinksDTO(12,context.getResources().getResourceEntryName(R.drawable.ic_automatic_transfer_plan_quicklinks), DASH_AUTOMATED_Transfer_Plan,false,0));

        list.add(new QuicklinksDTO(15,context.getResources().getResourceEntryName(R.drawable.ic_write_to_us_quicklinks), DASH_CONTACT_US,true,0));

        list.add(new QuicklinksDTO(16,context.getResources().getResourceEntryName(R.drawable.ic_claim_intimation_quicklinks), DASH_CLAIM_INTIMATION,false,0));

        list.add(new QuicklinksDTO(21,context.getResources().getResourceEntryName(R.drawable.ic_my_profile_quicklinks), DASH_MY_PROFILE,true,0));

        list.add(new QuicklinksDTO(22,context.getResources().getResourceEntryName(R.drawable.ic_fund_performance_quicklinks), DASH_FUND_PERFORMANCE,true,0));

        list.add(new QuicklinksDTO(23,context.getResources().getResourceEntryName(R.drawable.ic_e_doc_quicklinks), DASH_EDOC,false,0));

        list.add(new QuicklinksDTO(24,context.getResources().getResourceEntryName(R.drawable.ic_app_tracker_quicklink), DASH_APP_TRACKER,false,0));

        // Id 26 pairs the policy redemption drawable with the DASH_MY_POLICY title, so look an
        // entry up by its id or title, not by its icon.
        list.add(new QuicklinksDTO(26,context.getResources().getResourceEntryName(R.drawable.ic_policy_redemption_quicklinks), DASH_MY_POLICY,true,0));

        list.add(new QuicklinksDTO(27,context.getResources().getResourceEntryName(R.drawable.ic_branch_locator), DASH_BRANCH_LOCATOR,false,0));

        list.add(new QuicklinksDTO(34,context.getResources().getResourceEntryName(R.drawable.ic_paying_payout_quicklinks), DASH_PAYIN_PAYOUT,false,0));

        list.add(new QuicklinksDTO(35,context.getResources().getResourceEntryName(R.drawable.ic_frequency_change_quicklinks), DASH_FREQUENCY_CHANGE,true,0));

        list.add(new QuicklinksDTO(36,context.getResources().getResourceEntryName(R.drawable.ic_preference_date_quicklinks), DASH_ECS_PREFERENCE_DATE,true,0));

        list.add(new QuicklinksDTO(37,context.getResources().getResourceEntryName(R.drawable.ic_redebit_quicklinks), DASH_ECS_REDEBIT,true,0));

        list.add(new QuicklinksDTO(38,context.getResources().getResourceEntryName(R.drawable.ic_medical_reports_quicklinks), DASH_MEDICAL_REPORTS,true,0));

        list.add(new QuicklinksDTO(39,context.getResources().getResourceEntryName(R.drawable.ic_health_declaration_quicklinks), DASH_HEALTH_DECLARATION,true,0));

        // Ids 30 to 33 come after 39 because the list keeps insertion order; anything that needs
        // id order must sort the list itself.
        list.add(new QuicklinksDTO(30,context.getResources().getResourceEntryName(R.drawable.ic_sso_ann_post), DASH_ANNUITY_POSTPONEMENT,false,0));

        list.add(new QuicklinksDTO(31,context.getResources().getResourceEntryName(R.drawable.ic_sso_settle_opt), DASH_SETTLEMENT_OPTION,false,0));

        list.add(new QuicklinksDTO(32,context.getResources().getResourceEntryName(R.drawable.ic_sso_cov_con_opt), DASH_COVER_CONTINUANCE_OPTION,false,0));

        list.add(new QuicklinksDTO(33,context.getResources().getResourceEntryName(R.drawable.ic_2_year_extension), DASH_2_YR_EXTENSION,false,0));

        // Id 1000 lies far outside the other ids, which keeps it from clashing with them; it is
        // created with the flag true.
        list.add(new QuicklinksDTO(1000,context.getResources().getResourceEntryName(R.drawable.ic_customize_quicklinks), DASH_CUSTOMIZE,true,0));

        //WhatsApp OPT-OUT
        list.add(new QuicklinksDTO(AppConstants.WHATSAPP_OPT_IN,context.getResources().getResourceEntryName(R.drawable.ic_whatsapp_opt_in), WHATSAPP_OPT_OUT,false,0));

        return list;
    }



    /**
     * Sends a CustBannerRequest built from the session id and request text, then parses the raw
     * body itself instead of using processResponse. The caller gets a JSONObject on success and a
     * String or null on failure.
     */
    public void getCustBannerDetails(String request,String sessionId, BaseCallbackForObject baseCallbackForObject) {
        // The request lives in a one-element array and is read back through index 0 when the call
        // is built.
        final CustBannerRequest[] addressListRequest = {new CustBannerRequest(sessionId,request)};
        getBaseAPICustomer().getCusBannerDetails(addressListRequest[0]).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A missing response or body skips parsing and reports onFailure(null).
                if (response != null && response.body() != null) {
                    if (response.isSuccessful()) {
                        try {
                            // OkHttp's ResponseBody.string() reads and closes the stream, so the
                            // body can be read only once here.
                            String resp = response.body().string();
                            if (resp != null) {
                                JSONObject object = new JSONObject(resp);
                                baseCallbackForObject.onSuccess(object);
                            }
                        } catch (JSONException e) {
                            // Malformed JSON and read errors both report null, so the caller
                            // cannot tell them apart from a missing body.
                            baseCallbackForObject.onFailure(null);

                        } catch (IOException e) {
                            baseCallbackForObject.onFailure(null);
                        }
                    } else {
                        try {
                            // For a non-2xx response, the error body text is passed on when
                            // present, and null otherwise.
                            baseCallbackForObject.onFailure(response.errorBody() != null ? response.errorBody().string() : null);
                        } catch (IOException e) {
                            baseCallbackForObject.onFailure(null);

                        }
                    }
                } else {
                    baseCallbackForObject.onFailure(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures, such as a network error or a cancelled call, go to the
                // shared handler with the call and the throwable.
                processFailure(call, t, baseCallbackForObject);
            }
        });
    }

    /**
     * Requests the policy list for a customer id; the typed BaseResponse<PolicyList> is handed to
     * the shared processResponse.
     */
    public void getPolicyNos(String customerId, BaseCallbackForList baseCallbackForList) {
        // "Customer".toUpperCase() sends "CUSTOMER" as the second field of PolicyRequest.
        PolicyRequest policyNoRequest = new PolicyRequest(customerId, "Customer".toUpperCase());
        getBaseAPICustomer().getPolicyNos(policyNoRequest).enqueue(new Callback<BaseResponse<PolicyList>>() {
            @Override
            public void onResponse(Call<BaseResponse<PolicyList>> call, Response<BaseResponse<PolicyList>> response) {
                processResponse(response, baseCallbackForList);
            }

            @Override
            public void onFailure(Call<BaseResponse<PolicyList>> call, Throwable t) {
                // The same failure route as every other call in this class, so error reporting
                // stays consistent.
                processFailure(call, t, baseCallbackForList);
            }
        });
    }

    /**
     * Asks for the opt-in status of the given customer, and passes the typed OptInStatusResponse
     * straight to processResponse.
     */
    public void checkOPTInStatus(String customerIsd, BaseCallbackForResponse baseCallbackForResponse){
        OptInStatusRequest optInStatusRequest = new OptInStatusRequest(customerIsd);
        getBaseAPICustomer().getOPTInStatus(optInStatusRequest).enqueue(new Callback<OptInStatusResponse>() {
            @Override
            public void onResponse(Call<OptInStatusResponse> call, Response<OptInStatusResponse> response) {
                processResponse(response, baseCallbackForResponse);
            }

            @Override
            public void onFailure(Call<OptInStatusResponse> call, Throwable t) {
                processFailure(call, t, baseCallbackForResponse);
            }
        });
    }



    /**
     * Sends the customer's contact details, name parts, PAN and policy numbers in one
     * WhatsAppOPTInRequest to the getWhatsAppOPTIn endpoint of the opt-in service.
     */
    public void WhatsAppOPTInDefinitely(String customerId, String mobileNo, String emailId, String firstName, String middleName, String lastName, String panNumber, List<String> policyNoList, BaseCallbackForResponse baseCallbackForResponse){
        WhatsAppOPTInRequest whatsAppOPTInRequest = new WhatsAppOPTInRequest(customerId, mobileNo, emailId, firstName, middleName, lastName,panNumber,policyNoList);
        // getBaseAPICustomerOPTIn is a separate accessor from getBaseAPICustomer, so these
        // requests go through whatever that accessor sets up.
        getBaseAPICustomerOPTIn().getWhatsAppOPTIn(whatsAppOPTInRequest).enqueue(new Callback<WhatsAppOPTInResponse>() {
            @Override
            public void onResponse(Call<WhatsAppOPTInResponse> call, Response<WhatsAppOPTInResponse> response) {
                processResponse(response, baseCallbackForResponse);
            }

            @Override
            public void onFailure(Call<WhatsAppOPTInResponse> call, Throwable t) {
                 processFailure(call,t, baseCallbackForResponse);
            }
        });

    }
    /**
     * Builds the same request as WhatsAppOPTInDefinitely but calls getWhatsAppOPTInProd. The
     * caller chooses the endpoint by choosing which method to call.
     */
    public void WhatsAppOPTInDefinitelyProd(String customerId, String mobileNo, String emailId, String firstName, String middleName, String lastName, String panNumber, List<String> policyNoList, BaseCallbackForResponse baseCallbackForResponse){
        WhatsAppOPTInRequest whatsAppOPTInRequest = new WhatsAppOPTInRequest(customerId, mobileNo, emailId, firstName, middleName, lastName,panNumber,policyNoList);
        getBaseAPICustomerOPTIn().getWhatsAppOPTInProd(whatsAppOPTInRequest).enqueue(new Callback<WhatsAppOPTInResponse>() {
            @Override
            public void onResponse(Call<WhatsAppOPTInResponse> call, Response<WhatsAppOPTInResponse> response) {
                processResponse(response, baseCallbackForResponse);
            }

            @Override
            public void onFailure(Call<WhatsAppOPTInResponse> call, Throwable t) {
                // Failures take the same path as in the non-prod variant.
                processFailure(call,t, baseCallbackForResponse);
            }
        });

    }



}
