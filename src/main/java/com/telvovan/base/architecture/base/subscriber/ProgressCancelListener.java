package com.telvovan.base.architecture.base.subscriber;

/**
 * Told when the user cancels a progress dialog.
 */
public interface ProgressCancelListener {
    /**
     * No argument says which dialog was cancelled; the listener has to know its own request.
     */
    void onCancelProgress();
}
