/*
 * Defines the two-way contract between the fund performance screen and its presenter: the view
 * renders product and fund lists, and the presenter reacts to tab, product, period and filter
 * choices.
 */
package com.valletra.iciciprulife.fundPerfomance.ui;

import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;
import com.valletra.iciciprulife.fundPerfomance.model.FundResponse;
import com.valletra.iciciprulife.fundPerfomance.model.ProductResponse;

import java.util.ArrayList;

public interface FundPerformanceContract {

    interface View extends BaseView<Presenter> {

        void setProductList(ArrayList<ProductResponse> productList);

        /**
         * The period index is the position chosen in the period spinner, and 0 after each fresh
         * fetch.
         */
        void setFundList(ArrayList<FundResponse> fundList, int periodIndex);
    }

    interface Presenter extends BasePresenter {

        void onProductTabSelected();

        void onProductSelected(String productCode);

        void onFundTabSelected();

        void onPeriodSelected(int periodIndex);

        /**
         * The filter index is the position of the asset-class filter tab.
         */
        void onFilterSelected(int filterIndex);
    }
}
