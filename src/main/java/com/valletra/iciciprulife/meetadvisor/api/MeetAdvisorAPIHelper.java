/*
 * Network calls for the meet-an-advisor feature, built on the customer API base class. Each method
 * enqueues a Retrofit call asynchronously and returns at once. The base class's processResponse
 * and processFailure then report the outcome to the supplied list or object callback. The city
 * list is received as a typed BaseResponse of CityResponse, while the save call receives a raw
 * ResponseBody.
 */
package com.valletra.iciciprulife.meetadvisor.api;

import com.valletra.iciciprulife.api.base.BaseAPIHelperCustomer;
import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.api.base.BaseResponse;
import com.valletra.iciciprulife.meetadvisor.model.CityResponse;
import com.valletra.iciciprulife.meetadvisor.model.MeetAdvisorRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeetAdvisorAPIHelper extends BaseAPIHelperCustomer {

    public void getCitiesForMeetAdvisor(BaseCallbackForList baseCallback) {
        // The callback fires later; the caller learns the result only through baseCallback.
        getBaseAPICustomer().getCitiesForMeetAdvisor().enqueue(new Callback<BaseResponse<CityResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CityResponse>> call, Response<BaseResponse<CityResponse>> response) {
                processResponse(response, baseCallback);
            }

            @Override
            public void onFailure(Call<BaseResponse<CityResponse>> call, Throwable t) {
                processFailure(call, t, baseCallback);
            }
        });
    }

    public void saveMeetAdvisor(String name, String mobile, String emailID, String city, BaseCallbackForObject baseCallback) {

        // The four form values go into the request unchanged, with the mobile number stored as
        // mobNo.
        MeetAdvisorRequest request = new MeetAdvisorRequest();
        request.setName(name);
        request.setMobNo(mobile);
        request.setEmailId(emailID);
        request.setCity(city);

        getBaseAPICustomer().saveMeetAdvisor(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // This uses the overload that also takes the call, unlike the typed city response,
                // which passes only the response and callback.
                processResponse(call, response, baseCallback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                processFailure(call, t, baseCallback);
            }
        });
    }

}
