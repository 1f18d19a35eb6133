/*
 * Click handler for two settings actions. Both play the click sound first. Action 0 opens the
 * payment activity. Any other action resets ad consent through Google's User Messaging Platform,
 * then shows a confirmation dialog colored from the current palette. settingsActivity supplies the
 * sound and context is used for everything else, though both fields hold a SettingsActivity.
 */
package app.di;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.classic.mobile.sudoku.R;
import com.dranolio.PaymentActivity;
import com.dranolio.SettingsActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.ump.UserMessagingPlatform;

import androidx.appcompat.app.AlertDialog;
import app.ads.AppSettings;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener
  implements View.OnClickListener
{
    public final SettingsActivity settingsActivity;
    public final SettingsActivity context;
    public final int action;

    public SettingsClickListener(
      SettingsActivity settingsActivity,
      SettingsActivity context,
      int action)
    {
        this.action = action;
        this.settingsActivity = settingsActivity;
        this.context = context;
    }

    public void onClick(View view)
    {
        Context context = this.context;
        SettingsActivity settingsActivity = this.settingsActivity;
        switch (action)
        {
            default:
            {
                int defaultState = SettingsActivity.NO_SOUND_ID;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                settingsActivity.playClickSound();
                // Clears the stored consent information, so the next consent request starts as if
                // none had been given.
                UserMessagingPlatform.getConsentInformation((Context)context).reset();
                AppSettings appSettings = AppSettings.INSTANCE;
                // Inflated with a null parent because the dialog gets the view through setView
                // below. The layout root's own layout params are therefore not applied.
                View contentView = LayoutInflater.from((Context)context).inflate(R.layout.ad_consent_revoke_successful, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                MaterialCardView cardView = (MaterialCardView)contentView.findViewById(R.id.parent_cv);
                MaterialTextView textView = (MaterialTextView)contentView.findViewById(R.id.info_tv);
                ImageView iconView = (ImageView)contentView.findViewById(R.id.info_iv);
                // The palette is read at click time, so the dialog follows whatever theme is
                // active then. Each getter's value is passed to getColor as a color resource id.
                cardView.setCardBackgroundColor(context.getColor(AppSettings.palette.getSurface()));
                iconView.setImageTintList(ColorStateList.valueOf(context.getColor(AppSettings.palette.getAccent())));
                textView.setTextColor(context.getColor(AppSettings.palette.getTextPrimary()));
                // No buttons are added here, so being cancelable is what lets back or an outside
                // tap close the dialog.
                builder.setCancelable(true);
                builder.setView(contentView);
                builder.create().show();
                break;
            }
            case 0:
            {
                int defaultState = SettingsActivity.NO_SOUND_ID;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                settingsActivity.playClickSound();
                // Started from the settings activity itself, an activity context, so no new-task
                // flag is needed.
                context.startActivity(new Intent(context, PaymentActivity.class));
                break;
            }
        }

    }
}
