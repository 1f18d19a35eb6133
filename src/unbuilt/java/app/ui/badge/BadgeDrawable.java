/*
 * Draws a badge next to an anchor view: a filled shape, with centred text or a number when there
 * is content, and a plain dot otherwise. The constructor builds a BadgeConfig, picks the shape,
 * text style, colours and number limit, then lays the badge out. updateBadgeBounds turns the
 * anchor's rect, the gravity, the offsets and the measured text into a centre and half sizes, can
 * pull the badge back inside an ancestor, and then sets the bounds; draw paints from that result.
 * The context, the anchor and the custom parent are held weakly, so methods return early or give
 * null or empty text once those objects are gone.
 */
package app.ui.badge;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.classic.mobile.sudoku.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.WeakHashMap;

import app.ui.anim.AnimationMath;
import app.ui.geometry.ShapeModelBuilder;
import app.ui.shape.FixedCornerSize;
import app.ui.shape.ShapeBackgroundDrawable;
import app.ui.shape.ShapeModel;
import app.ui.style.TextStyle;
import app.ui.text.TextChangeDelegate;
import app.ui.text.TextHelper;
import app.ui.text.ThemeChecker;
import app.ui.view.ViewDirection;
import app.ui.view.ViewKeyUtils;

public final class BadgeDrawable extends Drawable implements TextChangeDelegate {
    /**
     * Last computed badge rectangle; getIntrinsicWidth and getIntrinsicHeight report its size, and
     * updateBadgeBounds compares it with the old value before it resizes the shape.
     */
    public final Rect badgeBounds;
    /**
     * Half sizes equal the fixed corner radius when one is set, otherwise half the configured
     * width or height; text content can widen them further.
     */
    public float halfBadgeHeight;
    public float halfBadgeWidth;
    /**
     * A value of -1 means no fixed radius, so the width and height settings size the badge and the
     * corners are left unchanged.
     */
    public float cornerRadius;
    public float centerX;
    public float centerY;
    /**
     * Largest number shown in full; bigger numbers get the overflow suffix. A value of -2 here
     * skips the limit checks in getBadgeText and getContentDescription.
     */
    public final int maxCharacterCount;

    /**
     * Set by attachToView and null before that; updateBadgeBounds does nothing while it is null or
     * its view has been collected.
     */
    public WeakReference anchorViewRef;
    public final WeakReference contextRef;
    public WeakReference customBadgeParentRef;
    public final ShapeBackgroundDrawable shapeDrawable;
    public final TextHelper textDrawableHelper;

    /**
     * Holds currentValues, which every reader uses, and overrideValues, which setAlpha also
     * writes.
     */
    public final BadgeConfig state;

    public BadgeDrawable(Context context, BadgeValues values) {
        this.contextRef = new WeakReference<>(context);
        // Checks the context's theme against THEME_ATTRS before any drawing state is built.
        ThemeChecker.checkAppTheme(context, ThemeChecker.THEME_ATTRS, "Theme.MaterialComponents");
        this.badgeBounds = new Rect();
        this.textDrawableHelper = new TextHelper(this);
        Paint paint = textDrawableHelper.textPaint;
        // Centre alignment makes the x passed to drawText the middle of the text, so draw can use
        // centerX directly.
        paint.setTextAlign(Paint.Align.CENTER);
        this.state = new BadgeConfig(context, values);
        Object sharedState = ShapeBackgroundDrawable.SHARED_STATE;
        boolean f1 = hasBadgeContent();
        BadgeValues b2 = this.state.currentValues;
        // The text shape is used when a text or a number is present; a plain dot uses the dot
        // shape and overlay resources.
        ShapeModel shapeModel = ShapeModel.builder(context,
                f1 ? b2.textShapeRes.intValue() : b2.dotShapeRes.intValue(),
                hasBadgeContent() ? b2.textShapeOverlayRes.intValue() : b2.dotShapeOverlayRes.intValue(),
                new FixedCornerSize(0)).build();
        this.shapeDrawable = new ShapeBackgroundDrawable(shapeModel);
        updateShapeAppearance();
        // The text appearance is applied only while the context is still reachable; after that the
        // text colour is set again and the layout is redone for the new text metrics.
        Context context1 = (Context) contextRef.get();
        if (context1 != null) {
            int intValue = b2.textAppearanceRes;
            final TextStyle textStyle = new TextStyle(context1, intValue);
            if (textDrawableHelper.textStyle != textStyle) {
                textDrawableHelper.setTextStyle(textStyle, context1);
                paint.setColor(b2.badgeTextColor.intValue());
                invalidateSelf();
                updateBadgeBounds();
                invalidateSelf();
            }
        }
        int maxCharacters = b2.maxCharacterCount;
        if (maxCharacters != -2) {
            // Turns a character count into the largest number that fits before the suffix: 3
            // characters gives 10^2 - 1 = 99, so 100 is shown in overflow form.
            this.maxCharacterCount = (int) Math.pow(10.0, maxCharacters - 1.0) - 1;
        } else {
            this.maxCharacterCount = b2.maxNumber;
        }
        // Marks the text size as stale so the next updateBadgeBounds measures the text again
        // before it sizes the badge.
        textDrawableHelper.dirty = true;
        updateBadgeBounds();
        invalidateSelf();
        textDrawableHelper.dirty = true;
        updateShapeAppearance();
        updateBadgeBounds();
        invalidateSelf();
        // The text paint takes the badge's stored alpha so text and shape fade together.
        paint.setAlpha(getAlpha());
        invalidateSelf();
        ColorStateList list = ColorStateList.valueOf(b2.backgroundColor);
        // The fill is replaced only when the ColorStateList object differs, which avoids an extra
        // invalidate.
        if (shapeDrawable.drawableState.fillColor != list) {
            shapeDrawable.setFillColor(list);
            invalidateSelf();
        }
        paint.setColor(b2.badgeTextColor.intValue());
        invalidateSelf();
        Reference anchorView = this.anchorViewRef;
        if (anchorView != null && anchorView.get() != null) {
            View view = (View) this.anchorViewRef.get();
            Reference customParent = this.customBadgeParentRef;
            attachToView(view, customParent != null ? (FrameLayout) customParent.get() : null);
        }
        updateBadgeBounds();
        boolean t = b2.visible;
        // Visibility is applied last, after the bounds and colours have their final values.
        setVisible(t, false);
    }

    @Override
    public final void onSizeChange() {
        invalidateSelf();
    }

    /**
     * Explicit text wins over a number. Text longer than the values' character limit is cut to
     * limit - 1 characters and an ellipsis is added through a format resource, so a limit of 4
     * turns ABCDEF into ABC plus an ellipsis. Without a context it becomes empty. Numbers are
     * formatted in the badge locale, or in overflow form with the maximum and a plus sign. The
     * result is null when neither text nor number exists.
     */
    public final String getBadgeText() {
        BadgeConfig config = this.state;
        BadgeValues b2 = config.currentValues;
        String text = b2.text;
        Reference contextRef = this.contextRef;
        String result = "";
        if (text != null) {
            int i = b2.maxCharacterCount;
            if (i != -2 && text != null && text.length() > i) {
                Context context = (Context) contextRef.get();
                if (context == null) {
                    text = "";
                } else {
                    Object[] obj = {text.substring(0, i - 1), "\u2026"};
                    text = String.format(context.getString(R.string.m3_exceed_max_badge_text_suffix), obj);
                }
            }
            return text;
        }
        if (hasNumber()) {
            BadgeValues numberValues = config.currentValues;
            if (this.maxCharacterCount != -2 && getNumber() > this.maxCharacterCount) {
                Context context2 = (Context) contextRef.get();
                if (context2 != null) {
                    result = String.format(numberValues.numberLocale,
                            context2.getString(R.string.mtrl_exceed_max_badge_number_suffix),
                            Integer.valueOf(this.maxCharacterCount), "+");
                }
            } else {
                result = NumberFormat.getInstance(numberValues.numberLocale).format(getNumber());
            }
            return result;
        }
        return null;
    }

    /**
     * Returns null while the badge is hidden. Text uses textDescription when set, and the text
     * itself otherwise. A number uses a plural resource, or the exceeds-max string above the
     * limit, and gives null when no plural resource is set or the context is gone. A plain dot
     * uses noNumberDescription.
     */
    public final CharSequence getContentDescription() {
        boolean visible = isVisible();
        String description = null;
        if (!visible) {
            return null;
        }
        BadgeConfig config = this.state;
        BadgeValues b2 = config.currentValues;
        CharSequence text = b2.text;
        if (text != null) {
            CharSequence o = b2.textDescription;
            return o != null ? o : text;
        }
        boolean number = hasNumber();
        BadgeValues numberValues = config.currentValues;
        if (number) {
            if (numberValues.numberDescriptionPlurals != 0) {
                Context context = (Context) contextRef.get();
                if (context != null) {
                    if (this.maxCharacterCount != -2) {
                        int current = getNumber();
                        int max = this.maxCharacterCount;
                        if (current > max) {
                            return context.getString(numberValues.exceedsMaxDescriptionRes, Integer.valueOf(max));
                        }
                    }
                    description = context.getResources().getQuantityString(numberValues.numberDescriptionPlurals,
                            getNumber(), Integer.valueOf(getNumber()));
                }
            }
            return description;
        }
        return numberValues.noNumberDescription;
    }

    /**
     * Null when the badge was never attached or the parent has been collected.
     */
    public final FrameLayout getCustomBadgeParent() {
        FrameLayout layout;
        Reference parentRef = this.customBadgeParentRef;
        if (parentRef != null) {
            layout = (FrameLayout) parentRef.get();
        } else {
            layout = null;
        }
        return layout;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Nothing is drawn for empty bounds, zero alpha or a hidden badge.
        Rect bounds = getBounds();
        boolean empty = bounds.isEmpty();
        if (empty) {
            return;
        }
        int intValue = getAlpha();
        if (intValue == 0) {
            return;
        }
        boolean visible = isVisible();
        if (!visible) {
            return;
        }
        this.shapeDrawable.draw(canvas);
        boolean flag = hasBadgeContent();
        if (flag) {
            String s = getBadgeText();
            if (s != null) {
                Rect rect = new Rect();
                TextHelper textHelper = this.textDrawableHelper;
                Paint paint = textHelper.textPaint;
                int length = s.length();
                paint.getTextBounds(s, 0, length, rect);
                float f4 = rect.exactCenterY();
                // The baseline is centerY minus the text's vertical centre: text bounds from -20
                // to 0 give a centre of -10, so with centerY 50 the baseline is 60 and the glyphs
                // are centred.
                f4 = this.centerY - f4;
                // The int cast drops the fraction when text bounds end at or above the baseline;
                // otherwise Math.round rounds to the nearest pixel.
                canvas.drawText(s, centerX, rect.bottom <= 0 ? (int) f4 : Math.round(f4), paint);
            }
        }
    }

    public final int getNumber() {
        BadgeConfig config = this.state;
        BadgeValues b2 = config.currentValues;
        int i = b2.number;
        // The value -1 marks that no number is set and is reported as 0.
        i = i == -1 ? 0 : i;
        return i;
    }

    /**
     * True when the badge has text or a number; this choice switches between text and dot sizes,
     * shapes and offsets throughout.
     */
    public final boolean hasBadgeContent() {
        boolean b;
        BadgeConfig config = this.state;
        BadgeValues b2 = config.currentValues;
        String text = b2.text;
        if (text == null && !hasNumber()) {
            b = false;
        } else {
            b = true;
        }
        return b;
    }

    /**
     * Text takes precedence: a number counts only when no text is set and the number is not -1.
     */
    public final boolean hasNumber() {
        boolean b;
        BadgeConfig config = this.state;
        BadgeValues b2 = config.currentValues;
        String text = b2.text;
        if (text == null) {
            int i = b2.number;
            if (i != -1) {
                b = true;
            } else {
                b = false;
            }
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final int getAlpha() {
        return this.state.currentValues.alpha;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.badgeBounds.height();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.badgeBounds.width();
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, so the badge is always treated as partly transparent.
        return -3;
    }

    /**
     * Rebuilds the shape model from the text or dot resources with corner size 0 as the default;
     * it does nothing if the context has been collected.
     */
    public final void updateShapeAppearance() {
        Context context = (Context) contextRef.get();
        if (context == null) {
            return;
        }
        boolean flag = hasBadgeContent();
        BadgeConfig config = this.state;
        int i = flag ? config.currentValues.textShapeRes.intValue() : config.currentValues.dotShapeRes.intValue();
        boolean flag1 = hasBadgeContent();
        int i1 = flag1 ? config.currentValues.textShapeOverlayRes.intValue()
                : config.currentValues.dotShapeOverlayRes.intValue();

        FixedCornerSize cornerSize = new FixedCornerSize(0);

        ShapeModel shapeModel = ShapeModel.builder(context, i, i1, cornerSize).build();
        this.shapeDrawable.setShapeAppearanceModel(shapeModel);
        invalidateSelf();
    }

    /**
     * Stores weak references to the anchor and an optional parent, then turns off clipping on the
     * anchor's parent so a badge that sticks out of the anchor stays visible. The anchor must
     * already have a ViewGroup parent, or the cast or the calls fail.
     */
    public final void attachToView(View view, FrameLayout frameLayout) {
        this.anchorViewRef = new WeakReference<>(view);
        this.customBadgeParentRef = new WeakReference<>(frameLayout);
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
        updateBadgeBounds();
        invalidateSelf();
    }

    @Override
    public final boolean isStateful() {
        return false;
    }

    /**
     * Does nothing until both the context and the anchor are reachable. It recomputes the centre
     * and half sizes, then updates the shape's corners and bounds.
     */
    public final void updateBadgeBounds() {
        Reference contextReference = this.contextRef;
        Context context = (Context) contextReference.get();
        Reference weakReference = this.anchorViewRef;
        ViewGroup viewGroup = null;
        View view;
        if (weakReference != null) {
            view = (View) weakReference.get();
        } else {
            view = null;
        }
        if (context != null && view != null) {
            Rect oldBounds = new Rect();
            Rect bounds = this.badgeBounds;
            // Keeps a copy of the previous bounds so the shape is resized only when the layout
            // really changed.
            oldBounds.set(bounds);
            Rect rect = new Rect();
            // The anchor's drawing rect is in its own coordinates; a custom parent converts it
            // into the parent's coordinates.
            view.getDrawingRect(rect);
            Reference parentRef = this.customBadgeParentRef;
            if (parentRef != null) {
                viewGroup = (ViewGroup) parentRef.get();
            }
            if (viewGroup != null) {
                viewGroup.offsetDescendantRectToMyCoords(view, rect);
            }
            boolean flag = hasBadgeContent();
            BadgeConfig config = this.state;
            float radius;
            if (flag) {
                radius = config.textBadgeRadius;
            } else {
                radius = config.dotRadius;
            }
            this.cornerRadius = radius;
            if (radius != -1.0F) {
                this.halfBadgeWidth = radius;
                this.halfBadgeHeight = radius;
            } else {
                // With no fixed radius, each half size is the rounded half of the configured size,
                // for example a width of 17 gives 9.
                this.halfBadgeWidth = Math.round(
                        (hasBadgeContent() ? config.textBadgeWidth : config.dotWidth) / 2.0F);
                this.halfBadgeHeight = Math.round(
                        (hasBadgeContent() ? config.textBadgeHeight : config.dotHeight) / 2.0F);
            }
            if (hasBadgeContent()) {
                String s = getBadgeText();
                float width = this.halfBadgeWidth;
                TextHelper textHelper = this.textDrawableHelper;
                float textWidth;
                // Uses the cached text size unless it is marked dirty, in which case the text is
                // measured first.
                if (!textHelper.dirty) {
                    textWidth = textHelper.textWidth;
                } else {
                    textHelper.refreshTextDimensions(s);
                    textWidth = textHelper.textWidth;
                }
                // Widens the badge to half the text plus padding: a text width of 30 and padding 4
                // give 19. Afterwards the width is raised to at least the height so the badge is
                // never narrower than it is tall.
                this.halfBadgeWidth = Math.max(width,
                        textWidth / 2.0F + config.currentValues.horizontalPadding.intValue());
                float height = this.halfBadgeHeight;
                float textHeight;
                if (!textHelper.dirty) {
                    textHeight = textHelper.textHeight;
                } else {
                    textHelper.refreshTextDimensions(s);
                    textHeight = textHelper.textHeight;
                }
                float f = this.halfBadgeHeight = Math.max(height,
                        textHeight / 2.0F + config.currentValues.verticalPadding.intValue());
                this.halfBadgeWidth = Math.max(this.halfBadgeWidth, f);
            }
            int verticalOffset = config.currentValues.dotVerticalOffset;
            boolean withContent = hasBadgeContent();
            BadgeValues b = config.currentValues;
            if (withContent) {
                verticalOffset = b.textVerticalOffset;
                Context context1 = (Context) contextReference.get();
                if (context1 != null) {
                    // Moves the badge towards the anchor as the font scale grows.
                    verticalOffset = AnimationMath.lerp(AnimationMath.mapRange(0.0F, 1.0F, 0.3F, 1.0F,
                            context1.getResources().getConfiguration().fontScale - 1.0F), verticalOffset,
                            verticalOffset - b.largeFontVerticalOffsetAdjustment.intValue());
                }
            }
            int offsetMode = config.offsetMode;
            // In offset mode 0 the half height is subtracted, so an offset of 10 with a half
            // height of 8 gives 2 and the offset is measured from the badge edge.
            int i = offsetMode == 0 ? verticalOffset - Math.round(this.halfBadgeHeight) : verticalOffset;
            int i4 = b.extraVerticalOffset.intValue() + i;
            int i3 = b.gravity;
            // 8388691 and 8388693 are Gravity BOTTOM|START and BOTTOM|END; those place the centre
            // up from the anchor's bottom, and every other gravity places it down from the top.
            if (i3 != 8388691 && i3 != 8388693) {
                this.centerY = rect.top + i4;
            } else {
                this.centerY = rect.bottom - i4;
            }
            int horizontalOffset;
            if (hasBadgeContent()) {
                horizontalOffset = b.textHorizontalOffset;
            } else {
                horizontalOffset = b.dotHorizontalOffset;
            }
            // Offset mode 1 adds the text or dot spacing on top of the horizontal offset.
            int i2 = offsetMode == 1
                    ? horizontalOffset + (hasBadgeContent() ? config.textBadgeSpacing : config.dotSpacing)
                    : horizontalOffset;
            int totalHorizontalOffset = b.extraHorizontalOffset.intValue() + i2;
            int gravity = b.gravity;
            // 8388659 and 8388691 are the START gravities; any other gravity anchors to the end
            // side. Layout direction 0 is left to right, so with end gravity a right edge of 100,
            // half width 10 and offset 4 give centerX 106; right to left mirrors this.
            if (gravity != 8388659 && gravity != 8388691) {
                WeakHashMap viewMap = ViewKeyUtils.VIEW_MAP;
                this.centerX = ViewDirection.getLayoutDirection(view) == 0
                        ? rect.right + halfBadgeWidth - totalHorizontalOffset
                        : rect.left - halfBadgeWidth + totalHorizontalOffset;
            } else {
                WeakHashMap viewMap = ViewKeyUtils.VIEW_MAP;
                this.centerX = ViewDirection.getLayoutDirection(view) == 0
                        ? rect.left - halfBadgeWidth + totalHorizontalOffset
                        : rect.right + halfBadgeWidth - totalHorizontalOffset;
            }
            // Keeps the badge inside the bounds of the anchor's ancestor.
            adjust: {
                // With keepInsideAncestor set, the edges are measured in the container's parent. A
                // negative top or left edge moves the centre in by that amount, for example a top
                // edge of -3 moves centerY down by 3. Overflow past the bottom or right moves it
                // back by the excess.
                if (b.keepInsideAncestor) {
                    View container = getCustomBadgeParent();
                    float offsetX;
                    float offsetY;
                    if (container == null) {
                        if (!(view.getParent() instanceof View)) {
                            break adjust;
                        }
                        offsetY = view.getY();
                        offsetX = view.getX();
                        container = (View) view.getParent();
                    } else {
                        View customParent = getCustomBadgeParent();
                        if (customParent != null && customParent.getId() == R.id.mtrl_anchor_parent) {
                            if (!(container.getParent() instanceof View)) {
                                break adjust;
                            }
                            offsetY = container.getY();
                            offsetX = container.getX();
                            container = (View) container.getParent();
                        } else {
                            offsetY = 0.0F;
                            offsetX = 0.0F;
                        }
                    }
                    float top = this.centerY - this.halfBadgeHeight;
                    float topEdge = container.getY() + top + offsetY;
                    float left = this.centerX - this.halfBadgeWidth;
                    float leftEdge = container.getX() + left + offsetX;
                    float bottomOverflow;
                    if (container.getParent() instanceof View) {
                        View parent = (View) container.getParent();
                        bottomOverflow = this.centerY + this.halfBadgeHeight
                                - (parent.getHeight() - container.getY()) + offsetY;
                    } else {
                        bottomOverflow = 0.0F;
                    }
                    float rightOverflow;
                    if (container.getParent() instanceof View) {
                        View parent = (View) container.getParent();
                        rightOverflow = this.centerX + this.halfBadgeWidth
                                - (parent.getWidth() - container.getX()) + offsetX;
                    } else {
                        rightOverflow = 0.0F;
                    }
                    if (topEdge < 0.0F) {
                        float y = this.centerY;
                        this.centerY = Math.abs(topEdge) + y;
                    }
                    if (leftEdge < 0.0F) {
                        float x = this.centerX;
                        this.centerX = Math.abs(leftEdge) + x;
                    }
                    if (bottomOverflow > 0.0F) {
                        this.centerY -= Math.abs(bottomOverflow);
                    }
                    if (rightOverflow > 0.0F) {
                        this.centerX -= Math.abs(rightOverflow);
                    }
                }
            }
            float x = this.centerX;
            float y = this.centerY;
            float halfWidth = this.halfBadgeWidth;
            float halfHeight = this.halfBadgeHeight;
            // The bounds are cut to whole pixels by int casts, so fractions are dropped rather
            // than rounded.
            bounds.set((int) (x - halfWidth), (int) (y - halfHeight), (int) (x + halfWidth), (int) (y + halfHeight));
            float cornerRadius = this.cornerRadius;
            ShapeBackgroundDrawable shape = this.shapeDrawable;
            // A fixed radius is set on all four corners, overriding the model's own corner sizes.
            if (cornerRadius != -1.0F) {
                ShapeModelBuilder builder = shape.drawableState.shapeModel.toBuilder();
                builder.topLeftCorner = new FixedCornerSize(cornerRadius);
                builder.topRightCorner = new FixedCornerSize(cornerRadius);
                builder.bottomRightCorner = new FixedCornerSize(cornerRadius);
                builder.bottomLeftCorner = new FixedCornerSize(cornerRadius);
                shape.setShapeAppearanceModel(builder.build());
            }
            // The shape bounds are set only on a real change, which avoids needless bounds
            // callbacks.
            if (!oldBounds.equals(bounds)) {
                shape.setBounds(bounds);
            }
        }
    }

    @Override
    public final boolean onStateChange(int[] stateSet) {
        return super.onStateChange(stateSet);
    }

    @Override
    public final void setAlpha(int savedCount) {
        BadgeConfig config = this.state;
        config.overrideValues.alpha = savedCount;
        config.currentValues.alpha = savedCount;
        TextHelper textHelper = this.textDrawableHelper;
        textHelper.textPaint.setAlpha(getAlpha());
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
