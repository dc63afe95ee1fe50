/*
 * Mediates between the OCR view and OCRApiHelper. The constructor registers itself with the view
 * through setPresenter and creates the helper from the given Context. Each public request follows
 * the same sequence: show a loading indicator, call the helper with a callback, then in that
 * callback parse the JSON, report messages through the view and dismiss the indicator. On failure,
 * the callback dismisses the indicator and shows the error text as given.
 */
package com.valletra.iciciprulife.ocr.ui.activity;

import android.content.Context;
import android.util.Log;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.ocr.api.OCRApiHelper;
import com.valletra.iciciprulife.ocr.model.OCRDocmentUploadRequestModel;
import com.valletra.iciciprulife.ocr.model.VideoKYC;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OCRPresenter implements OCRContract.Presenter {

    private OCRContract.View view;

    private OCRApiHelper apiHelper;
    private Context context;

    public OCRPresenter(Context context, OCRContract.View view) {
        this.context = context;
        this.view = view;
        // Registers this presenter with the view before any request can be made, so the view can
        // call back into it.
        view.setPresenter(this);
        apiHelper = new OCRApiHelper(context);
    }

    @Override
    public void getDocumentresponse(String message, JSONArray results) {

        view.setDocumetResult(message, results);
    }

    /**
     * Reports a result only after the "output" array has been read; an empty array produces no
     * result call, just the dismissed progress.
     */
    @Override
    public void getDataMatchingData(String policyno) {
        view.showProgress(R.string.loading);
        apiHelper.getdatamatching(policyno, new BaseCallbackForObject() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONObject jsonObject = new JSONObject();
                try {
                    JSONArray jsonArray = response.getJSONArray("output");
                    Log.e("jsonArray", "" + jsonArray);
                    // Every element before the first "Verified" one sends a failure message, and
                    // the loop stops at "Verified". For example, [Failed, Verified] calls
                    // setDocumetResult twice, first failed then verified; [Failed, Failed] calls
                    // it twice, both failed.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (jsonArray.getJSONObject(i).getString("result").equals("Verified")) {
                            getDocumentresponse("Document have been verified successful", jsonArray);
                            break;
                        } else {
                            getDocumentresponse("Document Verification failed", jsonArray);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                view.dismissProgress();
            }

            @Override
            public void onFailure(String errorMessage) {
                view.dismissProgress();
                view.showMessage(errorMessage);
            }
        });
    }


    @Override
    public void getDocumentUploadresponse(OCRDocmentUploadRequestModel ocrDocmentUploadRequestModel) {

        view.showProgress(R.string.loading);
        apiHelper.getocrDocumentupload(ocrDocmentUploadRequestModel, new BaseCallbackForObject() {
            @Override
            public void onSuccess(JSONObject successMessage) {
                Log.e("OCRresponse", "" + successMessage);
                try {
                    JSONArray jsonArray = successMessage.getJSONArray("results");
                    // Shows one message per element of "results", so a three-element array
                    // produces three messages. The check is a case-sensitive substring match on
                    // "SUCCESS".
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (jsonArray.getString(i).contains("SUCCESS")) {
                            view.showMessage("Document Uploaded Successfully");

                        } else {
                            view.showMessage("Document Upload Failed");

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.dismissProgress();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    view.dismissProgress();
                }

                view.dismissProgress();

            }

            @Override
            public void onFailure(String errorMessage) {
                view.dismissProgress();
                view.showMessage(errorMessage);
            }

        });
    }


    /**
     * Same flow as getDocumentUploadresponse, but it calls the PDF endpoint, shows a distinct
     * success text and catches only JSONException.
     */
    @Override
    public void getDocumentUploadresponsepdf(OCRDocmentUploadRequestModel ocrDocmentUploadRequestModel) {
        view.showProgress(R.string.loading);
        apiHelper.getocrDocumentuploadpdf(ocrDocmentUploadRequestModel, new BaseCallbackForObject() {
            @Override
            public void onSuccess(JSONObject successMessage) {
                Log.e("OCRresponse", "" + successMessage);
                try {
                    JSONArray jsonArray = successMessage.getJSONArray("results");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (jsonArray.getString(i).contains("SUCCESS")) {
                            view.showMessage("Document Uploaded Successfully PDF");
                        } else {
                            view.showMessage("Document Upload Failed");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.dismissProgress();
                }
                view.dismissProgress();
            }

            @Override
            public void onFailure(String errorMessage) {
                view.dismissProgress();
                view.showMessage(errorMessage);
            }
        });
    }


    @Override
    public void getDocumentUploadVideokycresponse(VideoKYC videoKYC) {
        view.showProgress(R.string.loading);

        apiHelper.getocrDocumentuploadVideoKyc(videoKYC, new BaseCallbackForObject() {
            @Override
            public void onSuccess(JSONObject successMessage) {
                Log.e("VideoKYCOCRresponse", "" + successMessage);
                try {
                    // Shows the server's "status" value verbatim as the message; if the key is
                    // absent, only the stack trace is printed and no message appears.
                    String status = successMessage.getString("status");
                    view.showMessage(status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                view.dismissProgress();
            }

            @Override
            public void onFailure(String errorMessage) {
                view.dismissProgress();
                view.showMessage(errorMessage);
            }
        });
    }

}
