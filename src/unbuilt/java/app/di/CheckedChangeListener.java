/*
 * Checked-change listener. Kind 0 passes the new checked state to a one-argument function. Any
 * other kind relays the event to the listener stored on a Chip, and does nothing if that listener
 * is null.
 */
package app.di;

import android.widget.CompoundButton;

import com.dranolio.SettingsActivity;
import com.google.android.material.chip.Chip;

import checks.Checks;
import functions.OneArgFunction;

public final class CheckedChangeListener
  implements CompoundButton.OnCheckedChangeListener
{
    public final Object target;
    public final int kind;

    public CheckedChangeListener(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        int kind = this.kind;
        Object target = this.target;
        switch (kind)
        {
            default:
                CompoundButton.OnCheckedChangeListener listener = ((Chip)target).i;
                // The null check lets a Chip with no stored listener ignore the change.
                if (listener != null)
                {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                break;
            case 0:
                int defaultState = SettingsActivity.NO_SOUND_ID;
                // Fails with the name $onClick if target is null, before the function is invoked.
                Checks.checkNotNullParameter((OneArgFunction)target, "$onClick");
                ((OneArgFunction)target).invoke(isChecked);
                break;
        }

    }
}
