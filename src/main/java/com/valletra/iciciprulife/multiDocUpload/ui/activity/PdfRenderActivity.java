/*
 * Lets the user pick a PDF with the system content picker, copies it into the cache directory,
 * renders every page into a screen-width bitmap and shows the pages one at a time. onCreate starts
 * the picker, and onActivityResult passes the returned URI to openPdfFromStorage. That method
 * copies the stream with createFileFromStream, calls pdfToBitmap, then deletes the copy.
 * pdfToBitmap fills bitmapArray and wires the next and previous buttons, whose listeners share
 * bitmapIndex to move through that list and toggle button visibility.
 */
package com.valletra.iciciprulife.multiDocUpload.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PdfRenderActivity extends BaseActivity {

    private static final String FILENAME = "report.pdf";

    private ParcelFileDescriptor parcelFileDescriptor;
    private PdfRenderer pdfRenderer;
    private PdfRenderer.Page currentPage;
    Button prePageButton;
    Button nextPageButton;
    private int pageIndex;
    /**
     * Index into bitmapArray of the page on screen; both button listeners read and change it.
     */
    int bitmapIndex = 0;
    ArrayList<Bitmap> bitmapArray;
    ImageView imageViewPdf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_render);
        imageViewPdf = findViewById(R.id.pdf_image);
        prePageButton = findViewById(R.id.button_pre_doc);
        nextPageButton = findViewById(R.id.button_next_doc);
        // Hidden at start because the first page is shown first.
        prePageButton.setVisibility(View.GONE);
        pageIndex = 0;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        // onActivityResult checks only the result code, not this request code.
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onStart() {
        super.onStart();


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker gives a result other than RESULT_OK, so nothing is rendered and
        // the image view stays empty.
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            Log.e("URI: ", uri.toString());
            try {
                openPdfFromStorage(uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void openPdfFromStorage(Uri uri) throws IOException {
        // mkdirs on this path makes a directory whose name ends in .pdf; the copied document is
        // then written as Test.pdf inside it.
        File file = new File(getCacheDir().toString() + "/SmartDocUpload/"
                + File.separator + getResources().getString(R.string.smartdocuploadpdf) + ".pdf");
        if (!file.exists()) {
            file.mkdirs();
        }


        try {

            InputStream input = getContentResolver().openInputStream(uri);
            String path = getCacheDir().toString() + "/SmartDocUpload/"
                    + File.separator + getResources().getString(R.string.smartdocuploadpdf) + ".pdf";
            File finalFile = new File(path, "Test" + ".pdf");
            createFileFromStream(input, finalFile);
            pdfToBitmap(finalFile);
            // The copy is removed once rendered; the pages remain as bitmaps in bitmapArray.
            finalFile.delete();

        } catch (NullPointerException e) {

        }

    }

    /**
     * Copies the stream in 4096-byte chunks until read returns 0 or -1. Errors are logged and not
     * rethrown, so the destination may hold only part of the data.
     */
    public static void createFileFromStream(InputStream ins, File destination) {
        try {
            OutputStream os = new FileOutputStream(destination);
            byte[] buffer = new byte[4096];
            int length;

            while ((length = ins.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }

            os.flush();
        } catch (Exception e) {
            Log.e("Save File", e.getMessage());
            e.printStackTrace();
        }
    }

    private void pdfToBitmap(File pdfFile) {

        // PdfRenderer exists only from API 21, so on older versions nothing is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Log.e("pdfFile", pdfFile + "");
                PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));
                final int pageCount = renderer.getPageCount();
                bitmapArray = new ArrayList<>();
                Log.e("pageCount", pageCount + "");

                for (int i = 0; i < pageCount; i++) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    Log.e("renderer", page + "");
                    // Scales the page to the screen width, keeping its aspect ratio; stops at the
                    // pages rendered so far if memory runs out.
                    int bitmapWidth = getResources().getDisplayMetrics().widthPixels;
                    Bitmap bitmap;
                    try {
                        // Height is computed in integer arithmetic: a 1080-pixel-wide screen and a
                        // 612 by 792 page give 1080 * 792 / 612 = 1397 pixels.
                        bitmap = Bitmap.createBitmap(bitmapWidth, bitmapWidth * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    } catch (OutOfMemoryError oom) {
                        page.close();
                        break;
                    }
                    Canvas canvas = new Canvas(bitmap);

                    // White fill first, since render draws the page over the existing contents and
                    // areas the page leaves unpainted would otherwise stay transparent.
                    canvas.drawColor(Color.WHITE);
                    canvas.drawBitmap(bitmap, 0, 0, null);

                    // Null clip and null transform make the page fill the whole bitmap.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    bitmapArray.add(bitmap);
                    Log.e("bitmap", bitmap + "");
                    // Each page is closed before the next is opened, as PdfRenderer allows only
                    // one open page at a time.
                    page.close();
                }


                // If no page was rendered, get(0) throws and the outer catch logs it, so no page
                // is shown and neither button gets a listener.
                imageViewPdf.setImageBitmap(bitmapArray.get(bitmapIndex));

                InstrumentationCallbacks.setOnClickListenerCalled(nextPageButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Next always reveals the previous button; it advances only when not on
                        // the last page, and hides itself on reaching it. With one page, a click
                        // only reveals the previous button.
                        prePageButton.setVisibility(View.VISIBLE);
                        if (bitmapArray.size() - 1 != bitmapIndex) {
                            bitmapIndex++;
                            imageViewPdf.setImageBitmap(bitmapArray.get(bitmapIndex));
                            Log.e("Bitmap", bitmapArray.size() + "" + bitmapIndex);

                            if (bitmapArray.size() - 1 == bitmapIndex) {
                                nextPageButton.setVisibility(View.GONE);
                            }
                        }
                    }
                });

                InstrumentationCallbacks.setOnClickListenerCalled(prePageButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Previous steps back unless at index 0. On reaching the first page it
                        // hides itself and shows next again, so after leaving the last page next
                        // stays hidden until index 0.
                        if (bitmapIndex != 0) {
                            bitmapIndex--;
                            imageViewPdf.setImageBitmap(bitmapArray.get(bitmapIndex));
                            Log.e("Bitmap", bitmapArray.size() + "" + bitmapIndex);

                            if (bitmapIndex == 0) {
                                prePageButton.setVisibility(View.GONE);
                                nextPageButton.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

                // The renderer is closed once all pages are drawn; the bitmaps in bitmapArray stay
                // usable after that.
                renderer.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
