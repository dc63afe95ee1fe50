/*
 * Verifies an e-document application number against a date of birth through a SOAP call made off
 * the UI thread, and hands the service's reply to a DocUploadCallback. onPreExecute shows a
 * progress dialog. doInBackground checks the service certificate through SSLManager before calling
 * getVerification. onPostExecute dismisses the dialog and forwards the string. The inputs come
 * from the constructor, and the varargs passed to execute are ignored.
 */
package com.valletra.iciciprulife.eDoc.api;

import android.content.Context;
import android.os.AsyncTask;

import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.api.security.SSLManager;
import com.valletra.iciciprulife.eDoc.interfaces.DocUploadCallback;
import com.valletra.iciciprulife.logger.IpruLogger;
import com.valletra.iciciprulife.utils.AppProgressDialog;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class EDocAppNoVerificationAsyncTask extends AsyncTask<String, Void, String> {
    private String TAG = getClass().getSimpleName();
    private AppProgressDialog progressDialog;
    private Context context;
    /**
     * Must be assigned before the task completes, because onPostExecute calls it without a null
     * check.
     */
    public DocUploadCallback asyncResponseDelegate = null;
    private String applicationNumber, eDocdateOfBirth;

    public EDocAppNoVerificationAsyncTask(Context context, String applicationNumber, String eDocdateOfBirth) {
        this.context = context;
        this.applicationNumber = applicationNumber;
        this.eDocdateOfBirth = eDocdateOfBirth;
    }

    @Override
    protected void onPreExecute() {
        // Created on the UI thread and dismissed only in onPostExecute.
        progressDialog = AppProgressDialog.show(context, null, false, false, null);
    }

    @Override
    protected void onCancelled() {

    }

    @Override
    protected void onPostExecute(String s) {
        progressDialog.dismiss();
        // The string is "" when the certificate check failed or an exception was caught, "error"
        // when the call returned but no response could be read, and the service reply otherwise.
        asyncResponseDelegate.uploadProcessFinish(s);
    }



    @Override
    protected String doInBackground(String... strings) {
        String result = "";
        try {
            // The request is sent only if the certificate check for the verification URL returns
            // true; otherwise result stays "".
            if (SSLManager.getInstance(context).checkSSLCertificate(API.WebService.APP_NUMBER_VERIFICATION_SERVICE_URL))
                result = getVerification(applicationNumber, eDocdateOfBirth, 1);

        }  catch (SoapFault soapFault) {
            soapFault.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds an "authenticate" request carrying the application number, date of birth, agent code
     * and a fixed source value. It sends the request as a SOAP 1.1 envelope with dotNet encoding
     * and an empty SOAPAction, and returns the response's string form. The only caller passes 1 as
     * agentCode.
     */
    private String getVerification(String application_no, String date, int agentCode) throws XmlPullParserException, IOException {
        SoapObject request = new SoapObject("http://soapservice.example", "authenticate");
        request.addProperty("applicationNo", application_no);
        request.addProperty("dateOfBirth", date);
        request.addProperty("agentCode", agentCode);
        request.addProperty("source", "NEO");
        SoapSerializationEnvelope envelope1 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope1.dotNet = true;
        envelope1.setOutputSoapObject(request);
        // This is a process-wide system property, not a setting of this transport alone.
        System.setProperty("http.keepAlive", "false");
        HttpTransportSE androidHttpTransport1 = new HttpTransportSE(API.WebService.APP_NUMBER_VERIFICATION_SERVICE_URL);
        // transport errors propagate to the caller
        androidHttpTransport1.call("", envelope1);
        // Stays "error" if reading or logging the response throws; that exception is printed and
        // swallowed here.
        String responceResult = "error";
        try {
            responceResult = envelope1.getResponse().toString();
            IpruLogger.Log(TAG, "Response:- "+responceResult);
            return responceResult;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return responceResult;
    }
}
