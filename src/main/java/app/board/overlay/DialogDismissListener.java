/*
 * Adapts a Kotlin no-argument callback to a dialog dismiss listener: on dismissal it checks that
 * the callback is non-null and invokes it. Every kind, default included, does exactly this, so
 * kind only changes the parameter name in the null-check error message.
 */
package app.board.overlay;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
	public final int kind;
	public final Function0 callback;

	public DialogDismissListener(Function0 callback, int kind) {
		this.kind = kind;
		this.callback = callback;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		Function0 callback = this.callback;

		Function0 view;
		switch(this.kind) {
			case 0:
				view = callback;
				Intrinsics.checkNotNullParameter(view, "$onClose");
				view.invoke();
				break;
			case 1:
				view = callback;
				Intrinsics.checkNotNullParameter(view, "$onResume");
				view.invoke();
				break;
			default:
				view = callback;
				Intrinsics.checkNotNullParameter(view, "$onDismiss");
				view.invoke();
		}
	}
}
