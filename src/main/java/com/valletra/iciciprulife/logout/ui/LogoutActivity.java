/*
 * Logout screen that shows a horizontal carousel of plans and a banner pager. onCreate binds the
 * views, builds the presenter (which hands itself back through setPresenter), asks it for plans,
 * then requests the LOGOUT banner list. Tapping a plan opens a web view with that item's URL and
 * title. Resume and pause each schedule a delayed start of banner auto-scroll, and pressing back
 * clears the logged-in-section flag.
 */
package com.valletra.iciciprulife.logout.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.banner.BannerAdapter;
import com.valletra.iciciprulife.banner.BannerCallback;
import com.valletra.iciciprulife.banner.BannerHelper;
import com.valletra.iciciprulife.banner.BannerName;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.customerlogin.models.CarouselModel;
import com.valletra.iciciprulife.dashboard.adapter.DashPlanAdapter;
import com.valletra.iciciprulife.dashboard.model.BannerInfo;
import com.valletra.iciciprulife.utility.AutoScrollViewPager;
import com.valletra.iciciprulife.utility.CirclePageIndicator;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.SharedPrefs;
import com.valletra.iciciprulife.webviewpage.WebViewActivity;

import java.util.ArrayList;

public class LogoutActivity extends BaseActivity implements CustLogoutContract.View {

    /**
     * Assigned only in setPresenter, which the presenter's constructor calls; null before that.
     */
    private CustLogoutPresenter presenter;

    //Plans carousel
    RecyclerView actLogout_buyonline_RecyclerView;
    //Banner
    private View ll_banner;
    private AutoScrollViewPager dash_banner_pager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_logout);

        findview();

        //Presenter registers itself through setPresenter
        new CustLogoutPresenter(this, this, getApplication());
        // This works only because the constructor on the line above has already set the presenter
        // field through setPresenter.
        presenter.getPlansList();
        // Banner loading is independent of the plans; its callback decides whether the banner
        // container is shown.
        addBanner();


    }

    private void findview() {

        actLogout_buyonline_RecyclerView = findViewById(R.id.actLogout_buyonline_RecyclerView);
        // Horizontal and not reversed, so the first plan sits at the left edge.
        LinearLayoutManager layoutManager_reminder = new LinearLayoutManager(LogoutActivity.this, LinearLayoutManager.HORIZONTAL, false);
        actLogout_buyonline_RecyclerView.setLayoutManager(layoutManager_reminder);
        dash_banner_pager = findViewById(R.id.dash_banner_pager);
        ll_banner = findViewById(R.id.ll_banner);

    }

    @Override
    public void setPlansCarousel(ArrayList<CarouselModel> plansList) {
        // The click listener captures plansList, so the index reported by the adapter is looked up
        // in the same list that the adapter displays.
        DashPlanAdapter adapter = new DashPlanAdapter(this, plansList, new DashPlanAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int index) {
                String url = plansList.get(index).getUrl();
                String title = plansList.get(index).getTitle();
                // The title is passed as both arguments of the analytics event.
                FirebaseUtil.dashTranscation(title, title);
                Intent intent = new Intent(LogoutActivity.this, WebViewActivity.class);
                // If a WebViewActivity is already in the task, the activities above it are cleared
                // rather than a new one being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("postUrl", url);
                // Line breaks in carousel titles become spaces for the web view header, e.g.
                // "Term\nPlan" becomes "Term Plan".
                intent.putExtra("title", title.replace("\n", " "));
                startActivity(intent);

            }

        });

        actLogout_buyonline_RecyclerView.setAdapter(adapter);


    }

    @Override
    public void setPresenter(CustLogoutContract.Presenter presenter) {
        // The cast requires the registered presenter to be a CustLogoutPresenter; any other
        // implementation throws ClassCastException here.
        this.presenter = (CustLogoutPresenter) presenter;
    }

    @Override
    public void showMessage(String message) {

        notifyUser(message);

    }

    @Override
    public void showProgress(int msgId) {

        showProgressDialog(msgId);

    }

    @Override
    public void dismissProgress() {

        dismissProgressDialog();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the superclass back handling, so the logged-in-section flag is cleared even
        // as the screen is closing.
        SharedPrefs.setIsLoggedinSection(LogoutActivity.this, false);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume creates a new timer; nothing keeps or cancels earlier ones.
        startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing also schedules auto-scroll, just as resuming does.
        startTimer();
    }


    /*Banner code implementation */

    private void addBanner() {
        BannerHelper helper = new BannerHelper(this, getApplication());
        helper.getBannerList(BannerName.LOGOUT, new BannerCallback() {
            @Override
            public void onSuccess(ArrayList<BannerInfo> bannerInfoArrayList) {
                // The banner block is visible only after a successful fetch and is hidden on
                // failure.
                ll_banner.setVisibility(View.VISIBLE);
                setBannerAdapter(bannerInfoArrayList);
            }

            @Override
            public void onFailure(String msg) {
                ll_banner.setVisibility(View.GONE);
            }
        });
    }

    private void startTimer() {
        // With a 5000 ms duration and a 4000 ms tick, onTick is a no-op and onFinish fires once,
        // about 5 seconds after start.
        CountDownTimer timer = new CountDownTimer(5000, 4000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // This can run before setBannerAdapter if the banner fetch has not completed yet,
                // in which case the pager has no adapter.
                dash_banner_pager.startAutoScroll();
            }
        };
        timer.start();
    }


    private void setBannerAdapter(ArrayList<BannerInfo> bannerInfoArrayList) {
        // No click handler is passed to the banner adapter.
        BannerAdapter adapter = new BannerAdapter(this, bannerInfoArrayList, null);
        dash_banner_pager.setAdapter(adapter);
        // Once auto-scroll starts, the pager advances one page every 10000 ms.
        dash_banner_pager.setInterval(10000);
        dash_banner_pager.setPagingEnabled(true);

        // The indicator is bound only after the adapter is set, so it can read the page count.
        CirclePageIndicator mIndicator = findViewById(R.id.dash_banner_pager_circle_indicator);
        mIndicator.setViewPager(dash_banner_pager);
    }


}
