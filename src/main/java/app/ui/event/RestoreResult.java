/*
 * Payment state that carries the TaskResponse of a restore task, used as a value: equality and
 * hash come from that response alone.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;
import com.dranolio.ui.features.utils.TaskResponse;

public final class RestoreResult extends PaymentState {
    public final TaskResponse response;

    /**
     * Stores the response exactly as given; nothing here checks it for null.
     */
    public RestoreResult(TaskResponse taskResponse) {
        this.response = taskResponse;
    }

    /** The response, as the Plans screen reads it. */
    public final TaskResponse getValue() {
        return this.response;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestoreResult)) {
            return false;
        }
        RestoreResult consumeGoogleBillingPurchaseTaskResponse = (RestoreResult) obj;
        // Null-safe comparison of the two responses through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.response, consumeGoogleBillingPurchaseTaskResponse.response)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Calls hashCode on the response directly, so a null response would throw here.
        return this.response.hashCode();
    }

    public final String toString() {
        return "ConsumeGoogleBillingPurchaseTaskResponse(value=" + this.response + ")";
    }
}
