/*
 * Sends a single encrypted email-or-phone value as the only argument of the SOAP method named by
 * getAuthentication(). The call runs on a worker thread, and the reply goes to an OTPLoginCallback
 * on the main thread. The flow matches the other login tasks: a timer starts before the request
 * and ends in onPostExecute under the same name. Whenever the call throws, the result is the
 * connectivity-error text.
 */
package com.valletra.iciciprulife.customerlogin.api;

import android.content.Context;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.util.Log;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.customerlogin.models.LoginOTPRequest;
import com.valletra.iciciprulife.customerlogin.ui.login.LoginActivity;
import com.valletra.iciciprulife.utils.FirebaseUtil;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class LoginOTPAuthenticationTask extends AsyncTask<String, Void, String> {
    private LoginOTPRequest loginOTPRequest;
    private Context context;
    private OTPLoginCallback otploginCallback;
    private String TAG = this.getClass().getSimpleName();

    public LoginOTPAuthenticationTask(LoginOTPRequest loginRequest, Context context, OTPLoginCallback loginCallback) {
        this.loginOTPRequest = loginRequest;
        this.context = context;
        this.otploginCallback = loginCallback;
    }

    @Override
    protected void onPreExecute() {
        //Runs on main thread
    }

    @Override
    protected String doInBackground(String... params) {
        //Create request
        //Runs on background thread
        String result = context.getString(R.string.connectivity_error_msg);

        try {
            SoapObject request;
            FirebaseUtil.startTimer(loginOTPRequest.getAuthentication());
            request = new SoapObject("http://webservice.authenticate.lifeinsurer.example/", loginOTPRequest.getAuthentication());
            // This is the only argument; LoginUtil.callOTPAuthenticationService encrypts it before
            // building the request.
            request.addProperty("arg0", loginOTPRequest.getEmailorphone());
            //Create envelope
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.setOutputSoapObject(request);

            //Disable keep alive
            System.setProperty("http.keepAlive", "false");

            //Create transport
            HttpTransportSE androidHttpTransport = new HttpTransportSE(API.WebService.APP_LOGIN_URL);

            //Lift StrictMode restrictions for this thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            //Call service to get response
            try {
                androidHttpTransport.call("", envelope);
                // A null response makes toString throw, which leaves the error text as the result.
                result = envelope.getResponse().toString();
                Log.i(TAG, "OTPLoginMapping Response received");
            } catch (Exception exception) {
                Log.e(TAG, exception.getMessage());
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        //Runs on main thread
        //Prepare success or error and send back
        FirebaseUtil.endTimer(loginOTPRequest.getAuthentication());
        // On the connectivity-error marker, LoginActivity.count is set to 1 before the error is
        // reported; this happens only when a callback is set. Any other string goes to
        // onOTPLoginSuccess.
        if (result.equals(context.getString(R.string.connectivity_error_msg))) {
            if (otploginCallback != null) {
                LoginActivity.count = 1;
                otploginCallback.onOTPLoginError(result);
            }
        } else if (otploginCallback != null) {
            otploginCallback.onOTPLoginSuccess(result);
        }
    }
}
