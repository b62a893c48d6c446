package com.telvovan.login.data.subscriber;

import com.telvovan.base.architecture.base.subscriber.BaseSubscriber;
import com.telvovan.base.architecture.utils.ApplicationUtils;

/**
 * Subscriber without a progress dialog; errors reach onWrong as ApiException.
 */
public abstract class SubscriberDefalt<T> extends BaseSubscriber<T> {

    public SubscriberDefalt() {
        // Takes the application context, so a subscriber can be made without an activity at hand.
        super(ApplicationUtils.getContext());
    }
}
