/*
 * Loads the profile over the network for the role given at construction, parses the JSON with Gson
 * and caches it through MyProfileViewModel. The customer result is only cached, so the activity's
 * LiveData observer is what shows it. The advisor result is shown straight away and also cached.
 * In both branches the cache is cleared first, and the insert starts only from the delete
 * callback.
 */
package com.valletra.iciciprulife.myProfile.ui;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.myProfile.api.MyProfileApiHelper;
import com.valletra.iciciprulife.myProfile.model.MyProfileAdvisorResponse;
import com.valletra.iciciprulife.myProfile.model.MyProfileCusResponse;
import com.valletra.iciciprulife.offline.DbCallback;
import com.valletra.iciciprulife.utils.SharedPrefs;

import org.json.JSONObject;

public class MyProfilePresenter implements MyProfileContract.Presenter
{
    private MyProfileContract.View view;
    private MyProfileApiHelper apiHelper;
    private Context context;
    private String strRole="";
    /**
     * Created afresh in each success callback from the application context. It is a separate
     * object from the one the activity gets from ViewModelProviders, and it stays null until a
     * fetch succeeds.
     */
    private MyProfileViewModel myProfileViewModel;

    /**
     * Registers itself with the view here, so the view holds this presenter before calling
     * onCreate; no request starts yet.
     */
    public MyProfilePresenter(Context context, MyProfileContract.View view, String role)
    {
        this.context = context;
        this.view = view;
        this.strRole = role;
        view.setPresenter(this);
        apiHelper = new MyProfileApiHelper();
    }

    @Override
    public void onCreate()
    {
        // Progress is shown before either request, and both callbacks of each request dismiss it
        // first.
        view.showProgress(R.string.loading);
        // Case-insensitive test; every other role, including "" and "Advisor", takes the advisor
        // branch.
        if(strRole.equalsIgnoreCase("customer"))
        {
            // The customer request uses getUserId and also passes the context, while the advisor
            // request uses getLoginUserId.
            apiHelper.getProfileDetailsCustomer(SharedPrefs.getUserId(context), context,new BaseCallbackForObject() {
                @Override
                public void onSuccess(JSONObject result) {

                    view.dismissProgress();

                    Gson gson = new Gson();
                    final MyProfileCusResponse cusProfileResponse = gson.fromJson(result.toString(), MyProfileCusResponse.class);
                    myProfileViewModel = new MyProfileViewModel((Application) context.getApplicationContext());

                    // Insert runs only after delete calls back, so the old row is cleared before
                    // the new one is written. isSuccess is not checked.
                    myProfileViewModel.deleteCusProfileData(new DbCallback() {
                        @Override
                        public void success(boolean isSuccess) {

                            insertCusProfileData(cusProfileResponse);
                        }
                    });
                }

                @Override
                public void onFailure(String errorMessage) {

                    view.dismissProgress();
                    view.showMessage(errorMessage);
                }
            });
        }
        else
        {
            apiHelper.getProfileDetailsAdvisor(SharedPrefs.getLoginUserId(context),new BaseCallbackForObject() {
                @Override
                public void onSuccess(JSONObject result) {

                    view.dismissProgress();

                    Gson gson = new Gson();
                    final MyProfileAdvisorResponse advProfileResponse = gson.fromJson(result.toString(), MyProfileAdvisorResponse.class);

                    // Unlike the customer branch, the advisor profile is pushed to the view
                    // directly and does not wait for the cache.
                    view.setAdvisorProfileDataToView(advProfileResponse);

                    myProfileViewModel = new MyProfileViewModel((Application) context.getApplicationContext());

                    myProfileViewModel.deleteAdvProfileData(new DbCallback() {
                        @Override
                        public void success(boolean isSuccess) {

                            insertAdvProfileData(advProfileResponse);
                        }
                    });

                }

                @Override
                public void onFailure(String errorMessage) {

                    view.dismissProgress();
                    view.showMessage(errorMessage);
                }
            });
        }

    }

    /**
     * Requires myProfileViewModel to be set, which the success callbacks do before deleting; the
     * insert result is ignored.
     */
    private void insertCusProfileData (MyProfileCusResponse profileBean)
    {
        myProfileViewModel.insertCusProfileData(profileBean, new DbCallback() {
            @Override
            public void success(boolean isSuccess) {

            }
        });
    }
    private void insertAdvProfileData (MyProfileAdvisorResponse profileBean)
    {
        myProfileViewModel.insertAdvProfileData(profileBean, new DbCallback() {
            @Override
            public void success(boolean isSuccess) {

            }
        });
    }
}
