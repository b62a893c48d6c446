/*
 * Holds no state; the explicit empty constructor matches the implicit one.
 */
package com.tortevex.resourcelib.model.event;

public class IDCardPhotoRetryEvent {
    public IDCardPhotoRetryEvent() {
    }
}
