/*
 * Shows a short text bubble over the Sudoku board near a touched cell and fades it in. The owner
 * first stores the touch point, cell size and cell through the InsightPopup setters, because every
 * offset in show reads them. show picks a placement from the input mode and the cell row. It then
 * picks an alignment and pixel offsets from the board type and the cell column. Next it builds a
 * TextView with an arrow background, moves it into place inside the root layout by translation,
 * caches it by anchor id and animates alpha and scale. dismiss hands off to the shared
 * TooltipState and clears shown.
 */
package app.board.overlay;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.NoWhenBranchMatchedException;
import tooltip.TooltipCoordinates;

import app.ads.AppSettings;

import input.InputMode;

import collections.CollectionsUtil;
import common.Checks;
import common.TooltipAnimationSpec;

import com.classic.mobile.sudoku.R;
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC;
import com.dranolio.ui.features.navigation.board_screen.BoardView;

import clicks.TooltipClickListener;
import outline.TooltipOutlineProvider;

import model.AlternateInputMode;
import model.ClassicInputMode;
import model.GiantDifficulty;
import model.KidDifficulty;
import model.NormalDifficulty;
import model.SudokuType;

import viewmodels.FragmentViewModels;

import tooltip.TooltipParams;
import tooltip.TooltipState;

import java.util.HashMap;

public final class BoardTooltip implements InsightPopup {
    public final ViewGroup rootLayout;
    public final View anchorView;
    public final String tag = "NewToolTip";
    public final SudokuType sudokuType;
    /**
     * Shared tooltip state: it holds the view cache keyed by anchor id and the animation duration
     * that show reads. show calls reset on it first, and dismiss calls dismiss on it.
     */
    public final TooltipState config;
    /**
     * Rebuilt on every show; the constructor's instance with empty text and placement 0 only keeps
     * the field non-null before the first show.
     */
    public TooltipParams tip;
    public final boolean isTablet;
    public final Typeface typeface;

    public boolean shown;
    public CellRC cell;

    public int anchorX, anchorY, cellSize;

    public BoardTooltip(@NonNull ConstraintLayout rootLayout,@NonNull BoardView anchorView, @NonNull SudokuType sudokuType) {
        this.sudokuType = sudokuType;
        this.rootLayout = rootLayout;
        this.anchorView = anchorView;
        this.config = new TooltipState();
        config.viewCache = new HashMap<>();
        config.animationDuration = 400;
        config.animationSpec = new TooltipAnimationSpec();
        this.tip = new TooltipParams(anchorView.getContext(), anchorView, rootLayout,"", 0);
        this.cell = new CellRC(0,0);
        // On tablets calcLeftX skips the board-type multiplier and calcRightX uses a fixed half
        // cell.
        isTablet = anchorView.getContext().getResources().getBoolean(R.bool.is_tablet);

        // Loaded from the app assets each time an instance is built, and applied to every bubble
        // this instance creates.
        typeface = Typeface.createFromAsset(anchorView.getContext().getAssets(), "fonts/chirp_normal.ttf");
    }

    /**
     * show resolves bgColor with Context.getColor, so it expects a color resource id such as the
     * palette's accent, not an ARGB value.
     */
    public static void showTip(@NonNull BoardTooltip tooltip, @NonNull String message){
        tooltip.show(AppSettings.palette.getAccent(), message);
    }

    /**
     * X offset for a start-aligned bubble: the cell's left edge in pixels, shifted on phones by a
     * per-type fraction of a cell. Example: a kid board with cellSize 100 and col 2 gives 2*100 -
     * 100*(-0.2) = 220 on a phone and 200 on a tablet. Any SudokuType other than the three handled
     * throws NoWhenBranchMatchedException.
     */
    public final int calcLeftX(){

        float left_multiplier;
        if (sudokuType instanceof KidDifficulty) {
            left_multiplier = -0.2f;
        } else if (sudokuType instanceof NormalDifficulty) {
            left_multiplier = 0.0f;
        } else if (sudokuType instanceof GiantDifficulty) {
            left_multiplier = 0.5f;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return (int) (
                    isTablet ?  (cell.col * cellSize) : ((cell.col * cellSize) - (cellSize * left_multiplier))
                );
    }

    /**
     * X offset for an end-aligned bubble: anchorX minus the full board width plus a fraction of a
     * cell. Example: a normal board with size 9, cellSize 100 and anchorX 800 gives 800 - 900 +
     * 0.5*100 = -50. Tablets always use half a cell.
     */
    public final int calcRightX(){
        float right_multiplier;
        if (sudokuType instanceof KidDifficulty) {
            right_multiplier = 0.3f;
        } else if (sudokuType instanceof NormalDifficulty) {
            right_multiplier = 0.5f;
        } else if (sudokuType instanceof GiantDifficulty) {
            right_multiplier = 1.0f;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return (int) (
                isTablet ? (anchorX -(sudokuType.size * cellSize)) + (0.5f * cellSize) : (anchorX -(sudokuType.size * cellSize)) + (right_multiplier * cellSize)
        );
    }

    /**
     * Example: anchorX 800, size 9 and cellSize 100 give 800 - 900/2 = 350; the product is halved
     * with integer division.
     */
    public final int calcCenterX(){
        return anchorX - ((cellSize * sudokuType.size) / 2);
    }

    public final void show(int bgColor, @NonNull String message) {
        // Placement 0 selects the down-arrow backgrounds below and placement 1 the up-arrow ones.
        // Classic input uses 1 only for the top rows (rows 0-1 on kid, 0-2 on normal, 0-3 on
        // giant) and 0 otherwise. For example, a normal-board cell in row 2 gets 1 and one in row
        // 3 gets 0. Alternate input always uses 0, and any other mode throws.
        InputMode inputMode = AppSettings.inputMode;
        int placement;
        if (inputMode instanceof ClassicInputMode) {
            if (sudokuType instanceof KidDifficulty) {
                placement = (cell.row > 1 ) ? 0 : 1;
            } else if (sudokuType instanceof NormalDifficulty) {
                placement = (cell.row > 2 ) ? 0 : 1;
            } else if (sudokuType instanceof GiantDifficulty) {
                placement = (cell.row > 3 ) ? 0 : 1;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else if (inputMode instanceof AlternateInputMode) {
            placement = 0;
        } else {
            throw new NoWhenBranchMatchedException();
        }

        tip = new TooltipParams(anchorView.getContext(),anchorView,rootLayout,message,placement);

        var max_width_multiplier = 1.5f;
        // The width cap is the shorter screen side divided by 1.5, so a 1080x2400 px screen gives
        // 720 px. The placement 1 edge tests below also use this cap.
        tip.maxWidth = (int) (Math.min(rootLayout.getContext().getResources().getDisplayMetrics().widthPixels,rootLayout.getContext().getResources().getDisplayMetrics().heightPixels)/max_width_multiplier);

        // Marks the tip hidden before building; shown becomes true again only at the very end of
        // this method.
        config.reset(); shown = false;

        var y_offset_multiplier = 1.02f;
        // For placement 1 the alignment depends on the touch x. It is start when anchorX is under
        // the width cap, end when anchorX plus the cap passes the anchor view's width, and centre
        // otherwise. offsetY is negative, one truncated 1.02-cell step per row below the cell. For
        // example, normal size 9, row 1 and cellSize 100 give -(9 - 2) * 102 = -714.
        if (placement == 1){
            if (anchorX < tip.maxWidth) {
                tip.alignment = 1;
                tip.offsetX = calcLeftX();
            } else if (anchorX + tip.maxWidth > anchorView.getWidth()){
                tip.alignment = 2;
                tip.offsetX = calcRightX();
            } else {
                tip.alignment = 0;
                tip.offsetX = calcCenterX();
            }
            tip.offsetY = ((sudokuType.size - (cell.row + 1)) * -1 ) * ((int)(cellSize * y_offset_multiplier));
        } else {
            // For placement 0 the alignment follows column bands by board type, as start, centre
            // or end. The bands are 0-1, 2-3 and 4+ on kid, 0-2, 3-5 and 6+ on normal, and 0-4,
            // 5-10 and 11+ on giant. Any other type leaves alignment and offsetX untouched.
            if (sudokuType instanceof KidDifficulty) {
                if (cell.col <= 1) {
                    tip.alignment = 1; tip.offsetX = calcLeftX();
                } else if (2 <= cell.col && cell.col < 4) {
                    tip.alignment = 0; tip.offsetX = calcCenterX();
                } else {
                    tip.alignment = 2; tip.offsetX = calcRightX();
                }
            } else if (sudokuType instanceof NormalDifficulty) {
                if (cell.col <= 2) {
                    tip.alignment = 1; tip.offsetX = calcLeftX();
                } else if (3 <= cell.col && cell.col < 6) {
                    tip.alignment = 0; tip.offsetX = calcCenterX();
                } else {
                    tip.alignment = 2; tip.offsetX = calcRightX();
                }
            } else if (sudokuType instanceof GiantDifficulty) {
                if (cell.col <= 4) {
                    tip.alignment = 1; tip.offsetX = calcLeftX();
                } else if (5 <= cell.col && cell.col < 11) {
                    tip.alignment = 0; tip.offsetX = calcCenterX();
                } else {
                    tip.alignment = 2; tip.offsetX = calcRightX();
                }
            }
            // offsetY is anchorY minus part of a cell. Kid subtracts cellSize/2.25, giant
            // subtracts cellSize/3 in integer math, and every other type subtracts cellSize/3 plus
            // 5% of a cell. For example, anchorY 500 and cellSize 100 give 500 - 33 - 5 = 462.
            tip.offsetY = (sudokuType instanceof KidDifficulty ? (int)(this.anchorY - this.cellSize/2.25f) : (sudokuType instanceof GiantDifficulty ? this.anchorY - this.cellSize/3 : (int) (this.anchorY - cellSize / 3 - cellSize * 0.05) ));

        }
        tip.bgColor = (anchorView.getContext().getColor(bgColor));
        tip.typeface = (typeface);
        // Gravity code 1 maps to Gravity.START when the TextView is built below.
        tip.gravity = (1);
        // Replaces the 400 ms set in the constructor; the fade-in at the end reads this value.
        config.animationDuration = 500;

        // Snapshot of the freshly filled params. Later steps, including the RTL swap, change only
        // these locals and never tip itself.
        var placement_ = tip.placement; var alignment_ = tip.alignment;
        var offsetX_ = tip.offsetX; var offsetY_ = tip.offsetY;
        var hasArrow = tip.hasArrow;
        var bgColor_ = tip.bgColor;
        var gravity = tip.gravity;
        var textStyle = tip.textStyle;
        var typeface_ = tip.typeface;
        var maxWidth = tip.maxWidth;

        View customView = null;
        var anchor = tip.anchor;
        if (anchor == null){
            Log.e("b","Unable to create a tip, anchor view is null");
        } else {
            var root_ = tip.root;
            if (root_ == null){
                Log.e("b","Unable to create a tip, root layout is null");
            } else {
                var cache = config.viewCache;
                var cache_id = anchor.getId();
                // A view already cached for this anchor id is reused as it stands, so its earlier
                // text, colours and position stay and only the fade-in below runs again.
                if (cache.containsKey(cache_id)){
                    customView = (View) cache.get(cache_id);
                }
                else {
                    TextView textView = new TextView(tip.context);
                    customView = textView;
                    textView.setText(tip.text);
                    // Kept invisible while it is measured and moved; it becomes visible only when
                    // the animation starts.
                    customView.setVisibility(View.INVISIBLE);

                    var gravity_ = -1;

                    if (gravity == 1) {
                        gravity_ = Gravity.START;
                    } else if (gravity == 2) {
                        gravity_ = Gravity.END;
                    } else {
                        gravity_ = Gravity.CENTER;
                    }

                    textView.setGravity(gravity_);
                    textView.setTextAppearance(textStyle);

                    // Keeps the style of the TextView's current typeface while swapping in the
                    // custom font.
                    if (typeface_ != null) {
                        var plainTypeface = textView.getTypeface();
                        if (plainTypeface != null){
                            textView.setTypeface(typeface_, textView.getTypeface().getStyle());
                        } else { textView.setTypeface(typeface_); }
                    }

                    // elevation is fixed at zero, so no shadow outline gets applied
                    float elevation = 0.0F;
                    if (elevation > 0.0F) {
                        textView.setOutlineProvider(new TooltipOutlineProvider(config, 1));
                        textView.setElevation(elevation);
                    }

                    if (maxWidth > 0) {
                        textView.setMaxWidth(maxWidth);
                    }

                    // Under right-to-left layout, placements 3 and 4 swap sides, and the start/end
                    // arrow drawables below swap as well.
                    var RTL = FragmentViewModels.isRtl();
                    if (RTL) {
                        if (3 == placement_) {
                            placement_ = 4;
                        } else if (4 == placement_) {
                            placement_ = 3;
                        }
                    }

                    //Check for arrow visibility
                    if (!hasArrow) {
                        CollectionsUtil.setTintedBackground(textView,R.drawable.tooltip_no_arrow, bgColor_);
                    } else {
                        // Placement 0 takes down-arrow drawables, 1 takes up-arrow drawables, and
                        // 3 and 4 take side arrows. Placement 2 and any unknown value set no
                        // background.
                        switch (placement_) {
                            case 0:
                                if (alignment_ == 0) {
                                    CollectionsUtil.setTintedBackground(textView,R.drawable.tooltip_arrow_down,bgColor_);
                                } else if (1 == alignment_) {
                                    CollectionsUtil.setTintedBackground(textView,RTL ? R.drawable.tooltip_arrow_down_right : R.drawable.tooltip_arrow_down_left,bgColor_);
                                } else if (2 == alignment_) {
                                    CollectionsUtil.setTintedBackground(textView,RTL ? R.drawable.tooltip_arrow_down_left : R.drawable.tooltip_arrow_down_right,bgColor_);
                                }
                                break;
                            case 1:
                                if (alignment_ == 0) {
                                    CollectionsUtil.setTintedBackground(textView,R.drawable.tooltip_arrow_up,bgColor_);
                                } else if (1 == alignment_) {
                                    CollectionsUtil.setTintedBackground(textView,RTL ? R.drawable.tooltip_arrow_up_right : R.drawable.tooltip_arrow_up_left,bgColor_);
                                } else if (2 == alignment_) {
                                    CollectionsUtil.setTintedBackground(textView,RTL ? R.drawable.tooltip_arrow_up_left : R.drawable.tooltip_arrow_up_right,bgColor_);
                                }
                                break;
                            case 2:
                            default:
                                break;
                            case 3:
                                CollectionsUtil.setTintedBackground(textView,RTL ? R.drawable.tooltip_arrow_left : R.drawable.tooltip_arrow_right,bgColor_);
                                break;
                            case 4:
                                CollectionsUtil.setTintedBackground(textView,RTL ? R.drawable.tooltip_arrow_right : R.drawable.tooltip_arrow_left,bgColor_);
                        }
                    }

                    // Added to the root before it is positioned; addView supplies default layout
                    // params, which the side placements below read and edit.
                    root_.addView(customView);

                    Point pos = new Point();
                    TooltipCoordinates rect = new TooltipCoordinates(anchor);
                    TooltipCoordinates rootRect = new TooltipCoordinates(root_);
                    customView.measure(-2, -2);

                    int padding;
                    int maxWidth_;
                    ViewGroup.LayoutParams lp;
                    // For placements 0 and 1, x starts at rect.a plus an alignment shift. The
                    // shift is half the spare width (anchor width minus measured width) for
                    // centre, zero for start and the whole spare width for end. The result is then
                    // passed to a Checks helper. Placement 2 and unknown values leave pos at (0,
                    // 0) before the offsets are added.
                    switch (placement_) {
                        case 0:
                            pos = new Point();
                            int alignX = 0;
                            if (alignment_ == 0) {
                                alignX = (anchor.getWidth() - customView.getMeasuredWidth()) / 2;
                            } else if (1 == alignment_) {
                                alignX = 0;
                            } else if (2 == alignment_) {
                                alignX = anchor.getWidth() - customView.getMeasuredWidth();
                            }
                            pos.x = rect.a + alignX;
                            if (alignment_ == 0) {
                                Checks.alignStart(textView,root_,pos,rootRect);
                            } else if (1 == alignment_) {
                                Checks.alignCenter(textView,root_,pos,rect,rootRect);
                            } else if (2 == alignment_) {
                                Checks.alignEnd(textView,root_,pos,rect,rootRect);
                            }
                            pos.y = rect.b - customView.getMeasuredHeight();

                            break;
                        case 1:
                            pos = new Point();
                            alignX = 0;
                            if (alignment_ == 0) {
                                alignX = (anchor.getWidth() - customView.getMeasuredWidth()) / 2;
                            } else if (1 == alignment_) {
                                alignX = 0;
                            } else if (2 == alignment_) {
                                alignX = anchor.getWidth() - customView.getMeasuredWidth();
                            }
                            pos.x = rect.a + alignX;

                            if (alignment_ == 0) {
                                Checks.alignStart(textView,root_,pos,rootRect);
                            } else if (1 == alignment_) {
                                Checks.alignCenter(textView,root_,pos,rect,rootRect);
                            } else if (2 == alignment_) {
                                Checks.alignEnd(textView,root_,pos,rect,rootRect);
                            }
                            pos.y = rect.d;
                            break;

                        case 2:
                        default:
                            break;
                        case 3:
                            pos = new Point();
                            maxWidth_ = customView.getMeasuredWidth();

                            pos.x = rect.a - maxWidth_;

                            lp = customView.getLayoutParams();

                            // If x falls below rootRect.a plus the root's left padding, x is
                            // clamped to that limit. The width then shrinks to rect.a minus the
                            // limit, with height set to wrap-content (-2).
                            padding = rootRect.a + root_.getPaddingLeft();
                            if (pos.x < padding) {
                                int availableWidth = rect.a - padding;
                                pos.x = padding;
                                lp.width = availableWidth;
                                lp.height = -2;
                                customView.setLayoutParams(lp);
                                Checks.setTextWidth(textView,lp.width);
                            }

                            // Centres the bubble vertically on the anchor: rect.b plus half of
                            // what is left of the anchor height after the bubble's measured
                            // height.
                            pos.y = rect.b + (anchor.getHeight() - customView.getMeasuredHeight()) / 2;
                            break;

                        case 4:
                            pos = new Point();
                            pos.x = rect.c;

                            lp = customView.getLayoutParams();
                            // Same clamp on the other side: when x plus the measured width passes
                            // rootRect.c minus the right padding, the width becomes that limit
                            // minus rect.c.
                            padding = rootRect.c - root_.getPaddingRight();
                            if (pos.x + customView.getMeasuredWidth() > padding) {
                                int availableWidth = padding - rect.c;
                                lp.width = availableWidth;
                                lp.height = -2;
                                customView.setLayoutParams(lp);
                                Checks.setTextWidth(textView,lp.width);
                            }
                            pos.y = rect.b + (anchor.getHeight() - customView.getMeasuredHeight()) / 2;
                            break;
                    }

                    // The board offsets are added last, with offsetX negated under RTL, and then
                    // the root's left and top padding are subtracted.
                    pos.x += (FragmentViewModels.isRtl() ? -1 : 1) * offsetX_;
                    pos.y += offsetY_;
                    pos.x -= root_.getPaddingLeft();
                    pos.y -= root_.getPaddingTop();
                    int[] loc = new int[2];
                    customView.getLocationOnScreen(loc);
                    int x = loc[0];
                    int y = loc[1];
                    int width = customView.getWidth();
                    int height = customView.getHeight();
                    // Position is applied as translation from the view's current on-screen
                    // location, not through layout params. maxWidth_ is reused here to hold the x
                    // distance, and translationX flips its sign again under RTL.
                    maxWidth_ = pos.x - x;
                    int diffY = pos.y - y;
                    customView.setTranslationX((float)(RTL ? -1 : 1) * (float)maxWidth_);
                    customView.setTranslationY(diffY);

                    customView.setOnClickListener(new TooltipClickListener(config,5));

                    int _id = anchor.getId();
                    customView.setTag(_id);

                    // Cached under the anchor id, which is also the view's tag, so a later show
                    // for the same anchor takes the reuse path above.
                    cache.put(_id, customView);
                }
            }
        }

        if (customView != null) {
            // Fades and scales from 0 to 1 over config.animationDuration. The overshoot
            // interpolator briefly carries the bubble past full size before it settles.
            var duration_ =  config.animationDuration;
            customView.setAlpha(0.0f);
            customView.setVisibility(View.VISIBLE);

            var animator = ObjectAnimator.ofPropertyValuesHolder(customView,
                    PropertyValuesHolder.ofFloat("alpha",0.0f,1.0f),
                    PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f),
                    PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f)
            );
            animator.setDuration(duration_);
            animator.setInterpolator(new OvershootInterpolator());
            animator.start();
        }

        shown = true;
    }

    // Board screen: BoardTooltip is the view model's InsightPopup; the touch point is the anchor.
    @Override public int getTouchX() { return anchorX; }
    @Override public void setTouchX(int x) { anchorX = x; }
    @Override public int getTouchY() { return anchorY; }
    @Override public void setTouchY(int y) { anchorY = y; }
    @Override public int getCellSize() { return cellSize; }
    @Override public void setCellSize(int size) { cellSize = size; }
    @Override @NonNull public CellRC getCell() { return cell; }
    @Override public void setCell(@NonNull CellRC c) { cell = c; }
    @Override public boolean getShown() { return shown; }

    @Override
    public void dismiss() {
        // Hiding is left to TooltipState; shown is cleared in every case.
        config.dismiss();
        shown = false;
    }
}
