// Stand-in for card.io's CardIOActivity, the camera card scanner. io.card:android-sdk is served,
// but its classes fail bytecode verification when loaded here (and its scanner is native code for
// Android devices only). With no scanner, the screen closes at once, cancelled.
package io.card.payment;

import android.app.Activity;
import android.os.Bundle;

public class CardIOActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
