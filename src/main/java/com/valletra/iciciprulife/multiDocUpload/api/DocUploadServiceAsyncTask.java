/*
 * Uploads one document file to the SOAP upload service in the background and hands the outcome to
 * a DocUploadCallback on the UI thread. doInBackground first checks the service URL through
 * SSLManager. It then size-checks the file, Base64-encodes it, builds an updateDetails request
 * from the positional string arguments plus a generated name, and calls the service. onPostExecute
 * reduces any response containing E00 to exactly "E00" before passing it on. The upload count and
 * eDoc flag given to the constructor only shape the generated name and the status property.
 */
package com.valletra.iciciprulife.multiDocUpload.api;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;

import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.api.security.SSLManager;
import com.valletra.iciciprulife.eDoc.interfaces.DocUploadCallback;
import com.valletra.iciciprulife.logger.IpruLogger;
import com.valletra.iciciprulife.utils.OldUtils;

import java.io.File;
import java.util.Calendar;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Async Task that uploads a selected or captured file to the document upload SOAP service.
 * <p>
 * Arguments: file path, app number, customer name, (unused), file name, document id, expiry date.
 * <p>
 * Returns the service response, "F1" if the file is 5 MB or larger, "F2" if it is 1 KB or smaller,
 * or "error" on failure.
 */

public class DocUploadServiceAsyncTask extends AsyncTask<String, Void, String> {

    private final String TAG = this.getClass().getSimpleName();
    private DocUploadCallback asyncResponseDelegate = null;
    private Context mContext;
    /**
     * Count of documents already uploaded; the generated name uses it plus one as its sequence
     * suffix, so 2 gives a name ending in _3.jpg.
     */
    private int numberOfDocumentsUploaded;
    /**
     * Chooses the status prefix: edocAndroid- when true, android- otherwise, each followed by the
     * IMEI value from OldUtils.
     */
    private boolean isEdoc;

    public DocUploadServiceAsyncTask(Context mContext, DocUploadCallback asyncResponseDelegate,
                                     int numberOfDocumentsUploaded, boolean isEdoc) {
        this.mContext = mContext;
        this.asyncResponseDelegate = asyncResponseDelegate;
        this.numberOfDocumentsUploaded = numberOfDocumentsUploaded;
        this.isEdoc = isEdoc;
    }


    @Override
    protected void onPreExecute() {
    }


    @Override
    protected String doInBackground(String... urls) {
        // Default outcome, returned unchanged if the file bytes come back null, if the SOAP call
        // throws, or if any other exception reaches the outer catch.
        String finalResult = "error";
        try {
            // If the certificate check fails, nothing is read or sent and "error" is returned.
            if (SSLManager.getInstance(mContext).checkSSLCertificate(API.WebService.APP_DOCUMENT_UPLOAD_SERVICE_URL)) {
                File file = new File(urls[0]);
                long size = file.length();

                // Both divisions are on longs, so fractions are dropped before the float
                // conversion. 5,242,879 bytes gives mb 4 and is accepted, while 2,047 bytes gives
                // kb 1, fails the kb > 1 test and yields "F2"; the smallest accepted size is 2,048
                // bytes.
                float mb = (size / (1024 * 1024));
                float kb = (float) (size / 1024);

                IpruLogger.Log(TAG, "kb is " + kb);
                IpruLogger.Log(TAG, "mb is " + mb);

                if (kb > (float) 1 && mb < (float) 5) {
                    byte[] bytes = OldUtils.fileToByteArray(file);
                    if (bytes != null) {


                        // Encode byte array into string
                        String fileContent = Base64.encodeToString(bytes, Base64.DEFAULT);

                        Calendar cal = Calendar.getInstance();// get the current date and time

                        //Date in required format
                        String dateForServer = OldUtils.getDateInRequiredFormat(cal);

                        SoapObject request = new SoapObject("http://updatesftpws.example",
                                "updateDetails");

                        String appNumber = urls[1];
                        String customerName = urls[2];
                        String fileNameString = urls[4];
                        String docIdO = urls[5];
                        String expiryDate = urls[6];

                        // Server-side name: app number, customer name, day and month as two digits
                        // (MONTH is zero-based, hence the +1), the year, then the sequence number,
                        // with a .jpg extension whatever the source file type.
                        String filepath = appNumber + "_" + customerName + "_" +
                                OldUtils.formatDateFor2places(cal.get(Calendar.DATE)) +
                                OldUtils.formatDateFor2places(cal.get(Calendar.MONTH) + 1) +
                                cal.get(Calendar.YEAR) + "_" + (numberOfDocumentsUploaded + 1) + ".jpg";

                        IpruLogger.Log(TAG, "app number:- " + appNumber);
                        IpruLogger.Log(TAG, "file name:- " + filepath);
                        IpruLogger.Log(TAG, "file name is " + fileNameString);
                        IpruLogger.Log(TAG, "Date:- " + dateForServer);
                        IpruLogger.Log(TAG, "Id:- " + docIdO);
                        IpruLogger.Log(TAG, "ExpiryDate:- " + expiryDate);

                        String versionNumber = "1.2.4";
                        String IMEINumber = OldUtils.getImeiCode(mContext);
                        if (isEdoc) {
                            request.addProperty("status", "edocAndroid-" + IMEINumber);
                        } else {
                            request.addProperty("status", "android-" + IMEINumber);
                        }
                        request.addProperty("appNo", appNumber);
                        request.addProperty("filesNames", filepath);
                        // Two properties named filesNames are added, the generated name first and
                        // the caller's file name second.
                        request.addProperty("filesNames", fileNameString);

                        request.addProperty("date", dateForServer);

                        request.addProperty("fileContent", fileContent);
                        request.addProperty("id", docIdO);
                        request.addProperty("dtexpirydate", expiryDate);
                        request.addProperty("versionNumber", versionNumber);

                        IpruLogger.Log(TAG, "Request:- " + request.toString());

                        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                        envelope.setOutputSoapObject(request);
                        // Turns off HTTP keep-alive for the whole process through the system
                        // property, so connections are not reused across calls.
                        System.setProperty("http.keepAlive", "false");
                        HttpTransportSE androidHttpTransport = new HttpTransportSE(API.WebService.APP_DOCUMENT_UPLOAD_SERVICE_URL);

                        String str = "";
                        try {
                            // An empty SOAP action is sent. A failure here is only logged, so
                            // finalResult stays "error".
                            androidHttpTransport.call(str, envelope);
                            finalResult = envelope.getResponse().toString();
                            IpruLogger.Log(TAG, "Response : " + finalResult);
                        } catch (Exception ignore) {
                            IpruLogger.Log(TAG, ignore.getMessage());
                        }
                    } else {
                        return finalResult;
                    }
                } else if (mb >= (float) 5) {
                    finalResult = "F1";
                } else {
                    finalResult = "F2";
                }
            } else
                return "error";
        } catch (Exception e) {
            IpruLogger.Log(TAG, e.getMessage());
        }

        return finalResult;
    }

    @Override
    protected void onPostExecute(String result) {

        super.onPostExecute(result);
        // Any result containing E00 is passed on as just "E00"; all others, including "F1", "F2"
        // and "error", go through unchanged.
        if (result.contains("E00")) {
            asyncResponseDelegate.uploadProcessFinish("E00");
        } else {
            asyncResponseDelegate.uploadProcessFinish(result);
        }

    }

}
