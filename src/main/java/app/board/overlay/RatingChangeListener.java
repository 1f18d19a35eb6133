/*
 * Adapts rating-bar changes to Kotlin callbacks chosen by kind. Kind 0 passes the new rating to a
 * one-argument callback and then dismisses the stored dialog. Every other kind passes the rating
 * and the stored view to a two-argument callback.
 */
package app.board.overlay;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
	public final int kind;
	public final Function callback;
	public final KeyEvent.Callback view;

	public RatingChangeListener(Function callback, KeyEvent.Callback view, int kind) {
		this.kind = kind;
		this.callback = callback;
		this.view = view;
	}

	@Override
	public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		KeyEvent.Callback v = this.view;
		Function handler = this.callback;

		switch(this.kind) {
			case 0: {
				Function1 onRate = (Function1)handler;
				// Kind 0 needs an AppCompatDialog in view and a one-argument callback; a different type fails
				// with ClassCastException when the rating changes.
				AppCompatDialog dialog = (AppCompatDialog)v;
				Intrinsics.checkNotNullParameter(onRate, "$onRate");
				onRate.invoke(rating);
				// dismiss runs only after onRate returns; if the callback throws, the dialog stays
				// open.
				dialog.dismiss();
				return;
			}
			default: {
				Function2 onRate = (Function2)handler;
				View view = (View)v;
				Intrinsics.checkNotNullParameter(onRate, "$onRate");
				Float value = rating;
				Intrinsics.checkNotNullExpressionValue(view, "view");
				onRate.invoke(value, view);
				return;
			}
		}
	}
}
