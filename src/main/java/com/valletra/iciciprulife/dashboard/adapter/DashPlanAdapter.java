package com.valletra.iciciprulife.dashboard.adapter;

import android.content.Context;

import com.valletra.iciciprulife.customerlogin.models.CarouselModel;
import com.valletra.iciciprulife.customerlogin.ui.carousel.PlansAdapter;

import java.util.ArrayList;

/**
 * The plans carousel of the logged-in screens: the login screens' PlansAdapter under the name the
 * dashboard side uses (its OnItemClickListener is PlansAdapter's).
 */
public class DashPlanAdapter extends PlansAdapter {

    /**
     * Adds nothing to PlansAdapter. The listener gets the tapped index, and DashboardActivity
     * ignores negative ones.
     */
    public DashPlanAdapter(Context context, ArrayList<CarouselModel> plansList, OnItemClickListener itemClickListener) {
        super(context, plansList, itemClickListener);
    }
}
