/*
 * Inflates the framework layout for hints given through learning and colours its background,
 * spinner and next button from AppSettings.palette. The root and the spinner are each exposed
 * under several names: frameworkView and primary both hold rootView, while progressView and
 * secondary both hold progressIndicator. The main container and next button are looked up and
 * styled here but not stored. Callers reach them through rootView by id.
 */
package app.board.overlay;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.classic.mobile.sudoku.R;
import com.dranolio.BoardActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ads.AppSettings;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ButtonStyling;

public final class LearningFrameworkView {
    public final View rootView;
    public final CircularProgressIndicator progressIndicator;
    // Hint through learning: the frame and its spinner under the names the steps read.
    public final View frameworkView;
    public final View progressView;
    /**
     * primary and secondary are typed Object, so readers must cast them before using them as
     * views.
     */
    public final Object primary;
    public final Object secondary;

    // Every variant builds the same view.
    public LearningFrameworkView(BoardActivity context, int variant) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without a parent, so the root's layout attributes apply only after a caller
        // attaches rootView.
        View layout = LayoutInflater.from(context).inflate(R.layout.number_step_framework_for_hint_through_learning, null, false);
        Intrinsics.checkNotNullExpressionValue(layout, "from(context).inflate(R.\u2026gh_learning, null, false)");
        rootView = layout;
        rootView.setBackgroundColor(context.getColor(AppSettings.palette.getBackground()));
        View view = rootView.findViewById(R.id.progress_circular);
        Intrinsics.checkNotNullExpressionValue(view, "frameworkView.findViewBy\u2026>(R.id.progress_circular)");
        // The cast throws ClassCastException if progress_circular is not a
        // CircularProgressIndicator.
        progressIndicator = (CircularProgressIndicator) view;
        View view1 = rootView.findViewById(R.id.main_container);
        Intrinsics.checkNotNullExpressionValue(view1, "frameworkView.findViewById(R.id.main_container)");
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view1;
        // The track uses the outline colour and the moving indicator uses the accent colour.
        progressIndicator.setTrackColor(context.getColor(AppSettings.palette.getOutline()));
        progressIndicator.setIndicatorColor(context.getColor(AppSettings.palette.getAccent()));
        View view2 = rootView.findViewById(R.id.next_btn);
        Intrinsics.checkNotNullExpressionValue(view2, "frameworkView.findViewById(R.id.next_btn)");
        MaterialButton materialButton = (MaterialButton) view2;
        // The button gets an accent fill and on-accent text, so the label is drawn in the colour
        // paired with that fill.
        ButtonStyling.applyBackgroundTint(context, AppSettings.palette.getAccent(), materialButton);
        materialButton.setTextColor(context.getColor(AppSettings.palette.getOnAccent()));
        frameworkView = rootView;
        progressView = progressIndicator;
        primary = rootView;
        secondary = progressIndicator;

    }
}
