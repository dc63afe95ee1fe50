/*
 * Declares the roles for the meet-advisor screen: the presenter loads cities and saves a request,
 * and the view receives the city list and the save response, alongside the shared BaseView hooks.
 */
package com.valletra.iciciprulife.meetadvisor.ui;

import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;
import com.valletra.iciciprulife.meetadvisor.model.CityResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public class MeetAdvisorContract {

    public interface View extends BaseView<MeetAdvisorContract.Presenter> {


        /**
         * Called only after a successful save, with the parsed server reply.
         */
        void setResponseFromSavingMeetAdvisor(JSONObject response);

        void setCityListDataToView(ArrayList<CityResponse> result);
    }

    public interface Presenter extends BasePresenter {

        void saveMeetAdvisor(String name, String mobileNo, String emailID, String city);

        void getCityList();


    }
}
