package com.valletra.iciciprulife.ocr.model;

/**
 * One captured document image shown on the OCR preview: the path of its file.
 */
public class OcrImageModel {

    /**
     * The path of the picture file; this class does not check that the file exists.
     */
    private String image;

    public OcrImageModel(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
