package app.viewmodel.coroutines;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;

import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;

import app.billing.BillingClientWrapper;
import app.billing.BillingResponse;
import app.billing.BillingResult;
import app.billing.PurchaseReceiver;
import app.billing.ServiceConnectionImpl;
import app.core.ComponentHost;
import app.listeners.ConsentErrorListener;
import app.runtime.Checks;
import app.util.Logger;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Initializes the Google Play billing client and wires up the UI callbacks once the service
 * connection is ready.
 */
public final class InitBillingClient extends SuspendLambda implements Function2 {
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
      Checks.throwOnFailure(result);
      PremiumPlansViewModel viewModel = this.viewModel;
      // The listener is made only once; if construction throws, it stays null and the client step
      // below throws uninitialized.
      if (viewModel.purchaseListener == null) {
         try {
            viewModel.purchaseListener = new ConsentErrorListener(viewModel, 8);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      viewModel = this.viewModel;
      // An existing client is reused; a new one needs both the listener and a non-null activity.
      if (viewModel.billingClient == null) {
         Activity activity = this.activity;
         ConsentErrorListener listener = viewModel.purchaseListener;
         if (listener == null) {
            Checks.throwUninitialized("googlePlayPurchaseUpdateListener");
            throw null;
         }

         if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
         }

         viewModel.billingClient = new BillingClientWrapper(activity, listener);
      }

      viewModel = this.viewModel;
      BillingClientWrapper client = viewModel.billingClient;
      if (client != null) {
         BillingResultHandler handler = new BillingResultHandler(viewModel, this.activity);
         // A ready client skips the connection and reports OK to the handler straight away.
         if (client.isReady()) {
            zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.");
            ComponentHost logger = client.logger;
            zzfe event = zzff.zzv();
            event.zzj(6);
            logger.logApiCall((zzff)event.zzc());
            handler.onSetupFinished(BillingResponse.OK);
         } else {
            int state = client.state;
            int reason = 1;
            // State 1 means connecting and 3 means closed; both report a failure to the handler
            // without starting a new bind.
            if (state == 1) {
               zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.");
               ComponentHost logger = client.logger;
               BillingResult connecting = BillingResponse.ALREADY_CONNECTING;
               logger.logApiFailure(Logger.failureEvent(37, 6, connecting));
               handler.onSetupFinished(connecting);
            } else if (client.state == 3) {
               zzb.zzj("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
               ComponentHost logger = client.logger;
               BillingResult closed = BillingResponse.CLIENT_CLOSED;
               logger.logApiFailure(Logger.failureEvent(38, 6, closed));
               handler.onSetupFinished(closed);
            } else {
               // Marked as connecting before registering and binding, so a repeat call in the
               // meantime takes the already connecting branch.
               client.state = 1;
               ComponentHost broadcastManager = client.broadcastManager;
               IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
               filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
               PurchaseReceiver receiver = (PurchaseReceiver)broadcastManager.receiver;
               Context context = (Context)broadcastManager.context;
               // The registered flag keeps the receiver from being registered twice across setup
               // attempts.
               if (!receiver.registered) {
                  // API 33 and up takes a separate registration call; older versions use plain
                  // registerReceiver.
                  if (Build.VERSION.SDK_INT >= 33) {
                     com.google.android.gms.common.a_2.o(context, (PurchaseReceiver)receiver.host.receiver, filter);
                  } else {
                     context.registerReceiver((PurchaseReceiver)receiver.host.receiver, filter);
                  }

                  receiver.registered = true;
               }

               zzb.zzi("BillingClient", "Starting in-app billing setup.");
               client.connection = new ServiceConnectionImpl(client, handler);
               Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
               PackageManager packageManager = client.context.getPackageManager();
               intent.setPackage("com.android.vending");
               List<ResolveInfo> services = packageManager.queryIntentServices(intent, 0);
               // Only the first resolved service is tried, and only if it belongs to the Play
               // Store package.
               if (services != null && !services.isEmpty()) {
                  ServiceInfo serviceInfo = services.get(0).serviceInfo;
                  if (serviceInfo != null) {
                     String packageName = serviceInfo.packageName;
                     String serviceName = serviceInfo.name;
                     if ("com.android.vending".equals(packageName) && serviceName != null) {
                        ComponentName component = new ComponentName(packageName, serviceName);
                        Intent bindIntent = new Intent(intent);
                        bindIntent.setComponent(component);
                        bindIntent.putExtra("playBillingLibraryVersion", client.version);
                        // On a successful bind the method returns here; the handler is then
                        // reached through the service connection rather than this code.
                        if (client.context.bindService(bindIntent, client.connection, 1)) {
                           zzb.zzi("BillingClient", "Service was bonded successfully.");
                           return Unit.INSTANCE;
                        }

                        zzb.zzj("BillingClient", "Connection to Billing service is blocked.");
                        reason = 39;
                     } else {
                        zzb.zzj("BillingClient", "The device doesn't have valid Play Store.");
                        reason = 40;
                     }
                  }
               } else {
                  // reason records why setup failed (39 blocked, 40 wrong package, 41 no service);
                  // it stays 1 if the service info is null.
                  reason = 41;
               }

               // Back to state 0 so a later call can try to connect again.
               client.state = 0;
               zzb.zzi("BillingClient", "Billing service unavailable on device.");
               ComponentHost logger = client.logger;
               BillingResult unavailable = BillingResponse.UNAVAILABLE;
               logger.logApiFailure(Logger.failureEvent(reason, 6, unavailable));
               handler.onSetupFinished(unavailable);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
