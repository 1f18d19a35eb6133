/*
 * Click handler for the payment screen's buttons, chosen by action. Every action first plays the
 * click sound. Then 0 finishes the activity, 1 sends a SelectedTab event to the premium view
 * model, and 2 or any other value navigates to the monthly or premium plan, but only while that
 * view model's isFirstLaunch is true.
 */
package app.di;

import android.view.View;

import com.dranolio.PaymentActivity;

import kotlin.jvm.internal.Intrinsics;
import events.NavigationEvent;
import events.SelectedTab;
import app.plans.MonthlyPlan;
import app.plans.PremiumPlan;

public final class PaymentClickListener
  implements View.OnClickListener
{
    public final PaymentActivity activity;
    public final int action;

    public PaymentClickListener(
      PaymentActivity activity,
      int action)
    {
        this.action = action;
        this.activity = activity;
    }

    public void onClick(View view)
    {
        PaymentActivity activity = this.activity;
        switch (action)
        {
            // Any action other than 0, 1 or 2 lands here, so this branch serves as the
            // premium-plan button.
            default:
            {
                int defaultState = PaymentActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.playClickSound();
                // When isFirstLaunch is false, the click only plays the sound and nothing else
                // changes.
                if (activity.getPremiumViewModel().isFirstLaunch)
                {
                    activity.getPremiumViewModel().onEvent(new NavigationEvent(PremiumPlan.INSTANCE));
                }

                break;
            }
            case 0:
            {
                int defaultState = PaymentActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.playClickSound();
                // finish() follows the sound call, so the sound is started before the activity
                // closes.
                activity.finish();
                break;
            }
            case 1:
            {
                int defaultState = PaymentActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.playClickSound();
                activity.getPremiumViewModel().onEvent(SelectedTab.INSTANCE);
                break;
            }
            case 2:
            {
                int defaultState = PaymentActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.playClickSound();
                if (activity.getPremiumViewModel().isFirstLaunch)
                {
                    // Same check as the default branch; only the plan sent in the NavigationEvent
                    // differs.
                    activity.getPremiumViewModel().onEvent(new NavigationEvent(MonthlyPlan.INSTANCE));
                }

                break;
            }
        }

    }
}
