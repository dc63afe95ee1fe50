package com.valletra.iciciprulife.myPolicies.api;

import android.app.Activity;

import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.myProfile.api.MyProfileApiHelper;

/**
 * Single sign-on into a servicing module: the same request as the profile's, with the module name
 * as the page; the reply holds thirdPartyEncryptedBean and encJwt, which the web view posts to the
 * SSO page.
 */
public class SSOAPIHelper {

    public void callSSOService(String moduleName, Activity activity, final BaseCallbackForObject callback) {
        new MyProfileApiHelper().callSSOService(moduleName, activity, callback);
    }
}
