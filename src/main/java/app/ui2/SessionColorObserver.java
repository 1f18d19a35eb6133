/*
 * Restyles a card and two Material buttons when the observed app theme changes. The card always
 * takes the palette's surface colour. For DefaultTheme the primary button gets the accent colours
 * and the secondary button the secondary colours, and for DarkTheme the two are swapped. Any other
 * AppTheme subtype raises NoWhenBranchMatchedException after the card has already been recoloured.
 * Button backgrounds go through FragmentViewModels.tintButton, and text and icon tints come from
 * colour resource ids resolved through the stored Context.
 */
package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;

import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.ads.AppSettings;

import model.AppTheme;
import model.DefaultTheme;
import model.DarkTheme;

import kotlin.jvm.internal.Intrinsics;

import app.ui.FragmentViewModels;

public final class SessionColorObserver implements Observer {
    public final MaterialCardView contentCard;
    public final Context context;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    public SessionColorObserver(MaterialCardView materialCardView, Context context, MaterialButton materialButton, MaterialButton materialButton2) {
        this.contentCard = materialCardView;
        this.context = context;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AppTheme appTheme = (AppTheme) obj;
        MaterialCardView materialCardView = this.contentCard;
        Intrinsics.checkNotNullParameter(materialCardView, "$contentCv");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        MaterialButton materialButton = this.primaryButton;
        Intrinsics.checkNotNullParameter(materialButton, "$btnPrimary");
        MaterialButton materialButton2 = this.secondaryButton;
        Intrinsics.checkNotNullParameter(materialButton2, "$btnSecondary");
        Intrinsics.checkNotNullParameter(appTheme, "it");
        // This runs before the theme check, so the card is updated even when an unknown theme
        // later throws.
        materialCardView.setCardBackgroundColor(context.getColor(AppSettings.palette.getSurface()));
        boolean z = appTheme instanceof DefaultTheme;
        // i starts as the DarkTheme primary background and becomes accent for DefaultTheme; i2
        // starts as the DefaultTheme secondary text colour and becomes on-accent otherwise.
        int i = AppSettings.palette.getSecondary();
        int i2 = AppSettings.palette.getOnSecondary();
        if (z) {
            i = AppSettings.palette.getAccent();
        } else if (!(appTheme instanceof DarkTheme)) {
            throw new NoWhenBranchMatchedException();
        }
        FragmentViewModels.tintButton(context, i, materialButton);
        FragmentViewModels.tintButton(context, z ? AppSettings.palette.getSecondary() : AppSettings.palette.getAccent(), materialButton2);
        materialButton.setTextColor(context.getColor(z ? AppSettings.palette.getOnAccent() : AppSettings.palette.getOnSecondary()));
        materialButton.setIconTint(ColorStateList.valueOf(context.getColor(z ? AppSettings.palette.getOnAccent() : AppSettings.palette.getOnSecondary())));
        // Example: DarkTheme gives the secondary button an accent background, so its text switches
        // to on-accent to match.
        if (!z) {
            i2 = AppSettings.palette.getOnAccent();
        }
        materialButton2.setTextColor(context.getColor(i2));
        materialButton2.setIconTint(ColorStateList.valueOf(context.getColor(z ? AppSettings.palette.getOnSecondary() : AppSettings.palette.getOnAccent())));
    }
}
