/*
 * Payment state with no data, reached through its shared INSTANCE constant.
 */
package app.ui.event;

public final class PurchasePending extends PaymentState {
    public static final PurchasePending INSTANCE = new PurchasePending();
}
