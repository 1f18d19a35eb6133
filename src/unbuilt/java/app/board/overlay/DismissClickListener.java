package app.board.overlay;

import android.view.View;

import e.g0_2;
import e.i_2;

/**
 * Closes the held dialog on click; all kinds do the same thing and the clicked view is ignored.
 */
public final class DismissClickListener implements View.OnClickListener {
	public final int kind;
	public final i_2 dialog;

	public DismissClickListener(i_2 dialog, int kind) {
		this.kind = kind;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View clickedView) {
		i_2 dialog = this.dialog;

		g0_2 dialog1;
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
