/*
 * An empty class whose only member is an explicit no-argument constructor.
 */
package com.valletra.iciciprulife.ocr.api;

public class OCRCallback {
    public OCRCallback() {
    }
}
