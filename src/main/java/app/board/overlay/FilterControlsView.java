/*
 * Builds the numpad filter panel from its layout and keeps it in step with the app palette and a
 * lock state. The constructor inflates the layout, looks up each child view once into final
 * fields, starts with the off filter selected and paints the colors. applyColors reads the shared
 * palette each time, so it must be called again whenever the palette, selectedFilter or the lock
 * views' visibility changes, because nothing here reruns it. setLockedState switches between the
 * locked look, with lock banner and text shown, and the unlocked look, with both hidden and the
 * content at full opacity.
 */
package app.board.overlay;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.classic.mobile.sudoku.R;
import com.dranolio.BoardActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.board.CellScope;
import app.board.ScrollDownState;
import app.board.ScrollUpState;
import app.board.SwipeLeftState;
import app.board.SwipeRightState;
import app.ads.AppSettings;

import java.lang.ref.WeakReference;

public final class FilterControlsView {
    public final MaterialCardView adCard;
    public final MaterialTextView adTitleText;
    public final MaterialCardView boxFilterCard;
    public final MaterialTextView boxFilterText;
    public final MaterialCardView colFilterCard;
    public final MaterialTextView colFilterText;
    public final LinearLayoutCompat contentLayout;
    public final MaterialCardView filtersCard;
    public final LinearLayoutCompat lockLayout;
    public final MaterialTextView lockText;
    public final MaterialCardView offFilterCard;
    public final MaterialTextView offFilterText;
    public final ImageView playArrowImage;
    public final LinearProgressIndicator progressBar;
    public final MaterialCardView rowFilterCard;
    public final MaterialTextView rowFilterText;
    /**
     * Root of the inflated panel; it has no parent, so the caller must add it to a container for
     * it to appear.
     */
    public final View rootView;
    /**
     * Selects the highlighted card: SwipeRightState marks row, ScrollUpState column,
     * ScrollDownState box and SwipeLeftState off, while any other CellScope leaves all four
     * unhighlighted. Writing this field alone changes nothing on screen until applyColors runs.
     */
    public CellScope selectedFilter;

    public FilterControlsView(BoardActivity context) {
        // Inflated with no parent and without attaching, so the panel stays detached until the
        // caller places rootView.
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.numpad_filter_controls, (ViewGroup) null, false);
        this.rootView = viewInflate;
        this.filtersCard = (MaterialCardView) viewInflate.findViewById(R.id.filters_cv);
        this.rowFilterCard = (MaterialCardView) viewInflate.findViewById(R.id.row_filter_cv);
        this.rowFilterText = (MaterialTextView) viewInflate.findViewById(R.id.row_filter_tv);
        this.colFilterCard = (MaterialCardView) viewInflate.findViewById(R.id.col_filter_cv);
        this.colFilterText = (MaterialTextView) viewInflate.findViewById(R.id.col_filter_tv);
        this.boxFilterCard = (MaterialCardView) viewInflate.findViewById(R.id.box_filter_cv);
        this.boxFilterText = (MaterialTextView) viewInflate.findViewById(R.id.box_filter_tv);
        this.offFilterCard = (MaterialCardView) viewInflate.findViewById(R.id.off_filter_cv);
        this.offFilterText = (MaterialTextView) viewInflate.findViewById(R.id.off_filter_tv);
        this.lockLayout = (LinearLayoutCompat) viewInflate.findViewById(R.id.lock_ll);
        this.lockText = (MaterialTextView) viewInflate.findViewById(R.id.lock_tv);
        this.adCard = (MaterialCardView) viewInflate.findViewById(R.id.ad_cv);
        this.adTitleText = (MaterialTextView) viewInflate.findViewById(R.id.ad_title_tv);
        this.playArrowImage = (ImageView) viewInflate.findViewById(R.id.play_arrow_iv);
        this.contentLayout = (LinearLayoutCompat) viewInflate.findViewById(R.id.content_ll);
        this.progressBar = (LinearProgressIndicator) viewInflate.findViewById(R.id.progress_linear);
        // Default selection is the off filter, so the first applyColors call gives the accent only
        // to the off card.
        this.selectedFilter = SwipeLeftState.INSTANCE;
        applyColors();
    }

    public final void applyColors() {
        View view = this.rootView;
        // The weak reference is read back at once, so the fallback to view.getContext() only
        // matters if get() returns null; either way the colors come from the panel's own context.
        WeakReference weakReference = new WeakReference(view.getContext());
        Context context = (Context) weakReference.get();
        if (context == null) {
            context = view.getContext();
        }
        int color = context.getColor(AppSettings.palette.getSurface());
        MaterialCardView materialCardView = this.filtersCard;
        materialCardView.setCardBackgroundColor(color);
        materialCardView.setStrokeColor(context.getColor(AppSettings.palette.getOutline()));
        View view2 = this.lockLayout;
        // Visibility 0 is View.VISIBLE: the lock banner is tinted only while shown, so showing it
        // later through setLockedState leaves its old tint until applyColors runs again.
        if (view2.getVisibility() == 0) {
            view2.setBackgroundTintList(ColorStateList.valueOf(context.getColor(AppSettings.palette.getSurface())));
        }
        MaterialTextView materialTextView = this.lockText;
        // The ad card, its title and the play arrow are recolored only when the lock text is
        // visible; when it is hidden they keep whatever colors they had.
        if (materialTextView.getVisibility() == 0) {
            materialTextView.setTextColor(context.getColor(AppSettings.palette.getOnSecondary()));
            MaterialCardView materialCardView3 = this.adCard;
            materialCardView3.setCardBackgroundColor(context.getColor(AppSettings.palette.getAccent()));
            MaterialTextView materialTextView2 = this.adTitleText;
            materialTextView2.setTextColor(context.getColor(AppSettings.palette.getOnAccent()));
            this.playArrowImage.setImageTintList(ColorStateList.valueOf(context.getColor(AppSettings.palette.getOnAccent())));
        }
        this.progressBar.setTrackColor(context.getColor(AppSettings.palette.getOutline()));
        this.progressBar.setIndicatorColor(context.getColor(AppSettings.palette.getAccent()));
        // Each card gets accent with onAccent text when selectedFilter is an instance of its state
        // class, otherwise surface with secondary text; for the default SwipeLeftState only the
        // last pair, the off card, gets the accent.
        this.rowFilterCard.setCardBackgroundColor(context.getColor(this.selectedFilter instanceof SwipeRightState ? AppSettings.palette.getAccent() : AppSettings.palette.getSurface()));
        this.rowFilterText.setTextColor(context.getColor(this.selectedFilter instanceof SwipeRightState ? AppSettings.palette.getOnAccent() : AppSettings.palette.getTextSecondary()));
        this.colFilterCard.setCardBackgroundColor(context.getColor(this.selectedFilter instanceof ScrollUpState ? AppSettings.palette.getAccent() : AppSettings.palette.getSurface()));
        this.colFilterText.setTextColor(context.getColor(this.selectedFilter instanceof ScrollUpState ? AppSettings.palette.getOnAccent() : AppSettings.palette.getTextSecondary()));
        this.boxFilterCard.setCardBackgroundColor(context.getColor(this.selectedFilter instanceof ScrollDownState ? AppSettings.palette.getAccent() : AppSettings.palette.getSurface()));
        this.boxFilterText.setTextColor(context.getColor(this.selectedFilter instanceof ScrollDownState ? AppSettings.palette.getOnAccent() : AppSettings.palette.getTextSecondary()));
        this.offFilterCard.setCardBackgroundColor(context.getColor(this.selectedFilter instanceof SwipeLeftState ? AppSettings.palette.getAccent() : AppSettings.palette.getSurface()));
        this.offFilterText.setTextColor(context.getColor(this.selectedFilter instanceof SwipeLeftState ? AppSettings.palette.getOnAccent() : AppSettings.palette.getTextSecondary()));
    }

    /**
     * Passing true removes the lock overlay. Visibility 8 is View.GONE, so hidden views take no
     * space, and each view is changed only when its current visibility differs.
     */
    public final void setLockedState(boolean unlocked) {
        LinearLayoutCompat linearLayoutCompat = this.lockLayout;
        LinearLayoutCompat linearLayoutCompat2 = this.contentLayout;
        LinearProgressIndicator linearProgressIndicator = this.progressBar;
        MaterialTextView materialTextView = this.lockText;
        if (unlocked) {
            if (linearLayoutCompat.getVisibility() == 0) {
                linearLayoutCompat.setVisibility(8);
            }
            if (linearProgressIndicator.getVisibility() == 0) {
                linearProgressIndicator.setVisibility(8);
            }
            if (materialTextView.getVisibility() == 0) {
                materialTextView.setVisibility(8);
            }
            // Full opacity is restored only here; the locked branch leaves the content layout's
            // alpha as it is.
            linearLayoutCompat2.setAlpha(1.0f);
            return;
        }
        if (linearLayoutCompat.getVisibility() != 0) {
            linearLayoutCompat.setVisibility(0);
        }
        // The progress bar is set to GONE in both branches, so after either call it is hidden.
        if (linearProgressIndicator.getVisibility() == 0) {
            linearProgressIndicator.setVisibility(8);
        }
        // Newly shown lock views are not recolored here; call applyColors afterwards to give them
        // the palette colors.
        if (materialTextView.getVisibility() != 0) {
            materialTextView.setVisibility(0);
        }
    }
}
