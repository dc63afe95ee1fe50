package com.valletra.iciciprulife.common;

/**
 * Marker for the presenters of the MVP screens.
 */
public interface BasePresenter {
}
