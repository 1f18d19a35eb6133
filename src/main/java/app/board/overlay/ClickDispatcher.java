/*
 * Turns a click on an Android view into one call of a Kotlin one-argument callback, passing a
 * fixed singleton chosen by an integer code given at construction. Codes 0 to 3 pick a swipe or
 * scroll state, 4 to 15 a cell kind and 16 to 20 a level companion, while any other value falls
 * through to the legend level, so one listener class can serve many buttons.
 */
package app.board.overlay;

import android.view.View;

import app.board.ConflictCellKind;
import app.board.EmptyCellKind;
import app.board.HighlightCellKind;
import app.board.HintCellKind;
import app.board.LockedCellKind;
import app.board.MarkedCellKind;
import app.board.NoteCellKind;
import app.board.PeerCellKind;
import app.board.PencilCellKind;
import app.board.RelatedCellKind;
import app.board.ScrollDownState;
import app.board.ScrollUpState;
import app.board.SelectedCellKind;
import app.board.ShadedCellKind;
import app.board.SwipeLeftState;
import app.board.SwipeRightState;
import kotlin.jvm.functions.Function1;
import model.LightLevel;
import model.HardLevel;
import model.LegendLevel;
import model.MediumLevel;
import model.ExpertLevel;
import model.EasyLevel;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Code fixed at construction that selects which singleton onPress receives; it never changes,
     * so one instance always sends the same value.
     */
    public final int kind;
    /**
     * Callback taking one argument; its return value is discarded on every click.
     */
    public final Function1 onPress;

    public ClickDispatcher(int kind, Function1 onPress) {
        this.kind = kind;
        this.onPress = onPress;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is not consulted and only the stored code decides the argument: kind 9
        // sends ConflictCellKind.INSTANCE, while kind 16 sends LightLevel.Companion, the companion
        // object rather than an instance.
        switch (this.kind) {
            case 0:
                this.onPress.invoke(SwipeLeftState.INSTANCE);
                break;
            case 1:
                this.onPress.invoke(SwipeRightState.INSTANCE);
                break;
            case 2:
                this.onPress.invoke(ScrollUpState.INSTANCE);
                break;
            case 3:
                this.onPress.invoke(ScrollDownState.INSTANCE);
                break;
            case 4:
                this.onPress.invoke(EmptyCellKind.INSTANCE);
                break;
            case 5:
                this.onPress.invoke(PeerCellKind.INSTANCE);
                break;
            case 6:
                this.onPress.invoke(ShadedCellKind.INSTANCE);
                break;
            case 7:
                this.onPress.invoke(LockedCellKind.INSTANCE);
                break;
            case 8:
                this.onPress.invoke(RelatedCellKind.INSTANCE);
                break;
            case 9:
                this.onPress.invoke(ConflictCellKind.INSTANCE);
                break;
            case 10:
                this.onPress.invoke(HighlightCellKind.INSTANCE);
                break;
            case 11:
                this.onPress.invoke(SelectedCellKind.INSTANCE);
                break;
            case 12:
                this.onPress.invoke(NoteCellKind.INSTANCE);
                break;
            case 13:
                this.onPress.invoke(MarkedCellKind.INSTANCE);
                break;
            case 14:
                this.onPress.invoke(PencilCellKind.INSTANCE);
                break;
            case 15:
                this.onPress.invoke(HintCellKind.INSTANCE);
                break;
            case 16:
                this.onPress.invoke(LightLevel.Companion);
                break;
            case 17:
                this.onPress.invoke(EasyLevel.Companion);
                break;
            case 18:
                this.onPress.invoke(MediumLevel.Companion);
                break;
            case 19:
                this.onPress.invoke(HardLevel.Companion);
                break;
            case 20:
                this.onPress.invoke(ExpertLevel.Companion);
                break;
            // Any code outside 0 to 20, including negatives such as -1 or values such as 21, lands
            // here and sends LegendLevel.Companion rather than failing.
            default:
                this.onPress.invoke(LegendLevel.Companion);
                break;
        }
    }
}
