/*
 * Shows the Contact Us screen as a ViewPager of tab fragments linked to a TabLayout with custom
 * label-and-icon tab views. onCreate finds the views, then builds a ContactUsPresenter that
 * registers itself through setPresenter, then asks it to load. The presenter calls setViews with
 * the tab list and a map of per-tab data, and that map feeds the pager adapter. Each page change
 * redraws every tab view. Two floating buttons open a chatbot page and a feedback WebView; they
 * are visible only when the logged-in flag in SharedPrefs is false.
 */
package com.valletra.iciciprulife.contactus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.tabs.TabLayout;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.contactus.adapters.ContactUsPagerAdapter;
import com.valletra.iciciprulife.contactus.model.ContactUsTab;
import com.valletra.iciciprulife.frequentlyused.db.FrequentlyUsedViewModel;
import com.valletra.iciciprulife.utils.AppConstants;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.MovableFloatingActionButton;
import com.valletra.iciciprulife.utils.SharedPrefs;
import com.valletra.iciciprulife.webviewpage.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactUsActivity extends BaseActivity implements ContactUsContract.View, ViewPager.OnPageChangeListener {

    private ContactUsContract.Presenter presenter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Set in setViews and read by highlightTab and the tab-view builders, so it stays null until
     * the presenter delivers data.
     */
    private ArrayList<ContactUsTab> tabList;
    private MovableFloatingActionButton fab;
    private MovableFloatingActionButton fabFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        // This must run before the presenter is created, because setViews uses the viewPager and
        // tabLayout found here.
        initViews();

        //create presenter
        new ContactUsPresenter(this, this);
        presenter.onCreate();

        InstrumentationCallbacks.setOnClickListenerCalled(fab, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openChatBoat();
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(fabFeedback, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFeedback();
            }
        });
    }

    private void openChatBoat(){
        FirebaseUtil.trackPageInteraction("Contact Us", "action_performed", "Contact Us|Chat Bot");
        AppUtils.openWebUrl(ContactUsActivity.this, "https://www.insurer.example/chatbot/chatbot.html");
    }

    private void openFeedback(){
        FirebaseUtil.dashTranscation(getString(R.string.nav_feedback), "Hamburger Selected-"+getString(R.string.nav_feedback));
        // Opens the feedback page in WebViewActivity, passing the page URL and the screen title as
        // the postUrl and title extras.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("postUrl", API.WebService.API_FEEDBACK_PAGE);
        intent.putExtra("title", getString(R.string.title_feedback));
        startActivity(intent);
    }

    @Override
    public void setViews(ArrayList<ContactUsTab> tabList, HashMap<String, ArrayList<?>> hmData) {
        this.tabList = tabList;
        ContactUsPagerAdapter adapter = new ContactUsPagerAdapter(getSupportFragmentManager(), hmData);
        viewPager.setAdapter(adapter);
        // Registers this activity so that onPageSelected redraws the tab highlight whenever the
        // page changes.
        viewPager.addOnPageChangeListener(this);

        // Creates one tab per adapter page. highlightTab needs at least tabList.size() tabs,
        // because getTabAt returns null for a missing position.
        tabLayout.setupWithViewPager(viewPager);
        // Marks the first tab as selected on first display, since no page-change event fires for
        // the starting page.
        highlightTab(0);
    }

    /**
     * Resets every tab to its unselected view, then replaces the tab at position with the selected
     * view. For example, with four tabs and position 2, tabs 0 to 3 get unselected views and tab 2
     * is then overwritten.
     */
    private void highlightTab(int position) {
        for (int i = 0; i < tabList.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(getUnSelectedTabView(i));
        }
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.setCustomView(null);
        tab.setCustomView(getSelectedTabView(position));
    }

    private View getUnSelectedTabView(int position) {
        ContactUsTab tabObj = tabList.get(position);
        View view = getLayoutInflater().inflate(R.layout.item_contactus_tab, null);

        TextView txtTitle = (TextView) view.findViewById(R.id.itemContactUsTab_txtTitle);
        ImageView ivTab = (ImageView) view.findViewById(R.id.itemContactUsTab_txtIcon);

        txtTitle.setText(tabObj.getTabName());
        txtTitle.setTextColor(getResources().getColor(R.color.white));
        ivTab.setImageDrawable(getResources().getDrawable(tabObj.getSelectedImage()));
        return view;
    }

    private View getSelectedTabView(int position) {
        ContactUsTab tabObj = tabList.get(position);
        View view = getLayoutInflater().inflate(R.layout.item_contactus_tab, null);

        TextView txtTitle = (TextView) view.findViewById(R.id.itemContactUsTab_txtTitle);
        ImageView ivTab = (ImageView) view.findViewById(R.id.itemContactUsTab_txtIcon);

        // Sends an analytics event naming the tab each time this view is built, that is once per
        // highlightTab call, including the first call from setViews.
        FirebaseUtil.trackPageInteraction("Contact Us", "action_performed", "Contact Us|Tab Selected-" + tabObj.getTabName());

        txtTitle.setText(tabObj.getTabName());
        txtTitle.setTextColor(getResources().getColor(R.color.white));
        ivTab.setImageDrawable(getResources().getDrawable(tabObj.getSelectedImage()));
        return view;
    }

    private void initViews() {
        FrequentlyUsedViewModel viewModel = ViewModelProviders.of(this).get(FrequentlyUsedViewModel.class);
        // Records a visit to this screen in the frequently used list.
        viewModel.updateFrequentlyUsed(AppConstants.QUICKLINKS_ID_CONTACT_US);

        fab = findViewById(R.id.fab);
        fabFeedback = findViewById(R.id.actContactUs_fabFeedback);

        // Hides both floating buttons when the logged-in flag is set, and shows them otherwise.
        if (SharedPrefs.getIsLoggedinSection(this)) {
            fab.setVisibility(View.GONE);
            fabFeedback.setVisibility(View.GONE);
        } else{
            fab.setVisibility(View.VISIBLE);
            fabFeedback.setVisibility(View.VISIBLE);
        }

        viewPager = (ViewPager) findViewById(R.id.actContactUs_viewPager);
        tabLayout = (TabLayout) findViewById(R.id.actContactUs_tabLayout);
    }


    @Override
    public void setPresenter(ContactUsContract.Presenter presenter) {
        this.presenter = presenter;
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
    public void onPageSelected(int position) {
        // Runs when the user swipes or taps a tab, and rebuilds all tab views so that only this
        // position shows the selected view.
        highlightTab(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
