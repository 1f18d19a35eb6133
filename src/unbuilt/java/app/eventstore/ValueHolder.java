/*
 * Wraps one int, fixed at construction, as a ValueProvider.
 */
package app.eventstore;

public final class ValueHolder implements ValueProvider {
    public final int value;

    public ValueHolder(int i) {
        this.value = i;
    }


}
