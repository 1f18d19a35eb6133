package app.di;

import android.view.View;

import com.dranolio.SettingsActivity;
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRCV;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.inmobi.media.j7_2;
import com.inmobi.media.v7_2;

import app.ads.NumberedKey;
import checks.Checks;
import fontsize.BoardFontSizeValue;
import functions.OneArgFunction;

/**
 * Shared click listener whose kind decides how first and second are cast and used. Passing the
 * wrong types for a kind throws ClassCastException on click.
 */
public final class DelegatingClickListener
  implements View.OnClickListener
{
    public final Object second;
    public final Object first;
    public final int kind;

    public DelegatingClickListener(int kind, Object first, Object second)
    {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public void onClick(View v)
    {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind)
        {
            default:
                // The default kind forwards to a static handler with both objects and the view.
                v7_2.a((v7_2)first, (j7_2)second, v);
                break;
            case 0:
            {
                int defaultState = SettingsActivity.NO_SOUND_ID;
                Checks.checkNotNullParameter((OneArgFunction)first, "$onClick");
                Checks.checkNotNullParameter((BoardFontSizeValue)second, "$gameBoardTextSize");
                ((OneArgFunction)first).invoke(second);
                break;
            }
            case 1:
            {
                int defaultState = SettingsActivity.NO_SOUND_ID;
                Checks.checkNotNullParameter((OneArgFunction)first, "$onClick");
                ((OneArgFunction)first).invoke(((MaterialSwitch)second).isChecked() ^ true);
                break;
            }
            case 2:
                // Case 2 toggles the text between shown and hidden. The button is then rotated 180
                // degrees when the text ends up visible and 0 otherwise.
                if (((MaterialTextView)first).getVisibility() == 0) {
                    ((MaterialTextView)first).setVisibility(8 /*GONE*/);
                } else {
                    ((MaterialTextView)first).setVisibility(0 /*VISIBLE*/);
                }

                ((FloatingActionButton)second).setRotation((((MaterialTextView)first).getVisibility() == 0) ? 180.0f : 0.0f);
                break;
            case 3:
                Checks.checkNotNullParameter((OneArgFunction)first, "$mNumberPressListener");
                Checks.checkNotNullParameter((CellRCV)second, "$mNumber");
                ((OneArgFunction)first).invoke(second);
                break;
            case 4:
                Checks.checkNotNullParameter((OneArgFunction)first, "$onPress");
                Checks.checkNotNullParameter((NumberedKey)second, "$numberPadValue");
                ((OneArgFunction)first).invoke(second);
                break;
        }

    }
}
