/*
 * Click listener whose two untyped fields are cast according to kind. For kinds 0, 3 and 4, first
 * is a one-argument Kotlin function called with second. Kind 1 passes the negation of a switch's
 * checked state. Kind 2 toggles a text view between visible and gone and rotates a button to
 * match.
 */
package app.di;

import android.view.View;

import com.dranolio.SettingsActivity;
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRCV;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

import app.ads.NumberedKey;
import kotlin.jvm.internal.Intrinsics;
import model.BoardFontSizeValue;
import kotlin.jvm.functions.Function1;

public final class DelegatingClickListener
  implements View.OnClickListener
{
    public final Object second;
    public final Object first;
    public final int kind;

    /**
     * Arguments come as kind, first, second. A field whose type does not fit its kind fails with a
     * ClassCastException only when the view is clicked.
     */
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
                // Insights: the compiled build's default kind was an ad SDK's own listener
                // (com.inmobi.media), which is not rebuilt; it does nothing here.
                break;
            case 0:
            {
                int defaultState = SettingsActivity.NO_SOUND_ID;
                Intrinsics.checkNotNullParameter((Function1)first, "$onClick");
                Intrinsics.checkNotNullParameter((BoardFontSizeValue)second, "$gameBoardTextSize");
                ((Function1)first).invoke(second);
                break;
            }
            case 1:
            {
                int defaultState = SettingsActivity.NO_SOUND_ID;
                Intrinsics.checkNotNullParameter((Function1)first, "$onClick");
                ((Function1)first).invoke(((MaterialSwitch)second).isChecked() ^ true);
                break;
            }
            case 2:
                // 0 is View.VISIBLE, so a visible text view becomes gone, and any other state,
                // invisible or gone, becomes visible.
                if (((MaterialTextView)first).getVisibility() == 0) {
                    ((MaterialTextView)first).setVisibility(8 /*GONE*/);
                } else {
                    ((MaterialTextView)first).setVisibility(0 /*VISIBLE*/);
                }

                ((FloatingActionButton)second).setRotation((((MaterialTextView)first).getVisibility() == 0) ? 180.0f : 0.0f);
                break;
            case 3:
                // Kinds 3 and 4 differ from kind 0 only in the names checked and the type second
                // must have, CellRCV or NumberedKey.
                Intrinsics.checkNotNullParameter((Function1)first, "$mNumberPressListener");
                Intrinsics.checkNotNullParameter((CellRCV)second, "$mNumber");
                ((Function1)first).invoke(second);
                break;
            case 4:
                Intrinsics.checkNotNullParameter((Function1)first, "$onPress");
                Intrinsics.checkNotNullParameter((NumberedKey)second, "$numberPadValue");
                ((Function1)first).invoke(second);
                break;
        }

    }
}
