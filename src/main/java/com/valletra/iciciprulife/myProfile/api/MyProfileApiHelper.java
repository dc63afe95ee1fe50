package com.valletra.iciciprulife.myProfile.api;

import android.content.Context;

import com.valletra.iciciprulife.api.base.BaseAPIHelperCustomer;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.myProfile.model.CustomerProfileRequest;
import com.valletra.iciciprulife.myProfile.model.MyAdvisorProfileRequest;
import com.valletra.iciciprulife.myProfile.model.MyProfileRequest;
import com.valletra.iciciprulife.utils.EncryptionBlowfish;
import com.valletra.iciciprulife.utils.SharedPrefs;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The profile calls: the customer's or advisor's profile, and the single sign-on data that opens a
 * servicing page (page name) in the web view.
 */
public class MyProfileApiHelper extends BaseAPIHelperCustomer {

    public void getProfileDetailsCustomer(String clientId, Context context, BaseCallbackForObject callback) {
        getBaseAPICustomer().getCustomerProfile(new CustomerProfileRequest(clientId)).enqueue(objectCallback(callback));
    }

    public void getProfileDetailsAdvisor(String loginUserId, BaseCallbackForObject callback) {
        getBaseAPICustomer().getAdvisorProfile(new MyAdvisorProfileRequest(loginUserId)).enqueue(objectCallback(callback));
    }

    /**
     * The page and the customer go encrypted; the reply holds thirdPartyEncryptedBean and encJwt.
     */
    public void callSSOService(String page, Context context, BaseCallbackForObject callback) {
        JSONObject bean = new JSONObject();
        try {
            bean.put("clientId", SharedPrefs.getUserId(context));
            bean.put("pageName", page);
        } catch (JSONException e) {
            callback.onFailure(e.getMessage());
            return;
        }
        MyProfileRequest request = new MyProfileRequest(EncryptionBlowfish.encrypt(bean.toString()),
                EncryptionBlowfish.encrypt(SharedPrefs.getLoginUserId(context)));
        getBaseAPICustomer().getSSOToken(request).enqueue(objectCallback(callback));
    }

    private Callback<ResponseBody> objectCallback(BaseCallbackForObject callback) {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                processResponse(call, response, callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                processFailure(call, t, callback);
            }
        };
    }
}
