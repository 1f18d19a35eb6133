/*
 * Builds the cell-insights panel view. It inflates the container layout, wires the close button to
 * the host callback, adds an adaptive banner ad under one setting and colours everything from the
 * current palette. The host attaches the view returned by getPanelView and can call showProgress
 * to replace the main content with a spinner. applyColors reads AppSettings.palette each time it
 * is called.
 */
package app.board.overlay;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.ads.AppSettings;
import app.di.BoardActionRunner;

import kotlin.jvm.internal.Intrinsics;

import com.classic.mobile.sudoku.R;
import com.dranolio.BoardActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import model.SudokuType;

import kotlin.jvm.functions.Function0;

public final class CellInsightsPanel {
    public final Context context;
    public final SudokuType sudokuType;
    public final Function0 host;
    public final String tag = "CellInsightsContent";
    public final FrameLayout mainContainer;
    public final FloatingActionButton closeButton;
    public final FrameLayout bannerContainer;
    public final View container;

    public CellInsightsPanel(@NonNull BoardActivity context, @NonNull SudokuType sudokuType,@NonNull BoardActionRunner host) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sudokuType, "sudokuType");
        this.context = context;
        this.sudokuType = sudokuType;
        this.host = host;
        
        var inflater = LayoutInflater.from(context);
        // Inflated with no parent, so layout_ attributes on the layout's root are dropped until
        // someone attaches it.
        container = inflater.inflate(R.layout.cell_insights_container, null, false);
        
        mainContainer = container.findViewById(R.id.main_container);
        closeButton = container.findViewById(R.id.close_fab);
        bannerContainer = container.findViewById(R.id.banner_ad_container);
        

        // A close tap only invokes the host Function0; the panel does not remove itself.
        closeButton.setOnClickListener(view -> host.invoke());

        // The banner is built only while AppSettings.getMusicMuted() returns false; otherwise
        // bannerContainer stays empty.
        if (!AppSettings.getMusicMuted()) {
            var bannerAd = new AdView(context);
            bannerAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            // Anchored adaptive size for the current orientation: it uses screenWidthDp when
            // R.bool.is_vertical is true and smallestScreenWidthDp otherwise.
            var adSize = context.getResources().getBoolean(R.bool.is_vertical) ?
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (context.getResources().getConfiguration().screenWidthDp)) :
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (context.getResources().getConfiguration().smallestScreenWidthDp));
            bannerAd.setAdSize(adSize);

            // A failed load is only logged by this listener under the panel's tag; the empty
            // container stays in place.
            bannerAd.setAdListener(new BannerAdListener(this));

            var adRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(adRequest);

            bannerContainer.addView(bannerAd);
        }

        applyColors();
    }

    public final void applyColors() {
        var surfaceColor = context.getColor(AppSettings.palette.getSurface());
        mainContainer.setBackgroundColor(surfaceColor);

        var accentTint = ColorStateList.valueOf(context.getColor(AppSettings.palette.getAccent()));
        closeButton.setBackgroundTintList(accentTint);

        var iconTint = ColorStateList.valueOf(context.getColor(AppSettings.palette.getTextPrimary()));
        closeButton.setImageTintList(iconTint);
    }

    /**
     * Clears mainContainer and puts in a progress layout that matches the parent and is centred.
     * The local named container is this progress view and hides the panel field of the same name.
     */
    public final void showProgress(){
        mainContainer.removeAllViews();

        var inflater = LayoutInflater.from(context);
        var container = inflater.inflate(R.layout.cell_insights_progress, null);

        var lp = new FrameLayout.LayoutParams(-1,-1, Gravity.CENTER);
        var p = (CircularProgressIndicator) container.findViewById(R.id.progress_circular);
        p.setTrackColor(context.getColor(AppSettings.palette.getHighlight()));
        p.setIndicatorColor(context.getColor(AppSettings.palette.getAccent()));

        container.setLayoutParams(lp);
        mainContainer.addView(container);
    }

    // Insights: the inflated panel, as BoardInsightsBinder puts it in the board's bottom container.
    public final View getPanelView() {
        return container;
    }
}
