/*
 * One click listener shared by many buttons. Each click null-checks the stored Kotlin function and
 * invokes it once. The integer kind only chooses the parameter name that appears in the error
 * message if the function is null, such as $onClose or $onShare. Otherwise every kind behaves the
 * same, including values with no case label.
 */
package app.di;

import android.view.View;

import com.dranolio.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class CallbackClickListener
  implements View.OnClickListener
{
    public final Function0 callback;
    /**
     * Cases cover 0 to 28. Any other value takes the default branch, which reports $onShare just
     * like kind 3.
     */
    public final int kind;

    /**
     * Nothing is checked at construction. A null callback surfaces only on the first click, where
     * checkNotNullParameter throws a NullPointerException.
     */
    public CallbackClickListener(Function0 callback, int kind)
    {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Both fields are copied into locals. Every branch then does the same two steps: validate the
     * function, then invoke it once.
     */
    public void onClick(View v)
    {
        int kind = this.kind;
        Function0 callback = this.callback;
        switch (kind)
        {
            // default is written first but still runs only for kinds with no matching case label,
            // because Java matches labels regardless of their order.
            default:
                // The string is only the parameter name put in the exception message when callback
                // is null; it never changes what runs.
                Intrinsics.checkNotNullParameter(callback, "$onShare");
                callback.invoke();
                break;
            case 0:
            {
                int defaultState = SettingsActivity.NO_SOUND_ID;
                Intrinsics.checkNotNullParameter(callback, "$onClick");
                callback.invoke();
                break;
            }
            case 1:
            {
                int defaultState = SettingsActivity.NO_SOUND_ID;
                Intrinsics.checkNotNullParameter(callback, "$onClick");
                callback.invoke();
                break;
            }
            case 2:
                Intrinsics.checkNotNullParameter(callback, "$onClose");
                callback.invoke();
                break;
            case 3:
                Intrinsics.checkNotNullParameter(callback, "$onShare");
                callback.invoke();
                break;
            case 4:
                Intrinsics.checkNotNullParameter(callback, "$onUse");
                callback.invoke();
                break;
            // Kinds 5, 9, 10, 16, 18, 20 and 21 all report $onDismiss. A new button can reuse any
            // kind with the wanted name, or add a new case number.
            case 5:
                Intrinsics.checkNotNullParameter(callback, "$onDismiss");
                callback.invoke();
                break;
            case 6:
                Intrinsics.checkNotNullParameter(callback, "$onTryAgain");
                callback.invoke();
                break;
            case 7:
                Intrinsics.checkNotNullParameter(callback, "$onPressPrev");
                callback.invoke();
                break;
            case 8:
                Intrinsics.checkNotNullParameter(callback, "$onPressNext");
                callback.invoke();
                break;
            case 9:
                Intrinsics.checkNotNullParameter(callback, "$onDismiss");
                callback.invoke();
                break;
            case 10:
                Intrinsics.checkNotNullParameter(callback, "$onDismiss");
                callback.invoke();
                break;
            case 11:
                Intrinsics.checkNotNullParameter(callback, "$onBack");
                callback.invoke();
                break;
            // For example, a pause button built with kind 12 checks the function under the name
            // $onPause and then calls it with no arguments.
            case 12:
                Intrinsics.checkNotNullParameter(callback, "$onPause");
                callback.invoke();
                break;
            case 13:
                Intrinsics.checkNotNullParameter(callback, "$onSettings");
                callback.invoke();
                break;
            case 14:
                Intrinsics.checkNotNullParameter(callback, "$onHelp");
                callback.invoke();
                break;
            case 15:
                Intrinsics.checkNotNullParameter(callback, "$onUnlock");
                callback.invoke();
                break;
            case 16:
                Intrinsics.checkNotNullParameter(callback, "$onDismiss");
                callback.invoke();
                break;
            case 17:
                Intrinsics.checkNotNullParameter(callback, "$onShowFeatureDialog");
                callback.invoke();
                break;
            case 18:
                Intrinsics.checkNotNullParameter(callback, "$onDismiss");
                callback.invoke();
                break;
            case 19:
                Intrinsics.checkNotNullParameter(callback, "$onUse");
                callback.invoke();
                break;
            case 20:
                Intrinsics.checkNotNullParameter(callback, "$onDismiss");
                callback.invoke();
                break;
            case 21:
                Intrinsics.checkNotNullParameter(callback, "$onDismiss");
                callback.invoke();
                break;
            case 22:
                Intrinsics.checkNotNullParameter(callback, "$onClick");
                callback.invoke();
                break;
            case 23:
                Intrinsics.checkNotNullParameter(callback, "$onResume");
                callback.invoke();
                break;
            case 24:
                Intrinsics.checkNotNullParameter(callback, "$onNew");
                callback.invoke();
                break;
            case 25:
                Intrinsics.checkNotNullParameter(callback, "$onStartNewGoal");
                callback.invoke();
                break;
            case 26:
                Intrinsics.checkNotNullParameter(callback, "$onSettings");
                callback.invoke();
                break;
            case 27:
                Intrinsics.checkNotNullParameter(callback, "$onThemeChooser");
                callback.invoke();
                break;
            case 28:
                Intrinsics.checkNotNullParameter(callback, "$onSoundChooser");
                callback.invoke();
                break;
        }

    }
}
