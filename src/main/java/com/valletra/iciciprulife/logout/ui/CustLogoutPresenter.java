/*
 * Presenter for the logout screen. The constructor registers itself on the view through
 * setPresenter. getPlansList then takes the dashboard carousel plans that the home API helper
 * returns directly and passes them unchanged to the view.
 */
package com.valletra.iciciprulife.logout.ui;

import android.app.Application;
import android.content.Context;

import com.valletra.iciciprulife.customerhome.api.CustHomeApiHelper;
import com.valletra.iciciprulife.customerlogin.models.CarouselModel;

import java.util.ArrayList;

public class CustLogoutPresenter implements CustLogoutContract.Presenter {
    private final CustLogoutContract.View view;
    private final CustHomeApiHelper custHomeApiHelper;
    private Context context;

    public CustLogoutPresenter(CustLogoutContract.View view, Context context, Application application) {
        this.view = view;
        this.context = context;
        // The view stores this instance only through this call, so it must run before the view
        // uses its presenter field.
        view.setPresenter(this);
        custHomeApiHelper = new CustHomeApiHelper();

    }

    @Override
    public void getPlansList() {

        // The list comes back as a return value rather than through a callback, so the view
        // receives it within this same call.
        ArrayList<CarouselModel> plansList = custHomeApiHelper.getDashboardCarouselPlans();
        view.setPlansCarousel(plansList);

    }
}
