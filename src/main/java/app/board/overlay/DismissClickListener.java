/*
 * Turns a click on any view into dismissing the dialog it was built with. Every kind, default
 * included, just calls dismiss, so neither the clicked view nor the kind value changes the
 * outcome.
 */
package app.board.overlay;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

public final class DismissClickListener implements View.OnClickListener {
	public final int kind;
	public final AlertDialog dialog;

	public DismissClickListener(AlertDialog dialog, int kind) {
		this.kind = kind;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View clickedView) {
		AlertDialog dialog = this.dialog;

		AppCompatDialog dialog1;
		switch(this.kind) {
			case 0:
				dialog1 = dialog;
				dialog1.dismiss();
				break;
			case 1:
				dialog1 = dialog;
				dialog1.dismiss();
				break;
			default:
				dialog1 = dialog;
				dialog1.dismiss();
		}

	}
}
