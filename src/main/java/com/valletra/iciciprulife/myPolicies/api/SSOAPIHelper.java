package com.valletra.iciciprulife.myPolicies.api;

import android.app.Activity;

import com.valletra.iciciprulife.api.base.BaseAPIHelperCustomer;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.myPolicies.model.MyPolicyRequest;
import com.valletra.iciciprulife.utils.EncryptionBlowfish;
import com.valletra.iciciprulife.utils.SharedPrefs;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Single sign-on into a servicing module: the customer and the module name go encrypted; the reply
 * holds thirdPartyEncryptedBean and encJwt, which the web view posts to the SSO page.
 */
public class SSOAPIHelper extends BaseAPIHelperCustomer {

    public void callSSOService(String moduleName, Activity activity, final BaseCallbackForObject callback) {
        JSONObject bean = new JSONObject();
        try {
            bean.put("clientId", SharedPrefs.getUserId(activity));
            bean.put("pageName", moduleName);
        } catch (JSONException e) {
            callback.onFailure(e.getMessage());
            return;
        }
        MyPolicyRequest request = new MyPolicyRequest(EncryptionBlowfish.encrypt(bean.toString()),
                EncryptionBlowfish.encrypt(SharedPrefs.getLoginUserId(activity)));
        getBaseAPICustomer().getSSOToken(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                processResponse(call, response, callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                processFailure(call, t, callback);
            }
        });
    }
}
