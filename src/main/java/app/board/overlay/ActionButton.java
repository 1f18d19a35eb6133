/*
 * Wraps one action card from the board's button pad. The constructor looks up the card's icon,
 * label, limit text and ad-badge child views by id, sets the icon and label, and can hide the
 * limit text. applyColors then paints those views from the shared AppSettings palette. The ad
 * badge's visibility doubles as the locked state: hideLimitAndAd and unlock change it, and
 * isLocked reads it.
 */
package app.board.overlay;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.classic.mobile.sudoku.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads.AppSettings;

import java.lang.ref.WeakReference;

public final class ActionButton {
	/**
	 * When true, applyColors leaves the icon's tint alone so the drawable keeps its own colors;
	 * when false, the icon is tinted with the palette's primary text color.
	 */
	public final boolean iconTinted;
	public final Context context;
	public final MaterialCardView card;
	public final MaterialTextView limitText;
	public final ImageView actionIcon;
	public final MaterialTextView actionText;
	public final MaterialCardView adCard;
	public final MaterialTextView adTitle;
	public final ImageView playArrow;
	public final MaterialTextView creditText;

	public ActionButton(
			MaterialCardView card,
			@DrawableRes int iconId,
			String label,
			boolean initialForcedTinted,
			boolean showLimitText
	) {
		this.iconTinted = initialForcedTinted;
		this.card = card;
		MaterialTextView textView = (MaterialTextView)card.findViewById(R.id.limit_tv);
		this.limitText = textView;
		ImageView imageView = (ImageView)this.card.findViewById(R.id.action_iv);
		this.actionIcon = imageView;
		textView = (MaterialTextView)this.card.findViewById(R.id.action_tv);
		this.actionText = textView;
		Context cardContext = (Context)(new WeakReference<>(this.card.getContext())).get();
		if (cardContext == null) {
			cardContext = this.card.getContext();
		}

		this.context = cardContext;
		this.adCard = (MaterialCardView)this.card.findViewById(R.id.ad_req_cv);
		this.adTitle = (MaterialTextView)this.card.findViewById(R.id.ad_title_tv);
		this.playArrow = (ImageView)this.card.findViewById(R.id.play_arrow_iv);
		this.creditText = (MaterialTextView)card.findViewById(R.id.credit_grant_tv);
		Drawable drawable = androidx.core.content.ContextCompat.getDrawable(this.context, iconId);
		this.actionIcon.setImageDrawable(drawable);
		this.actionText.setText((CharSequence)label);
		// Only the limit text is hidden here; the ad card keeps the visibility the layout gave it,
		// and that visibility is what isLocked reports.
		if (!showLimitText) {
			this.limitText.setVisibility(View.GONE);
		}

	}

	/**
	 * The palette getters return color resource ids, which context.getColor turns into color
	 * values. The palette is read on every call, so calling again after it changes repaints the
	 * card.
	 */
	public final void applyColors() {
		AppSettings settings = AppSettings.INSTANCE;
		int cardFill = AppSettings.palette.getSurface();
		int fillColor = this.context.getColor(cardFill);
		this.card.setCardBackgroundColor(fillColor);
		if (!this.iconTinted) {
			ColorStateList iconTint = ColorStateList.valueOf(this.context.getColor(AppSettings.palette.getTextPrimary()));
			this.actionIcon.setImageTintList(iconTint);
		}

		this.actionText.setTextColor(this.context.getColor(AppSettings.palette.getTextPrimary()));
		this.limitText.setTextColor(this.context.getColor(AppSettings.palette.getTextSecondary()));
		MaterialCardView adCard = this.adCard;
		// 0 is View.VISIBLE. A hidden ad badge is not repainted, so a badge made visible again
		// later keeps its old colors until applyColors runs once more.
		if (adCard.getVisibility() == 0) {
			int adFill = this.context.getColor(AppSettings.palette.getTextPrimary());
			adCard.setCardBackgroundColor(adFill);
			int accentColor = this.context.getColor(AppSettings.palette.getAccent());
			this.adTitle.setTextColor(accentColor);
			ColorStateList arrowTint = ColorStateList.valueOf(this.context.getColor(AppSettings.palette.getAccent()));
			this.playArrow.setImageTintList(arrowTint);
			int creditColor = this.context.getColor(AppSettings.palette.getAccent());
			this.creditText.setTextColor(creditColor);
		}

	}

	/**
	 * Hides both the limit text and the ad badge; afterwards isLocked returns false and
	 * applyColors skips the badge.
	 */
	public final void hideLimitAndAd() {
		this.limitText.setVisibility(View.GONE);
		this.adCard.setVisibility(View.GONE);
	}

	// Ads: CallbackAction kind 4 (the file stays out, see README) calls it with the
	// filter's setLockedState(true) once a plan or a rewarded ad grants the actions: the ad badge
	// the layout shows on a lockable action goes, and a tap no longer asks for an ad
	// (BoardActivity.bindAds).
	public final void unlock() {
		hideLimitAndAd();
	}

	/**
	 * Locked means the ad badge is VISIBLE; INVISIBLE and GONE both count as unlocked.
	 */
	public final boolean isLocked() {
		return this.adCard.getVisibility() == View.VISIBLE;
	}
}
