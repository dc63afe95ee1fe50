/*
 * Callback that reports which list position was clicked.
 */
package com.valletra.iciciprulife.eDoc.interfaces;

public interface EDocNameTypeRecyclerOnClickCallback {
    void onItemClick(int position);
}
