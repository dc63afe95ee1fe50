package com.valletra.iciciprulife.deeplink.links;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.valletra.iciciprulife.deeplink.intents.IntentHelper;

/**
 * Receives the app's links (http/https, host www.deeplinks.example, see the manifest), hands a
 * valid one to UriToIntentMapper, which opens the screen of its path, and closes.
 */
public class DeepLinkDispatcherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UriToIntentMapper mapper = new UriToIntentMapper(this, new IntentHelper());
        Uri uri = getIntent().getData();
        if (mapper.isValidDynamicLink(uri)) {
            mapper.dispatchIntent(uri);
        }
        // Closes whether or not the link was valid, so this screen is never left open after
        // onCreate.
        finish();
    }
}
