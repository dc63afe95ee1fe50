/*
 * Fetches products and funds through two API helpers and pushes the results to the view, keeping
 * the last fetched fund list so that period and filter changes are served from it without another
 * request. Each fetch shows a progress dialog that both the success and failure callbacks dismiss.
 * A successful fund fetch replaces the stored list, and filtering builds a new list from it,
 * leaving the stored one unchanged.
 */
package com.valletra.iciciprulife.fundPerfomance.ui;

import android.content.Context;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.api.generic.GenericCallback;
import com.valletra.iciciprulife.fundPerfomance.api.FundPerfBaseApiHelper;
import com.valletra.iciciprulife.fundPerfomance.api.FundPerfGenericApiHelper;
import com.valletra.iciciprulife.fundPerfomance.model.FundFilter;
import com.valletra.iciciprulife.fundPerfomance.model.FundResponse;

import java.util.ArrayList;

public class FundPerformancePresenter implements FundPerformanceContract.Presenter {

    private final FundPerformanceContract.View view;
    private Context context;
    private FundPerfGenericApiHelper genericApiHelper;
    private FundPerfBaseApiHelper baseApiHelper;
    private String loginUserId;
    /**
     * Starts empty so period or filter picks made before any fetch send an empty list instead of
     * null.
     */
    private ArrayList<FundResponse> fundList;
    /**
     * This keeps the last chosen period. Fetches still pass 0 to the view; filter changes pass it.
     */
    private int periodIndex = 0;


    FundPerformancePresenter(FundPerformanceContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // Registers itself with the view, so callers do not need to call setPresenter.
        this.view.setPresenter(this);
        genericApiHelper = new FundPerfGenericApiHelper();
        baseApiHelper = new FundPerfBaseApiHelper();
        fundList = new ArrayList<>();
    }

    @Override
    public void onProductTabSelected() {
        view.showProgress(R.string.progress_msg_loading);
        genericApiHelper.getProducts(new GenericCallback() {
            @Override
            public void onSuccess(ArrayList<?> list) {
                // An empty or null product result shows a "no records" message and never calls
                // setProductList.
                if (list == null || list.isEmpty()) {
                    view.showMessage(context.getString(R.string.no_records_found));
                } else {
                    view.setProductList((ArrayList) list);
                }
                view.dismissProgress();
            }

            @Override
            public void onFailure(String errMsg) {
                view.dismissProgress();
                view.showMessage(errMsg);
            }
        });
    }

    @Override
    public void onProductSelected(String productCode) {
        view.showProgress(R.string.progress_msg_loading);
        baseApiHelper.getFunds(productCode, new BaseCallbackForList() {
            @Override
            public void onSuccess(ArrayList<?> list) {
                // Unchecked cast; the stored list becomes the base for later period and filter
                // changes.
                fundList = (ArrayList<FundResponse>) list;
                view.setFundList(fundList, 0);
                view.dismissProgress();
            }

            @Override
            public void onFailure(String errMsg) {
                view.dismissProgress();
                view.showMessage(errMsg);
            }
        });
    }

    @Override
    public void onFundTabSelected() {
        view.showProgress(R.string.progress_msg_loading);
        // Passes no product code; otherwise identical to a product's fund fetch.
        baseApiHelper.getFunds(null, new BaseCallbackForList() {
            @Override
            public void onSuccess(ArrayList<?> list) {
                fundList = (ArrayList<FundResponse>) list;
                view.setFundList(fundList, 0);
                view.dismissProgress();
            }

            @Override
            public void onFailure(String errMsg) {
                view.dismissProgress();
                view.showMessage(errMsg);
            }
        });
    }

    @Override
    public void onPeriodSelected(int periodIndex) {
        this.periodIndex = periodIndex;
        // Sends the whole stored list, not a filtered one.
        view.setFundList(fundList, periodIndex);
    }

    @Override
    public void onFilterSelected(int filterIndex) {
        String fundFilter = FundFilter.get(filterIndex);
        // The "All" filter matches ignoring case and passes the stored list through unchanged.
        if (fundFilter.equalsIgnoreCase(FundFilter.All.toString())) {
            view.setFundList(fundList, periodIndex);
        } else {
            ArrayList<FundResponse> filteredList = new ArrayList<>();
            if (fundList != null && !fundList.isEmpty()) {
                for (FundResponse fund : fundList) {
                    // For five stored funds of which two have an asset class equal to the filter
                    // name ignoring case, the view receives a two-item list.
                    if (fund.getAssetClass().equalsIgnoreCase(fundFilter)) {
                        filteredList.add(fund);
                    }
                }
            }
            // No matches yields an empty list, which makes the view show its empty message. The
            // chosen period is kept on each filter change.
            view.setFundList(filteredList, periodIndex);
        }
    }
}
