// Stand-in for iText 5's PdfReader (iText is AGPL, so it is not used here). It reads a PDF and
// counts its pages with a plain parse: the page objects ("/Type /Page") in the file and in its
// Flate-compressed object streams. Page text is not extracted.
package com.itextpdf.text.pdf;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class PdfReader {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private final int pages;

    public PdfReader(String filename) throws IOException {
        try (InputStream in = new FileInputStream(filename)) {
            pages = countPages(readAll(in));
        }
    }

    public PdfReader(InputStream in) throws IOException {
        pages = countPages(readAll(in));
    }

    public int getNumberOfPages() {
        return pages;
    }

    public void close() {
    }

    private static int countPages(byte[] data) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        int header = text.indexOf("%PDF-");
        if (header < 0 || header > 1024) {
            throw new IOException("PDF header signature not found.");
        }
        int count = count(text);
        int start = text.indexOf("stream");
        while (start >= 0) {
            int from = start + "stream".length();
            from += text.startsWith("\r\n", from) ? 2 : text.startsWith("\n", from) ? 1 : 0;
            int end = text.indexOf("endstream", from);
            if (end < 0) {
                break;
            }
            count += count(new String(inflate(data, from, end - from), StandardCharsets.ISO_8859_1));
            start = text.indexOf("stream", end + "endstream".length());
        }
        return count;
    }

    private static int count(String text) {
        int count = 0;
        for (Matcher m = PAGE.matcher(text); m.find(); ) {
            count++;
        }
        return count;
    }

    /** The inflated stream, or nothing when it is not Flate-compressed. */
    private static byte[] inflate(byte[] data, int offset, int length) {
        Inflater inflater = new Inflater();
        inflater.setInput(data, offset, length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException notFlate) {
            return new byte[0];
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
