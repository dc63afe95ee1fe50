// Stand-in for the compression SDK's CompressionTechnique (com.sudesi.adstringocompression), which
// no registry serves. Before each compression it registers this device with the SDK's licence
// server (com.pelsazo...ValidateUserSoapImage); only when the business units the server answers
// name UtilityClassImage.BUSINESS_UNIT does it compress (Bitmap.compress, JPEG). Otherwise it shows
// the SDK's "licence invalid" dialog (or the no-internet one when the server cannot be reached) and
// hands the file back as it was.
package com.sudesi.adstringocompression;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.pelsazo.imagecompression.countutils.IncreaseCountSoapImage;
import com.pelsazo.imagecompression.countutils.UtilityClassImage;
import com.pelsazo.imagecompression.countutils.ValidateUserSoapImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;

public class CompressionTechnique {
    private static final String TAG = "CompressionTechnique";
    private static final String BUSINESS_UNITS = "BUSINESS_UNITS";
    private static final String COUNT = "COUNT";

    private final Context context;
    private final UtilityClassImage util = new UtilityClassImage();

    public CompressionTechnique(Context context) {
        this.context = context;
        if (ImageCompresionApplication.userDetailsPrefs == null) {
            ImageCompresionApplication.userDetailsPrefs = context.getApplicationContext()
                    .getSharedPreferences("ImageCompression", Context.MODE_PRIVATE);
        }
    }

    /** Keeps the business units that the licence server registered for this device. */
    public static void saveBusinessUnits(String businessUnits) {
        ImageCompresionApplication.userDetailsPrefs.edit().putString(BUSINESS_UNITS, businessUnits).commit();
    }

    public File pelsazoImageCompression(File file) {
        if (!isLicenceValid()) {
            return file;
        }
        try {
            return compress(file);
        } catch (IOException e) {
            Log.e(TAG, "compression failed", e);
            return file;
        }
    }

    /** Counts one more compressed image and reports the unreported count to the licence server. */
    public void increasePelsaZoImageCount(File file) {
        SharedPreferences prefs = ImageCompresionApplication.userDetailsPrefs;
        String stored = prefs.getString(COUNT, "");
        String count = String.valueOf((stored.isEmpty() ? 0 : Integer.parseInt(stored)) + 1);
        prefs.edit().putString(COUNT, count).commit();
        try {
            new IncreaseCountSoapImage().Call(context, context.getPackageName(), util.uniqueId(context), count);
        } catch (InterruptedException | ExecutionException e) {
            Log.e(TAG, "count not reported", e);
        }
    }

    private boolean isLicenceValid() {
        String reply;
        try {
            reply = new ValidateUserSoapImage().Call(context.getPackageName(), util.uniqueId(context));
        } catch (InterruptedException | ExecutionException e) {
            reply = null;
        }
        if (reply == null) {
            util.internertErrorMsgDialog(context);
            return false;
        }
        if (!Arrays.asList(reply.split(",")).contains(UtilityClassImage.BUSINESS_UNIT)) {
            util.licenceInvalid(context);
            return false;
        }
        return true;
    }

    /** Decodes at the smallest power-of-two scale that keeps imgWidth x imgHeight, and writes a JPEG. */
    private File compress(File file) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int sampleSize = 1;
        while (bounds.outWidth / (sampleSize * 2) >= util.imgWidth && bounds.outHeight / (sampleSize * 2) >= util.imgHeight) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        File output = UtilityClassImage.isReplaceOriginalFile ? file : new File(file.getParentFile(), "compressed_" + file.getName());
        try (FileOutputStream stream = new FileOutputStream(output)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, util.compressQuality, stream);
        } finally {
            bitmap.recycle();
        }
        return output;
    }
}
