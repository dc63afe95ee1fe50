/*
 * Drives the non-logged-in screen. It registers itself with the view on construction. Each fetch
 * method then takes the list returned by a CustHomeApiHelper it creates itself and hands that list
 * straight to the matching view setter, with no filtering or error handling in between.
 */
package com.valletra.iciciprulife.customerlogin.ui.nonLoggedIn;

import android.content.Context;

import com.valletra.iciciprulife.customerhome.api.CustHomeApiHelper;
import com.valletra.iciciprulife.customerhome.model.CustomerServiceModel;
import com.valletra.iciciprulife.customerlogin.models.CarouselModel;

import java.util.ArrayList;

public class NonLoggedInPresenter implements NonLoggedInContract.Presenter {

    private final NonLoggedInContract.View view;
    private final CustHomeApiHelper custHomeApiHelper;
    private Context context;

    public NonLoggedInPresenter(NonLoggedInContract.View view, Context context) {
        this.view = view;
        // Registering here means the view already holds this presenter as soon as the constructor
        // returns, so callers never call setPresenter themselves.
        view.setPresenter(this);
        this.context = context;
        custHomeApiHelper = new CustHomeApiHelper();
    }

    @Override
    public void getServiceList() {
        ArrayList<CustomerServiceModel> services = custHomeApiHelper.getNonLoggedInServices();
        view.setServiceList(services);
    }

    @Override
    public void getPlansList() {
        ArrayList<CarouselModel> carousel = custHomeApiHelper.getnon_LoginCarouselPlans();
        view.setPlansCarousel(carousel);
    }
}
