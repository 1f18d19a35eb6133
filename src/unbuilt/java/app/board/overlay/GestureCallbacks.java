/*
 * Value holder that pairs a scroll callback with a scale callback. Its equality, hash and string
 * form are all built from those two fields.
 */
package app.board.overlay;

import app.di.DispatchHandler;

import common.Checks;

import gestures.ScaleFunction;
import functions.BinaryAction;
import functions.OneArgFunction;

public final class GestureCallbacks {
    public final BinaryAction onScroll;
    public final OneArgFunction onScale;

    public GestureCallbacks(DispatchHandler onScroll, ScaleFunction onScale) {
        this.onScroll = onScroll;
        this.onScale = onScale;
    }
    @Override
    public String toString() {
        return "Listener(onScroll=" + this.onScroll + ", onScale=" + this.onScale + ")";
    }
    @Override
    public int hashCode() {
        // Combines both hashes with multiplier 31, which matches equals comparing the same two
        // fields through Checks.areEqual.
        int result = this.onScroll.hashCode();
        result = result * 31 + this.onScale.hashCode();
        return result;
    }
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GestureCallbacks) {
                GestureCallbacks that = (GestureCallbacks)other;
                if (Checks.areEqual(this.onScroll, that.onScroll) && Checks.areEqual(this.onScale, that.onScale)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
