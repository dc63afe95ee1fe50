/*
 * Registers or validates a user with the SOAP service and passes the server's reply to
 * CompressionTechnique.saveBusinessUnits. Call runs ValidateSoapTask and then blocks on get()
 * until the background request ends, so the caller gets the reply text directly; on the main
 * thread that stalls it for the whole round trip. On any exception or empty response the result is
 * null and saveBusinessUnits is not called.
 */
package com.pelsazo.imagecompression.countutils;

import android.os.AsyncTask;

import com.sudesi.adstringocompression.CompressionTechnique;

import java.util.concurrent.ExecutionException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ValidateUserSoapImage {

	public String Call(String username, String imeino) throws InterruptedException, ExecutionException {

			return new ValidateSoapTask().execute(username, imeino).get();
	}

	private class ValidateSoapTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			SoapPrimitive response = null;

			SoapObject request = new SoapObject(UtilityClassImage.SOAP_ACTION_REGISTER, UtilityClassImage.OPERATION_NAME_REGISTER);


			PropertyInfo reqProperty = new PropertyInfo();
			reqProperty.type = PropertyInfo.STRING_CLASS;

			// Parameter names must match the service's own names; note "IMEINo" here, where the
			// count call uses "IMEINO".
			request.addProperty("Username", params[0]);
			request.addProperty("IMEINo", params[1]);
			request.addProperty("Source", UtilityClassImage.SOURCE);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			HttpTransportSE androidHttpTransport = new HttpTransportSE(UtilityClassImage.SOAP_ADDRESS_UAT);

			String responsee = null;

			try {
				androidHttpTransport.call(UtilityClassImage.CALL_NAMESPACE_UAT+UtilityClassImage.OPERATION_NAME_REGISTER, envelope);
				// A reply that is not a primitive makes the cast throw; the catch below then
				// leaves the result null.
				response = (SoapPrimitive) envelope.getResponse();

				if(response!=null){

					responsee = response.toString();

					// Runs on the background thread, before the reply is returned through get().
					CompressionTechnique.saveBusinessUnits(responsee);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			return responsee;

		}

		/**
		 * Left empty because the result reaches the caller only through get() in Call.
		 */
		@Override
		protected void onPostExecute(String result) {
		}
	}
}
