package com.valletra.iciciprulife.utility;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.valletra.iciciprulife.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an HTTP resource into saveDir and rejects any file name that resolves outside it. If
 * the saved path plus the pdf extension string names an existing file, it opens that file in a PDF
 * viewer.
 */
public class HttpDownloadUtility {
    private static final int BUFFER_SIZE = 4096;

    /**
     * Downloads a file from a URL
     *
     * @param fileURL   HTTP URL of the file to be downloaded
     * @param saveDir   path of the directory to save the file
     * @throws IOException
     */
    public static void downloadFile(String fileURL, String saveDir, Context context) throws IOException {
        URL url = new URL(fileURL);
        HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
        // Reading the response code sends the request. Headers and body are read only after a 200
        // or 204.
        int responseCode = httpConn.getResponseCode();

        // always check HTTP response code first
        if (responseCode == HttpURLConnection.HTTP_OK
                || responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
            String fileName = "";
            String disposition = httpConn.getHeaderField("Content-Disposition");
            String contentType = httpConn.getContentType();
            int contentLength = httpConn.getContentLength();

            // Without Content-Disposition, the name is the text between the last "/" and the last
            // "?" (or the end) of the URL, with "%20" removed. For example, ".../My%20Plan.pdf?t=1" gives
            // "MyPlan.pdf".
            if (disposition != null) {
                // extracts file name from header field
                int index = disposition.indexOf("filename=");
                // Skips "filename=" plus one quote and drops the last character, so 'attachment;
                // filename="a.pdf"' gives "a.pdf". With no "filename=", the name stays empty and
                // isInsideDir rejects it.
                if (index > 0) {
                    fileName = disposition.substring(index + 10,
                            disposition.length() - 1);
                }
            } else {
                // extracts file name from URL
                fileName = fileURL.substring(fileURL.lastIndexOf("/") + 1,
                        fileURL.lastIndexOf("?") >= 0 ? fileURL.lastIndexOf("?") : fileURL.length())
                        .replaceAll("%20","");
            }

            System.out.println("Content-Type = " + contentType);
            System.out.println("Content-Disposition = " + disposition);
            System.out.println("Content-Length = " + contentLength);
            System.out.println("fileName = " + fileName);

            String saveFilePath = saveDir + File.separator + fileName;
            // Checked before any stream opens, so a name like "../x" never creates a file.
            if (!isInsideDir(saveDir, saveFilePath)) {
                httpConn.disconnect();
                throw new IOException("Invalid file name: " + fileName);
            }

            // opens input stream from the HTTP connection
            InputStream inputStream = httpConn.getInputStream();

            File file = new File(saveFilePath + context.getString(R.string.pdf_ext));

            // opens an output stream to save into file
            FileOutputStream outputStream = new FileOutputStream(saveFilePath);

            // Copies in 4096-byte chunks. read returns -1 only at end of stream.
            int bytesRead = -1;
            byte[] buffer = new byte[BUFFER_SIZE];
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }

            if (file.exists()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(FileProvider.getUriForFile(context,
                        context.getString(R.string.file_provider),
                        file), "application/pdf");
                // NO_HISTORY keeps the viewer off the back stack. The read grant lets it open the
                // FileProvider content URI.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
            }

            outputStream.close();
            inputStream.close();

            System.out.println("File downloaded");
        } else {
            System.out.println("No file to download. Server replied HTTP code: " + responseCode);
        }
        httpConn.disconnect();
    }

    /**
     * True only when path resolves strictly below dir. With dir "/d", "/d/../e" resolves to "/e"
     * and fails. The trailing separator stops "/d2/f" from matching "/d".
     */
    private static boolean isInsideDir(String dir, String path) throws IOException {
        String base = new File(dir + File.separator).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        String target = new File(path).getCanonicalPath();
        // The length test rejects the directory itself, which is what an empty file name resolves
        // to.
        return target.startsWith(prefix) && target.length() > prefix.length();
    }
}
