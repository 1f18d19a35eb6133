package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.datastore.preferences.protobuf.q1_2;
import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.ads.AppSettings;

import app.theme.AppTheme;
import app.theme.AppThemeDefaults;
import app.theme.DarkTheme;

import c7.e_2;

import kotlin.reflect.jvm.internal.impl.types.a_2;

/**
 * Recolors the card and two buttons on each theme change. Under AppThemeDefaults the primary
 * button gets the checked look and the secondary the disabled look. DarkTheme reverses this.
 */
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
        e_2.P(materialCardView, "$contentCv");
        Context context = this.context;
        e_2.P(context, "$context");
        MaterialButton materialButton = this.primaryButton;
        e_2.P(materialButton, "$btnPrimary");
        MaterialButton materialButton2 = this.secondaryButton;
        e_2.P(materialButton2, "$btnSecondary");
        e_2.P(appTheme, "it");
        // The card is recolored before the theme is checked, so it changes even when an unknown
        // theme throws below.
        materialCardView.setCardBackgroundColor(context.getColor(AppSettings.ColorPalette.cardBackground));
        boolean z = appTheme instanceof AppThemeDefaults;
        // Stays disabledBtn for DarkTheme.
        int i = AppSettings.ColorPalette.disabledBtn;
        int i2 = AppSettings.ColorPalette.textChecked;
        if (z) {
            i = AppSettings.ColorPalette.checkedBtn;
        } else if (!(appTheme instanceof DarkTheme)) {
            // Any theme other than the two handled throws after the card is colored but before the
            // buttons are.
            throw new q1_2(0);
        }
        a_2.u(context, i, materialButton);
        a_2.u(context, z ? AppSettings.ColorPalette.disabledBtn : AppSettings.ColorPalette.checkedBtn, materialButton2);
        materialButton.setTextColor(context.getColor(z ? AppSettings.ColorPalette.textBtn : AppSettings.ColorPalette.textChecked));
        materialButton.setIconTint(ColorStateList.valueOf(context.getColor(z ? AppSettings.ColorPalette.textBtn : AppSettings.ColorPalette.textChecked)));
        if (!z) {
            i2 = AppSettings.ColorPalette.textBtn;
        }
        materialButton2.setTextColor(context.getColor(i2));
        materialButton2.setIconTint(ColorStateList.valueOf(context.getColor(z ? AppSettings.ColorPalette.textChecked : AppSettings.ColorPalette.textBtn)));
    }
}
