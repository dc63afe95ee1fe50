package com.valletra.iciciprulife.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import android.content.Context;
import android.provider.Settings;

/**
 * Helpers kept from the app's earlier screens (document upload and web pages).
 */
public class OldUtils {

    /** Folder under the app's pictures directory that holds the e-doc scans, per application number. */
    private static final String EDOC_DIRECTORY = "Edoc";
    /** Folder of the scans taken outside the e-doc flow. */
    private static final String INEO_DIRECTORY = "Ineo+";
    private static final String CAMERA_IMAGES_DIRECTORY = "INEO_CAMERA_IMAGES";

    /**
     * True only for SCREENLAYOUT_SIZE_LARGE. An xlarge screen returns false here and true from
     * isXLargeDevice.
     */
    public static boolean isTabletDevice(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isXLargeDevice(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    /** Keeps the screen in the orientation it has now until unlockScreenOrientation. */
    public static void lockScreenOrientation(Activity activity) {
        // The rotation tells the plain form from the reversed one. E.g. landscape at ROTATION_270
        // locks REVERSE_LANDSCAPE, and any other landscape rotation locks LANDSCAPE.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape) {
            activity.setRequestedOrientation(rotation == Surface.ROTATION_270
                    ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(rotation == Surface.ROTATION_180
                    ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static void unlockScreenOrientation(Activity activity) {
        // UNSPECIFIED gives the choice of orientation back to the system.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * Shows a dialog with up to three buttons; a button whose text is null is left out. It can only
     * be closed through its buttons.
     */
    public static AlertDialog createAlertDialog(String title, String message, String positiveText, String negativeText,
                                                String neutralText, DialogInterface.OnClickListener positiveListener,
                                                DialogInterface.OnClickListener negativeListener,
                                                DialogInterface.OnClickListener neutralListener, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // If all three texts are null, the dialog has no button and the user cannot close it.
        builder.setTitle(title).setMessage(message).setCancelable(false);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        if (neutralText != null) {
            builder.setNeutralButton(neutralText, neutralListener);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public static int getNumberOfCameras() {
        return Camera.getNumberOfCameras();
    }

    public static boolean isExternalStorageWritable(Context context) {
        // Needs shared storage mounted and the app's pictures directory available.
        // getExternalFilesDir returns null when that storage is not there.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) != null;
    }

    /**
     * The folder of one document's scans: Edoc (or Ineo+) / application number / document type /
     * document name, under the app's pictures directory. A null type or name stops the path there.
     */
    private static File getDocumentDirectory(Context context, String appNo, String fileType, String docName, boolean isEdoc) {
        File directory = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                (isEdoc ? EDOC_DIRECTORY : INEO_DIRECTORY) + File.separator + appNo);
        // docName is used only when fileType is given. A name without a type is dropped.
        if (fileType != null) {
            directory = new File(directory, fileType);
            if (docName != null) {
                directory = new File(directory, docName);
            }
        }
        return directory;
    }

    public static boolean doesApplicationDirectoryExist(Context context, String appNo, String fileType, String docName, boolean isEdoc) {
        return getDocumentDirectory(context, appNo, fileType, docName, isEdoc).isDirectory();
    }

    /** The document's folder, made if it is not there yet. */
    public static File getApplicationNumberDirectory(Context context, String appNo, String fileType, String docName, boolean isEdoc) {
        File directory = getDocumentDirectory(context, appNo, fileType, docName, isEdoc);
        if (!directory.exists()) {
            // mkdirs also makes any missing parents, such as the Edoc and application number
            // folders.
            directory.mkdirs();
        }
        return directory;
    }

    /** Paths of the scans kept for one document, in name order; empty when there are none. */
    public static ArrayList<String> getScannedDocumentsPaths(Context context, String appNo, String fileType, String docName, boolean isEdoc) {
        ArrayList<String> paths = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable, which gives an empty
        // list.
        File[] files = getDocumentDirectory(context, appNo, fileType, docName, isEdoc).listFiles();
        if (files != null) {
            // File sorts by path name, so the order is textual, e.g. scan10 comes before scan2.
            Arrays.sort(files);
            for (File file : files) {
                // Subfolders are skipped, so only files directly in the document folder are
                // listed.
                if (file.isFile()) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    /**
     * The e-doc scans kept on the device for an application number, for one document type and name
     * or, where they are null, for all of them.
     */
    public static int getNumberOfScannedDocuments(Context context, String appNo, String docType, String docName) {
        // Counts the files in every subfolder. With a null type this covers all types and names
        // under the application number.
        return countFiles(getDocumentDirectory(context, appNo, docType, docName, true));
    }

    private static int countFiles(File directory) {
        int count = 0;
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                // A folder adds the files below it, not itself, so an empty folder adds 0.
                count += file.isDirectory() ? countFiles(file) : 1;
            }
        }
        return count;
    }

    /** The application numbers that have e-doc scans kept on the device. */
    public static ArrayList<String> getScannedAppNumbersList(Context context) {
        ArrayList<String> appNumbers = new ArrayList<>();
        File[] directories = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), EDOC_DIRECTORY).listFiles();
        if (directories != null) {
            Arrays.sort(directories);
            for (File directory : directories) {
                // An application folder that holds only empty subfolders is left out.
                if (directory.isDirectory() && countFiles(directory) > 0) {
                    appNumbers.add(directory.getName());
                }
            }
        }
        return appNumbers;
    }

    /** Copies the image at sourcePath into directory under fileName. */
    public static boolean storeDocumentsToExternalStorage(File directory, String fileName, String sourcePath, Context context) {
        if (!directory.exists()) {
            directory.mkdirs();
        }
        try (InputStream in = new FileInputStream(sourcePath);
             OutputStream out = new FileOutputStream(new File(directory, fileName))) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks until read reports the end of the stream.
        byte[] buffer = new byte[8192];
        int length;
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteDocuments(File file) {
        // Children are deleted first, because File.delete removes only empty folders. For a plain
        // file listFiles is null, so the file itself is deleted. Failed deletes are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDocuments(child);
            }
        }
        file.delete();
    }

    /** Where the document camera keeps its pictures for an application number. */
    public static File getCapturedImagesPath(Context context, String appNo) {
        // Only builds the path. The folder is not created here.
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), CAMERA_IMAGES_DIRECTORY + File.separator + appNo);
    }

    /**
     * A file path for a picked image: a file Uri's own path, the media store's path of a content
     * Uri, or else a copy of the content in the app's cache.
     */
    public static String getRealPathFromURI(Uri uri, Context context) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // A file Uri already carries the path.
            return uri.getPath();
        }
        String path = null;
        // The DATA column may be null, or may name a file the app cannot read. Both cases fall
        // through to making a copy.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } catch (Exception e) {
            path = null;
        }
        if (path != null && new File(path).canRead()) {
            return path;
        }
        // The time in the name keeps each copy separate. The .jpg suffix is used whatever the
        // content is, and copies stay in the cache until it is cleared.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            copy(in, out);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            // openInputStream may return null. The exception that follows, like any other failure
            // here, gives null.
            return null;
        }
    }

    /** The date as dd-MM-yyyy. */
    public static String getDateInRequiredFormat(Calendar calendar) {
        // Calendar.MONTH counts from 0, and the overload below adds 1, e.g. MONTH 0 is written as
        // 01.
        return getDateInRequiredFormat(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), "-");
    }

    /** A date picker's date (month from 0) as day, month and year of two, two and four digits. */
    public static String getDateInRequiredFormat(int year, int month, int day, String separator) {
        // month + 1 turns the picker's 0-based month into 1 to 12.
        return formatDateFor2places(day) + separator + formatDateFor2places(month + 1) + separator + year;
    }

    public static String formatDateFor2places(int value) {
        return AppUtils.formatDateFor2places(value);
    }

    /** The file's bytes, or null when it cannot be read. */
    public static byte[] fileToByteArray(File file) {
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            int read;
            // Reads until the buffer is full, since one read may return fewer bytes than asked
            // for.
            while (offset < bytes.length && (read = in.read(bytes, offset, bytes.length - offset)) > 0) {
                offset += read;
            }
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }

    public static void hideSoftKeyboard(Context context, View view) {
        // A null context or view does nothing.
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The view's window token names the window whose keyboard is closed.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Date picker for a document's expiry date: today or later. */
    public static class PendingTabExpiryDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        public interface PendingTabExpiryDateSetAction {
            void onDateSet(DatePicker view, int year, int month, int day);
        }

        private PendingTabExpiryDateSetAction dateSetAction;

        public void setDateSetAction(PendingTabExpiryDateSetAction dateSetAction) {
            this.dateSetAction = dateSetAction;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar calendar = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // The minimum is one second before now, so today is the earliest date that can be
            // picked.
            dialog.getDatePicker().setMinDate(calendar.getTimeInMillis() - 1000);
            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // With no action set, the picked date is dropped.
            if (dateSetAction != null) {
                dateSetAction.onDateSet(view, year, month, day);
            }
        }
    }

    public static boolean isInternetOn(Context context) {
        return AppUtils.isInternetOn(context);
    }

    /**
     * The device's id sent with the push registration. Apps cannot read the IMEI on current
     * Android, so this is the device's ANDROID_ID.
     */
    public static String getImeiCode(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID is sent as "".
        return id != null ? id : "";
    }
}
