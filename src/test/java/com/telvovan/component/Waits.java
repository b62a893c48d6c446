package com.telvovan.component;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until the condition holds (network answers come from other threads). */
public final class Waits {
    private Waits() {
    }

    public static void until(BooleanSupplier condition) {
        // Gives up after 10 s. Each pass advances the main looper by 250 ms, then sleeps 20 ms so
        // network threads can deliver.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
