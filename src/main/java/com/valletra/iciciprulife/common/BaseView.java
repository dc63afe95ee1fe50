package com.valletra.iciciprulife.common;

/**
 * What every MVP screen offers its presenter.
 */
public interface BaseView<P> {

    /**
     * Gives the view the presenter it keeps for later calls.
     */
    void setPresenter(P presenter);

    void showMessage(String message);

    void showProgress(int messageId);

    void dismissProgress();
}
