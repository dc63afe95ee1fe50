// Stand-in for the compression SDK's ImageCompresionApplication (com.sudesi.adstringocompression),
// which no registry serves: it holds the SDK's preferences (the business units its licence server
// registered, and the count of compressed images not yet reported). CompressionTechnique opens them.
package com.sudesi.adstringocompression;

import android.content.SharedPreferences;

public class ImageCompresionApplication {
    public static SharedPreferences userDetailsPrefs;
}
