/*
 * Creates one number key for the numpad: it inflates the number layout, sizes it, colours its card
 * and text from AppSettings.theme and sets the label.
 */
package app.board.overlay;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.ads.AppSettings;

import com.classic.mobile.sudoku.R;
import com.dranolio.BoardActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class NumpadItemFactory {
    public static View createNumberView(@NonNull BoardActivity context, @NonNull String text){
        var inflater = LayoutInflater.from(context);
        var view = inflater.inflate(R.layout.pickdrop_numpad_number, null, false);

        // Both width and height come from the numberpad_number_height dimension, so changing that
        // one value resizes the key on both axes.
        var p = new FrameLayout.LayoutParams(
                context.getResources().getDimensionPixelOffset(R.dimen.numberpad_number_height),
                context.getResources().getDimensionPixelSize(R.dimen.numberpad_number_height)
        );
        view.setLayoutParams(p);

        var cardView = (MaterialCardView) view.findViewById(R.id.parent_cv);
        var numberTV = (MaterialTextView) view.findViewById(R.id.num_tv);

        // These colours come from AppSettings.theme, not from the AppSettings.palette that the
        // insight binders use.
        cardView.setCardBackgroundColor(context.getColor(AppSettings.theme.highlightColor));
        numberTV.setTextColor(context.getColor(AppSettings.theme.secondaryTextColor));
        numberTV.setText(text);

        return view;
    }

}
