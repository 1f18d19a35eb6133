/*
 * Adapts a Kotlin one-argument callback to a View click listener. On each click it hands the
 * callback the view it was built with, not the view Android reports as clicked. The kind number
 * picks a branch, but every branch, default included, runs the same checks and the same call. Kind
 * only changes the parameter name placed in the null-check error message.
 */
package app.board.overlay;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
	/**
	 * Any int is accepted; values outside 0 to 11 fall into the default branch, which behaves like
	 * the others.
	 */
	public final int kind;
	public final Function1 callback;
	public final View view;

	public ActionClickListener(int kind, View view, Function1 callback) {
		this.kind = kind;
		this.callback = callback;
		this.view = view;
	}

	@Override
	public final void onClick(View clickedView) {
		// clickedView is ignored and the stored view is passed instead, so the callback receives
		// the same view even if this listener is attached to a different one.
		View v = this.view;
		Function1 callback = this.callback;

		View view;
		switch(this.kind) {
			case 0:
				view = v;
				// Throws before invoking if callback is null, and the next check throws if the
				// stored view is null; nothing is called in either case.
				Intrinsics.checkNotNullParameter(callback, "$onDismiss");
				Intrinsics.checkNotNullExpressionValue(view, "view");
				callback.invoke(view);
				break;
			case 1:
				view = v;
				Intrinsics.checkNotNullParameter(callback, "$onUnlock");
				Intrinsics.checkNotNullExpressionValue(view, "view");
				callback.invoke(view);
				break;
			case 2:
				view = v;
				Intrinsics.checkNotNullParameter(callback, "$onDismiss");
				Intrinsics.checkNotNullExpressionValue(view, "view");
				callback.invoke(view);
				break;
			case 3:
				view = v;
				Intrinsics.checkNotNullParameter(callback, "$onStepwiseHint");
				Intrinsics.checkNotNullExpressionValue(view, "view");
				callback.invoke(view);
				break;
			case 4:
				view = v;
				Intrinsics.checkNotNullParameter(callback, "$onDirectHint");
				Intrinsics.checkNotNullExpressionValue(view, "view");
				callback.invoke(view);
				break;
			case 5:
				view = v;
				Intrinsics.checkNotNullParameter(callback, "$onDismiss");
				Intrinsics.checkNotNullExpressionValue(view, "view");
				callback.invoke(view);
				break;
			case 6:
				view = v;
				Intrinsics.checkNotNullParameter(callback, "$onDismiss");
				Intrinsics.checkNotNullExpressionValue(view, "view");
				callback.invoke(view);
				break;
			case 7:
				view = v;
				Intrinsics.checkNotNullParameter(callback, "$onStart");
				Intrinsics.checkNotNullExpressionValue(view, "view");
				callback.invoke(view);
				break;
			case 8:
				view = v;
				Intrinsics.checkNotNullParameter(callback, "$onDismiss");
				Intrinsics.checkNotNullExpressionValue(view, "view");
				callback.invoke(view);
				break;
			case 9:
				view = v;
				Intrinsics.checkNotNullParameter(callback, "$onDismiss");
				Intrinsics.checkNotNullExpressionValue(view, "view");
				callback.invoke(view);
				break;
			case 10:
				view = v;
				Intrinsics.checkNotNullParameter(callback, "$onDismiss");
				Intrinsics.checkNotNullExpressionValue(view, "view");
				callback.invoke(view);
				break;
			case 11:
				view = v;
				Intrinsics.checkNotNullParameter(callback, "$onUnlock");
				Intrinsics.checkNotNullExpressionValue(view, "view");
				callback.invoke(view);
				break;
			default:
				view = v;
				Intrinsics.checkNotNullParameter(callback, "$onDismiss");
				Intrinsics.checkNotNullExpressionValue(view, "view");
				callback.invoke(view);
				break;
		}

	}
}
