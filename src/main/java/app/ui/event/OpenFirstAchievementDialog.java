/*
 * Board event that carries one AchievementType, compared, hashed and printed by that value.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;
import model.AchievementType;

public final class OpenFirstAchievementDialog extends BoardEvent {
    public final AchievementType value;

    public OpenFirstAchievementDialog(AchievementType achievementType) {
        // Rejects a null value when the event is built, which lets hashCode call value.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter(achievementType, "value");
        this.value = achievementType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matches only another OpenFirstAchievementDialog whose value is equal under a null-safe
        // comparison.
        if ((obj instanceof OpenFirstAchievementDialog)
                && Intrinsics.areEqual(this.value, ((OpenFirstAchievementDialog) obj).value)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return "OpenFirstAchievementDialog(value=" + this.value + ")";
    }
}
