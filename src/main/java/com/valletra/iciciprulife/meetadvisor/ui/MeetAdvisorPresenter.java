package com.valletra.iciciprulife.meetadvisor.ui;

import android.content.Context;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.meetadvisor.api.MeetAdvisorAPIHelper;
import com.valletra.iciciprulife.meetadvisor.model.CityResponse;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Presenter for the meet-advisor screen that wraps MeetAdvisorAPIHelper calls with progress
 * handling. Both operations show a loading dialog first. In the callback they dismiss it, then
 * forward either the result to the view or the failure text through showMessage. The constructor
 * registers itself on the view, so the view's presenter field is set as soon as this object
 * exists.
 */
public class MeetAdvisorPresenter implements MeetAdvisorContract.Presenter {

    private final MeetAdvisorContract.View view;
    private final Context context;
    private final MeetAdvisorAPIHelper apiHelper;

    public MeetAdvisorPresenter(Context context, MeetAdvisorContract.View view) {
        this.view = view;
        this.context = context;
        // This hands the presenter to the view before the API helper is created.
        view.setPresenter(this);
        apiHelper = new MeetAdvisorAPIHelper();
    }

    @Override
    public void saveMeetAdvisor(String name, String mobileNo, String emailID, String city) {
        view.showProgress(R.string.loading);
        apiHelper.saveMeetAdvisor(name, mobileNo, emailID, city, new BaseCallbackForObject() {
            @Override
            public void onSuccess(JSONObject message) {
                // The dialog is dismissed before the view reacts, so the confirmation message is
                // not shown underneath a loading dialog.
                view.dismissProgress();
                view.setResponseFromSavingMeetAdvisor(message);
            }

            @Override
            public void onFailure(String msg) {
                view.dismissProgress();
                // The server or base-helper failure text is shown as given, with no local wording.
                view.showMessage(msg);
            }
        });
    }


    @Override
    public void getCityList() {
        view.showProgress(R.string.loading);
        apiHelper.getCitiesForMeetAdvisor(new BaseCallbackForList() {
            @Override
            public void onSuccess(ArrayList<?> list) {
                view.dismissProgress();
                // This is an unchecked cast that relies on the helper parsing the city endpoint as
                // CityResponse items; because of erasure, a different element type would fail only
                // when an item is read, not here.
                view.setCityListDataToView((ArrayList<CityResponse>) list);
            }

            @Override
            public void onFailure(String msg) {
                view.dismissProgress();
                view.showMessage(msg);
            }
        });
    }

}
