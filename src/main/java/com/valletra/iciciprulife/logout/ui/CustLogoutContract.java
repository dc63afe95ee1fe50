/*
 * Pairs the logout screen's view, which receives a list of plan carousel items, with a presenter
 * that the view asks to fetch those plans.
 */
package com.valletra.iciciprulife.logout.ui;

import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;
import com.valletra.iciciprulife.customerlogin.models.CarouselModel;

import java.util.ArrayList;

public interface CustLogoutContract {
    interface View extends BaseView<CustLogoutContract.Presenter> {
        /**
         * Receives the list that the presenter obtained, ready to bind to the carousel.
         */
        void setPlansCarousel(ArrayList<CarouselModel> plansList);

    }

    interface Presenter extends BasePresenter {

        void getPlansList();
    }
}
