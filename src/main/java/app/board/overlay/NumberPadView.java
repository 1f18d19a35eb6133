/*
 * Builds the board's number pad for a Sudoku variant. The SudokuType subtype picks one of three
 * layouts, and up to sixteen key cards are looked up in it. The keys the variant uses get a label
 * and a tap callback to the BoardEventHandler, the rest are hidden, and the pad is then added to
 * the parent. Kid binds keys 1 to 6, Normal binds 1 to 9, and Giant binds all sixteen, 1 to 9 and
 * A to G. The static helpers recolor single keys from the AppSettings palette, and setEnabledKeys
 * dims and disables keys from a NumberPadConfig.
 */
package app.board.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import kotlin.NoWhenBranchMatchedException;

import com.classic.mobile.sudoku.R;
import com.dranolio.BoardActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads.AppSettings;
import app.ads.KeypadDigit;
import app.ads.NumberedKey;
import app.di.BoardEventHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.GiantDifficulty;
import model.KidDifficulty;
import model.NormalDifficulty;
import model.SudokuType;

public final class NumberPadView {

	public ViewGroup container;
	public final Context context;
	public final SudokuType sudokuType;

	@NonNull
	public final View root;

	/**
	 * Any of these is null when the inflated layout has no card with that id, which is why every
	 * later use null-checks them.
	 */
	public final MaterialCardView numberCard1;
	public final MaterialCardView numberCard2;
	public final MaterialCardView numberCard3;
	public final MaterialCardView numberCard4;
	public final MaterialCardView numberCard5;
	public final MaterialCardView numberCard6;
	public final MaterialCardView numberCard7;
	public final MaterialCardView numberCard8;
	public final MaterialCardView numberCard9;
	public final MaterialCardView numberCardA;
	public final MaterialCardView numberCardB;
	public final MaterialCardView numberCardC;
	public final MaterialCardView numberCardD;
	public final MaterialCardView numberCardE;
	public final MaterialCardView numberCardF;
	public final MaterialCardView numberCardG;

	@SuppressLint("InflateParams")
	public NumberPadView(
		final BoardActivity context,
		final LinearLayoutCompat parent,
		final SudokuType sudokuType,
		final BoardEventHandler actionHandler
	) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(sudokuType, "sudokuType");
		this.context = context;
		this.sudokuType = sudokuType;
		final int resId;
		// Only these three subtypes are handled; any other SudokuType throws
		// NoWhenBranchMatchedException before anything is inflated or added to the parent.
		if (sudokuType instanceof KidDifficulty) {
			resId = R.layout.kid_sudoku_board_number_pad;
		} else if (sudokuType instanceof NormalDifficulty) {
			resId = R.layout.normal_sudoku_board_number_pad;
		} else if (sudokuType instanceof GiantDifficulty) {
			resId = R.layout.giant_sudoku_board_number_pad;
		} else {
			throw new NoWhenBranchMatchedException();
		}
		// Inflated without a parent, so the root's own layout_ attributes are ignored; addView at
		// the end applies the parent's default layout params.
		this.root = LayoutInflater
			.from(context)
			.inflate(resId, null, false);
		this.numberCard1 = root.findViewById(R.id.number_1);
		this.numberCard2 = root.findViewById(R.id.number_2);
		this.numberCard3 = root.findViewById(R.id.number_3);
		this.numberCard4 = root.findViewById(R.id.number_4);
		this.numberCard5 = root.findViewById(R.id.number_5);
		this.numberCard6 = root.findViewById(R.id.number_6);
		this.numberCard7 = root.findViewById(R.id.number_7);
		this.numberCard8 = root.findViewById(R.id.number_8);
		this.numberCard9 = root.findViewById(R.id.number_9);
		this.numberCardA = root.findViewById(R.id.number_a);
		this.numberCardB = root.findViewById(R.id.number_b);
		this.numberCardC = root.findViewById(R.id.number_c);
		this.numberCardD = root.findViewById(R.id.number_d);
		this.numberCardE = root.findViewById(R.id.number_e);
		this.numberCardF = root.findViewById(R.id.number_f);
		this.numberCardG = root.findViewById(R.id.number_g);

		final View viewRoot = root;
		final MaterialCardView viewNumber1 = numberCard1;
		final MaterialCardView viewNumber2 = numberCard2;
		final MaterialCardView viewNumber3 = numberCard3;
		final MaterialCardView viewNumber4 = numberCard4;
		final MaterialCardView viewNumber5 = numberCard5;
		final MaterialCardView viewNumber6 = numberCard6;
		final MaterialCardView viewNumber7 = numberCard7;
		final MaterialCardView viewNumber8 = numberCard8;
		final MaterialCardView viewNumber9 = numberCard9;
		final MaterialCardView viewNumberA = numberCardA;
		final MaterialCardView viewNumberB = numberCardB;
		final MaterialCardView viewNumberC = numberCardC;
		final MaterialCardView viewNumberD = numberCardD;
		final MaterialCardView viewNumberE = numberCardE;
		final MaterialCardView viewNumberF = numberCardF;
		final MaterialCardView viewNumberG = numberCardG;
		// The KeypadDigit constants are passed where bindNumber expects a NumberedKey. Each one
		// supplies the label shown on its card and is the value handed to the tap callback.
		final KeypadDigit num1 = KeypadDigit.key1;
		final KeypadDigit num2 = KeypadDigit.key2;
		final KeypadDigit num3 = KeypadDigit.key3;
		final KeypadDigit num4 = KeypadDigit.key4;
		final KeypadDigit num5 = KeypadDigit.key5;
		final KeypadDigit num6 = KeypadDigit.key6;
		final KeypadDigit num7 = KeypadDigit.key7;
		final KeypadDigit num8 = KeypadDigit.key8;
		final KeypadDigit num9 = KeypadDigit.key9;
		final KeypadDigit numA = KeypadDigit.keyA;
		final KeypadDigit numB = KeypadDigit.keyB;
		final KeypadDigit numC = KeypadDigit.keyC;
		final KeypadDigit numD = KeypadDigit.keyD;
		final KeypadDigit numE = KeypadDigit.keyE;
		final KeypadDigit numF = KeypadDigit.keyF;
		final KeypadDigit numG = KeypadDigit.keyG;

		// Each bound key gets a listener object with its own number. Across the three variants,
		// the CellTapListener numbers cover 1 to 29 once each, and Normal's keys 2 and 3 use
		// NumberTapCallback with 0 and 1 instead. As bindNumber shows, every listener is invoked
		// with the key's KeypadDigit.
		if (sudokuType instanceof KidDifficulty) {
			bindNumber(viewNumber1, num1, new CellTapListener(11, actionHandler));
			bindNumber(viewNumber2, num2, new CellTapListener(22, actionHandler));
			bindNumber(viewNumber3, num3, new CellTapListener(25, actionHandler));
			bindNumber(viewNumber4, num4, new CellTapListener(26, actionHandler));
			bindNumber(viewNumber5, num5, new CellTapListener(27, actionHandler));
			bindNumber(viewNumber6, num6, new CellTapListener(28, actionHandler));
		} else if (sudokuType instanceof NormalDifficulty) {
			bindNumber(viewNumber1, num1, new CellTapListener(29, actionHandler));
			bindNumber(viewNumber2, num2, new NumberTapCallback(0, actionHandler));
			bindNumber(viewNumber3, num3, new NumberTapCallback(1, actionHandler));
			bindNumber(viewNumber4, num4, new CellTapListener(1, actionHandler));
			bindNumber(viewNumber5, num5, new CellTapListener(2, actionHandler));
			bindNumber(viewNumber6, num6, new CellTapListener(3, actionHandler));
			bindNumber(viewNumber7, num7, new CellTapListener(4, actionHandler));
			bindNumber(viewNumber8, num8, new CellTapListener(5, actionHandler));
			bindNumber(viewNumber9, num9, new CellTapListener(6, actionHandler));
		} else if (sudokuType instanceof GiantDifficulty) {
			bindNumber(viewNumber1, num1, new CellTapListener(7, actionHandler));
			bindNumber(viewNumber2, num2, new CellTapListener(8, actionHandler));
			bindNumber(viewNumber3, num3, new CellTapListener(9, actionHandler));
			bindNumber(viewNumber4, num4, new CellTapListener(10, actionHandler));
			bindNumber(viewNumber5, num5, new CellTapListener(12, actionHandler));
			bindNumber(viewNumber6, num6, new CellTapListener(13, actionHandler));
			bindNumber(viewNumber7, num7, new CellTapListener(14, actionHandler));
			bindNumber(viewNumber8, num8, new CellTapListener(15, actionHandler));
			bindNumber(viewNumber9, num9, new CellTapListener(16, actionHandler));
			bindNumber(viewNumberA, numA, new CellTapListener(17, actionHandler));
			bindNumber(viewNumberB, numB, new CellTapListener(18, actionHandler));
			bindNumber(viewNumberC, numC, new CellTapListener(19, actionHandler));
			bindNumber(viewNumberD, numD, new CellTapListener(20, actionHandler));
			bindNumber(viewNumberE, numE, new CellTapListener(21, actionHandler));
			bindNumber(viewNumberF, numF, new CellTapListener(23, actionHandler));
			bindNumber(viewNumberG, numG, new CellTapListener(24, actionHandler));
		}

		// These View aliases are used only by the hiding block below. Each is null-checked because
		// findViewById gives null for an id the layout lacks.
		final View viewNumberA1 = viewNumberA;
		final View viewNumberB2 = viewNumberB;
		final View viewNumberC3 = viewNumberC;
		final View viewNumberD4 = viewNumberD;
		final View viewNumberE5 = viewNumberE;
		final View viewNumberF6 = viewNumberF;
		final View viewNumberG7 = viewNumberG;
		final View viewNumber78 = viewNumber7;
		final View viewNumber89 = viewNumber8;
		final View viewNumber9A = viewNumber9;

		// Kid hides 7, 8, 9 and A to G, leaving its six bound keys; Normal hides only A to G;
		// Giant hides nothing. A key hidden here was never bound, so it has no label or listener.
		if (sudokuType instanceof KidDifficulty) {
			if (viewNumber78 != null) {
				viewNumber78.setVisibility(View.GONE);
			}
			if (viewNumber89 != null) {
				viewNumber89.setVisibility(View.GONE);
			}
			if (viewNumber9A != null) {
				viewNumber9A.setVisibility(View.GONE);
			}
			if (viewNumberA1 != null) {
				viewNumberA1.setVisibility(View.GONE);
			}
			if (viewNumberB2 != null) {
				viewNumberB2.setVisibility(View.GONE);
			}
			if (viewNumberC3 != null) {
				viewNumberC3.setVisibility(View.GONE);
			}
			if (viewNumberD4 != null) {
				viewNumberD4.setVisibility(View.GONE);
			}
			if (viewNumberE5 != null) {
				viewNumberE5.setVisibility(View.GONE);
			}
			if (viewNumberF6 != null) {
				viewNumberF6.setVisibility(View.GONE);
			}
			if (viewNumberG7 != null) {
				viewNumberG7.setVisibility(View.GONE);
			}
		} else if (sudokuType instanceof NormalDifficulty) {
			if (viewNumberA1 != null) {
				viewNumberA1.setVisibility(View.GONE);
			}
			if (viewNumberB2 != null) {
				viewNumberB2.setVisibility(View.GONE);
			}
			if (viewNumberC3 != null) {
				viewNumberC3.setVisibility(View.GONE);
			}
			if (viewNumberD4 != null) {
				viewNumberD4.setVisibility(View.GONE);
			}
			if (viewNumberE5 != null) {
				viewNumberE5.setVisibility(View.GONE);
			}
			if (viewNumberF6 != null) {
				viewNumberF6.setVisibility(View.GONE);
			}
			if (viewNumberG7 != null) {
				viewNumberG7.setVisibility(View.GONE);
			}
		}

		// The pad joins the parent only after binding and hiding, so it is attached already in its
		// final shape.
		parent.addView(viewRoot);
	}

	/**
	 * Does nothing for a null card; otherwise it expects a btn_tv text view inside the card. The
	 * lambda captures number, so each tap calls onClick with that key whatever view Android
	 * reports. A second call on the same card replaces its label and listener.
	 */
	public static void bindNumber(
		@Nullable final MaterialCardView view,
		final NumberedKey number,
		@NonNull final Function1 onClick
	) {
		if (view != null) {
			final MaterialTextView text = view.findViewById(R.id.btn_tv);
			text.setText(number.label);
			view.setOnClickListener(v -> onClick.invoke(number));
		}
	}

	/**
	 * Sets only the text color: the palette's onHighlight color when selected, the primary text
	 * color otherwise. Background and stroke are not touched here.
	 */
	public static void applyTextState(final Context context, final MaterialCardView button, final boolean selected) {
		if (button != null) {
			final MaterialTextView text = button.findViewById(R.id.btn_tv);
			text.setTextColor(context.getColor(selected ? AppSettings.palette.getOnHighlight() : AppSettings.palette.getTextPrimary()));
		}
	}

	/**
	 * Paints a key as highlighted: highlight background, accent stroke and primary text. Its text
	 * color matches applyTextState with selected false, not with selected true, and a later
	 * applyTextState call overrides the text color set here.
	 */
	public static void applyHighlight(final Context context,  final MaterialCardView button) {
		if (button != null) {
			final MaterialTextView text = button.findViewById(R.id.btn_tv);
			button.setCardBackgroundColor(context.getColor(AppSettings.palette.getHighlight()));
			button.setStrokeColor(context.getColor(AppSettings.palette.getAccent()));
			text.setTextColor(context.getColor(AppSettings.palette.getTextPrimary()));
		}
	}

	// Board screen: the keys the view model's number-pad state enables; a disabled key is dimmed and ignores taps.
	public void setEnabledKeys(final app.board.NumberPadConfig state) {
		// The two arrays are parallel, sixteen entries each, in the order 1 to 9 then A to G.
		// Index i pairs a card with its flag, so reordering one array without the other enables
		// the wrong keys.
		final MaterialCardView[] cards = {numberCard1, numberCard2, numberCard3, numberCard4, numberCard5, numberCard6, numberCard7, numberCard8,
			numberCard9, numberCardA, numberCardB, numberCardC, numberCardD, numberCardE, numberCardF, numberCardG};
		final boolean[] enabled = {state.number1, state.number2, state.number3, state.number4, state.number5, state.number6, state.number7,
			state.number8, state.number9, state.numberA, state.numberB, state.numberC, state.numberD, state.numberE, state.numberF, state.numberG};
		for (int i = 0; i < cards.length; i++) {
			// Missing cards are skipped. A disabled card stops receiving clicks and is drawn at
			// 35% opacity, while an enabled one goes back to full opacity, so calling again with a
			// new state fully replaces the old one.
			if (cards[i] != null) {
				cards[i].setEnabled(enabled[i]);
				cards[i].setAlpha(enabled[i] ? 1f : 0.35f);
			}
		}
	}
}
