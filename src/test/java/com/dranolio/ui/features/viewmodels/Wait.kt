/*
 * Polls done for up to 30 seconds, each round advancing the main looper's clock 10 ms and sleeping
 * 10 ms; past the deadline, check throws IllegalStateException.
 */
package com.dranolio.ui.features.viewmodels

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds: the view models' jobs hop between IO and Main. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}
