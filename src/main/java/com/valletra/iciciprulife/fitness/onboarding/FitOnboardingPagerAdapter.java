/*
 * Feeds onboarding models to the pager, building one FitOnboardingFragment per position. setItems
 * must run before the pager gets the adapter, because getCount and getItem read the list directly
 * and it is null until set.
 */
package com.valletra.iciciprulife.fitness.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class FitOnboardingPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<FitOnboardingModel> items;

    public FitOnboardingPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setItems(ArrayList<FitOnboardingModel> items) {
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment whenever the pager asks for this position;
        // FragmentStatePagerAdapter keeps saved state for pages it drops.
        return FitOnboardingFragment.getInstance(items.get(position));
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
