package com.tortevex.corelib.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Process-wide Rx event bus. Subscribers only get events posted after they subscribe.
 */
public class RxBus {
    /**
     * volatile for the double-checked locking below, so no thread sees a half-built instance.
     */
    private static volatile RxBus defaultInstance;

    /**
     * Serialized, so post may be called from any thread.
     */
    private final Subject<Object, Object> bus;

    private RxBus() {
        bus = new SerializedSubject<>(PublishSubject.create());
    }

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object event) {
        // With no subscribers, the event is dropped.
        bus.onNext(event);
    }

    /**
     * Events of the given type (subclasses included), on the thread that posted them.
     */
    public <T> Observable<T> toObserverable(Class<T> eventType) {
        // Filters the events by instanceof, then casts them.
        return bus.ofType(eventType);
    }
}
