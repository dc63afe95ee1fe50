/*
 * Shows the signed-in user's profile as either an advisor or a customer screen, chosen once from
 * the role extra in the starting intent. onCreate reads the role, inflates the matching layout,
 * binds its views, and builds a MyProfilePresenter that hands itself back through setPresenter. It
 * then observes two cached profile feeds from MyProfileViewModel. Each observer fills the screen
 * only for its own role, and shows the empty view when the cached value is null. The network fetch
 * runs only when online. The customer edit link logs an analytics event and opens a web page
 * through the SSO service.
 */
package com.valletra.iciciprulife.myProfile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.frequentlyused.db.FrequentlyUsedViewModel;
import com.valletra.iciciprulife.myProfile.api.MyProfileApiHelper;
import com.valletra.iciciprulife.myProfile.model.MyProfileAdvisorResponse;
import com.valletra.iciciprulife.myProfile.model.MyProfileCusResponse;
import com.valletra.iciciprulife.navigation.NavigationActivity;
import com.valletra.iciciprulife.utils.AppConstants;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.webviewpage.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProfileActivity extends NavigationActivity implements MyProfileContract.View
{
    /**
     * Key of the role extra read by getRoleFromIntent. Its value picks the layout, the views that
     * get bound and which observer acts.
     */
    public static final String EXTRA_USER_ROLE = "userRole";
    /**
     * Key under which the encJwt value from the SSO response is passed to WebViewActivity.
     */
    public static final String EXTRA_TOKEN = "token";
    /**
     * Key under which the thirdPartyEncryptedBean value from the SSO response is passed to
     * WebViewActivity.
     */
    public static final String EXTRA_ENCRYPTED = "encrptedData";
    /**
     * Set through setPresenter from MyProfilePresenter's constructor in onCreate, before
     * presenter.onCreate is called.
     */
    private MyProfileContract.Presenter presenter;
    private TextView tvDateOfBirth;
    private TextView tvGender;
    private TextView tvResidential;
    private TextView tvMarital;
    private TextView tvPanNumber;
    private TextView tvMobileNo;
    private TextView tvLandlineNo;
    private TextView tvEIANo;
    private TextView tvEmail;
    private TextView tvAddress;
    private TextView tvName;
    private TextView tvEmpty;
    private RelativeLayout rloutFrame;
    private LinearLayout lnlMyProfile;
    private LinearLayout actMyProfile_EIA_no;
    private FrameLayout personalDetailsCardview;
    private FrameLayout contactDetailsCardview;
    /**
     * Bound only for the advisor layout and null on the customer one, except tvOfficeEmail, which
     * both branches of initViews bind.
     */
    private TextView tvAadharNo, tvCompanyName, tvAgentCode, tvAppointmentDate, tvLicenseExpiry, tvOfficeTelephone, tvOfficeEmail, tvBranchCode, tvBranchName, tvGstin;
    /**
     * Bound only for the customer layout and left null for advisors.
     */
    private TextView tvNationality;
    private LinearLayout actMyProfile_lnlEdit;
    private MyProfileViewModel viewModel;
    /**
     * Read once at the start of onCreate; it is "" when the intent has no role extra.
     */
    private String myProfileRole;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The role must be known first, because the layout choice, initViews and both observers
        // depend on it.
        myProfileRole = getRoleFromIntent();
        /*First get role from intent then based on condition inflate view for MY PROFILE... */

        if (myProfileRole.equals("Advisor")) {
            // Only the exact, case-sensitive "Advisor" gets this layout; any other value,
            // including "", gets the customer layout.
            getLayoutInflater().inflate(R.layout.activity_my_profile_advisor, frameLayout);
        }
        else{
            getLayoutInflater().inflate(R.layout.activity_my_profile_new, frameLayout);
        }
        // Must follow inflation, since findViewById only finds views that are already in the
        // inflated layout.
        initViews();
        // The instance is not kept here; its constructor stores itself in the presenter field via
        // setPresenter.
        new MyProfilePresenter(this, this,myProfileRole);
        viewModel = ViewModelProviders.of(this).get(MyProfileViewModel.class);
        // Cached customer data reaches the screen only here, and only when the role is exactly
        // "Customer"; a null value shows the empty view.
        viewModel.getProfileData().observe(this, new Observer<MyProfileCusResponse>() {
            @Override
            public void onChanged(MyProfileCusResponse profileBean) {
                if (myProfileRole.equals("Customer")) {
                    if (profileBean != null) {
                        hideEmptyView();
                        setProfileDataToView(profileBean);
                    } else {
                        showEmptyView();
                    }
                }
            }
        });
        // Advisor counterpart of the observer above, acting only when the role is exactly
        // "Advisor".
        viewModel.getAdvProfileData().observe(this, new Observer<MyProfileAdvisorResponse>() {
            @Override
            public void onChanged(MyProfileAdvisorResponse myProfileAdvisorResponse) {
                if (myProfileRole.equals("Advisor")) {
                    if (myProfileAdvisorResponse != null) {
                        hideEmptyView();
                        setAdvisorProfileDataToView(myProfileAdvisorResponse);
                    } else {
                        showEmptyView();
                    }
                }
            }
        });

        // With no connection no fetch starts, and the screen shows only what the observers deliver
        // from the cache.
        if (isInternetOn(true)) {
            presenter.onCreate();
        }
    }

    /**
     * Binds the views common to both layouts, then the role's own views and edit handler; needs
     * myProfileRole set and the layout already inflated.
     */
    public void initViews()
    {

        //initialising frequnently used view model
        final FrequentlyUsedViewModel frequentlyUsedViewModel = ViewModelProviders.of(MyProfileActivity.this).get(FrequentlyUsedViewModel.class);
        // Records a use of the profile quick link each time the views are initialised, including
        // when the activity is recreated.
        frequentlyUsedViewModel.updateFrequentlyUsed(AppConstants.QUICKLINKS_ID_PROFILE);

        tvDateOfBirth = findViewById(R.id.actMyProfile_tvDateOfBirth);
        tvGender = findViewById(R.id.actMyProfile_tvGender);
        tvResidential = findViewById(R.id.actMyProfile_tvResidential);
        tvMarital = findViewById(R.id.actMyProfile_tvMarital);
        tvPanNumber = findViewById(R.id.actMyProfile_tvPancard);
        tvMobileNo = findViewById(R.id.actMyProfile_tvMobileNo);
        tvLandlineNo = findViewById(R.id.actMyProfile_tvLandlineNo);
        tvEmail = findViewById(R.id.actMyProfile_tvEmail);
        tvAddress = findViewById(R.id.actMyProfile_tvAddress);
        tvName = findViewById(R.id.actMyProfile_tvName);
        tvEmpty = findViewById(R.id.actMyProfile_txtEmpty);
        rloutFrame = findViewById(R.id.actMyProfile_rloutFrame);
        tvEIANo = findViewById(R.id.actMyProfile_tvEIA_no);
        actMyProfile_EIA_no = findViewById(R.id.actMyProfile_EIA_no);

        // Uses the same test as the layout choice in onCreate, so every id looked up exists in the
        // inflated layout.
        if (myProfileRole.equals("Advisor")) {
            tvAadharNo = findViewById(R.id.actMyProfile_tvAadhar);
            tvCompanyName = findViewById(R.id.actMyProfile_tvCompanyName);
            tvAgentCode = findViewById(R.id.actMyProfile_tvAgentCode);
            tvAppointmentDate = findViewById(R.id.actMyProfile_tvAppointmentDate);
            tvLicenseExpiry = findViewById(R.id.actMyProfile_tvLicenseExpiry);
            tvOfficeTelephone = findViewById(R.id.actMyProfile_tvOfficeNo);
            tvOfficeEmail = findViewById(R.id.actMyProfile_tvOfficeEmail);
            actMyProfile_lnlEdit=findViewById(R.id.actMyProfile_lnlEdit);
            tvBranchCode = findViewById(R.id.actMyProfile_tvBranchCode);
            tvBranchName = findViewById(R.id.actMyProfile_tvBranchName);
            tvGstin = findViewById(R.id.actMyProfile_tvGstin);
            // For advisors the edit control only shows a message and opens nothing.
            InstrumentationCallbacks.setOnClickListenerCalled(actMyProfile_lnlEdit,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            notifyUser(getString(R.string.msg_my_profile_edit));
                        }
                });
        } else {
            tvNationality = findViewById(R.id.actMyProfile_tvNationality);
            personalDetailsCardview = findViewById(R.id.personalDetailsCardview);
            contactDetailsCardview = findViewById(R.id.contactDetailsCardview);
            // Bound here as well, because setProfileDetails and setAdvisorProfileDetails both
            // write to it.
            tvOfficeEmail = findViewById(R.id.actMyProfile_tvOfficeEmail);
            lnlMyProfile = findViewById(R.id.lnl_myprofile_edit);

            // For customers, edit logs the click and then opens the SSO web page with "myProfile"
            // as its title.
            InstrumentationCallbacks.setOnClickListenerCalled(lnlMyProfile, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    FirebaseUtil.trackPageInteraction("My Profile", "action_performed", "My Profile|Edit Clicked");
                    callSSOFunctionality("myProfile");
                }
            });

        }
    }

    @Override
    public void setPresenter(MyProfileContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String error) {
        notifyUser(error);
    }

    @Override
    public void showProgress(int stringId) {
        showProgressDialog(stringId);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void setProfileDataToView(MyProfileCusResponse profileBean) {

        setProfileDetails(profileBean);

    }

    @Override
    public void setAdvisorProfileDataToView(MyProfileAdvisorResponse myProfileAdvisorResponse) {

        setAdvisorProfileDetails(myProfileAdvisorResponse);

    }


    /**
     * Every getter used here must return non-null, because String.concat throws a
     * NullPointerException on a null argument. For example, "A-1", "MG Road", "Fort", "Near Park",
     * "Pune", "MH" and "411001" give "A-1,MG Road,Fort,Near Park,Pune,MH,411001". Empty parts
     * leave adjacent commas.
     */
    private void setProfileDetails(MyProfileCusResponse profileBean) {

        String address = profileBean.getFlatBldg().concat(",")
                .concat(profileBean.getRoadSector()).
                        concat(",").concat(profileBean.getArea()).concat(",")
                .concat(profileBean.getLandmark()).concat(",")
                .concat(profileBean.getCity()).
                        concat(",").concat(profileBean.getState().concat(",")
                        .concat(profileBean.getPincode()));

        String fullName = profileBean.getFirstName().concat(" ").concat(profileBean.getLastName());

        // These cards exist only in the customer layout, which is why this method is reached only
        // through the "Customer" observer.
        personalDetailsCardview.setVisibility(View.VISIBLE);
        contactDetailsCardview.setVisibility(View.VISIBLE);


        tvName.setText(AppUtils.capitalize(fullName));

        tvDateOfBirth.setText(AppUtils.formatDateType4(profileBean.getDateOfBirth()));
        tvGender.setText(setGender (profileBean.getGender()));
        tvNationality.setText(profileBean.getNationality());
        tvResidential.setText(profileBean.getResidentialStatus());
        tvMarital.setText(setMartialStatus (profileBean.getMarital()));
        tvPanNumber.setText(profileBean.getPanNumber());
        tvMobileNo.setText(profileBean.getMobileNo());
        tvLandlineNo.setText(profileBean.getlandline1());
        tvEmail.setText(profileBean.getPersonalEmail());
        tvOfficeEmail.setText(profileBean.getOfficeEmail());

        tvAddress.setText(address);

        // "NA" hides the whole EIA row; any other value, even "", is shown.
        if (profileBean.getEiaNumber().equals("NA")){
            actMyProfile_EIA_no.setVisibility(View.GONE);
        } else {
            tvEIANo.setText(profileBean.getEiaNumber());
            actMyProfile_EIA_no.setVisibility(View.VISIBLE);
        }


        // The edit link becomes visible only once customer data has been shown.
        lnlMyProfile.setVisibility(View.VISIBLE);
    }

    /**
     * Joins home address, city, state, pincode and country with commas, and trims only the state.
     * For example, "12 Hill Rd", "Mumbai", " MH ", "400001" and "India" give "12 Hill
     * Rd,Mumbai,MH,400001,India". Each part must be non-null.
     */
    private void setAdvisorProfileDetails(MyProfileAdvisorResponse myProfileAdvisorResponse) {

        String address = myProfileAdvisorResponse.getHomeaddress().concat(",")
                .concat(myProfileAdvisorResponse.getHomecity()).
                        concat(",").concat(myProfileAdvisorResponse.getHomestate().trim().concat(",")
                        .concat(myProfileAdvisorResponse.getHomepincode().concat(",").concat(myProfileAdvisorResponse.getHomecountry())));

        tvName.setText(myProfileAdvisorResponse.getAgentfullname());

        tvDateOfBirth.setText(AppUtils.formatDateType2(myProfileAdvisorResponse.getDateofbirth()));
        tvGender.setText(myProfileAdvisorResponse.getAgentgender());
        tvMarital.setText(myProfileAdvisorResponse.getMaritialstatus());
        tvAadharNo.setText(myProfileAdvisorResponse.getAdhrnum());
        tvPanNumber.setText(myProfileAdvisorResponse.getPan());
        tvAgentCode.setText(myProfileAdvisorResponse.getAgentcode());
        tvAppointmentDate.setText(AppUtils.formatDateType2(myProfileAdvisorResponse.getAgentappointmentdate()));
        tvLicenseExpiry.setText(AppUtils.formatDateType2(myProfileAdvisorResponse.getAgentlicenseexpirydate()));
        tvMobileNo.setText(myProfileAdvisorResponse.getAgentmobilenumber());

        // String.valueOf turns the getter's value into text whatever its type.
        tvLandlineNo.setText(String.valueOf(myProfileAdvisorResponse.getAgenthometelephone1()));
        tvOfficeEmail.setText(myProfileAdvisorResponse.getEmail());

        tvAddress.setText(address);

        tvOfficeTelephone.setText(myProfileAdvisorResponse.getAgentofficetelephone1());
        tvBranchCode.setText(myProfileAdvisorResponse.getBranchcode());
        tvBranchName.setText(myProfileAdvisorResponse.getBranchname());


        tvGstin.setText(myProfileAdvisorResponse.getGstin());
    }

    /**
     * Returns "" when there is no intent or it lacks the role extra; otherwise returns the extra
     * as stored.
     */
    private String getRoleFromIntent() {
        String role = "";
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(EXTRA_USER_ROLE)) {
            role = intent.getStringExtra(EXTRA_USER_ROLE);
        }
        return role;
    }

    /**
     * "M" in either case gives "Male" and every other code, including "", gives "Female"; type
     * must be non-null.
     */
    private String setGender (String type){

      if(type.equalsIgnoreCase("M")) {
          return "Male";
      }
      else
          return "Female";

    }
    /**
     * Matches D, M and S case-insensitively; any other code, including "", falls through to
     * "Widower". type must be non-null.
     */
    private String setMartialStatus (String type)
    {

        if(type.equalsIgnoreCase("D"))
        {
            return "Divorce";
        }
        else if(type.equalsIgnoreCase("M"))
        {
            return "Married";
        }
        else if(type.equalsIgnoreCase("S"))
        {
            return "Single";
        }
        else
            return "Widower";
    }

    /**
     * Swaps the profile content for the message text.
     */
    private void showEmptyView() {
        tvEmpty.setVisibility(View.VISIBLE);
        rloutFrame.setVisibility(View.GONE);
    }

    private void hideEmptyView() {
        tvEmpty.setVisibility(View.GONE);
        // The text is set while the view is hidden, so any later showEmptyView displays "No
        // Internet".
        tvEmpty.setText("No Internet");
        rloutFrame.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks the SSO service for the page named by pageCalled, and on success opens WebViewActivity
     * with the returned values.
     */
    private void callSSOFunctionality(String pageCalled) {

        new MyProfileApiHelper().callSSOService(pageCalled, MyProfileActivity.this, new BaseCallbackForObject() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // getString throws JSONException when either key is missing. The catch below
                    // only prints the trace, so no page opens and the user sees no message.
                    String thirdPartyEncryptedBean = result.getString("thirdPartyEncryptedBean");
                    String encJwt = result.getString("encJwt");

                    Intent intent = new Intent(MyProfileActivity.this, WebViewActivity.class);
                    // WebViewActivity receives the SSO URL, pageCalled as its title, and both
                    // response values under EXTRA_ENCRYPTED and EXTRA_TOKEN.
                    intent.putExtra("postUrl", API.WebService.APP_SSO_URL);
                    intent.putExtra("title", pageCalled);
                    intent.putExtra(EXTRA_ENCRYPTED, thirdPartyEncryptedBean);
                    intent.putExtra(EXTRA_TOKEN, encJwt);
                    startActivity(intent);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                showMessage(errorMessage);
            }
        });

    }


}
