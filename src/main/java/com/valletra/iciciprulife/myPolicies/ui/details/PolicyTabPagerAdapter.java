/*
 * Supplies the pages of the policy details pager: page 0 is a PolicyDetailsFragment for the
 * policy, and each later page is a PolicyTabFragment for one action from the helper's action list.
 */
package com.valletra.iciciprulife.myPolicies.ui.details;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valletra.iciciprulife.myPolicies.model.list.PolicyDetailHelper;
import com.valletra.iciciprulife.myPolicies.model.tabs.PolicyAction;

public class PolicyTabPagerAdapter extends FragmentPagerAdapter {

    private PolicyDetailHelper policyDetailHelper;


    public PolicyTabPagerAdapter(FragmentManager fm, PolicyDetailHelper policyDetailHelper) {
        super(fm);
        this.policyDetailHelper = policyDetailHelper;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return PolicyDetailsFragment.getInstance(policyDetailHelper.getPolicyDetail().getPolicyObj());
        }
        // Page n shows action n-1, so position 1 shows the first action; both fragment kinds
        // receive the same policy object.
        return PolicyTabFragment.getInstance((PolicyAction) policyDetailHelper.getActionList().get(position - 1), policyDetailHelper.getPolicyDetail().getPolicyObj());
    }

    @Override
    public int getCount() {
        // One more page than there are actions, for the details page; with an empty action list
        // only page 0 exists.
        return policyDetailHelper.getActionList().size() + 1;
    }

}
