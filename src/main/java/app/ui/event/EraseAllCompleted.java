/*
 * Board event that carries one int count and behaves as a value: equality, hash and text all come
 * from that count alone.
 */
package app.ui.event;

public final class EraseAllCompleted extends BoardEvent {
    public final int count;

    public EraseAllCompleted(int i) {
        this.count = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two events with the same count are equal even when they are different objects.
        if ((obj instanceof EraseAllCompleted) && this.count == ((EraseAllCompleted) obj).count) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    public final String toString() {
        return new StringBuilder("EraseAllCompleted(count=").append(this.count)
                .append(")").toString();
    }
}
