/*
 * Connects the need-analysis screen to NeedAnalysisApiHelper. onCreate takes five lookup lists
 * straight from the helper's return values and hands each to the matching View setter on the
 * calling thread. The five calculation methods forward the screen's string inputs to the helper
 * together with a callback. On success the callback passes the JSON response to that calculation's
 * View setter; on failure it hides the progress indicator and shows the error text. Only the
 * wealth and retirement calculations show a progress indicator here.
 */
package com.valletra.iciciprulife.needanalysis.activity;

import android.content.Context;
import android.util.Log;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.needanalysis.api.NeedAnalysisApiHelper;

import org.json.JSONObject;

public class NeedAnalysisPresenter implements NeedAnalysisContract.Presenter {
    String TAG = "NeedAnalysisPresenter";
    /**
     * The View is fixed at construction, and every callback writes back to this same object.
     */
    private final NeedAnalysisContract.View view;
    private Context context;
    private String loginUserId;
    private NeedAnalysisApiHelper needAnalysisApiHelper;



    public NeedAnalysisPresenter(NeedAnalysisContract.View view, Context context) {
        this.view = view;
        // Registers this presenter with the view first, so the view can call back into it as soon
        // as construction returns.
        this.view.setPresenter(this);
        this.needAnalysisApiHelper =  new NeedAnalysisApiHelper();
        this.context = context;
    }

    @Override
    public void onCreate() {
        getRiskServicesList();
        getAnalysisServicesList();
        getAnalysisCalcu();
        getRATEof();
        getInvestmentTerm();
    }

    @Override
    public void getNeedAnalysisChildEducation(String contact_number, String child_name, String childage,
                                              String inflation, String yeartoinvest, String returnoninvestment,
                                              String present_value_of_imcome,String education_goal,String remove_lakh) {
        // No progress indicator is shown for this request, yet a failure still calls
        // dismissProgress, whether or not an indicator is up.
        needAnalysisApiHelper.getNeedAnalysisWealthChildEducation(contact_number, child_name, childage,
                inflation, yeartoinvest, returnoninvestment,
                present_value_of_imcome,education_goal,remove_lakh,
                new BaseCallbackForObject() {
                    @Override
                    public void onSuccess(JSONObject objectResp) {
                        view.setCalculationdataChildEducation(objectResp);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // Every calculation handles failure the same way: close the progress
                        // indicator, then show the helper's error text as given.
                        view.dismissProgress();
                        view.showMessage(errorMsg);
                    }
                });
    }




    @Override
    public void getNeedAnalysisCalWealthData(String saving_amount, String market_risk, String years,
                                             String remove_lakh, String investment_approaach, String investment_term,
                                             String investment_asset_class,String infladete_rate) {
        // The view hides the progress indicator when the result arrives; a failure hides it here.
        view.showProgress(R.string.progress_msg_loading);
        // The arguments are passed in the order they were received. Because they are all strings,
        // the compiler cannot catch a swapped pair if the helper's parameter order differs.
        needAnalysisApiHelper.getNeedAnalysisWealthCalData(saving_amount, market_risk, years,remove_lakh,investment_approaach, investment_term,
                investment_asset_class,infladete_rate, new BaseCallbackForObject() {
            @Override
            public void onSuccess(JSONObject objectResp) {
                Log.e("jsonObjectRespBody",""+objectResp);
                view.setCalculationdataWealth(objectResp);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.dismissProgress();
                view.showMessage(errorMsg);
            }
        });
    }

    @Override
    public void getNeedAnalysisCalProtectionData(String customer_id, String ques, String value, String amount) {
        // Protection takes a customer id, a question, a value and an amount. Like child education
        // and child marriage, it shows no progress indicator here.
        needAnalysisApiHelper.getNeedAnalysisProtectionCalData(customer_id, ques, value,amount, new BaseCallbackForObject() {
            @Override
            public void onSuccess(JSONObject objectResp) {
                Log.e("jsonObjectRespBody",""+objectResp);
                view.setCalculationdataProtection(objectResp);

            }

            @Override
            public void onFailure(String errorMsg) {
                view.dismissProgress();
                view.showMessage(errorMsg);
            }
        });
    }


    @Override
    public void getNeedAnalysisCalChildMarriageData(String amount, String years_to_invest, String marriage_goal, String inflation_rate, String return_of_investment) {

        // The argument order must match the helper's parameters exactly, since five strings of the
        // same type go in by position.
        needAnalysisApiHelper.getNeedAnalysisChildMarriage(amount, years_to_invest, marriage_goal,inflation_rate,return_of_investment, new BaseCallbackForObject() {
            @Override
            public void onSuccess(JSONObject objectResp) {
                view.setCalculationdataChildMarriage(objectResp);

            }

            @Override
            public void onFailure(String errorMsg) {
                view.dismissProgress();
                view.showMessage(errorMsg);
            }
        });
    }


    @Override
    public void getNeedAnalysisCalRetirementData(String retirement_age, String current_age, String service_years, String gross_income, String dearness_allowance, String withdraw_of_pf, String saving_for_retirement,String inflation_rate) {
        // The indicator goes up before the request starts, so it covers the whole call. On
        // success, closing it is left to the view's setCalculationdataRetirment.
        view.showProgress(R.string.progress_msg_loading);
        needAnalysisApiHelper.getNeedAnalysisRetirementCalData(retirement_age, current_age, service_years, gross_income,dearness_allowance,withdraw_of_pf, saving_for_retirement,inflation_rate, new BaseCallbackForObject() {
            @Override
            public void onSuccess(JSONObject objectResp) {
                view.setCalculationdataRetirment(objectResp);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.dismissProgress();
                view.showMessage(errorMsg);
            }
        });
    }


    /**
     * The inflation-rate list comes back as the helper's return value, not through a callback, so
     * the view has it before onCreate returns.
     */
    private void getRATEof() {
        view.setRateInflationServiceRv(needAnalysisApiHelper.getRateofInflation());
    }


    private void getAnalysisCalcu() {
        view.setAnalysisCalculationServiceRv(needAnalysisApiHelper.getAnalysisCalculation());
    }


    private void getRiskServicesList() {
        view.setRiskprofilelistServiceRv(needAnalysisApiHelper.getRiskDetalisServices());
    }

    private void getAnalysisServicesList() {
        view.setAnalysislistServiceRv(needAnalysisApiHelper.getAnalysisServices());

    }

    /**
     * This is the last of the onCreate lookups; the term strings go to the view unchanged.
     */
    private void getInvestmentTerm() {
        view.setInvestmentTermServiceRv(needAnalysisApiHelper.getInvestmentTerm());
    }

}
