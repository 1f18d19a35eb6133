package app.ui.event;

import app.ads.TaskFailure;
import kotlin.jvm.internal.Intrinsics;
import com.dranolio.ui.features.utils.TaskResponse;

/**
 * Payment state that carries the TaskResponse of a purchase task. Equality and hash come from that
 * response; the constructor accepts only a TaskFailure.
 */
public final class PurchaseResult extends PaymentState {
    public final TaskResponse response;

    /**
     * The assignment compiles only because TaskFailure is a TaskResponse, so every instance built
     * here holds a failure response.
     */
    public PurchaseResult(TaskFailure taskFailure) {
        this.response = taskFailure;
    }

    /** The response, as the Plans screen reads it. */
    public final TaskResponse getValue() {
        return this.response;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseResult)) {
            return false;
        }
        PurchaseResult prepareGoogleBillingPurchaseTaskResponse = (PurchaseResult) obj;
        // Null-safe comparison; a response that differs fails equality even when both wrap the
        // same kind of result.
        if (!Intrinsics.areEqual(this.response, prepareGoogleBillingPurchaseTaskResponse.response)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Calls hashCode on the response directly, so the response must not be null.
        return this.response.hashCode();
    }

    public final String toString() {
        return "PrepareGoogleBillingPurchaseTaskResponse(value=" + this.response + ")";
    }
}
