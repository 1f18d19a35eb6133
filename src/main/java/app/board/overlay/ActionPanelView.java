/*
 * Builds the board screen's action pad. It inflates the pad layout, wraps each of its twelve
 * action cards in an ActionButton with an icon, label and tint mode, and wires taps to the
 * BoardEventHandler through ClickDispatcher objects. It paints everything and only then attaches
 * the pad to the given parent. Six actions depend on an AppSettings toggle and are hidden without
 * a listener when the toggle is off; the other six are always wired. applyColors is the entry
 * point for repainting the whole pad from the current palette.
 */
package app.board.overlay;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.classic.mobile.sudoku.R;
import com.dranolio.BoardActivity;
import com.google.android.material.card.MaterialCardView;

import app.ads.AppSettings;
import app.di.BoardEventHandler;

import kotlin.jvm.internal.Intrinsics;

public final class ActionPanelView {

	public ViewGroup container;

	@NonNull
	public final View root;

	/**
	 * All twelve wrappers are created even for cards hidden by a setting, so applyColors can touch
	 * every field without null checks.
	 */
	public final ActionButton jumboFillButton;
	public final ActionButton undoButton;
	public final ActionButton eraseButton;
	public final ActionButton pencilButton;
	public final ActionButton hintButton;
	public final ActionButton insightsButton;
	public final ActionButton zoomButton;
	public final ActionButton fastPenButton;
	public final ActionButton pickDropButton;
	public final ActionButton eraseAllButton;
	public final ActionButton boardOnlyButton;
	public final ActionButton findEasyHardButton;

	@SuppressLint("InflateParams")
	public ActionPanelView(
		final BoardActivity context,
		final LinearLayoutCompat parent,
		@NonNull final BoardEventHandler actionHandler
	) {
		Intrinsics.checkNotNullParameter(context, "context");

		// Inflated with no parent, so the root's own layout_ attributes are not applied; the
		// addView at the end of the constructor gives it the parent's default layout params
		// instead.
		this.root = LayoutInflater
			.from(context)
			.inflate(R.layout.board_play_action_btn_pad, null, false);

		// findViewById returns null when the layout lacks an id; the checks below then throw
		// before an ActionButton is built around a missing card.
		final MaterialCardView undoActionCv = root.findViewById(R.id.undo_action);
		final MaterialCardView eraseActionCv = root.findViewById(R.id.erase_action);
		final MaterialCardView pencilActionCv = root.findViewById(R.id.pencil_action);
		final MaterialCardView hintActionCv = root.findViewById(R.id.hint_action);
		final MaterialCardView insightsActionCv = root.findViewById(R.id.insights_action);
		final MaterialCardView jumboFillActionCv = root.findViewById(R.id.jumbo_fill_action);
		final MaterialCardView zoomActionCv = root.findViewById(R.id.zoom_action);
		final MaterialCardView fastPenActionCv = root.findViewById(R.id.fastpen_action);
		final MaterialCardView pickDropActionCv = root.findViewById(R.id.pick_drop_action);
		final MaterialCardView eraseAllActionCv = root.findViewById(R.id.erase_all_action);
		final MaterialCardView boardOnlyActionCv = root.findViewById(R.id.board_only_action);
		final MaterialCardView findEasyHardActionCv = root.findViewById(R.id.find_easyhard_action);

		Intrinsics.checkNotNullExpressionValue(boardOnlyActionCv, "boardOnlyActionCv");
		// A fourth argument of true leaves the icon untinted. Eight actions use it, while Undo,
		// Erase, Pencil and Hint take the palette's primary text color.
		this.boardOnlyButton = new ActionButton(
			boardOnlyActionCv,
			R.drawable.sudoku_board,
			"Board Only",
			true,
			false
		);

		Intrinsics.checkNotNullExpressionValue(findEasyHardActionCv, "findEasyHardActionCv");
		this.findEasyHardButton = new ActionButton(
			findEasyHardActionCv,
			R.drawable.radar,
			"Find EH",
			true,
			false
		);

		Intrinsics.checkNotNullExpressionValue(undoActionCv, "undoActionCv");
		this.undoButton = new ActionButton(
			undoActionCv,
			R.drawable.ic_undo,
			"Undo",
			false,
			false
		);

		final View viewRoot = root;
		Intrinsics.checkNotNullExpressionValue(eraseActionCv, "eraseActionCv");
		this.eraseButton = new ActionButton(
			eraseActionCv,
			R.drawable.ic_eraser,
			"Erase",
			false,
			false
		);


		Intrinsics.checkNotNullExpressionValue(eraseAllActionCv, "eraseAllActionCv");
		this.eraseAllButton = new ActionButton(
			eraseAllActionCv,
			R.drawable.axe,
			"Erase All",
			true,
			false
		);

		Intrinsics.checkNotNullExpressionValue(pencilActionCv, "pencilActionCv");
		// Pencil is the only action built with showLimitText true; every other card's limit text
		// is hidden at construction.
		this.pencilButton = new ActionButton(
			pencilActionCv,
			R.drawable.ic_pencil,
			"Pencil",
			false,
			true
		);
		Intrinsics.checkNotNullExpressionValue(hintActionCv, "hintActionCv");
		this.hintButton = new ActionButton(
			hintActionCv,
			R.drawable.ic_hint,
			"Hint",
			false,
			false
		);

		Intrinsics.checkNotNullExpressionValue(pickDropActionCv, "pickDropActionCv");
		this.pickDropButton = new ActionButton(
			pickDropActionCv,
			R.drawable.drop,
			"Pick Drop",
			true,
			false
		);

		Intrinsics.checkNotNullExpressionValue(insightsActionCv, "insightsActionCv");
		this.insightsButton = new ActionButton(
			insightsActionCv,
			R.drawable.ic_lightning,
			"Insights",
			true,
			false
		);

		Intrinsics.checkNotNullExpressionValue(jumboFillActionCv, "jumboFillActionCv");
		this.jumboFillButton = new ActionButton(
			jumboFillActionCv,
			R.drawable.ic_jumbo_fill,
			"Jumbo Fill",
			true,
			false
		);

		Intrinsics.checkNotNullExpressionValue(zoomActionCv, "zoomActionCv");
		this.zoomButton = new ActionButton(
			zoomActionCv,
			R.drawable.board_zoom,
			"Zoom",
			true,
			false
		);
		Intrinsics.checkNotNullExpressionValue(fastPenActionCv, "fastPenActionCv");
		this.fastPenButton = new ActionButton(
			fastPenActionCv,
			R.drawable.fast_pen_tool,
			"FastPen",
			true,
			false
		);

		// areEqual against Boolean.TRUE treats a null setting value the same as false, so the card
		// is hidden and gets no click listener. The setting is read only here; nothing in this
		// class re-reads it to show or hide the card later.
		if (Intrinsics.areEqual(AppSettings.INSTANCE.getUndoAction().getValue(), Boolean.TRUE)) {
			// Each card gets a ClickDispatcher with its own number, 4 through 15 with none
			// repeated, together with the same handler.
			undoActionCv.setOnClickListener(new ClickDispatcher(4, actionHandler));
		} else {
			undoActionCv.setVisibility(View.GONE);
		}
		if (Intrinsics.areEqual(AppSettings.INSTANCE.getEraseAction().getValue(), Boolean.TRUE)) {
			eraseActionCv.setOnClickListener(new ClickDispatcher(7, actionHandler));
		} else {
			eraseActionCv.setVisibility(View.GONE);
		}
		// Pencil, Hint, Insights and Jumbo Fill, and below them Pick Drop and Erase All, have no
		// setting toggle and always receive a listener.
		pencilActionCv.setOnClickListener(new ClickDispatcher(8, actionHandler));
		hintActionCv.setOnClickListener(new ClickDispatcher(9, actionHandler));
		insightsActionCv.setOnClickListener(new ClickDispatcher(10, actionHandler));
		jumboFillActionCv.setOnClickListener(new ClickDispatcher(11, actionHandler));

		if (Intrinsics.areEqual(AppSettings.INSTANCE.getZoomAction().getValue(), Boolean.TRUE)) {
			zoomActionCv.setOnClickListener(new ClickDispatcher(12, actionHandler));
		} else {
			zoomActionCv.setVisibility(View.GONE);
		}
		if (Intrinsics.areEqual(AppSettings.INSTANCE.getFastPenAction().getValue(), Boolean.TRUE)) {
			fastPenActionCv.setOnClickListener(new ClickDispatcher(13, actionHandler));
		} else {
			fastPenActionCv.setVisibility(View.GONE);
		}
		if (Intrinsics.areEqual(AppSettings.INSTANCE.getBoardOnlyAction().getValue(), Boolean.TRUE)) {
			boardOnlyActionCv.setOnClickListener(new ClickDispatcher(14, actionHandler));
		} else {
			boardOnlyActionCv.setVisibility(View.GONE);
		}
		if (Intrinsics.areEqual(AppSettings.INSTANCE.getFindEasyHardAction().getValue(), Boolean.TRUE)) {
			findEasyHardActionCv.setOnClickListener(new ClickDispatcher(15, actionHandler));
		} else {
			findEasyHardActionCv.setVisibility(View.GONE);
		}
		pickDropActionCv.setOnClickListener(new ClickDispatcher(5, actionHandler));
		eraseAllActionCv.setOnClickListener(new ClickDispatcher(6, actionHandler));

		// Colors are applied before the pad is attached, so it is already painted when it joins
		// the parent.
		applyColors();

		parent.addView(viewRoot);
	}


	/**
	 * Delegates to each of the twelve buttons in turn. Each one re-reads AppSettings.palette, so
	 * one call after a palette change repaints the whole pad, hidden cards included.
	 */
	public final void applyColors() {
		this.jumboFillButton.applyColors();
		this.undoButton.applyColors();
		this.eraseButton.applyColors();
		this.pencilButton.applyColors();
		this.hintButton.applyColors();
		this.insightsButton.applyColors();
		this.zoomButton.applyColors();
		this.fastPenButton.applyColors();
		this.pickDropButton.applyColors();
		this.eraseAllButton.applyColors();
		this.boardOnlyButton.applyColors();
		this.findEasyHardButton.applyColors();
	}

}
