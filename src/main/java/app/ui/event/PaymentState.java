package app.ui.event;

/**
 * What PremiumPlansViewModel.errorMessage tells the Plans screen: a pending state, or the result of
 * a purchase or of the trial.
 */
public abstract class PaymentState {
}
