package app.di;

import android.view.View;

import com.dranolio.SettingsActivity;

import checks.Checks;
import functions.Callback;

/**
 * Runs one stored callback on click. The kinds differ only in the parameter name shown if the null
 * check fails, so that name must match the callback being passed.
 */
public final class CallbackClickListener
  implements View.OnClickListener
{
    public final Callback callback;
    public final int kind;

    public CallbackClickListener(Callback callback, int kind)
    {
        this.kind = kind;
        this.callback = callback;
    }

    public void onClick(View v)
    {
        int kind = this.kind;
        Callback callback = this.callback;
        switch (kind)
        {
            default:
                // Every branch checks the callback for null before invoking it, so a null callback
                // throws on click rather than silently doing nothing.
                Checks.checkNotNullParameter(callback, "$onShare");
                callback.invoke();
                break;
            case 0:
            {
                int defaultState = SettingsActivity.NO_SOUND_ID;
                Checks.checkNotNullParameter(callback, "$onClick");
                callback.invoke();
                break;
            }
            case 1:
            {
                int defaultState = SettingsActivity.NO_SOUND_ID;
                Checks.checkNotNullParameter(callback, "$onClick");
                callback.invoke();
                break;
            }
            case 2:
                Checks.checkNotNullParameter(callback, "$onClose");
                callback.invoke();
                break;
            case 3:
                Checks.checkNotNullParameter(callback, "$onShare");
                callback.invoke();
                break;
            case 4:
                Checks.checkNotNullParameter(callback, "$onUse");
                callback.invoke();
                break;
            case 5:
                Checks.checkNotNullParameter(callback, "$onDismiss");
                callback.invoke();
                break;
            case 6:
                Checks.checkNotNullParameter(callback, "$onTryAgain");
                callback.invoke();
                break;
            case 7:
                Checks.checkNotNullParameter(callback, "$onPressPrev");
                callback.invoke();
                break;
            case 8:
                Checks.checkNotNullParameter(callback, "$onPressNext");
                callback.invoke();
                break;
            case 9:
                Checks.checkNotNullParameter(callback, "$onDismiss");
                callback.invoke();
                break;
            case 10:
                Checks.checkNotNullParameter(callback, "$onDismiss");
                callback.invoke();
                break;
            case 11:
                Checks.checkNotNullParameter(callback, "$onBack");
                callback.invoke();
                break;
            case 12:
                Checks.checkNotNullParameter(callback, "$onPause");
                callback.invoke();
                break;
            case 13:
                Checks.checkNotNullParameter(callback, "$onSettings");
                callback.invoke();
                break;
            case 14:
                Checks.checkNotNullParameter(callback, "$onHelp");
                callback.invoke();
                break;
            case 15:
                Checks.checkNotNullParameter(callback, "$onUnlock");
                callback.invoke();
                break;
            case 16:
                Checks.checkNotNullParameter(callback, "$onDismiss");
                callback.invoke();
                break;
            case 17:
                Checks.checkNotNullParameter(callback, "$onShowFeatureDialog");
                callback.invoke();
                break;
            case 18:
                Checks.checkNotNullParameter(callback, "$onDismiss");
                callback.invoke();
                break;
            case 19:
                Checks.checkNotNullParameter(callback, "$onUse");
                callback.invoke();
                break;
            case 20:
                Checks.checkNotNullParameter(callback, "$onDismiss");
                callback.invoke();
                break;
            case 21:
                Checks.checkNotNullParameter(callback, "$onDismiss");
                callback.invoke();
                break;
            case 22:
                Checks.checkNotNullParameter(callback, "$onClick");
                callback.invoke();
                break;
            case 23:
                Checks.checkNotNullParameter(callback, "$onResume");
                callback.invoke();
                break;
            case 24:
                Checks.checkNotNullParameter(callback, "$onNew");
                callback.invoke();
                break;
            case 25:
                Checks.checkNotNullParameter(callback, "$onStartNewGoal");
                callback.invoke();
                break;
            case 26:
                Checks.checkNotNullParameter(callback, "$onSettings");
                callback.invoke();
                break;
            case 27:
                Checks.checkNotNullParameter(callback, "$onThemeChooser");
                callback.invoke();
                break;
            case 28:
                Checks.checkNotNullParameter(callback, "$onSoundChooser");
                callback.invoke();
                break;
        }

    }
}
