/*
 * Shows three onboarding pages that the user moves through only with the Next control, then routes
 * to the PIN screen or the login screen. onCreate binds the views and builds the page list with
 * loadData before handing it to the adapter, then ties the dot indicator to the pager. If the
 * launching intent carries EXTRA_ACTION_URL, that URL is opened in a web view. Next on the last
 * page and Skip both set the same SharedPrefs flag and end in continueCustomerApp, which finishes
 * this activity.
 */
package com.valletra.iciciprulife.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.customerlogin.api.LoginUtil;
import com.valletra.iciciprulife.customerlogin.ui.login.LoginActivity;
import com.valletra.iciciprulife.customerlogin.ui.pin.LoginPinActivity;
import com.valletra.iciciprulife.utility.CirclePageIndicator;
import com.valletra.iciciprulife.utils.AppConstants;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.ArrayList;

public class OnboardingActivity extends AppCompatActivity implements View.OnClickListener {
    // ViewPager holding the onboarding pages
    private ViewPager onboard_pager;
    // Adapter for the viewpager
    private OnBoardPagerAdapter mAdapter;
    // Layout Bottom buttons
    private Button btnSkip, btnNext,btnGetStarted;
    private LinearLayout linear_next;

    // ArrayList of OnBoardItem objects
    ArrayList<OnBoardItem> onBoardItems = new ArrayList<>();

    private CirclePageIndicator circlePageIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        findView();
        loadData();
        // Initialize the adapter and set it to ViewPager
        mAdapter = new OnBoardPagerAdapter(this, onBoardItems);
        onboard_pager.setAdapter(mAdapter);
        onboard_pager.setCurrentItem(0);

        circlePageIndicator.setViewPager(onboard_pager);

        if (getIntent() != null) {
            if (getIntent().hasExtra("EXTRA_ACTION_URL")) {
                AppUtils.loadWebView(this, getIntent().getStringExtra("EXTRA_ACTION_URL"));
            }
        }
    }

    // initialize the views
    private void findView() {

        btnSkip = (Button) findViewById(R.id.btn_skip);
        linear_next = (LinearLayout) findViewById(R.id.linear_next);
        circlePageIndicator = (CirclePageIndicator) findViewById(R.id.viewPagerCountDots);
        onboard_pager = findViewById(R.id.pager_introduction);
        InstrumentationCallbacks.setOnClickListenerCalled(btnSkip, this);
        InstrumentationCallbacks.setOnClickListenerCalled(linear_next, this);

        // Block swiping; pages change only through the buttons
        onboard_pager.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch event on the pager, so it never receives the
                // drag that would change pages.
                return true;
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_next:
                // Index 2 is the third and last page built in loadData. On pages 0 and 1, Next
                // scrolls smoothly one page forward, for example from 0 to 1.
                if (onboard_pager.getCurrentItem() == 2) {
                    SharedPrefs.setIsFirstHelp(this, true);
                    continueCustomerApp();
                } else {
                    onboard_pager.setCurrentItem(getItemOfViewpager(1), true);
                }
                break;
            case R.id.btn_skip:
                SharedPrefs.setIsFirstHelp(this, true);
                continueCustomerApp();
                break;
        }
    }

    // Returns the index of the page at the given offset from the current one
    private int getItemOfViewpager(int i) {
        return onboard_pager.getCurrentItem() + i;
    }

    // Builds the onboarding pages from the string and drawable resources
    public void loadData() {

        int[] headerArray = {R.string.ob_header1_1, R.string.ob_header2_1, R.string.ob_header3_1};
        int[] descriptionArray = {R.string.ob_desc1_1, R.string.ob_desc2_1, R.string.ob_desc3_1};
        int[] imageArray = {R.drawable.onboard_one_tap, R.drawable.onboard_twentyfour_into_seven, R.drawable.onboard_steps};
        // One OnBoardItem per image
        for (int i = 0; i < imageArray.length; i++) {
            OnBoardItem item = new OnBoardItem();
            item.setImageID(imageArray[i]);

            item.setTitle(getResources().getString(headerArray[i]));
            item.setDescription(getResources().getString(descriptionArray[i]));

            onBoardItems.add(item);
        }
    }


    private void continueCustomerApp() {
        // A logged-in user goes to the PIN screen in enter mode, carrying the stored user id, the
        // stored password and this class's name as the caller. Anyone else goes to LoginActivity.
        // In both cases this activity finishes, so Back does not return to onboarding.
        if (LoginUtil.isLoggedIn(this)) {
            Intent intent = new Intent(getApplicationContext(), LoginPinActivity.class);
            intent.putExtra("EXTRA_PIN_MODE", AppConstants.FLAG_ENTER);
            intent.putExtra("EXTRA_LOGIN_USER_ID", SharedPrefs.getLoginUserId(this));
            intent.putExtra("EXTRA_PASSWORD", SharedPrefs.getLoginPassword(this));
            intent.putExtra("EXTRA_CUST_CLASS", "OnboardingActivity");
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
        }
    }
}
