/*
 * Gives every activity one final, non-overridable way to register listeners that run when the
 * context becomes available.
 */
package base;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The activities' base: an AppCompatActivity.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Runs [listener] when the activity gets its context, at the start of onCreate. */
    public final void addContextAvailableListener(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }
}
