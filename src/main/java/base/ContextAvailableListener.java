/*
 * Bridges AndroidX's context-available callback to the activity component's injection, so
 * dependencies are in place once a context exists.
 */
package base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.GeneratedComponentActivity;

/**
 * Injects an activity through its component as soon as it has its context. The id is the
 * activity's kind + 1; every kind is injected the same way.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    private final GeneratedComponentActivity activity;

    public ContextAvailableListener(GeneratedComponentActivity activity, int id) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Runs on every context-available callback; the activity's injectIfNeeded decides what
        // happens.
        activity.injectIfNeeded();
    }
}
