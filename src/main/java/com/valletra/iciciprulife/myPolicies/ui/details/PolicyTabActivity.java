/*
 * Shows one policy as a set of swipeable tabs: a policy-details page first, then one page for each
 * entry in the policy's action list. onCreate reads the policy number from the intent and asks the
 * presenter for the policy list. setPolicyList wraps the first returned PolicyDetail in a
 * PolicyDetailHelper, whose onDone callback builds the pager, tab icons and listeners and then
 * jumps to the profile tab when the intent asks for it. The action bar is hidden on the details
 * tab and shown on action tabs, and each page selection is logged with the policy number.
 */
package com.valletra.iciciprulife.myPolicies.ui.details;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.myPolicies.model.list.PolicyDetail;
import com.valletra.iciciprulife.myPolicies.model.list.PolicyDetailHelper;
import com.valletra.iciciprulife.myPolicies.model.tabs.PolicyAction;
import com.valletra.iciciprulife.myPolicies.ui.list.PolicyListContract;
import com.valletra.iciciprulife.myPolicies.ui.list.PolicyListPresenter;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

public class PolicyTabActivity extends BaseActivity implements PolicyListContract.View{

    @Override
    public void updatePolicyList(ArrayList<?> list) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_tab);

        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // presenter unchanged.
        policyNo = getIntent().getStringExtra(EXTRA_POLICY_NO);

        initViews();
        // the presenter registers itself with this view via setPresenter
        new PolicyListPresenter(this, this);
        presenter.getPolicyList(SharedPrefs.getUserId(this), policyNo);
    }

    private ViewPager viewPager;
    private TabLayout tabLayout;

    private PolicyListPresenter presenter;

    private View viewWhiteUnderline;
    private ImageView ic_right_arrow;


    private void initViews() {

        viewPager = (ViewPager) findViewById(R.id.actPolicyTab_viewPager);
        tabLayout = (TabLayout) findViewById(R.id.actPolicyTab_tabLayout);
        ic_right_arrow = (ImageView) findViewById(R.id.ic_right_arrow);
        // Hidden at start because page 0, the details tab, shows no action bar; onPageSelected
        // toggles it from then on.
        getSupportActionBar().hide();


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Positions above 2 hide the right arrow and positions below 2 show it; position 2
            // keeps whatever state the previous position set.
            if(position> 2)
            {
                ic_right_arrow.setVisibility(View.GONE);
            }else if(position< 2){
                ic_right_arrow.setVisibility(View.VISIBLE);
            }
            }

            @Override
            public void onPageSelected(int position) {
                if(position==0){
                    getSupportActionBar().hide();
                    FirebaseUtil.trackPolicy("My Policy","My Policy" + "|" + getString(R.string.title_policy_details),policyNo);
                }
                else {
                    // Page positions are one ahead of the action list because page 0 is the
                    // details tab, so selecting page 3 logs the display text of action index 2.
                    FirebaseUtil.trackPolicy("My Policy","My Policy" + "|" + ((PolicyAction) policyDetailHelper.getActionList().get(position-1)).getDisplayText(),policyNo);
                    getSupportActionBar().show();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Set to the tab whose functionality matches the profile-page string; stays 0 when no action
     * matches, so the profile jump then selects the details tab.
     */
    private int profileTabPos = 0;

    private void setViews() {
        PolicyTabPagerAdapter adapter = new PolicyTabPagerAdapter(getSupportFragmentManager(), policyDetailHelper);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // first tab is the policy details, followed by one tab per action
        final int tabCount = policyDetailHelper.getActionList().size() + 1;
        // The limit equals the tab count, so no page is destroyed while swiping; with 4 actions,
        // tabCount is 5 and all 5 pages stay alive.
        viewPager.setOffscreenPageLimit(tabCount);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                    // Same thresholds as in onPageScrolled, applied when a tab is tapped instead
                    // of swiped to.
                    if(position> 2)
                    {
                        ic_right_arrow.setVisibility(View.GONE);
                    }else if(position< 2){
                        ic_right_arrow.setVisibility(View.VISIBLE);
                    }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        for (int i = 0; i < tabCount; i++) {
            if (i == 0) {
                tabLayout.getTabAt(i).setCustomView(getTabView(getString(R.string.title_policy_details), getResources().getDrawable(R.drawable.ic_policy_details_policy)));
            } else {
                List<PolicyAction> actionList = policyDetailHelper.getActionList();
                String functionality = actionList.get(i - 1).getFunctionality();
                String title = ((PolicyAction) policyDetailHelper.getActionList().get(i - 1)).getDisplayText();
                Drawable drawable = null;

                // Functionality is compared case-insensitively with string resources; an action
                // that matches none of them keeps a null drawable, which getTabView replaces with
                // the default icon.
                if (functionality.equalsIgnoreCase(getString(R.string.str_fin_trans))) {
                    drawable = getResources().getDrawable(R.drawable.ic_financial_transactions_policy);
                }
                else if (functionality.equalsIgnoreCase(getString(R.string.str_profile_page))) {
                    profileTabPos = i;
                    drawable = getResources().getDrawable(R.drawable.ic_profile_update_policy);
                } else if (functionality.equalsIgnoreCase(getString(R.string.str_statement_widget))) {
                    drawable = getResources().getDrawable(R.drawable.ic_policy_statements_policy);
                } else if (functionality.equalsIgnoreCase(getString(R.string.str_others))) {
                    drawable = getResources().getDrawable(R.drawable.ic_others_policy);
                }

                if (tabLayout.getTabAt(i) != null)
                    tabLayout.getTabAt(i).setCustomView(getTabView(title, drawable));
            }
        }
        // Made visible once the tabs are built, before any scroll or tab event has set it.
        ic_right_arrow.setVisibility(View.VISIBLE);

    }

    /**
     * Builds a tab's custom view from a title and icon; a null drawable falls back to the generic
     * policy details icon.
     */
    private View getTabView(String title, Drawable drawable) {
        View v = getLayoutInflater().inflate(R.layout.item_policy_action, null);
        ((TextView)v.findViewById(R.id.itemPolicyTab_txtTitle)).setText(title);
        ImageView imageView = (ImageView) v.findViewById(R.id.itemPolicyTab_txtIcon);
        if (drawable != null)
            imageView.setImageDrawable(drawable);
        else
            imageView.setImageResource(R.drawable.ic_policy_details);

        return v;
    }

    public static final String EXTRA_POLICY_NO = "EXTRA_POLICY_OBJ";
    public static final String EXTRA_UPDATE_PROFILE = "UPDATE_PROFILE";

    private void navigateToProfileTab() {
        Intent intent = getIntent();
        // Must run after setViews, because profileTabPos is only set inside the tab loop there.
        if (intent.hasExtra(EXTRA_UPDATE_PROFILE) && intent.getBooleanExtra(EXTRA_UPDATE_PROFILE, false)) {
            final TabLayout.Tab tabAt = tabLayout.getTabAt(profileTabPos);
            // The tab is looked up now but selected after a 100 ms delay, and nothing is selected
            // if no tab exists at that index.
            new Handler().postDelayed(() -> { if (tabAt != null) tabAt.select(); }, 100);
        }
    }

    private String policyNo;
    private PolicyDetailHelper policyDetailHelper;

    @Override
    public void setPolicyList(ArrayList<?> policyList) {
        // Only the first list item is used; an empty list leaves the screen without tabs and shows
        // no message.
        if (!policyList.isEmpty()) {
            showProgressDialog(R.string.message_loading);
            policyDetailHelper = new PolicyDetailHelper((PolicyDetail) policyList.get(0), new PolicyDetailHelper.Callback() {
                @Override
                public void onDone() {
                    setViews();
                    navigateToProfileTab();
                }
            });
            // The dialog is dismissed right after the helper is constructed; tab setup itself
            // happens in onDone.
            dismissProgressDialog();
        }
    }

    @Override
    public void setPresenter(PolicyListContract.Presenter presenter) {
        // The cast requires a PolicyListPresenter; any other Presenter implementation throws
        // ClassCastException here.
        this.presenter = (PolicyListPresenter) presenter;
    }

    @Override
    public void showMessage(String message) {
        notifyUser(message);
    }

    @Override
    public void showProgress(int msgResId) {
        showProgressDialog(msgResId);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
