/*
 * Requests an OTP from the login web service on a worker thread and reports the reply to a
 * GetOTPCallback on the main thread. It runs the same sequence as the other login tasks: start the
 * timer, build a SOAP request named by getAuthentication(), call the login URL, end the timer,
 * then fire the callback. Unlike AuthenticationTask, a connectivity failure goes to a separate
 * error method instead of a flag.
 */
package com.valletra.iciciprulife.customerlogin.api;

import android.content.Context;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.util.Log;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.customerlogin.models.OTPRequestModel;
import com.valletra.iciciprulife.utils.FirebaseUtil;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class GetOTPAuthenticationTask extends AsyncTask<String, Void, String> {
    private OTPRequestModel loginOTPRequest;
    private Context context;
    private GetOTPCallback otploginCallback;
    private String TAG = this.getClass().getSimpleName();

    public GetOTPAuthenticationTask(OTPRequestModel loginRequest, Context context, GetOTPCallback loginCallback) {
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

            // The service reads the arguments in this fixed order: email, date of birth, mobile
            // number, client id, role, as arg0 to arg4. When the model is built by
            // LoginUtil.callGETOTPAuthenticationService, all five are already encrypted.
            request.addProperty("arg0", loginOTPRequest.getEmailid());
            request.addProperty("arg1", loginOTPRequest.getDateOfBirth());
            request.addProperty("arg2", loginOTPRequest.getMobilenum());
            request.addProperty("arg3", loginOTPRequest.getCustClientId());
            request.addProperty("arg4", loginOTPRequest.getRole());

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
                result = envelope.getResponse().toString();
                if (result != null && !result.isEmpty())
                    Log.i(TAG, "GETLoginMapping Response received");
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
        // A result equal to the marker text goes to onOTPLoginError. Any other string, including
        // an empty reply, goes to onOTSuccess.
        if (result.equals(context.getString(R.string.connectivity_error_msg))) {
            if (otploginCallback != null) {
                otploginCallback.onOTPLoginError(result);
            }
        } else if (otploginCallback != null) {
            otploginCallback.onOTSuccess(result);
        }
    }
}
