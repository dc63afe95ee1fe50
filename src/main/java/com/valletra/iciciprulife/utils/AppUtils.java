/*
 * Collects static helpers used across the app: network and root checks, custom alert dialogs, date
 * and number reformatting between fixed text patterns, styled spannable text, URL opening, file
 * saving, symmetric encryption, local notifications, and small maths and colour helpers. No method
 * depends on an earlier call, and the only shared state is static fields: the map keys DATE, MONTH
 * and YEAR, the DES settings and the notification channel id. The date helpers chain through their
 * patterns. For example, getCurrentDateAndTime produces the input pattern of formatDateType5, and
 * its dd-MMM-yyyy output is the pattern that compareDate, formatDateType4, formatDateType7 and
 * formatDateType11 parse. Most converters catch their own parse errors and return a fixed fallback
 * such as "NA" or "" instead of throwing.
 */
package com.valletra.iciciprulife.utils;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.logger.IpruLogger;
import com.valletra.iciciprulife.notifications.db.Notification;
import com.valletra.iciciprulife.notifications.ui.NotificationViewModel;
import com.valletra.iciciprulife.webviewpage.WebViewActivity;
import com.scottyab.rootbeer.RootBeer;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class AppUtils {
    /**
     * Map keys that splitDate and splitDateAndFormat use for the day, month and year parts.
     */
    public static String DATE = "DATE";
    public static String MONTH = "MONTH";
    public static String YEAR = "YEAR";
    private static final String TAG = "AppUtils";

    //validation for internet

    public static boolean isInternetOn(Context context) {


        boolean status = false;
        // get Connectivity Manager object to check connection
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Reports true only when an active default network exists and is connected;
        // getActiveNetworkInfo returns null when there is none, which leaves status false.
        if (networkInfo != null && networkInfo.isConnected()) {
            status = true;
        }

        return status;

    }

    // preference manager and Prefrence for  Android ID

    public static String getAndroidID(Context context) {
        return SharedPrefs.getKeyAndroidId(context);
    }

    //for all Alertdailog type "Ok"

    public static AlertDialog createInfoDialog(Context context, String title, String message) {
        // Inflates the shared custom alert layout, sets only the message text and wires its single
        // button to dismiss the dialog. The context must be an AppCompatActivity because of the
        // cast below; any other context throws ClassCastException.
        AlertDialog dialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutPopup = inflater.inflate(R.layout.alert_custome_dailog, null);
        builder.setView(layoutPopup);
        Button dailogoKbtn = (Button) layoutPopup.findViewById(R.id.aleart_dialogokBtn);
        TextView dailogTv = (TextView) layoutPopup.findViewById(R.id.aleart_dialogTv);
        dailogTv.setText(message);
        dialog = builder.create();

        // The dialog is shown only while the activity is not finishing, but it is created and
        // returned either way, so a caller may receive a dialog that never appeared.
        if (!((AppCompatActivity) context).isFinishing()) {
            dialog.show();
        }


        // An effectively final copy is needed because the anonymous listener captures it, and
        // dialog itself is reassigned above.
        AlertDialog finalDialog = dialog;
        InstrumentationCallbacks.setOnClickListenerCalled(dailogoKbtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Uses the same layout as the one-button variant, but the caller's listener handles the click
     * and nothing dismisses the dialog automatically. The dialog is stored as the button's tag, so
     * the listener can fetch it with v.getTag() and dismiss it.
     */
    public static AlertDialog createInfoDialog(Context context, String title, String message, View.OnClickListener botListener) {
        AlertDialog dialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutPopup = inflater.inflate(R.layout.alert_custome_dailog, null);
        builder.setView(layoutPopup);
        Button dailogoKbtn = (Button) layoutPopup.findViewById(R.id.aleart_dialogokBtn);
        TextView dailogTv = (TextView) layoutPopup.findViewById(R.id.aleart_dialogTv);
        dailogTv.setText(message);
        dialog = builder.create();

        if (!((AppCompatActivity) context).isFinishing()) {
            dialog.show();
        }

        InstrumentationCallbacks.setOnClickListenerCalled(dailogoKbtn, botListener);
        dailogoKbtn.setTag(dialog);
        return dialog;
    }

    /**
     * Adds custom button text to the listener variant; as there, the click does not close the
     * dialog, and the listener reaches it through the button's tag.
     */
    public static AlertDialog createInfoDialog(Context context, String title, String message, String pButtonText, View.OnClickListener botListener) {
        AlertDialog dialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutPopup = inflater.inflate(R.layout.alert_custome_dailog, null);
        builder.setView(layoutPopup);
        Button dailogoKbtn = (Button) layoutPopup.findViewById(R.id.aleart_dialogokBtn);
        dailogoKbtn.setText(pButtonText);
        TextView dailogTv = (TextView) layoutPopup.findViewById(R.id.aleart_dialogTv);
        dailogTv.setText(message);
        dialog = builder.create();

        if (!((AppCompatActivity) context).isFinishing()) {
            dialog.show();
        }

        InstrumentationCallbacks.setOnClickListenerCalled(dailogoKbtn, botListener);
        dailogoKbtn.setTag(dialog);
        return dialog;
    }

    /**
     * Builds a standard two-button dialog that back presses and outside taps cannot dismiss. It is
     * returned unshown, so the caller must call show(); either button dismisses the dialog after
     * its listener runs.
     */
    public static AlertDialog createQuestionDialog(Context context, String title, String message, String yesButtonTitle, DialogInterface.OnClickListener listener, String noButtonTitle, DialogInterface.OnClickListener listener2) {

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(yesButtonTitle,
                        listener)
                .setNegativeButton(noButtonTitle, listener2).create();
        return dialog;
    }

    public static boolean isDeviceRooted(Context context) {
        // RootBeer's check here skips the BusyBox test, so a device whose only sign is a BusyBox
        // binary is not reported as rooted.
        RootBeer rootBeer = new RootBeer(context);
        return rootBeer.isRootedWithoutBusyBoxCheck();
    }

    // helper to get the date and time in specific format

    public static String getCurrentDateAndTime() {
        Calendar calendar = Calendar.getInstance();

        // The pattern is exactly the source pattern of formatDateType5: day, short month, a comma,
        // year and 24-hour time.
        DateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy HH:mm", Locale.getDefault());
        String formattedDate = dateFormat.format(calendar.getTime());
        return formattedDate;
    }

    public static String getCurrentTimestamp() {
        // No locale is passed, so the default locale is used; hours are 12-hour with an AM/PM
        // marker and the month is written in full.
        String date = new SimpleDateFormat("dd MMMM yyyy hh:mm aa").format(new Date());
        return date;
    }

    /**
     * Converts yyyy-MM-dd to dd MMM yyyy; null, empty or unparseable input all give "NA". Month
     * names follow the device's default locale.
     */
    public static String formatDateType10(String currentDateString) {

        if (currentDateString != null && !currentDateString.isEmpty()) {
            DateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            DateFormat destDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

            Date convertedDate = null;
            String date = null;
            try {
                convertedDate = sourceDateFormat.parse(currentDateString);
                date = destDateFormat.format(convertedDate);
            } catch (ParseException e) {
                e.printStackTrace();
                date = "NA";
            }
            return date;
        }
        return "NA";
    }

    /**
     * Converts dd-MMM-yyyy, the output of formatDateType5, to dd-MM-yyyy. The MMM part must use
     * the default locale's short month names, or parsing fails and "NA" is returned.
     */
    public static String formatDateType7(String currentDateString) {

        if (currentDateString != null && !currentDateString.isEmpty()) {
            DateFormat sourceDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            DateFormat destDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

            Date convertedDate = null;
            String date = null;
            try {
                convertedDate = sourceDateFormat.parse(currentDateString);
                date = destDateFormat.format(convertedDate);
            } catch (ParseException e) {
                e.printStackTrace();
                date = "NA";
            }

            return date;
        }
        return "NA";
    }

    /**
     * Converts yyyy-MM-dd to dd-MM-yyyy. SimpleDateFormat is lenient by default, so out-of-range
     * fields roll over instead of failing; a month of 13 becomes January of the next year.
     */
    public static String formatDateType6(String currentDateString) {

        if (currentDateString != null && !currentDateString.isEmpty()) {
            DateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            DateFormat destDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

            Date convertedDate = null;
            String date = null;
            try {
                convertedDate = sourceDateFormat.parse(currentDateString);
                date = destDateFormat.format(convertedDate);
            } catch (ParseException e) {
                e.printStackTrace();
                date = "NA";
            }
            return date;
        }
        return "NA";
    }

    /**
     * Returns true only when the first date is strictly earlier than the second, both read as
     * dd-MMM-yyyy; equal dates or a parse failure give false.
     */
    public static boolean compareDate(String currentDateString, String toCompareString) {

        DateFormat destDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        DateFormat sdf = destDateFormat;
        try {
            Date firstDate = sdf.parse(currentDateString);
            Date secondDate = sdf.parse(toCompareString);

            if (firstDate.compareTo(secondDate) < 0) {
                return true;
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        return false;
    }

    public static long getDateDifference(String currentDateString) {
        // The result is the number of whole days the given dd MMM yyyy date lies after today, and
        // it is negative for past dates. Null, empty or unparseable input leaves the initial -1,
        // so -1 can mean either yesterday or no usable input.
        long diffInDays = -1;
        if (currentDateString != null && !currentDateString.isEmpty()) {
            DateFormat destDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            DateFormat sdf = destDateFormat;
            try {

                // Formatting today and parsing it back drops the time of day, so both dates sit at
                // midnight and the difference counts calendar days; a date two days ahead gives 2
                // even late in the day.
                Date firstDate = sdf.parse(sdf.format(new Date()));
                Date secondDate = sdf.parse(currentDateString);

                long xmasInMilli = secondDate.getTime();
                long newYearInMilli = firstDate.getTime();
                long diff = xmasInMilli - newYearInMilli;
                // convert truncates toward zero, so a difference of 47 hours counts as 1 day.
                diffInDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);


            } catch (ParseException e1) {
                e1.printStackTrace();
            }

            return diffInDays;
        }
        return diffInDays;
    }

    /**
     * Turns the getCurrentDateAndTime pattern into dd-MMM-yyyy and drops the time; the comma and
     * space of the source pattern must be present in the input.
     */
    public static String formatDateType5(String currentDateString) {

        if (currentDateString != null && !currentDateString.isEmpty()) {
            DateFormat sourceDateFormat = new SimpleDateFormat("dd MMM, yyyy HH:mm", Locale.getDefault());
            DateFormat destDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());

            Date convertedDate = null;
            String date = null;
            try {
                convertedDate = sourceDateFormat.parse(currentDateString);
                date = destDateFormat.format(convertedDate);
            } catch (ParseException e) {
                e.printStackTrace();
                date = "NA";
            }
            return date;
        }
        return "NA";
    }

    /**
     * Converts dd-MMM-yyyy to the display form dd MMM, yyyy, the same form that formatDateType1, 2
     * and 3 produce.
     */
    public static String formatDateType4(String currentDateString) {

        if (currentDateString != null && !currentDateString.isEmpty()) {
            DateFormat sourceDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            DateFormat destDateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());

            Date convertedDate = null;
            String date = null;
            try {
                convertedDate = sourceDateFormat.parse(currentDateString);
                date = destDateFormat.format(convertedDate);
            } catch (ParseException e) {
                e.printStackTrace();
                date = "NA";
            }
            return date;
        }
        return "NA";
    }

    public static String formatDateType3(String currentDateString) {

        if (currentDateString != null && !currentDateString.isEmpty()) {
            // The source has a two-digit year; SimpleDateFormat places it within 80 years before
            // and 20 years after the moment the format is created, and the output writes it with
            // four digits.
            DateFormat sourceDateFormat = new SimpleDateFormat("dd-MMM-yy", Locale.getDefault());
            DateFormat destDateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());

            Date convertedDate = null;
            String date = null;
            try {
                convertedDate = sourceDateFormat.parse(currentDateString);
                date = destDateFormat.format(convertedDate);
            } catch (ParseException e) {
                e.printStackTrace();
                date = "NA";
            }
            return date;
        }
        return "NA";
    }

    public static String formatDateType2(String currentDateString) {

        // The literal "NA" is treated like empty input and returned directly, without attempting a
        // parse.
        if (currentDateString != null && !currentDateString.isEmpty() && !currentDateString.equals("NA")) {
            DateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            DateFormat destDateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());

            Date convertedDate = null;
            String date = null;
            try {
                convertedDate = sourceDateFormat.parse(currentDateString);
                date = destDateFormat.format(convertedDate);
            } catch (ParseException e) {
                e.printStackTrace();
                date = "NA";
            }
            return date;
        }
        return "NA";
    }

    //yyyy-MM-dd HH:mm:ss.S  --> dd MMM, yyyy
    public static String formatDateType1(String currentDateString) {

        // Unlike the NA-returning converters, this one gives "" both for empty input and for parse
        // failures. DateFormat.parse ignores any text after the pattern.
        if (currentDateString != null && !currentDateString.isEmpty()) {
            DateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.getDefault());
            DateFormat destDateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());

            Date convertedDate = null;
            String date = "";
            try {
                convertedDate = sourceDateFormat.parse(currentDateString);
                date = destDateFormat.format(convertedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date;
        }
        return "";
    }

    /**
     * Turns a 1-based month number into its short name in the default locale by parsing it as MM
     * and reformatting it as MMM; 3 gives Mar in English. Zero returns "", and lenient parsing
     * rolls 13 into the next January, giving Jan.
     */
    public static String formatMonth(int month) {
        String monthString = null;
        if (month != 0) {
            SimpleDateFormat monthInputFormat = new SimpleDateFormat("MMM");
            SimpleDateFormat monthOutputFormat = new SimpleDateFormat("MM");

            try {
                monthString = monthInputFormat.format(monthOutputFormat.parse(String.valueOf(month)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return monthString;
        }
        return "";
    }

    /**
     * Parses and reformats with the same MM pattern, which only zero-pads: 3 gives 03 and 12 stays
     * 12.
     */
    public static String formatMonthLogin(int month) {
        String monthString = null;
        if (month != 0) {
            SimpleDateFormat monthInputFormat = new SimpleDateFormat("MM");
            SimpleDateFormat monthOutputFormat = new SimpleDateFormat("MM");

            try {
                monthString = monthInputFormat.format(monthOutputFormat.parse(String.valueOf(month)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return monthString;
        }
        return "";
    }

    /**
     * Zero-pads a day number to two digits, so 5 gives 05, and zero returns "". The value passes
     * through a Date, so leniency applies and 32 rolls over to 01.
     */
    public static String formatDateType1(int d) {
        String dayString = null;
        if (d != 0) {
            SimpleDateFormat dayInputFormat = new SimpleDateFormat("dd");
            SimpleDateFormat dayOutputFormat = new SimpleDateFormat("d");
            try {
                dayString = dayInputFormat.format(dayOutputFormat.parse(String.valueOf(d)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Log.d("Date", dayString);
            return dayString;
        }
        return "";
    }

    /**
     * Reads the millisecond timestamp pattern and writes dd MMM yyyy, returning "" on empty input
     * or a parse failure; formatDateType9 performs the same conversion.
     */
    public static String formatDateType8(String currentDateString) {

        if (currentDateString != null && !currentDateString.isEmpty()) {
            DateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.getDefault());
            DateFormat destDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

            Date convertedDate = null;
            String date = "";
            try {
                convertedDate = sourceDateFormat.parse(currentDateString);
                date = destDateFormat.format(convertedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date;
        }
        return "";
    }

    public static String formatDateType9(String currentDateString) {

        if (currentDateString != null && !currentDateString.isEmpty()) {
            DateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.getDefault());
            DateFormat destDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

            Date convertedDate = null;
            String date = "";
            try {
                convertedDate = sourceDateFormat.parse(currentDateString);
                date = destDateFormat.format(convertedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date;
        }
        return "";
    }

    public static String formatDateType11(String currentDateString) {

        if (currentDateString != null && !currentDateString.isEmpty()) {
            // A format without an explicit locale still uses the default locale, so both formats
            // read and write month names alike. A failure gives "" rather than "NA".
            DateFormat sourceDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
            DateFormat destDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

            Date convertedDate = null;
            String date = null;
            try {
                convertedDate = sourceDateFormat.parse(currentDateString);
                date = destDateFormat.format(convertedDate);
            } catch (ParseException e) {
                e.printStackTrace();
                date = "";
            }
            return date;
        }
        return "";
    }


    public static String formatDateFor2places(int value) {
        // Pads single digits with a leading zero: 7 gives 07 and 12 stays 12.
        if (value < 10) {
            return "0" + value;
        }
        return value + "";
    }

    /**
     * Uses Integer.parseInt, so only whole numbers are accepted. "1500" gives 1,500.00 in an
     * English locale, while "12.5" or a comma-grouped string fails and returns "".
     */
    public static String formatAsDecimalNumber(String amount) {

        NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());

        // always show exactly 2 decimals
        nf.setMinimumFractionDigits(2);
        nf.setMaximumFractionDigits(2);

        if (amount != null && !amount.isEmpty()) {
            try {
                return nf.format(Integer.parseInt(amount));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return "";
        }
        return "";
    }

    public static String formatDoubleNumber(String amount) {
        // Uses the currency style of the en-IN locale whatever the device locale is. Null, empty,
        // "NA" and non-numeric input all give "NA".
        NumberFormat nf = NumberFormat.getCurrencyInstance(new Locale("en", "in"));

        if (amount != null && !amount.isEmpty() && !amount.equals("NA")) {
            try {
                return nf.format(Double.parseDouble(amount));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return "NA";
        }
        return "NA";
    }

    public static String formatAsDecimalNumber(int amount) {

        NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());

        // always show exactly 2 decimals
        nf.setMinimumFractionDigits(2);
        nf.setMaximumFractionDigits(2);

        // Formats only positive values with two decimals; zero and negatives return "".
        if (amount > 0) {
            try {
                return nf.format(amount);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return "";
        }
        return "";
    }


    /**
     * Groups digits by the default locale with no forced decimals, so "1234567" gives 1,234,567 in
     * English. Input outside the int range fails parsing and returns "".
     */
    public static String formatNumber(String amount) {

        NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());

        if (amount != null && !amount.isEmpty() && !amount.equals("NA")) {
            try {
                return nf.format(Integer.parseInt(amount));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return "";
        }
        return "";
    }

    public static HashMap<String, String> splitDate(String currentDateString) {
        // Splits a day-month-year string on hyphens and keeps each part as text. Input with fewer
        // than three parts throws ArrayIndexOutOfBoundsException, and null throws
        // NullPointerException.
        String[] date = currentDateString.split("-");
        HashMap<String, String> dateValue = new HashMap<String, String>();
        dateValue.put(DATE, date[0]);
        dateValue.put(MONTH, date[1]);
        dateValue.put(YEAR, date[2]);
        return dateValue;

    }

    public static HashMap<String, String> splitDateAndFormat(String currentDateString) {
        // Reads the parts in year-month-day order and replaces the month number with its short
        // name through formatMonth, so a month part of 03 becomes Mar. A non-numeric month throws
        // NumberFormatException.
        String[] date = currentDateString.split("-");
        HashMap<String, String> dateValue = new HashMap<String, String>();
        dateValue.put(YEAR, date[0]);
        dateValue.put(MONTH, formatMonth(Integer.parseInt(date[1])));
        dateValue.put(DATE, date[2]);
        return dateValue;

    }

    public static boolean isMobileNoValid(String mobileNumber) {
        // Accepts exactly ten ASCII digits, with no spaces, signs or country prefix.
        if (Pattern.matches("[0-9]+", mobileNumber)) {
            if (mobileNumber.length() == 10) {
                return true;
            }
        }

        return false;
    }

    public static void showDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener datePickerListener) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The picker opens on today. Calendar months are zero-based, which is what
        // DatePickerDialog expects.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, datePickerListener, year, month, day);
        // The maximum date is the current moment, so only today and earlier dates can be picked.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

        datePickerDialog.show();
    }

    public static int convertStringToInteger(String amount) {
        // Strips grouping commas, parses as a double and truncates toward zero, so "1,234.99"
        // gives 1234. An empty string gives 0, non-numeric text throws NumberFormatException to
        // the caller, and values beyond the int range clamp to its limits.
        if(amount.isEmpty()){
            return 0;
        }
        if (amount.contains(",")) {
            return (int) Double.parseDouble(removeComma(amount));
        }
        return (int) Double.parseDouble(amount);
    }

    public static double convertStringToDouble(String amount) {
        return Double.parseDouble(amount);
    }

    public static String convertIntToString(int amount) {
        return Integer.toString(amount);
    }

    public static String removeComma(final String value) {
        // Removes every comma and trims surrounding whitespace, so " 1,50,000 " gives 150000.
        return value.replace(",", "").trim();
    }

    public static String getIgnoreCaseValue(JSONObject returnObject, String keyString) {
        // Returns the value of the first key, in keys() iteration order, that equals keyString
        // ignoring case. When nothing matches, the final optString call returns its default empty
        // string.
        Iterator<String> stringIterator = returnObject.keys();
        while (stringIterator.hasNext()) {
            String key = stringIterator.next();
            if (key.equalsIgnoreCase(keyString)) {
                return returnObject.optString(key);
            }
        }
        return returnObject.optString(keyString);

    }


    // utils for color formatted string from two colors //

    public static SpannableStringBuilder colorFormatString(String stringOne, int firstColor, String stringTwo, int secondColor, Context context) {
        String doubleBlank = context.getString(R.string.double_blank_code);
        // Colours the first string and appends the second in its own colour. stringTwo may be
        // null, and then only the first part is returned; stringOne must not be null.
        SpannableStringBuilder strBuilder = new SpannableStringBuilder();
        SpannableString first = new SpannableString(stringOne);
        first.setSpan(new ForegroundColorSpan(firstColor), 0, stringOne.length(), 0);
        strBuilder.append(first);
        if (stringTwo != null) {
            SpannableString second = new SpannableString(stringTwo);
            second.setSpan(new ForegroundColorSpan(secondColor), 0, stringTwo.length(), 0);
            strBuilder.append(second);
        }
        return strBuilder;
    }

    public static SpannableStringBuilder colorFontFormatString(String amount, int amountColor, int amountSize, String keyName, int keyNameColor, int keyNameSize, Context context) {
        String doubleBlank = context.getString(R.string.double_blank_code);
        // Each part gets its own absolute size in pixels and its own colour, and both are bold.
        // The parts are joined with no separator, so any spacing must be inside the strings.
        SpannableStringBuilder strBuilder = new SpannableStringBuilder();
        SpannableString str1 = new SpannableString(amount);

        str1.setSpan(new AbsoluteSizeSpan(amountSize), 0, amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str1.setSpan(new ForegroundColorSpan(amountColor), 0, amount.length(), 0);
        str1.setSpan(new StyleSpan(Typeface.BOLD), 0, amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        strBuilder.append(str1);
        SpannableString str2 = new SpannableString(keyName);
        str2.setSpan(new AbsoluteSizeSpan(keyNameSize), 0, keyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str2.setSpan(new ForegroundColorSpan(keyNameColor), 0, keyName.length(), 0);
        str2.setSpan(new StyleSpan(Typeface.BOLD), 0, keyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        strBuilder.append(str2);
        return strBuilder;
    }

    public static SpannableStringBuilder colorFontFormatString(String amount, int amountColor, int amountSize, String keyName, int keyNameColor, int keyNameSize, Context context, int textStyle) {
        String doubleBlank = context.getString(R.string.double_blank_code);
        // Same as the bold variant, except the caller's Typeface style constant, such as
        // Typeface.ITALIC, is applied to both parts.
        SpannableStringBuilder strBuilder = new SpannableStringBuilder();
        SpannableString str1 = new SpannableString(amount);

        str1.setSpan(new AbsoluteSizeSpan(amountSize), 0, amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str1.setSpan(new ForegroundColorSpan(amountColor), 0, amount.length(), 0);
        str1.setSpan(new StyleSpan(textStyle), 0, amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        strBuilder.append(str1);
        SpannableString str2 = new SpannableString(keyName);
        str2.setSpan(new AbsoluteSizeSpan(keyNameSize), 0, keyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str2.setSpan(new ForegroundColorSpan(keyNameColor), 0, keyName.length(), 0);
        str2.setSpan(new StyleSpan(textStyle), 0, keyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        strBuilder.append(str2);
        return strBuilder;
    }

    public static SpannableStringBuilder colorAndUnderlineFormatString(String amount, int amountColor) {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder();
        SpannableString str1 = new SpannableString(amount);

        str1.setSpan(new ForegroundColorSpan(amountColor), 0, amount.length(), 0);
        // The exclusive span flag keeps the underline from growing over text later inserted at
        // either edge.
        str1.setSpan(new UnderlineSpan(), 0, amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        strBuilder.append(str1);

        return strBuilder;
    }

    public static SpannableStringBuilder underlineFormatString(String amount) {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder();
        SpannableString str1 = new SpannableString(amount);

        str1.setSpan(new UnderlineSpan(), 0, amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        strBuilder.append(str1);

        return strBuilder;
    }

    public static void loadImageUrl(String imageUrl, ImageView imageView, Context context) {
        // Picasso loads the image asynchronously and sets it on the view when it is ready, so this
        // call returns at once.
        Picasso.get().load(imageUrl).into(imageView);
    }


    // Convert String Array To List of Strings

    public static List<String> convertArrayToList(String[] stringArray) {
        // Returns null, not an empty list, for a null or empty array. Otherwise the result is a
        // fixed-size list backed by the array: add and remove throw UnsupportedOperationException,
        // and set writes through to the array.
        if (stringArray != null && stringArray.length > 0) {
            return Arrays.asList(stringArray);
        }
        return null;
    }

    public static String getCustomerFirstLetter(String custName) {
        // Null gives a single space. A non-null name must have at least one character, since
        // charAt(0) on an empty string throws.
        String firstLetter = " ";
        if (custName != null) {
            firstLetter = String.valueOf(Character.toUpperCase(custName.charAt(0)));
        }
        return firstLetter;
    }

    public static String toSentenceCase(String inputString) {
        String result = "";
        // Upper-cases the first character and lower-cases the rest, so "hELLO wORLD" gives "Hello
        // world"; null or empty input throws.
        result = Character.toUpperCase(inputString.charAt(0)) + inputString.substring(1).toLowerCase();
        return result;
    }


    // helper to get the String Array from xml

    public static String[] getStringArray(Context context, int arrayId) {
        return context.getResources().getStringArray(arrayId);
    }

    public static TypedArray getTypedArray(Context context, int arrayId) {
        // The returned TypedArray must be recycled by the caller once it has been read.
        return context.getResources().obtainTypedArray(arrayId);
    }

    public static int[] getIntArray(Context context, int arrayId) {
        return context.getResources().getIntArray(arrayId);
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isStringOnlyAlpha(String string) {
        // Only ASCII letters count, so accented letters, spaces and digits fail; null and empty
        // give false.
        return ((string != null) && (!string.equals("")) && (string.matches("^[a-zA-Z]*$")));
    }

    public static boolean isStringOnlyNumbers(String string) {
        // Null and empty give false; only ASCII digits pass, so signs, decimal points and grouping
        // fail.
        return ((string != null) && (!string.equals("")) && (string.matches("[0-9]+")));
    }

    // Utils to open the Custom Tabs
    public static void openWebUrl(Context context, String pUrl) {
        // Builds a Custom Tab with the toolbar colour from resources and a back-arrow close icon.
        // If the launch throws, the URL is passed to openWebUrlInBrowser, which does its own
        // validation.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        Bitmap backButton = BitmapFactory.decodeResource(IpruApplication.getContext().getResources(), R.drawable.ic_arrow_back_black);
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.iciciMaroon));
        builder.setCloseButtonIcon(backButton);
        CustomTabsIntent customTabsIntent = builder.build();
        try {
            customTabsIntent.launchUrl(context, Uri.parse(pUrl));
        } catch (Exception ex) {
            openWebUrlInBrowser(context, pUrl);
        }

    }

    public static void openWebUrlInBrowser(Context context, String pUrl) {
        try {
            // Only non-empty strings that pass isValidURL are opened, in any app handling
            // ACTION_VIEW. Other input is ignored, and failures such as ActivityNotFoundException
            // are caught and printed.
            if (pUrl != null && !pUrl.isEmpty() && isValidURL(pUrl)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pUrl));
                context.startActivity(intent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void loadWebView(Context context, String pUrl) {
        // Invalid or empty URLs do nothing.
        if (pUrl != null && !pUrl.isEmpty() && isValidURL(pUrl)) {

            Intent onStorageIntent = new Intent(context, WebViewActivity.class);
            // If WebViewActivity is already on the back stack, the activities above it are
            // cleared; the URL travels under the postUrl extra.
            onStorageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            onStorageIntent.putExtra("postUrl", pUrl);
            onStorageIntent.putExtra("title", context.getString(R.string.web_view_title));
            context.startActivity(onStorageIntent);
        }
    }

    /**
     * Accepts a string only if java.net.URL knows its protocol and the result also forms a valid
     * URI. A bare host with no scheme, or a URL containing spaces, returns false.
     */
    public static boolean isValidURL(String url) {
        /* Try creating a valid URL */
        try {
            new URL(url).toURI();
            return true;
        }

        // If there was an Exception
        // while creating URL object
        catch (Exception e) {
            return false;
        }
    }

    /**
     * The transformation names only the cipher, so encode gets the provider's default mode and
     * padding; the key bytes come from PASSWORD_CRYPT_KEY through getKey.
     */
    private static final String Algorithm = "DES";
    private static final String PASSWORD_CRYPT_KEY = "YOUR_KEY";

    public static void convertByteArrayToPDF(String statement) {

    }

    /**
     * Writes the bytes as a PDF into the public Downloads directory and returns the full path. The
     * file name is reportName, an underscore and a yyyyMMddHHmmss timestamp. Any failure returns
     * the literal "Interrupted" instead, so callers must check for it before using the result as a
     * path.
     */
    public static String saveStatement(byte[] decodeFile, String reportName, Context context) {
        OutputStream outStream = null;
        String mFileName = null;
        try {

            mFileName = reportName + "_" +
                    new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".pdf";

            File mFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mFileName);
            try {
                outStream = new FileOutputStream(mFile);
                outStream.write(decodeFile);
                System.out.println("Successfully byte inserted");
                outStream.close();
            } catch (Exception e) {
                System.out.println("Exception: " + e);
                return "Interrupted";
            }

        } catch (Exception e) {
            e.printStackTrace();
            return "Interrupted";
        }
        // Rebuilds the same path from the directory and file name used for the write.
        String downloadLocation = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + mFileName;

        return downloadLocation;
    }

    /**
     * Uses triple DES in ECB mode with PKCS5 padding, taking the secret's UTF-8 bytes directly as
     * the key, so their length must be one the DESede provider accepts. The Base64 DEFAULT flag
     * wraps long output and ends it with a newline; decrypt reverses both steps with the same key.
     */
    public static String encrypt(String message, String secret) {
        byte[] encrypted = null;
        try {
            final Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            final SecretKey encryptionKey = new SecretKeySpec(
                    secret.getBytes("UTF-8"),
                    "DESede");
            cipher.init(Cipher.ENCRYPT_MODE, encryptionKey);
            encrypted = cipher.doFinal(message.getBytes("UTF-8"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        String returnString = null;
        returnString = Base64.encodeToString(encrypted, 0);
        return returnString;

    }

    /**
     * Undoes encrypt by Base64-decoding and then decrypting with DESede/ECB/PKCS5Padding. Every
     * error is caught inside and yields null, so a wrong key or bad input reaches the caller as
     * null, not an exception. The key uses getBytes() with the default charset; this matches
     * encrypt's UTF-8 because UTF-8 is Android's default.
     */
    public static String decrypt(String encryptedData, String secretKey) throws Exception {
        String decryptedText = null;
        try {
            Cipher c3des = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getBytes(), "DESede");
            c3des.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] encrypted = Base64.decode(encryptedData, 0);
            byte[] decrypted_ = c3des.doFinal(encrypted);
            decryptedText = new String(decrypted_, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedText;
    }

    /**
     * Encrypts with the DES key from getKey and returns uppercase hex through byte2hex;
     * data.getBytes uses the default charset.
     */
    public static String encode(String data) throws Exception {
        SecretKeySpec key = new SecretKeySpec(getKey(), Algorithm);
        Cipher cipher = Cipher.getInstance(Algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encoded = cipher.doFinal(data.getBytes());
        return byte2hex(encoded);
    }

    /**
     * Masking with 0xFF treats each signed byte as 0 to 255, and single hex digits get a leading
     * zero, giving two characters per byte: -1 becomes FF and 10 becomes 0A.
     */
    public static String byte2hex(byte[] b) {
        String hs = "";
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            stmp = (Integer.toHexString(b[n] & 0XFF));
            if (stmp.length() == 1) {
                hs += ("0" + stmp);
            } else {
                hs += stmp;
            }
        }
        return hs.toUpperCase();
    }

    public static byte[] getKey() throws Exception {
        // These default-charset bytes of the constant become the DES key in encode.
        byte[] key = PASSWORD_CRYPT_KEY.getBytes();
        return key;
    }

    /**
     * Upper-cases the first letter of each run of letters, lower-cases the rest and leaves other
     * characters alone, so "hELLO wORLD-foo" gives "Hello World-Foo". With CASE_INSENSITIVE the
     * pattern matches ASCII letters only, so non-ASCII letters break runs. Replacements contain
     * only letters, so the special handling of $ and backslash in appendReplacement never applies.
     */
    public static String capitalize(String line) {
        StringBuffer buffer = new StringBuffer();
        Matcher matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(line);
        while (matcher.find()) {
            matcher.appendReplacement(buffer,
                    matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }
        return matcher.appendTail(buffer).toString();
    }

    public static void saveNotification(Application pApp, String pTitle, String pMessage) {
        // Stores a record with the given title and message through a fresh NotificationViewModel
        // on each call; the other two constructor arguments are passed as empty strings.
        Notification notification = new Notification(pTitle, pMessage, "", "");
        NotificationViewModel notificationViewModel = new NotificationViewModel(pApp);
        notificationViewModel.insert(notification);
    }

    /**
     * The channel created in sendNotification and the builder share this id, so on Android 8.0 and
     * later every notification from sendNotification lands in that channel.
     */
    private static final String CHANNEL_ID = "IPruLife";

    public static void sendNotification(Context context, Intent pIntent, String title,
                                        String messageBody, String pImage) {
        PendingIntent resultPendingIntent = null;
        // A content intent exists only when pIntent is given. FLAG_ONE_SHOT lets the PendingIntent
        // fire once, and FLAG_IMMUTABLE stops the receiver from filling in the intent.
        if (pIntent != null) {
            pIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            resultPendingIntent = PendingIntent.getActivity(context, 0,
                    pIntent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Starts with BigTextStyle so long bodies can expand; the image branch below replaces this
        // style. setPriority only matters below Android 8.0, where channels do not exist.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri).setPriority(NotificationCompat.PRIORITY_DEFAULT);
        if (resultPendingIntent != null) {
            notificationBuilder.setContentIntent(resultPendingIntent);
        }


        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist from Android 8.0. Creating one again with an existing id keeps its
        // importance, so repeating it on every call does not reset the user's settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "DefaultChannel", importance);
            notificationChannel.setDescription("This is a default channel");
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // The image is downloaded synchronously, so this method must run off the main thread for a
        // picture to appear. On the main thread the network call throws, getBitmapfromUrl returns
        // null and no picture is shown.
        if (pImage != null && !pImage.isEmpty()) {
            Bitmap bitmap = getBitmapfromUrl(pImage);
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .bigLargeIcon(null)).setLargeIcon(bitmap);
        }
        // Adds an action button that reuses the same one-shot PendingIntent, but only for intents
        // carrying a postUrl extra.
        if (pIntent != null && pIntent.hasExtra("postUrl")) {
            notificationBuilder.addAction(0, "Click Here", resultPendingIntent);
        }
        if (notificationManager != null) {
            // The id is the constant 0, so each call replaces the previous notification from this
            // method rather than stacking beside it.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    public static Bitmap getBitmapfromUrl(String imageUrl) {
        // Connects, reports the request to InstrumentationCallbacks before and after the connect,
        // and decodes the body into a Bitmap. A connect failure is reported as a network error and
        // rethrown into the outer catch, so every exception ends as null; undecodable data also
        // gives null, from decodeStream.
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            InstrumentationCallbacks.requestAboutToBeSent(conn);
            try {
                conn.connect();
                InstrumentationCallbacks.requestSent(conn);
            } catch (IOException ioException) {
                InstrumentationCallbacks.networkError(conn, ioException);
                throw ioException;
            }
            InputStream input = InstrumentationCallbacks.getInputStream(conn);
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            return bitmap;
        } catch (Exception e) {
            IpruLogger.e("awesome", "Error in getting notification image: " + e.getLocalizedMessage());
            return null;
        }
    }

    public static void cancelAllNotifications(Context context) {
        // Removes every notification this app has posted, not only those from sendNotification.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    // great-circle distance in miles; unit "K" gives kilometres, "N" nautical miles
    public static double distance(double lat1, double lon1, double lat2, double lon2,
                                  String unit) {
        // Applies the spherical law of cosines: acos gives the central angle, converted to
        // degrees. Each degree is 60 nautical miles, and 1.1515 turns nautical miles into statute
        // miles. One degree of latitude along a meridian gives about 69.09 miles, 111.19 with K
        // and 60.0 with N.
        double theta = lon1 - lon2;
        double angle = Math.toDegrees(Math.acos(Math.sin(Math.toRadians(lat1))
                * Math.sin(Math.toRadians(lat2)) +
                (Math.cos(Math.toRadians(lat1))
                        * Math.cos(Math.toRadians(lat2))
                        * Math.cos(Math.toRadians(theta)))));

        double dist = angle * 60.0 * 1.1515;

        // Any other unit, including null, keeps statute miles; calling equals on the literal needs
        // no null check.
        if ("K".equals(unit)) {
            dist = dist * 1.609344;
        } else if ("N".equals(unit)) {
            dist = dist * 0.8684;
        }

        return (dist);
    }

    public static String firstLetterUpperCase(String str) {
        // Trims, splits on single spaces and skips the empty pieces left by runs of spaces, so "
        // joHN   smITH " gives "John Smith" with single spaces. Each word is upper-cased at its
        // first character and lower-cased after it; null input throws.
        String[] words = str.trim().split(" ");
        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            if (word != null && !word.isEmpty()) {

                String first = word.substring(0, 1).toUpperCase();
                String rest = word.substring(1, word.length()).toLowerCase();
                // Only words after the first get a leading space. After the trim, the first piece
                // is non-empty unless the whole string is empty, so the output never starts with a
                // space.
                if (i != 0) {
                    word = first + rest;
                    ret.append(" ");
                    ret.append(word);
                } else {
                    word = first + rest;
                    ret.append(word);
                }


            }
        }
        return ret.toString();
    }

    public static String formatNumberAndRoundOff(String amount) {
        // Rounds to the nearest ten, with halves going up, then groups digits by the default
        // locale: "1234" gives 1,230 and "1235" gives 1,240 in English. Non-integer text returns
        // "".
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        if (amount != null && !amount.isEmpty() && !amount.equals("NA")) {
            try {
                Log.d("amounnt ", format.format(Math.round(Integer.parseInt(amount) / 10.0) * 10) + "");
                return format.format(Math.round(Integer.parseInt(amount) / 10.0) * 10);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return "";
        }
        return "";
    }

    public static List<Integer> addColors(Context context, int size, List<Integer> colorList) {
        // Appends three fixed colours to the caller's list, then adds random opaque colours not
        // already in it until the list holds size entries, and returns that same list object. The
        // fixed colours are added first, so the list always grows by at least three entries, even
        // when size is smaller.
        colorList.add(context.getResources().getColor(R.color.iciciBlueDark));
        colorList.add(context.getResources().getColor(R.color.iciciOrange));
        colorList.add(context.getResources().getColor(R.color.iciciMaroonDark));

        if (size > colorList.size()) {
            // A random colour equal to an existing one is discarded and another is drawn; with
            // about 16.7 million possible colours this ends quickly for small sizes.
            while (size > colorList.size()) {
                int color = getRandomColor();
                if (!isMatchesColor(color, colorList)) {
                    colorList.add(color);
                }
            }
        }
        return colorList;
    }

    private static boolean isMatchesColor(int color, List<Integer> colorList) {
        for (Integer existingColor : colorList) {
            if (existingColor.equals(color)) {
                return true;
            }
        }

        return false;
    }

    public static int getRandomColor() {
        Random random = new Random();
        // Alpha is fixed at 255, so every colour is fully opaque, and each channel is drawn from 0
        // to 255.
        return Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    public static void requestsmspermission(Activity activity, String smspermissionrequest) {
        // Requests the single given permission with request code 1 only when it is not yet
        // granted; the answer arrives in the activity's onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(activity, smspermissionrequest) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{smspermissionrequest}, 1);
            // smspermissionrequest is another string for your permission
        }
    }

    public static double roundOf(double num) {
        // Rounds to two decimals, and Math.round sends halves toward positive infinity: 3.14159
        // gives 3.14 and -0.125 gives -0.12. The binary form can tip borderline values, so 2.675
        // gives 2.67.
        double result = Math.round(num * 100.0) / 100.0;
        return result;
    }

    public static float roundOf(float num) {
        // The float is widened to double before the multiply, so its binary error carries into the
        // rounding before the result is narrowed back to float.
        double result = Math.round(num * 100.0) / 100.0;
        return (float) result;
    }

    public static double shorten(double num) {
        // Divides by 1000 with no rounding, so 2500 gives 2.5.
        double result = num / 1000;
        return result;
    }

    public static String getBMIResult(float result) {
        String resultMsg = "";

        // The bands are half-open: below 18.5, 18.5 to under 25, 25 to under 30, 30 to under 40,
        // then 40 and above. So 24.9 counts as healthy and 25.0 as overweight, and NaN fails every
        // comparison and lands in the last band.
        if (result < 18.5)
            resultMsg = "You are underweight";
        else if (result < 25.0)
            resultMsg = "You have healthy weight";
        else if (result < 30.0)
            resultMsg = "You are overweight";
        else if (result < 40.0)
            resultMsg = "You have obesity";
        else
            resultMsg = "You have severe obesity";
        return resultMsg;
    }

    public static String getSimpleDate(long timestamp) {
        // Formats epoch milliseconds as the unpadded day and the short month, such as 5 Mar in
        // English, in the device's time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM", Locale.getDefault());
        return simpleDateFormat.format(timestamp);
    }

    // today's date in d MMM yyyy format
    public static String getTodaysDate() {
        Calendar calendar = Calendar.getInstance();
        long timestamp = calendar.getTimeInMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
        return simpleDateFormat.format(timestamp);
    }


    public static String getDay(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d", Locale.getDefault());
        return simpleDateFormat.format(timestamp);
    }

    public static String getHour(long timestamp) {
        // Gives the hour of day from 00 to 23 in the device's time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH", Locale.getDefault());
        return simpleDateFormat.format(timestamp);
    }

    public static float getWeekDay(long timestamp) {
        // The English locale keeps the abbreviations equal to the case labels whatever the device
        // language. Monday maps to 1 through Sunday to 7, and the initial 1 remains only if no
        // label matches.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE", Locale.ENGLISH);
        float xPos = 1f;
        String currentDate = simpleDateFormat.format(timestamp);
        switch (currentDate) {
            case "Mon":
                xPos = 1f;
                break;
            case "Tue":
                xPos = 2f;
                break;
            case "Wed":
                xPos = 3f;
                break;
            case "Thu":
                xPos = 4f;
                break;
            case "Fri":
                xPos = 5f;
                break;
            case "Sat":
                xPos = 6f;
                break;
            case "Sun":
                xPos = 7f;
                break;
        }

        return xPos;
    }

}
