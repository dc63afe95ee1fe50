/*
 * Pairs a view that shows plan carousel items and customer service entries with a presenter that
 * fetches both lists and pushes each one back through the matching view setter.
 */
package com.valletra.iciciprulife.customerlogin.ui.nonLoggedIn;

import com.valletra.iciciprulife.customerhome.model.CustomerServiceModel;
import com.valletra.iciciprulife.customerlogin.models.CarouselModel;

import java.util.ArrayList;

public interface NonLoggedInContract {

    interface View {

        void setPresenter(Presenter presenter);

        void setPlansCarousel(ArrayList<CarouselModel> carousel);

        void setServiceList(ArrayList<CustomerServiceModel> services);

    }

    interface Presenter {

        void getPlansList();

        void getServiceList();

    }

}
