package app.di;

/**
 * PaymentActivity's injector: it has no members to inject, so it only types the activity component.
 */
public interface PaymentActivityComponent {
}
