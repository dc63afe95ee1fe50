/*
 * Hosts a four-step wizard inside the NavigationActivity frame. A CustomViewPager holds
 * LifeStageFragment, LifeNeedFragment, RiskProfileFragment and AnalysisFragment in that order, and
 * a TabLayout is attached to it. Above the pager each step has an image and a label. Tapping
 * either one moves the pager to that step through fragmentpostion, which also recolors the
 * indicators so the steps up to the selected one turn orange and the rest gray. The indices used
 * by onClick and fragmentpostion must match the order in which setupViewPager adds fragments.
 */
package com.valletra.iciciprulife.needanalysis.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.navigation.NavigationActivity;
import com.valletra.iciciprulife.needanalysis.fragment.AnalysisFragment;
import com.valletra.iciciprulife.needanalysis.fragment.LifeNeedFragment;
import com.valletra.iciciprulife.needanalysis.fragment.LifeStageFragment;
import com.valletra.iciciprulife.needanalysis.fragment.RiskProfileFragment;
import com.valletra.iciciprulife.needanalysis.utility.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class NeedAnalysisActivity extends NavigationActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    private ImageView mLifestageimg, mRiskprofileimg, mAnalysisimg, mLifeneedimg;
    /**
     * The line views are connectors between step markers; the code here only changes their
     * background color, together with the labels.
     */
    private TextView mLifestage_tv, mLifeneed_tv, mRisk_tv, mAnalysis_tv,
            lifestageline1, lifestageline2, lifeneedline1,
            lifeneedline2, riskprofileline1, riskprofileline2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // frameLayout is inherited from NavigationActivity; inflating with it as root attaches
        // this layout, so the lookups in initViews can find its views.
        getLayoutInflater().inflate(R.layout.activity_need_analysis,frameLayout);
        initViews();
        // The adapter has to be set before setupWithViewPager so the TabLayout builds one tab per
        // page from it.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Looks up the tabs, the pager and the step views, and makes this activity the click listener
     * for all eight step views.
     */
    private void initViews() {
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);

        //image
        mLifestageimg = findViewById(R.id.mLifestageimg);
        mRiskprofileimg = findViewById(R.id.mRiskprofileimg);
        mAnalysisimg = findViewById(R.id.mAnalysisimg);
        mLifeneedimg = findViewById(R.id.mLifeneedimg);

        mLifestageimg.setOnClickListener(this);
        mRiskprofileimg.setOnClickListener(this);
        mAnalysisimg.setOnClickListener(this);
        mLifeneedimg.setOnClickListener(this);

        //text
        mLifestage_tv = findViewById(R.id.mLifestage_tv);
        mLifestage_tv.setOnClickListener(this);

        mLifeneed_tv = findViewById(R.id.mLifeneed_tv);
        mLifeneed_tv.setOnClickListener(this);

        mRisk_tv = findViewById(R.id.mRisk_tv);
        mRisk_tv.setOnClickListener(this);

        mAnalysis_tv = findViewById(R.id.mAnalysis_tv);
        mAnalysis_tv.setOnClickListener(this);

        lifestageline1 = findViewById(R.id.lifestageline1);
        lifestageline2 = findViewById(R.id.lifestageline2);
        lifeneedline1 = findViewById(R.id.lifeneedline1);
        lifeneedline2 = findViewById(R.id.lifeneedline2);
        riskprofileline1 = findViewById(R.id.riskprofileline1);
        riskprofileline2 = findViewById(R.id.riskprofileline2);
    }


    /**
     * Updates both the indicator and the pager. Steps 0 through position get orange labels and
     * filled circles. Each pair of connector lines turns orange only once position passes its
     * step, so position 2 colors the life-stage and life-need lines but leaves the risk-profile
     * lines gray. A position outside 0 to 3 changes no colors but is still handed to
     * setCurrentItem.
     */
    public void fragmentpostion(int position) {
        if (position == 0) {
            mLifestage_tv.setTextColor(getResources().getColor(R.color.iciciOrange));
            mLifeneed_tv.setTextColor(getResources().getColor(R.color.gray));
            mRisk_tv.setTextColor(getResources().getColor(R.color.gray));
            mAnalysis_tv.setTextColor(getResources().getColor(R.color.gray));

            mLifestageimg.setBackgroundResource(R.drawable.ic_circle_24dp);
            mLifeneedimg.setBackgroundResource(R.drawable.ic_circle_gray_24dp);
            mRiskprofileimg.setBackgroundResource(R.drawable.ic_circle_gray_24dp);
            mAnalysisimg.setBackgroundResource(R.drawable.ic_circle_gray_24dp);

            lifestageline1.setBackgroundColor(getResources().getColor(R.color.gray));
            lifestageline2.setBackgroundColor(getResources().getColor(R.color.gray));
            lifeneedline1.setBackgroundColor(getResources().getColor(R.color.gray));
            lifeneedline2.setBackgroundColor(getResources().getColor(R.color.gray));
            riskprofileline1.setBackgroundColor(getResources().getColor(R.color.gray));
            riskprofileline2.setBackgroundColor(getResources().getColor(R.color.gray));
        } else if (position == 1) {
            mLifestage_tv.setTextColor(getResources().getColor(R.color.iciciOrange));
            mLifeneed_tv.setTextColor(getResources().getColor(R.color.iciciOrange));
            mRisk_tv.setTextColor(getResources().getColor(R.color.gray));
            mAnalysis_tv.setTextColor(getResources().getColor(R.color.gray));

            mLifestageimg.setBackgroundResource(R.drawable.ic_circle_24dp);
            mLifeneedimg.setBackgroundResource(R.drawable.ic_circle_24dp);
            mRiskprofileimg.setBackgroundResource(R.drawable.ic_circle_gray_24dp);
            mAnalysisimg.setBackgroundResource(R.drawable.ic_circle_gray_24dp);

            lifestageline1.setBackgroundColor(getResources().getColor(R.color.iciciOrange));
            lifestageline2.setBackgroundColor(getResources().getColor(R.color.iciciOrange));
            lifeneedline1.setBackgroundColor(getResources().getColor(R.color.gray));
            lifeneedline2.setBackgroundColor(getResources().getColor(R.color.gray));
            riskprofileline1.setBackgroundColor(getResources().getColor(R.color.gray));
            riskprofileline2.setBackgroundColor(getResources().getColor(R.color.gray));
        } else if (position == 2) {
            mLifestage_tv.setTextColor(getResources().getColor(R.color.iciciOrange));
            mLifeneed_tv.setTextColor(getResources().getColor(R.color.iciciOrange));
            mRisk_tv.setTextColor(getResources().getColor(R.color.iciciOrange));
            mAnalysis_tv.setTextColor(getResources().getColor(R.color.gray));

            mLifestageimg.setBackgroundResource(R.drawable.ic_circle_24dp);
            mLifeneedimg.setBackgroundResource(R.drawable.ic_circle_24dp);
            mRiskprofileimg.setBackgroundResource(R.drawable.ic_circle_24dp);
            mAnalysisimg.setBackgroundResource(R.drawable.ic_circle_gray_24dp);

            lifestageline1.setBackgroundColor(getResources().getColor(R.color.iciciOrange));
            lifestageline2.setBackgroundColor(getResources().getColor(R.color.iciciOrange));
            lifeneedline1.setBackgroundColor(getResources().getColor(R.color.iciciOrange));
            lifeneedline2.setBackgroundColor(getResources().getColor(R.color.iciciOrange));
            riskprofileline1.setBackgroundColor(getResources().getColor(R.color.gray));
            riskprofileline2.setBackgroundColor(getResources().getColor(R.color.gray));
        } else if (position == 3) {
            mLifestage_tv.setTextColor(getResources().getColor(R.color.iciciOrange));
            mLifeneed_tv.setTextColor(getResources().getColor(R.color.iciciOrange));
            mRisk_tv.setTextColor(getResources().getColor(R.color.iciciOrange));
            mAnalysis_tv.setTextColor(getResources().getColor(R.color.iciciOrange));

            mLifestageimg.setBackgroundResource(R.drawable.ic_circle_24dp);
            mLifeneedimg.setBackgroundResource(R.drawable.ic_circle_24dp);
            mRiskprofileimg.setBackgroundResource(R.drawable.ic_circle_24dp);
            mAnalysisimg.setBackgroundResource(R.drawable.ic_circle_24dp);

            lifestageline1.setBackgroundColor(getResources().getColor(R.color.iciciOrange));
            lifestageline2.setBackgroundColor(getResources().getColor(R.color.iciciOrange));
            lifeneedline1.setBackgroundColor(getResources().getColor(R.color.iciciOrange));
            lifeneedline2.setBackgroundColor(getResources().getColor(R.color.iciciOrange));
            riskprofileline1.setBackgroundColor(getResources().getColor(R.color.iciciOrange));
            riskprofileline2.setBackgroundColor(getResources().getColor(R.color.iciciOrange));
        }
        // Smooth-scrolls after the colors are set. This class calls fragmentpostion only from
        // onClick and registers no page-change listener, so a page change made any other way does
        // not recolor the steps here.
        viewPager.setCurrentItem(position, true);

    }

    @Override
    public void onClick(View view) {

        // A step's image and its label map to the same index: life stage 0, life need 1, risk
        // profile 2, analysis 3. Clicks from any other view id do nothing.
        switch (view.getId()) {

            case R.id.mLifestageimg:
                fragmentpostion(0);
                break;

            case R.id.mRiskprofileimg:
                fragmentpostion(2);
                break;

            case R.id.mAnalysisimg:
                fragmentpostion(3);
                break;

            case R.id.mLifeneedimg:
                fragmentpostion(1);
                break;

            case R.id.mLifestage_tv:
                fragmentpostion(0);
                break;

            case R.id.mLifeneed_tv:
                fragmentpostion(1);
                break;

            case R.id.mRisk_tv:
                fragmentpostion(2);
                break;

            case R.id.mAnalysis_tv:
                fragmentpostion(3);
                break;


        }

    }

    /**
     * The order of these calls fixes the page indices used throughout the class; the titles are
     * empty, so the tabs show no text.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new LifeStageFragment(), "");
        adapter.addFragment(new LifeNeedFragment(), "");
        adapter.addFragment(new RiskProfileFragment(), "");
        adapter.addFragment(new AnalysisFragment(), "");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists; addFragment appends to both, so index i of
     * one always matches index i of the other.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
         * position. After the activity is recreated, the restored fragments are used instead of
         * the new ones added in setupViewPager.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count is the number of addFragment calls made before setAdapter.
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Logs each title as it is requested; with the empty titles added here, the logged
            // message is empty.
            Log.e("fragmentPosition+++", mFragmentTitleList.get(position));
            return mFragmentTitleList.get(position);
        }
    }

}
