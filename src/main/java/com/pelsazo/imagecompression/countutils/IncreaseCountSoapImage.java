/*
 * Sends a per-image count report to a SOAP service off the main thread and, when the reply is
 * "Success", logs the stored count and then clears it. Call records the context and starts the
 * inner InsertCountTask unless one is already running; doInBackground builds the request from the
 * three string arguments plus the fixed source tag, and onPostExecute runs on the main thread to
 * update shared preferences and call the toast helper. The operation, namespace and endpoint all
 * come from UtilityClassImage's constants. A call made while a task is still running is dropped,
 * not queued.
 */
package com.pelsazo.imagecompression.countutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.sudesi.adstringocompression.ImageCompresionApplication;

import java.util.concurrent.ExecutionException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class IncreaseCountSoapImage {

	private Context mContext;
	/**
	 * One task instance is kept between calls; its status decides whether Call may start a
	 * request.
	 */
	private InsertCountTask insertCountTask = new InsertCountTask();
	private UtilityClassImage util = new UtilityClassImage();
	

	/**
	 * Returns at once, because the reply is handled later in onPostExecute. mContext is set before
	 * the status check, so even a dropped call replaces the context the running task will use.
	 */
	public void Call(Context context, String userName, String imeiNo, String imageData) throws InterruptedException, ExecutionException {

		mContext = context;
			if (insertCountTask.getStatus() != AsyncTask.Status.RUNNING) {
				// An AsyncTask can only run once, so a finished one is replaced
				if (insertCountTask.getStatus() == AsyncTask.Status.FINISHED) {
					insertCountTask = new InsertCountTask();
				}
				// A task that is still PENDING, such as the first one, is executed directly. The
				// argument order is the order doInBackground reads them: user name, device number,
				// image data; String.valueOf turns a null imageData into the text "null".
				insertCountTask.execute(userName, imeiNo, String.valueOf(imageData));
		}
	}
	
	
	private class InsertCountTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {

			// The namespace and method name form the request element, and properties are sent in
			// the order they are added below.
			SoapObject request = new SoapObject(UtilityClassImage.SOAP_ACTION_COUNT,UtilityClassImage.OPERATION_NAME_COUNT);

			PropertyInfo usernameProperty = new PropertyInfo();
			usernameProperty.setName("Username");
			usernameProperty.setValue(params[0]);
			usernameProperty.setType(String.class);
			request.addProperty(usernameProperty);

			PropertyInfo imeiNoProperty = new PropertyInfo();
			imeiNoProperty.setName("IMEINO");
			imeiNoProperty.setValue(params[1]);
			imeiNoProperty.setType(String.class);
			request.addProperty(imeiNoProperty);

			PropertyInfo imgDataProperty = new PropertyInfo();
			imgDataProperty.setName("ImageData");
			imgDataProperty.setValue(params[2]);
			imgDataProperty.setType(Integer.class);
			request.addProperty(imgDataProperty);

			PropertyInfo sourceProperty = new PropertyInfo();
			sourceProperty.setName("Source");
			sourceProperty.setValue(UtilityClassImage.SOURCE);
			sourceProperty.setType(String.class);
			request.addProperty(sourceProperty);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			HttpTransportSE androidHttpTransport = new HttpTransportSE(UtilityClassImage.SOAP_ADDRESS_UAT);
			Object response = null;
			try {
				// The SOAPAction is the call namespace followed by SaveBulkImagesData.
				androidHttpTransport.call(UtilityClassImage.CALL_NAMESPACE_UAT + UtilityClassImage.OPERATION_NAME_COUNT, envelope);
				response = envelope.getResponse();

			} catch (Exception e) {
				// Any failure becomes the exception text as the result; that text is not
				// "Success", so onPostExecute then does nothing.
				response = e.toString();
			}
			return response.toString();
		}

		@Override
		protected void onPostExecute(String result) {
			// Trimming and ignoring case mean a reply such as " success " also counts.
			if (result.trim().equalsIgnoreCase("Success")) {

				Log.v("ImageParams",getImageCount());
				saveProfileDetails();

				Log.v("Count Log", "Count updated successfully.");
				util.showToast(mContext, "Count updated successfully.");

			}
		}
	}

	/**
	 * Writes an empty string under COUNT with a synchronous commit, resetting the value that was
	 * logged just before.
	 */
	private void saveProfileDetails() {
		SharedPreferences.Editor editor = ImageCompresionApplication.userDetailsPrefs.edit();
		editor.putString("COUNT", "");
		editor.commit();
	}
	
	/**
	 * Gives an empty string when COUNT has never been stored.
	 */
	private String getImageCount() {
		return ImageCompresionApplication.userDetailsPrefs.getString("COUNT", "");
	}

}
