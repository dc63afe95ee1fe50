/*
 * Static helpers with no shared state: one redraws a date string from one pattern to another, one
 * splits a full name at its last space, and one breaks comma-separated address text into a
 * six-digit pincode and two address lines, which it writes into a CommunicationAddress.
 */
package com.valletra.iciciprulife.ocr.utilis;

import android.content.Context;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.ocr.model.json.CommunicationAddress;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OcrUtil {
    /**
     * Parses dateToConvert with the first pattern and formats the result with the second, so the
     * same date can be re-rendered in another field order. If parsing fails, the stack trace is
     * printed and an empty string is returned instead of an exception.
     */
    public static String changeDateFormat(String formatToChange, String formatToConvert, String dateToConvert) {

        DateFormat input = new SimpleDateFormat(formatToChange);
        DateFormat ouptut = new SimpleDateFormat(formatToConvert);

        boolean error = false;
        Date d = new Date();
        try {
            d = input.parse(dateToConvert);
        } catch (ParseException e) {
            e.printStackTrace();
            error = true;
        }
        if (error) {
            return "";
        } else return ouptut.format(d);
    }

    /**
     * The last space-separated token becomes lastName, and the earlier tokens, joined with spaces,
     * become firstName. For example, "one two three" gives firstName "one two" and lastName
     * "three", and a single token gives an empty lastName.
     */
    public static HashMap<String, String> splitUserName(String userName){
        HashMap<String, String> nameBundle = new HashMap<>();
        String[] nameArray = userName.split(" ");

        // The array is empty only when the input is all spaces, because split drops trailing empty
        // strings; both names are then empty.
        if (nameArray.length > 0){
            if (nameArray.length == 1){
                nameBundle.put("firstName",nameArray[0]);
                nameBundle.put("lastName", "");
            } else {
                String firstName = "";

                    for (int i=0; i<(nameArray.length - 1); i++ ){
                            if (firstName.equals("")){
                                firstName = nameArray[i];
                            } else {
                                firstName += " " +  nameArray[i];
                            }
                    }
                    nameBundle.put("firstName", firstName);
                    nameBundle.put("lastName", nameArray[nameArray.length-1]);
            }
        } else {
            nameBundle.put("firstName","");
            nameBundle.put("lastName", "");
        }
        return nameBundle;
    }

    /**
     * Fills the pincode, line1 and line2 of address from the comma-separated text. The lines are
     * appended to, so getLine1 and getLine2 must return non-null values, normally empty strings.
     */
    public static void splitAddress(Context context, CommunicationAddress address, String addressToSplit){
        Arrays.asList(context.getResources().getStringArray(R.array.indian_cities));
        List<String> addressArray = new ArrayList<>(Arrays.asList(addressToSplit.split(",")));

        // Pull out the first six-digit number as the pincode and drop its segment
        label:
        for(String lineAddress: addressArray) {
            // Splitting at each space that comes before a digit isolates a trailing number: " Pune
            // 411001" yields the token "411001", which passes both checks below.
            String[] pincodeImp = lineAddress.split(" (?=\\d+)");
            for (String pinPart : pincodeImp) {
                if (pinPart.matches("\\d+")) {
                    if (pinPart.length() == 6) {
                        address.setPincode(pinPart);
                        // Leaving the loop right after the removal stops the for-each iterator
                        // from moving on over a changed list, which would throw
                        // ConcurrentModificationException.
                        addressArray.remove(lineAddress);
                        break label;
                    }
                }
            }
        }

        // Segments 0 through breakIndex go to line1 and the rest to line2, so line1 takes the
        // extra segment. With 5 segments, breakIndex is 2, so line1 gets segments 0-2 and line2
        // gets 3-4; a single segment leaves line2 untouched.
        int breakIndex = addressArray.size()/2;

        for (int i=0; i<=breakIndex && i<addressArray.size(); i++){
            if (address.getLine1().equals("")){
                address.setLine1(addressArray.get(i));
            } else{
                address.setLine1(address.getLine1() + " " + addressArray.get(i));
            }
        }

        for (int i=breakIndex + 1; i<addressArray.size(); i++){
            if (address.getLine2().equals("")){
                address.setLine2(addressArray.get(i));
            } else{
                address.setLine2(address.getLine2() + " " + addressArray.get(i));
            }
        }
    }
}
