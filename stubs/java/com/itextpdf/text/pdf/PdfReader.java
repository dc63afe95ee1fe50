// Stand-in for iText's PdfReader (com.itextpdf.text.pdf), which is not taken from a registry here:
// the OCR library names it only as the type of OcrActivity's reader field; every call on it goes
// through LibApplication ids.
package com.itextpdf.text.pdf;

public class PdfReader {
}
