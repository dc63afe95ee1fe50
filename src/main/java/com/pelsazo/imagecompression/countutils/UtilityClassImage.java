/*
 * Holds the shared constants for the SOAP calls and the compression settings, plus small dialog,
 * toast and device-id helpers. The endpoint address is read once, when the class loads, from a
 * system property with a local fallback, and "/Service.svc" is appended to it. The two dialog
 * methods use static open flags, so only one internet dialog and one licence dialog show at a time
 * across all instances. Each flag is cleared only by that dialog's OK button, which is the only
 * way to close it because the dialogs are not cancelable.
 */
package com.pelsazo.imagecompression.countutils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.widget.Toast;

public class UtilityClassImage {

	public static final String SOURCE = "ANDROID";
	public static final String WATERMARK = "";
	public static final String BUSINESS_UNIT = "Example Client Production";
	public static final String NETWORK_CONNECTED = "NETWORK_CONNECTED";
	
	public static String SUCCESS = "NOT_CHECKED";


	public static final String CALL_NAMESPACE_UAT = "http://tempuri.org/IService/";
	/**
	 * Computed once at class load, so changing the property later does not change the address used
	 * by the SOAP tasks.
	 */
	public static final String SOAP_ADDRESS_UAT = System.getProperty("ipru.server.url", "http://localhost:8089") + "/Service.svc";

	public static final String SOAP_ACTION_COUNT = "http://tempuri.org/";
	public static final String OPERATION_NAME_COUNT = "SaveBulkImagesData";
		
	public static final String SOAP_ACTION_REGISTER = "http://tempuri.org/";
	public static final String OPERATION_NAME_REGISTER = "RegisterJarUser";

	/**
	 * These two flags are static and mutable, so a change made through one caller is seen by every
	 * other caller.
	 */
	public static boolean isReplaceOriginalFile = true;

	public static boolean isAngelBrokingTestMultpleFileCompress = true;
	/**
	 * Instance fields: each UtilityClassImage object gets its own copy, starting at these values.
	 */
	public int IMAGE_MAX_SIZE = 1000;
	public int imgWidth = 800;
	public int imgHeight = 600; 
	public int compressQuality = 50;
	

	private AlertDialog internetAlertDialog;
	private AlertDialog invalidLicenceAlertDailog;

	/**
	 * Static so that the guard holds across instances; IncreaseCountSoapImage, for one, creates
	 * its own instance.
	 */
	private static boolean isInternetDialogOpen = false;
	private static boolean isLicenceInvalidAlertDialogOpen = false;
	
	// The toast is prepared but never shown
	public void showToast(Context context, String msg){

		Toast toast = Toast.makeText(context, "message", Toast.LENGTH_SHORT);
		toast.setText(msg);    
		toast.setGravity(Gravity.CENTER, 0, 0);
	}


	/**
	 * The builder is made on every call, but a dialog is shown only while no internet dialog is
	 * already open.
	 */
	public void internertErrorMsgDialog(Context context){


		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

		alertDialog.setMessage("It seems that you are not connected to the Internet. Kindly check your network settings.")
		.setCancelable(false)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				dialog.dismiss();
				// Clearing the flag here is what allows a later call to show the dialog again.
				isInternetDialogOpen = false;
			}
		});

		// If the flag is already set, the builder is simply discarded, so repeated calls while the
		// dialog is up add nothing.
		if(!isInternetDialogOpen){
			isInternetDialogOpen = true;
			internetAlertDialog = alertDialog.create();
			internetAlertDialog.show();
		}

	}


	/**
	 * Follows the same pattern as the internet dialog, with its own flag, so the two dialogs can
	 * be open at the same time.
	 */
	public void licenceInvalid(Context context){


		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

		alertDialog.setTitle("PixelSquash compression failure.");
		alertDialog.setMessage("Licence invalid, please contact PixelSquash for further assistance.")
		.setCancelable(false)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				dialog.dismiss();
				isLicenceInvalidAlertDialogOpen = false;
			}
		});

		if(!isLicenceInvalidAlertDialogOpen){
			isLicenceInvalidAlertDialogOpen = true;
			invalidLicenceAlertDailog = alertDialog.create();
			invalidLicenceAlertDailog.show();
		}

	}

	/**
	 * The result is null only when both the telephony id and ANDROID_ID are unavailable.
	 */
	public String uniqueId(Context context) {
		String deviceId = null;
		// Get a device (IMEI)
		final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (null != telephonyManager) {
			deviceId = telephonyManager.getDeviceId();
		}

		// An empty telephony id is treated like a missing one and triggers the fallback.
		if (null == deviceId || 0 == deviceId.length()) {
			// Get a device (ANDROID_ID)
			deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}

		return deviceId;
	}

}
