/*
 * Shows a two-page onboarding pager for the fitness feature, then hands off to the fitness landing
 * screen. initViews builds the pager, fills its adapter from getOnboardingList and ties the dot
 * indicator to it. The page listener and onClick share the page and itemCount fields. The button
 * label doubles as state: the listener sets it to the next text on every page but the last, where
 * it sets the get-started text. While the label reads next, onClick advances the pager; otherwise
 * it logs an event, starts the landing activity and leaves this screen.
 */
package com.valletra.iciciprulife.fitness.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.fitness.landing.FitLandingActivity;
import com.valletra.iciciprulife.utility.CirclePageIndicator;
import com.valletra.iciciprulife.utils.FirebaseUtil;

import java.util.ArrayList;

public class FitOnboardingActivity extends BaseActivity {

    private ViewPager viewPager;
    private CirclePageIndicator dots;
    private Button btnAction;
    /**
     * getOnboardingList sets itemCount and the page listener sets page; both start at 0.
     */
    private int itemCount = 0, page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fit_onboarding);
        initViews();
    }

    private void initViews() {
        btnAction = findViewById(R.id.actFitOnboard_btn);
        viewPager = findViewById(R.id.actFitOnboard_vpager);
        // Keeps page in step with swipes and relabels the button; with two items, selecting
        // position 1 (itemCount - 1) shows the get-started text and position 0 shows next.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                page = position;
                if (position == itemCount - 1) {
                    btnAction.setText(R.string.get_started);
                } else {
                    btnAction.setText(R.string.next);
                }
            }
        });

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page's fragment reach the
        // resumed state.
        FitOnboardingPagerAdapter pagerAdapter = new FitOnboardingPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // getOnboardingList also sets itemCount, so the listener's last-page check depends on this
        // call having run.
        pagerAdapter.setItems(getOnboardingList());
        viewPager.setAdapter(pagerAdapter);

        dots = findViewById(R.id.actFitOnboard_dots);
        dots.setViewPager(viewPager);
    }

    private ArrayList<FitOnboardingModel> getOnboardingList() {
        ArrayList<FitOnboardingModel> list = new ArrayList<>();

        ArrayList<String> temp1 = new ArrayList<>();
        temp1.add("Set your health goals");
        temp1.add("Track your steps");
        temp1.add("Keep a check on your BMI");
        list.add(new FitOnboardingModel("Now track your steps with \nICICI Pru Fit Life", R.drawable.ic_onboard_steps, temp1));

        ArrayList<String> temp2 = new ArrayList<>();
        temp2.add("Allow us access to connect with Google Fit");
        temp2.add("Get progress updates on daily activity and calories burned");
        temp2.add("Look out for pleasant surprises!");
        list.add(new FitOnboardingModel("How it works\n ", R.drawable.ic_onboard_target, temp2));

        // Read by the page listener to spot the last page; two here.
        itemCount = list.size();
        return list;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.actFitOnboard_btn) {
            // The visible label picks the action, so the listener's labelling and this comparison
            // must use the same string; the match ignores case.
            if (btnAction.getText().toString().equalsIgnoreCase(getString(R.string.next))) {
                // Moves one page forward with animation.
                viewPager.setCurrentItem(page + 1, true);
            } else {
                FirebaseUtil.trackStayFit("Get Started");
                Intent i = new Intent(this, FitLandingActivity.class);
                startActivity(i);
                // Closes this screen through the back handling once the landing screen has been
                // started.
                onBackPressed();
            }
        }
    }

}
