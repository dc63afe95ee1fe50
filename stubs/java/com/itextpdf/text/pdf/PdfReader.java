// Stand-in for iText 5's PdfReader (AGPL, not used here): the bare type for OcrActivity's field.
package com.itextpdf.text.pdf;

public class PdfReader {}
