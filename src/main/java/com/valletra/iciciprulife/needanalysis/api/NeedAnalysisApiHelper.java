/*
 * Wraps the need-analysis network calls and supplies the fixed option lists those screens display.
 * Each calculation method packs its string arguments into a request model, takes the Retrofit
 * service from getBaseAPIMain() and enqueues the call. The method therefore returns at once, and
 * the result arrives later through the given BaseCallbackForObject. Success and failure are both
 * handed to the inherited processResponse and processFailure, so every endpoint shares one path
 * for handling outcomes. The list builders create a fresh list on each call and touch no network
 * or shared state.
 */
package com.valletra.iciciprulife.needanalysis.api;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.api.main.BaseAPIHelperMain;
import com.valletra.iciciprulife.needanalysis.model.AnalysisDTO;
import com.valletra.iciciprulife.needanalysis.model.CalculationMethodDTO;
import com.valletra.iciciprulife.needanalysis.model.ChildEducationRequest;
import com.valletra.iciciprulife.needanalysis.model.NeedAnalysisRequest;
import com.valletra.iciciprulife.needanalysis.model.NeedAnalysisRetirmentRequest;
import com.valletra.iciciprulife.needanalysis.model.NeedChildMarriageRequest;
import com.valletra.iciciprulife.needanalysis.model.RiskDTO;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NeedAnalysisApiHelper extends BaseAPIHelperMain {

    /**
     * Sends the wealth inputs, all as strings, to the calculation endpoint; no value is checked or
     * converted in this method, so blank or non-numeric text is passed to the request as given.
     */
    public void getNeedAnalysisWealthCalData(String mRiskProfile, String mInvestmentTerm, String mEducation, String mIntAchieveFin, String mClientAge, String mRetirementPeriod, String mAnnualIncome, String mRetirementAge, final BaseCallbackForObject
            callback) {
        NeedAnalysisRequest requestAddNotes = new NeedAnalysisRequest(mRiskProfile, mInvestmentTerm, mEducation, mIntAchieveFin, mClientAge, mRetirementPeriod, mAnnualIncome, mRetirementAge);
        // enqueue runs the request off the calling thread; the anonymous Callback captures the
        // final callback so it can forward the outcome once the call completes.
        getBaseAPIMain().getNeedAnalysisCalDetail(requestAddNotes).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit delivers HTTP error statuses here too, not to onFailure; telling
                // success from an error status is left to processResponse.
                processResponse(call, response, callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network errors and cancellation arrive here instead of onResponse, so the
                // caller's callback is still reached through processFailure.
                processFailure(call, t, callback);
            }
        });
    }

    /**
     * Child-education variant: nine strings go into a ChildEducationRequest and to their own
     * endpoint, with the same response and failure routing as the wealth call.
     */
    public void getNeedAnalysisWealthChildEducation(String mRiskProfile, String mInvestmentPeriod, String mEducPeriod, String mCostEducation, String mInflation, String mFutureCost,
                                                    String mCollectiveEducation, String mEducGapYear, String mChildName, final BaseCallbackForObject callback) {
        ChildEducationRequest requestAddNotes = new ChildEducationRequest(mRiskProfile, mInvestmentPeriod, mEducPeriod, mCostEducation, mInflation, mFutureCost, mCollectiveEducation, mEducGapYear, mChildName);
        getBaseAPIMain().getNeedAnalysisCalChaildEducation(requestAddNotes).enqueue(new Callback<ResponseBody>() {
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
     * Child-marriage variant: five strings go into a NeedChildMarriageRequest, using the same
     * enqueue and routing pattern.
     */
    public void getNeedAnalysisChildMarriage(String mRiskProfile, String mGapYears, String mMarriageSupport, String mChildName, String mAvailSupport, final BaseCallbackForObject
            callback) {
        NeedChildMarriageRequest requestAddNotes = new NeedChildMarriageRequest(mRiskProfile, mGapYears, mMarriageSupport, mChildName, mAvailSupport);
        getBaseAPIMain().getNeedAnalysisChildMarriage(requestAddNotes).enqueue(new Callback<ResponseBody>() {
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
     * Protection uses the same endpoint as the wealth call, getNeedAnalysisCalDetail, but fills
     * NeedAnalysisRequest through its four-argument constructor with debts and client age instead
     * of the eight wealth fields.
     */
    public void getNeedAnalysisProtectionCalData(String mRiskProfile, String mInvestmentTerm, String mDebts, String mClientAge, final BaseCallbackForObject
            callback) {
        NeedAnalysisRequest requestAddNotes = new NeedAnalysisRequest(mRiskProfile, mInvestmentTerm, mDebts, mClientAge);
        getBaseAPIMain().getNeedAnalysisCalDetail(requestAddNotes).enqueue(new Callback<ResponseBody>() {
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
     * Retirement has its own request type and endpoint, getNeedAnalysisCalRetDetail. Every
     * argument is a String, so the compiler cannot catch two values passed in the wrong order to
     * the request constructor; keep parameter order aligned with the constructor when editing.
     */
    public void getNeedAnalysisRetirementCalData(String mRiskProfile, String mClientAge, String mMonthlyExpense, String mDebts, String mYearsUntilRetirement, String mLifeExpectancy, String
            mMonthlyExpenseAfterRetirement, String mRetirementAge, final BaseCallbackForObject
                                                         callback) {
        NeedAnalysisRetirmentRequest requestAddNotes = new NeedAnalysisRetirmentRequest(mRiskProfile, mClientAge, mMonthlyExpense, mDebts, mYearsUntilRetirement, mLifeExpectancy, mMonthlyExpenseAfterRetirement, mRetirementAge);
        getBaseAPIMain().getNeedAnalysisCalRetDetail(requestAddNotes).enqueue(new Callback<ResponseBody>() {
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
     * Returns the three risk profiles in a fixed order, Conservative, Moderate, Aggressive, each
     * with its description text and drawable.
     */
    public ArrayList<RiskDTO> getRiskDetalisServices() {
        ArrayList<RiskDTO> mRiskServiceDTOS = new ArrayList<>();


        mRiskServiceDTOS.add(new RiskDTO("Conservative", "I Spend On What INeed And Perfer To Save As Much Money As I Can.", R.drawable.conservative));
        mRiskServiceDTOS.add(new RiskDTO("Moderate", "I Like To Strike A Balance Between Saving Money And Spending It On Things I Like.\n", R.drawable.moderate));
        mRiskServiceDTOS.add(new RiskDTO("Aggressive", "I Prefer To Go All-Out And Splurge As Much Money As I Can To Live The Lifestyle I Desire.", R.drawable.aggressive));


        return mRiskServiceDTOS;
    }


    /**
     * Builds the five planning goals with string ids "1" to "5" in list order, so position 0 holds
     * id "1" and position 4 holds id "5".
     */
    public ArrayList<AnalysisDTO> getAnalysisServices() {
        ArrayList<AnalysisDTO> mAnayDTOS = new ArrayList<>();
        mAnayDTOS.add(new AnalysisDTO("Holiday", "1", R.drawable.ic_holiday_icon));
        mAnayDTOS.add(new AnalysisDTO("Car", "2", R.drawable.ic_car_icon));
        mAnayDTOS.add(new AnalysisDTO("House", "3", R.drawable.ic_house_icon));
        mAnayDTOS.add(new AnalysisDTO("Social Ceremony", "4", R.drawable.ic_ceremony_icon));
        mAnayDTOS.add(new AnalysisDTO("Other Assets", "5", R.drawable.ic_assets_icon));
        return mAnayDTOS;
    }


    /**
     * Two calculation methods with names only, income first and expenses second.
     */
    public ArrayList<CalculationMethodDTO> getAnalysisCalculation() {
        ArrayList<CalculationMethodDTO> mCalculationMethodDTO = new ArrayList<>();
        mCalculationMethodDTO.add(new CalculationMethodDTO("INCOME METHOD"));
        mCalculationMethodDTO.add(new CalculationMethodDTO("EXPENSES METHOD"));

        return mCalculationMethodDTO;
    }

    public ArrayList<String> getRateofInflation() {
        ArrayList<String> rateInflation = new ArrayList<>();


        // Inclusive bounds give 30 entries, "1" through "30", each made by concatenating the loop
        // counter with an empty string.
        for (int i = 1; i <= 30; i++) {
            String mCount = i + "";
            rateInflation.add(mCount);

        }
        return rateInflation;
    }

    public ArrayList<String> getInvestmentTerm() {
        ArrayList<String> InvestmentTerm = new ArrayList<>();


        // Starts at 5, so the list has 26 entries, "5" through "30"; index 0 is "5", not "1".
        for (int i = 5; i <= 30; i++) {
            String mCount = i + "";
            InvestmentTerm.add(mCount);

        }
        return InvestmentTerm;
    }


}
