/*
 * Lists risk profiles in a vertical list and moves the flow on when one is tapped. It is the view
 * side of NeedAnalysisContract: onCreateView builds a NeedAnalysisPresenter with this fragment and
 * the activity, then calls its onCreate, and data comes back through the interface methods. Of
 * those methods, only setRiskprofilelistServiceRv changes the screen, by installing a new
 * RiskProfileAdapter; the others log or do nothing. A tap on any row asks the hosting
 * NeedAnalysisActivity to show position 3.
 */
package com.valletra.iciciprulife.needanalysis.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.needanalysis.activity.NeedAnalysisActivity;
import com.valletra.iciciprulife.needanalysis.activity.NeedAnalysisContract;
import com.valletra.iciciprulife.needanalysis.activity.NeedAnalysisPresenter;
import com.valletra.iciciprulife.needanalysis.adapter.RiskProfileAdapter;
import com.valletra.iciciprulife.needanalysis.model.AnalysisDTO;
import com.valletra.iciciprulife.needanalysis.model.CalculationMethodDTO;
import com.valletra.iciciprulife.needanalysis.model.RiskDTO;
import com.valletra.iciciprulife.utils.RecyclerViewListner;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.ArrayList;

import org.json.JSONObject;

public class RiskProfileFragment extends Fragment implements NeedAnalysisContract.View {
    private static final String TAG = "RiskProfileFragment";

    /*
     * Initialize the presenter service
     */
    NeedAnalysisContract.Presenter presenter;

    //Risk List
    ArrayList<RiskDTO> risk_list = new ArrayList<>();


    /**
     * Given a LinearLayoutManager in findview before any adapter arrives.
     */
    private RecyclerView mRiskrecyclerview;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.riskprofilefragment, container, false);
        // findview runs first so mRiskrecyclerview is ready if the presenter delivers data during
        // its onCreate.
        findview(view);


        /*
         * Call the presenter start service
         */
        presenter = new NeedAnalysisPresenter(this, getActivity());
        presenter.onCreate();
        SharedPrefs.setKeyLifeNeedKey(getActivity(), SharedPrefs.getKeyLifeNeedKey(getActivity()));


        /*
         * click listener
         */

        mRiskrecyclerview.addOnItemTouchListener(new RecyclerViewListner(getActivity(), mRiskrecyclerview, new RecyclerViewListner.OnTouchActionListener() {
            @Override
            public void onLeftSwipe(View view, int position) {

            }

            @Override
            public void onRightSwipe(View view, int position) {

            }

            // The tapped position is not read or stored here, so every row leads to the same next
            // step.
            @Override
            public void onClick(View view, int position) {
                ((NeedAnalysisActivity) getActivity()).fragmentpostion(3);
            }
        }));


        return view;

    }


    private void findview(View views) {


        // list set
        mRiskrecyclerview = views.findViewById(R.id.mRiskrecyclerview);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        mRiskrecyclerview.setLayoutManager(lm);


    }

    /**
     * Each delivery replaces the adapter instead of updating the old one, so repeated calls show
     * only the latest list.
     */
    @Override
    public void setRiskprofilelistServiceRv(ArrayList<RiskDTO> riskprofile_data) {
        /*
         * Call the Adapter to show the data {@param riskprofile_data}
         */
        setRiskaDataServiceAdapter(riskprofile_data);

    }

    /**
     * Calculation results are not shown on this screen; these handlers satisfy
     * NeedAnalysisContract.View with empty bodies.
     */
    @Override
    public void setCalculationdataProtection(JSONObject mProtectionCal) {


    }

    @Override
    public void setCalculationdataRetirment(JSONObject mCalculationdata) {


    }

    @Override
    public void setCalculationdataWealth(JSONObject mWealthCalculation) {

    }

    @Override
    public void setCalculationdataChildEducation(JSONObject mWealthCalculation) {

    }

    @Override
    public void setCalculationdataChildMarriage(JSONObject mWealthCalculation) {

    }


    @Override
    public void setAnalysislistServiceRv(ArrayList<AnalysisDTO> PlanForList) {

    }

    @Override
    public void setAnalysisCalculationServiceRv(ArrayList<CalculationMethodDTO> analysis_cal) {


    }

    /**
     * Only logs the list size; no view shows these values, and a null list would throw here.
     */
    @Override
    public void setRateInflationServiceRv(ArrayList<String> rate_inflation) {

        Log.e("ListofArray", rate_inflation.size() + "");

    }

    @Override
    public void setInvestmentTermServiceRv(ArrayList<String> rate_inflation) {
    }


    /*
     * Riskprofile set with adapter
     *
     *
     */
    private void setRiskaDataServiceAdapter(ArrayList<RiskDTO> riskprofile_list) {
        // The adapter is local; nothing else in this fragment keeps a reference to it.
        RiskProfileAdapter mAdapter = new RiskProfileAdapter(getActivity(), riskprofile_list);
        mRiskrecyclerview.setAdapter(mAdapter);

    }


    @Override
    public void showMessage(String message) {


    }

    /**
     * Replaces the presenter created in onCreateView if another one is handed in through the
     * contract.
     */
    @Override
    public void setPresenter(NeedAnalysisContract.Presenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showProgress(int mID) {

    }


}
