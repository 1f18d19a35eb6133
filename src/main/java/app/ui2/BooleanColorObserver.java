/*
 * Recolours a pair of Material buttons whenever an observed Boolean changes. True gives the
 * primary button the accent palette and the secondary button the secondary palette, and false
 * swaps the two. Background tint goes through FragmentViewModels.tintButton, while icon tint and
 * text colour are set directly from the matching on-colour, so each button's foreground stays
 * paired with its own background. Palette entries are colour resource ids, resolved through the
 * stored Context.
 */
package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;

import app.ads.AppSettings;

import app.ui.FragmentViewModels;

public final class BooleanColorObserver implements Observer {
    public final Context context;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    public BooleanColorObserver(MaterialButton materialButton, Context context, MaterialButton materialButton2) {
        this.primaryButton = materialButton;
        this.context = context;
        this.secondaryButton = materialButton2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast assumes the observed value is a Boolean; a null emission would fail when it is
        // unboxed below.
        Boolean bool = (Boolean) obj;
        MaterialButton materialButton = this.primaryButton;
        Intrinsics.checkNotNullParameter(materialButton, "$btnPrimary");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        MaterialButton materialButton2 = this.secondaryButton;
        Intrinsics.checkNotNullParameter(materialButton2, "$btnSecondary");
        // Example: with false, the primary button gets the secondary background and the
        // on-secondary foreground, and the secondary button gets accent and on-accent.
        FragmentViewModels.tintButton(context, bool.booleanValue() ? AppSettings.palette.getAccent() : AppSettings.palette.getSecondary(), materialButton);
        FragmentViewModels.tintButton(context, bool.booleanValue() ? AppSettings.palette.getSecondary() : AppSettings.palette.getAccent(), materialButton2);
        materialButton.setIconTint(ColorStateList.valueOf(context.getColor(bool.booleanValue() ? AppSettings.palette.getOnAccent() : AppSettings.palette.getOnSecondary())));
        materialButton.setTextColor(context.getColor(bool.booleanValue() ? AppSettings.palette.getOnAccent() : AppSettings.palette.getOnSecondary()));
        materialButton2.setIconTint(ColorStateList.valueOf(context.getColor(bool.booleanValue() ? AppSettings.palette.getOnSecondary() : AppSettings.palette.getOnAccent())));
        materialButton2.setTextColor(context.getColor(bool.booleanValue() ? AppSettings.palette.getOnSecondary() : AppSettings.palette.getOnAccent()));
    }
}
