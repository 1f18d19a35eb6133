/*
 * Prepares Google Play billing on the PremiumPlansViewModel when needed and starts a connection.
 * It makes the purchase listener if none exists, then builds the BillingClient around that
 * listener and the given Activity if none exists, and finally calls startConnection with a
 * BillingResultHandler. The listener must exist before the client is built, because the builder
 * takes it. Both objects are kept on the view model, so later runs reuse them but still start a
 * new connection each time.
 */
package app.viewmodel.coroutines;

import android.app.Activity;

import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel;
import com.android.billingclient.api.BillingClient;

import app.listeners.ConsentErrorListener;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Initializes the Google Play billing client and wires up the UI callbacks once the service
 * connection is ready.
 */
public final class InitBillingClient extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PremiumPlansViewModel viewModel;
   public final Activity activity;

   public InitBillingClient(PremiumPlansViewModel viewModel, Activity activity, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new InitBillingClient(this.viewModel, this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      InitBillingClient lambda = (InitBillingClient)this.create(scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      PremiumPlansViewModel viewModel = this.viewModel;
      if (viewModel.purchaseListener == null) {
         try {
            // The constant 8 is passed as given. A failure here is only printed; the listener then
            // stays null, and the check below throws.
            viewModel.purchaseListener = new ConsentErrorListener(viewModel, 8);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      viewModel = this.viewModel;
      if (viewModel.billingClient == null) {
         Activity activity = this.activity;
         ConsentErrorListener listener = viewModel.purchaseListener;
         if (listener == null) {
            // This call always throws, so the line after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("googlePlayPurchaseUpdateListener");
            throw null;
         }

         // Without an Activity no client is built, and the run ends with IllegalArgumentException.
         if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
         }

         // Pending purchases are enabled on the builder. Once the built client fills the field,
         // later runs skip this branch for as long as the field stays set.
         viewModel.billingClient = BillingClient.newBuilder(activity).setListener(listener).enablePendingPurchases().build();
      }

      viewModel = this.viewModel;
      BillingClient client = viewModel.billingClient;
      if (client != null) {
         // A new handler is made on every run, even when the client already existed.
         BillingResultHandler handler = new BillingResultHandler(viewModel, this.activity);
         // Play Billing connects, or reports why it cannot, to the handler.
         client.startConnection(handler);
      }

      return Unit.INSTANCE;
   }
}
