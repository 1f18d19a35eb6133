/*
 * Builds the in-game status bar. It inflates a layout, finds its cards, icons and text views,
 * gives every icon the same 20 dp centred size and drawable, and then colours everything from
 * AppSettings.palette through applyTheme. The is_vertical boolean resource is read once, and it
 * decides which cards get colours and how the score and level views behave. applyTheme reads the
 * palette each time it runs, so calling it again repaints the bar in the current palette. The
 * visibility setters change only the score views, and they adjust the level card's gravity in
 * vertical layouts.
 */
package app.board.overlay;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.classic.mobile.sudoku.R;
import com.dranolio.BoardActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.lang.ref.WeakReference;

import app.ads.AppSettings;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.jvm.internal.Intrinsics;

public final class GameStatusBar {
    public final View rootView;
    /**
     * The grouping cards (feature, score container, session info and session control) are coloured
     * only in horizontal layouts. The button cards are styled in every layout.
     */
    public final MaterialCardView backCV, sessionInfoCV, spFeatureCV, sessionControlCV, pauseCV, unlockSolutionCV, settingsCV, helpCV,
            levelCV,scoreContainerCV;
    public final ImageView backIV, pauseIV, settingsIV, helpIV, unlockSolutionIV;
    public final MaterialTextView gameMistakesTv,clockTv, sessionTv, scoreTv, levelTV;

    /**
     * In a vertical layout the card fill is the palette background, and otherwise it is the
     * surface colour. Only non-accent cards get their icon tinted with primary text, so an accent
     * card keeps the tint its drawable or layout supplies.
     */
    public static void styleCard(Context ctx, MaterialCardView card, ImageView icon, boolean isAccent,boolean isVertical) {
        card.setCardBackgroundColor(ctx.getColor(
                isVertical?AppSettings.palette.getBackground():
                        AppSettings.palette.getSurface()));
        if (!isAccent) icon.setImageTintList(ColorStateList.valueOf(ctx.getColor(AppSettings.palette.getTextPrimary())));
    }
    /**
     * Set in the constructor before applyTheme runs, because applyTheme and both visibility
     * setters branch on it.
     */
    public final boolean isVertical;

    public GameStatusBar(BoardActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without a parent, so the root's layout attributes take effect only once the
        // caller adds rootView to a container.
        rootView = LayoutInflater.from(context).inflate(R.layout.game_status_bar, null, false);
        Intrinsics.checkNotNullExpressionValue(rootView, "from(context).inflate(R.\u2026_status_bar, null, false)");
        spFeatureCV = rootView.findViewById(R.id.sp_feature_cv);
        scoreContainerCV = rootView.findViewById(R.id.score_container_cv);
        sessionInfoCV = rootView.findViewById(R.id.session_info_cv);
        sessionControlCV = rootView.findViewById(R.id.session_control_cv);
        isVertical = context.getResources().getBoolean(R.bool.is_vertical);
        backCV = rootView.findViewById(R.id.back_btn);
        // Each button card holds its own child with the id icon_iv. The lookup is therefore scoped
        // to the card, because a search from rootView would return only the first match.
        backIV = backCV.findViewById(R.id.icon_iv);
        clockTv = rootView.findViewById(R.id.clock_tv);
        sessionTv = rootView.findViewById(R.id.session_tv);
        pauseCV = rootView.findViewById(R.id.pause_btn);
        pauseIV = pauseCV.findViewById(R.id.icon_iv);
        settingsCV = rootView.findViewById(R.id.settings_btn);
        settingsIV = settingsCV.findViewById(R.id.icon_iv);
        helpCV = rootView.findViewById(R.id.help_btn);
        helpIV = helpCV.findViewById(R.id.icon_iv);
        unlockSolutionCV = rootView.findViewById(R.id.unlock_solution_btn);
        unlockSolutionIV = unlockSolutionCV.findViewById(R.id.icon_iv);
        gameMistakesTv = rootView.findViewById(R.id.game_mistakes_status);
        scoreTv = rootView.findViewById(R.id.game_score_status);
        levelCV = rootView.findViewById(R.id.game_level_cv);
        levelTV = rootView.findViewById(R.id.game_level_tv);
        // Density is scaled first and the pixel size truncated afterwards.
        int size = (int) (context.getResources().getDisplayMetrics().density * 20);
        // All five icons share this one params object, so each is a square of the same pixel size.
        // For example, a density of 2.625 gives 52.5, which truncates to 52 px.
        FrameLayout.LayoutParams icParams =
                new FrameLayout.LayoutParams(size,size,
                        Gravity.CENTER);
        backIV.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_back_arrow));
        pauseIV.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_pause));
        settingsIV.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_setting));
        helpIV.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.info));
        unlockSolutionIV.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_key));
        backIV.setLayoutParams(icParams);
        pauseIV.setLayoutParams(icParams);
        settingsIV.setLayoutParams(icParams);
        helpIV.setLayoutParams(icParams);
        unlockSolutionIV.setLayoutParams(icParams);
        // Called last because it reads every view found above and isVertical.
        applyTheme();
    }

    public void applyTheme() {
        // Both paths end with ctx set to rootView's own context.
        WeakReference<Context> weakCtx = new WeakReference<>(rootView.getContext());
        Context ctx = weakCtx.get();
        if (ctx == null) ctx = rootView.getContext();
        rootView.setBackgroundColor(ctx.getColor(AppSettings.palette.getBackground()));
        clockTv.setTextColor(ctx.getColor(AppSettings.palette.getTextPrimary()));
        sessionTv.setTextColor(ctx.getColor(AppSettings.palette.getTextPrimary()));
        gameMistakesTv.setTextColor(ctx.getColor(AppSettings.palette.getTextPrimary()));
        scoreTv.setTextColor(ctx.getColor(AppSettings.palette.getAccent()));
        // Only vertical layouts recolour the level card to the outline colour. Horizontal layouts
        // leave it as the layout defines it.
        if (isVertical) {
            levelCV.setCardBackgroundColor(ctx.getColor(AppSettings.palette.getOutline()));
        }
        levelTV.setTextColor(ctx.getColor(AppSettings.palette.getTextPrimary()));
        if(!isVertical) {
            spFeatureCV.setCardBackgroundColor(ctx.getColor(AppSettings.palette.getSurface()));
            scoreContainerCV.setCardBackgroundColor(ctx.getColor(AppSettings.palette.getSurface()));
            sessionInfoCV.setCardBackgroundColor(ctx.getColor(AppSettings.palette.getSurface()));
            sessionControlCV.setCardBackgroundColor(ctx.getColor(AppSettings.palette.getSurface()));
        }
        // These checks fail at once, naming the field, if the layout lacks one of the button
        // views.
        Intrinsics.checkNotNullExpressionValue(backCV, "backCV");
        Intrinsics.checkNotNullExpressionValue(backIV, "backIV");
        styleCard(ctx, backCV, backIV, false,isVertical);
        Intrinsics.checkNotNullExpressionValue(pauseCV, "pauseCV");
        Intrinsics.checkNotNullExpressionValue(pauseIV, "pauseIV");
        styleCard(ctx, pauseCV, pauseIV, false,isVertical);
        Intrinsics.checkNotNullExpressionValue(settingsCV, "settingsCV");
        Intrinsics.checkNotNullExpressionValue(settingsIV, "settingsIV");
        styleCard(ctx, settingsCV, settingsIV, false,isVertical);
        Intrinsics.checkNotNullExpressionValue(helpCV, "helpCV");
        Intrinsics.checkNotNullExpressionValue(helpIV, "helpIV");
        styleCard(ctx, helpCV, helpIV, false,isVertical);
        Intrinsics.checkNotNullExpressionValue(unlockSolutionCV, "unlockSolutionCV");
        Intrinsics.checkNotNullExpressionValue(unlockSolutionIV, "unlockSolutionIV");
        // isAccent is true only here, so the key icon on the unlock card keeps its own tint while
        // the other four icons become primary text.
        styleCard(ctx, unlockSolutionCV, unlockSolutionIV, true,isVertical);
    }

    /**
     * Has an effect only in horizontal layouts. In vertical ones the call changes nothing.
     */
    public void setScoreContainerVisible(boolean visible) {
        if(!isVertical){
            scoreContainerCV.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Shows or hides the score text. In vertical layouts it also moves the level card, to the end
     * beside a visible score or to the centre when the score is hidden.
     */
    public void setScoreStatusVisible(boolean visible) {
        scoreTv.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            if(isVertical){
                // Fresh params replace whatever levelCV had, including any margins set in the
                // layout.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.END
                );
                levelCV.setLayoutParams(params);
            }

        } else {
            if(isVertical){
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                );
                levelCV.setLayoutParams(params);
            }


        }
    }
}
