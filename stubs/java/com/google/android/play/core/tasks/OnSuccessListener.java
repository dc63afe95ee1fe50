// Stand-in for Play Core's OnSuccessListener (the monolithic Play Core library is not served by
// Maven Central).
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
