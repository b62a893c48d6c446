package com.ralvator.sdk.analytics;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers for the log writer.
 */
final class IoUtils {

    private IoUtils() {
    }

    /**
     * Closes the stream if there is one; a failure to close is ignored.
     */
    static void closeQuietly(Closeable closeable) {
        // Null is accepted, so a finally block can call this even when opening the stream failed.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
