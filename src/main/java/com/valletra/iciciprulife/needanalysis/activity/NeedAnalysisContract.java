/*
 * Defines the two sides of the need-analysis screen. The screen calls the Presenter with form
 * values as strings, and the Presenter pushes results back through the View. The five lookup lists
 * go into the list setters, and each calculation's JSON response goes to its matching
 * setCalculationdata method.
 */
package com.valletra.iciciprulife.needanalysis.activity;

import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;
import com.valletra.iciciprulife.needanalysis.model.AnalysisDTO;
import com.valletra.iciciprulife.needanalysis.model.CalculationMethodDTO;
import com.valletra.iciciprulife.needanalysis.model.RiskDTO;

import java.util.ArrayList;

import org.json.JSONObject;

public interface NeedAnalysisContract {
    /**
     * Besides these setters, the presenter also calls setPresenter, showProgress, dismissProgress
     * and showMessage on the View, so those must come through BaseView.
     */
    interface View extends BaseView<Presenter> {
        /**
         * The five list setters receive ready-made lists while the presenter's onCreate runs.
         */
        void setAnalysisCalculationServiceRv(ArrayList<CalculationMethodDTO> methods);
        void setAnalysislistServiceRv(ArrayList<AnalysisDTO> analysisList);
        void setInvestmentTermServiceRv(ArrayList<String> terms);
        void setRiskprofilelistServiceRv(ArrayList<RiskDTO> risks);
        void setRateInflationServiceRv(ArrayList<String> rates);
        /**
         * Each result setter receives the raw JSON response of one calculation, and reading its
         * fields is left to the View.
         */
        void setCalculationdataRetirment(JSONObject object);
        void setCalculationdataChildEducation(JSONObject object);
        void setCalculationdataChildMarriage(JSONObject object);
        void setCalculationdataProtection(JSONObject object);
        void setCalculationdataWealth(JSONObject object);
    }
    interface Presenter extends BasePresenter {
        /**
         * All inputs are plain strings forwarded unchanged to the API helper, so any formatting or
         * validation has to happen before the call.
         */
        void getNeedAnalysisCalRetirementData(String retirement_age,String current_age,String service_years,String gross_income,String dearness_allowance,String withdraw_of_pf,String saving_for_retirement,String inflation_rate);

        void getNeedAnalysisChildEducation(String contact_number,String child_name,String childage,String inflation,String yeartoinvest,String returnoninvestment,String present_value_of_imcome,String education_goal,String remove_lakh);

        void getNeedAnalysisCalWealthData(String saving_amount,String market_risk,String years,String remove_lakh,String investment_approaach,String investment_term,String investment_asset_class,String inflation_rate);

        void getNeedAnalysisCalProtectionData(String customer_id,String ques,String value,String amount);

        void getNeedAnalysisCalChildMarriageData(String amount,String years_to_invest,String marriage_goal,String inflation_rate,String return_of_investment);

        /**
         * Fills the View's lookup lists, so the View must already accept them when this is called.
         */
        void onCreate();
    }
}
