/*
 * Sends one login-related SOAP call to the login web service off the main thread and hands the
 * reply string back through a LoginCallback. The constructor stores the request, a Context used
 * for string resources and the callback. execute() then runs doInBackground on a worker thread,
 * which builds the request from the LoginRequest fields and performs the call. onPostExecute runs
 * afterwards on the main thread and reports the result. The SOAP method name comes from
 * getAuthentication(), and the same name keys the timer started before the call and ended after
 * it.
 */
package com.valletra.iciciprulife.customerlogin.api;

import android.content.Context;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.util.Log;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.customerlogin.models.LoginRequest;
import com.valletra.iciciprulife.utils.FirebaseUtil;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AuthenticationTask extends AsyncTask<String, Void, String> {
    private LoginRequest loginRequest;
    private Context context;
    private LoginCallback loginCallback;
    private String TAG = this.getClass().getSimpleName();

    public AuthenticationTask(LoginRequest loginRequest, Context context, LoginCallback loginCallback) {
        this.loginRequest = loginRequest;
        this.context = context;
        this.loginCallback = loginCallback;
    }

    @Override
    protected void onPreExecute() {
        //Runs on main thread
    }

    /**
     * The result starts as the localized connectivity-error text and is replaced only when the
     * service call returns a response. Any exception leaves that text in place, which
     * onPostExecute uses to tell a failed call from a reply.
     */
    @Override
    protected String doInBackground(String... params) {
        //Create request
        //Runs on background thread
        String result = context.getString(R.string.connectivity_error_msg);

        try {
            SoapObject request;
            FirebaseUtil.startTimer(loginRequest.getAuthentication());

            // Picks the argument layout. A login type of "LoginOTPActivity" takes priority and
            // sends the seven-field OTP layout whatever the pin operation is. The null check lets
            // requests without a login type fall through to the pin-operation test.
            if (loginRequest.getLoginType() != null && loginRequest.getLoginType().equals("LoginOTPActivity")) {
                request = new SoapObject("http://webservice.authenticate.lifeinsurer.example/", loginRequest.getAuthentication());

                request.addProperty("arg0", loginRequest.getUserId());
                request.addProperty("arg1", loginRequest.getEmailID());
                request.addProperty("arg2", loginRequest.getMobileno());
                request.addProperty("arg3", loginRequest.getDob());
                request.addProperty("arg4", loginRequest.getPin());
                request.addProperty("arg5", loginRequest.getAndroidID());
                request.addProperty("arg6", loginRequest.getClientID());
            } else if (loginRequest.getPinOperation().equals("SET_VALIDATE_PIN")) {
                request = new SoapObject("http://webservice.authenticate.lifeinsurer.example/", loginRequest.getAuthentication());

                // Inside the SET_VALIDATE_PIN branch, the SOAP method name decides the fields. The
                // two OTP pin operations send the same seven arguments as the login-type branch,
                // and deleteUserPinWs sends only user id and role. Any other name reaches the last
                // else-if, which always matches here because the enclosing condition already did.
                if (loginRequest.getAuthentication().equals("authenticatePinForLoginViaOtpCustomer")) {
                    request.addProperty("arg0", loginRequest.getUserId());
                    request.addProperty("arg1", loginRequest.getEmailID());
                    request.addProperty("arg2", loginRequest.getMobileno());
                    request.addProperty("arg3", loginRequest.getDob());
                    request.addProperty("arg4", loginRequest.getPin());
                    request.addProperty("arg5", loginRequest.getAndroidID());
                    request.addProperty("arg6", loginRequest.getClientID());
                } else if (loginRequest.getAuthentication().equals("setPinForLoginViaOtpCustomer")) {
                    request.addProperty("arg0", loginRequest.getUserId());
                    request.addProperty("arg1", loginRequest.getEmailID());
                    request.addProperty("arg2", loginRequest.getMobileno());
                    request.addProperty("arg3", loginRequest.getDob());
                    request.addProperty("arg4", loginRequest.getPin());
                    request.addProperty("arg5", loginRequest.getAndroidID());
                    request.addProperty("arg6", loginRequest.getClientID());
                } else if (loginRequest.getAuthentication().equals("deleteUserPinWs")) {
                    request.addProperty("arg0", loginRequest.getUserId());
                    request.addProperty("arg1", loginRequest.getUserRole());
                } else if (loginRequest.getPinOperation().equals("SET_VALIDATE_PIN")) {
                    // Password-based pin layout: user id, password, device id, role, pin, then
                    // date of birth, as arg0 to arg5.
                    request.addProperty("arg0", loginRequest.getUserId());
                    request.addProperty("arg1", loginRequest.getPassword());
                    request.addProperty("arg2", loginRequest.getAndroidID());
                    request.addProperty("arg3", loginRequest.getUserRole());
                    request.addProperty("arg4", loginRequest.getPin());
                    request.addProperty("arg5", loginRequest.getDob());
                }
            } else {
                request = new SoapObject("http://webservice.authenticate.lifeinsurer.example/", loginRequest.getAuthentication());
                // Default password login uses the pin layout above without the pin, so date of
                // birth moves up to arg4.
                request.addProperty("arg0", loginRequest.getUserId());
                request.addProperty("arg1", loginRequest.getPassword());
                request.addProperty("arg2", loginRequest.getAndroidID());
                request.addProperty("arg3", loginRequest.getUserRole());
                request.addProperty("arg4", loginRequest.getDob());
            }

            //Create envelope
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.setOutputSoapObject(request);

            //Disable keep alive
            System.setProperty("http.keepAlive", "false");

            //Create transport
            HttpTransportSE androidHttpTransport = new HttpTransportSE(API.WebService.APP_LOGIN_URL);

            //Lift StrictMode restrictions for this thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // Applies only to the worker thread running this task, letting the blocking network
            // call proceed without a StrictMode violation.
            StrictMode.setThreadPolicy(policy);

            //Call service to get response
            try {
                // The SOAP action is empty, so the request element's name identifies the method.
                // If the response is null, toString throws and the result stays the error text.
                androidHttpTransport.call("", envelope);
                result = envelope.getResponse().toString();
                Log.i(TAG, "LoginMapping Response received");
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
        FirebaseUtil.endTimer(loginRequest.getAuthentication());
        // Both outcomes go to onLoginSuccess, and the boolean flags whether the result is the
        // connectivity-error text. A server reply whose text equals that string would also be
        // flagged as a connection error. If no callback is set, nothing is reported.
        if (result.equals(context.getString(R.string.connectivity_error_msg))) {
            if (loginCallback != null) {
                loginCallback.onLoginSuccess(result,true);
            }
        } else if (loginCallback != null) {
            loginCallback.onLoginSuccess(result,false);
        }
    }
}
