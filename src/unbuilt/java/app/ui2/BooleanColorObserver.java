package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.lifecycle.Observer;

import c7.e_2;

import com.google.android.material.button.MaterialButton;

import app.ads.AppSettings;

import kotlin.reflect.jvm.internal.impl.types.a_2;

/**
 * Colors two buttons as a pair. True gives the primary button the checked background with textBtn,
 * and the secondary the disabled background with textChecked. False swaps both sets.
 */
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
        // The value must be non-null, since booleanValue() is called on it.
        Boolean bool = (Boolean) obj;
        MaterialButton materialButton = this.primaryButton;
        e_2.P(materialButton, "$btnPrimary");
        Context context = this.context;
        e_2.P(context, "$context");
        MaterialButton materialButton2 = this.secondaryButton;
        e_2.P(materialButton2, "$btnSecondary");
        a_2.u(context, bool.booleanValue() ? AppSettings.ColorPalette.checkedBtn : AppSettings.ColorPalette.disabledBtn, materialButton);
        a_2.u(context, bool.booleanValue() ? AppSettings.ColorPalette.disabledBtn : AppSettings.ColorPalette.checkedBtn, materialButton2);
        materialButton.setIconTint(ColorStateList.valueOf(context.getColor(bool.booleanValue() ? AppSettings.ColorPalette.textBtn : AppSettings.ColorPalette.textChecked)));
        materialButton.setTextColor(context.getColor(bool.booleanValue() ? AppSettings.ColorPalette.textBtn : AppSettings.ColorPalette.textChecked));
        materialButton2.setIconTint(ColorStateList.valueOf(context.getColor(bool.booleanValue() ? AppSettings.ColorPalette.textChecked : AppSettings.ColorPalette.textBtn)));
        materialButton2.setTextColor(context.getColor(bool.booleanValue() ? AppSettings.ColorPalette.textChecked : AppSettings.ColorPalette.textBtn));
    }
}
