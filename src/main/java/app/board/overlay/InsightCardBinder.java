/*
 * Fills two kinds of insight cards from AppSettings.palette: a numbered tip card, and a feature
 * card with an icon, a title and a description. Both methods find child views by id inside the
 * given card, so the card must come from a layout that holds those ids. Neither method keeps any
 * state.
 */
package app.board.overlay;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import app.ads.AppSettings;

import androidx.core.content.ContextCompat;

import com.classic.mobile.sudoku.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class InsightCardBinder {
    public static void bindTip(@NonNull MaterialCardView card, @NonNull String tip, @NonNull String num){
        card.setCardBackgroundColor(card.getContext().getColor(AppSettings.palette.getSurface()));

        var numCV = (MaterialCardView) card.findViewById(R.id.tip_number_cv);
        var numTV = (MaterialTextView) card.findViewById(R.id.tip_number_tv);
        var tipTV = (MaterialTextView) card.findViewById(R.id.tip_tv);
        numTV.setText(num);
        tipTV.setText(tip);

        numCV.setCardBackgroundColor(card.getContext().getColor(AppSettings.palette.getHighlight()));
        tipTV.setTextColor(card.getContext().getColor(AppSettings.palette.getTextPrimary()));
        numTV.setTextColor(card.getContext().getColor(AppSettings.palette.getTextPrimary()));
    }

    /**
     * The icon is shown only when usesMaskableIcon is true, and it gets the accent tint only when
     * massaged is false. With massaged true no tint is set here, so any tint already on the
     * ImageView stays. The drawable is set even when the icon is hidden.
     */
    public static void bindFeature(@NonNull MaterialCardView card, @DrawableRes int icon, @NonNull String title, @NonNull String text, boolean massaged, boolean usesMaskableIcon){
        card.setCardBackgroundColor(card.getContext().getColor(AppSettings.palette.getSurface()));

        var iconIV = (ImageView) card.findViewById(R.id.feature_iv);
        var titleTV = (MaterialTextView) card.findViewById(R.id.feature_title_tv);
        var textTV = (MaterialTextView) card.findViewById(R.id.feature_desc_tv);
        if (!usesMaskableIcon){
            iconIV.setVisibility(View.GONE);
        } else {
            iconIV.setVisibility(View.VISIBLE);
        }
        if (!massaged){
            iconIV.setImageTintList(ColorStateList.valueOf(card.getContext().getColor(AppSettings.palette.getAccent())));
        }
        titleTV.setTextColor(card.getContext().getColor(AppSettings.palette.getTextPrimary()));
        textTV.setTextColor(card.getContext().getColor(AppSettings.palette.getTextSecondary()));


        iconIV.setImageDrawable(ContextCompat.getDrawable(card.getContext(), icon));
        titleTV.setText(title);
        textTV.setText(text);
    }
}
