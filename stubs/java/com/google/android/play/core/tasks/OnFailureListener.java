// Stand-in for Play Core's OnFailureListener (the monolithic Play Core library is not served by
// Maven Central).
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
