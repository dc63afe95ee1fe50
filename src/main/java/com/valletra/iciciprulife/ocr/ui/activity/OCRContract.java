/*
 * Defines the pair of interfaces that couple the OCR screen to its presenter. The view receives
 * results and messages; the presenter starts data matching and the three upload kinds. The
 * view-side progress and message methods that OCRPresenter calls come from BaseView.
 */
package com.valletra.iciciprulife.ocr.ui.activity;

import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;
import com.valletra.iciciprulife.ocr.model.OCRDocmentUploadRequestModel;
import com.valletra.iciciprulife.ocr.model.VideoKYC;

import org.json.JSONArray;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface OCRContract {

    interface View extends BaseView<Presenter> {

        /**
         * Receives a summary message along with the raw JSON array it was derived from, so the
         * view can render per-item details.
         */
        void setDocumetResult(String message, JSONArray results);

        void setDataMatching(String message);
    }

    interface Presenter extends BasePresenter {

        /**
         * Despite its name, this is a push: the presenter relays the message and array to the
         * view.
         */
        void getDocumentresponse(String message, JSONArray results);

        void getDocumentUploadresponse(OCRDocmentUploadRequestModel ocrDocmentUploadRequestModel);

        void getDocumentUploadresponsepdf(OCRDocmentUploadRequestModel ocrDocmentUploadRequestModel);

        void getDataMatchingData(String policyno);


        void getDocumentUploadVideokycresponse(VideoKYC videoKYC);
    }
}
