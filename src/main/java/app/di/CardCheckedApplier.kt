/*
 * Pushes a nullable checked state onto a settings card's switch through the activity's
 * setSwitchChecked. The mode value picks one of many branches, but every branch makes the same
 * call, so the card ends up the same for any mode, including values above 16.
 */
package app.di

import com.dranolio.SettingsActivity
import com.google.android.material.card.MaterialCardView

/**
 * Holds one card and the activity that styles it, so the same instance can be handed around as a
 * one-argument callback and run again with each new value.
 */
class CardCheckedApplier(
    private val activity: SettingsActivity,
    private val card: MaterialCardView,
    private val mode: Int,
) : Function1<Boolean?, Unit> {

    /**
     * A null value counts as unchecked, because only an exact true passes the check. So null and
     * false both clear the switch.
     */
    override operator fun invoke(checked: Boolean?) {
        when (mode) {
            0 -> activity.setSwitchChecked(card, checked == true)
            1 -> activity.setSwitchChecked(card, checked == true)
            2 -> activity.setSwitchChecked(card, checked == true)
            3 -> activity.setSwitchChecked(card, checked == true)
            4 -> activity.setSwitchChecked(card, checked == true)
            5 -> activity.setSwitchChecked(card, checked == true)
            6 -> activity.setSwitchChecked(card, checked == true)
            7 -> activity.setSwitchChecked(card, checked == true)
            8 -> activity.setSwitchChecked(card, checked == true)
            9 -> activity.setSwitchChecked(card, checked == true)
            10 -> activity.setSwitchChecked(card, checked == true)
            11 -> activity.setSwitchChecked(card, checked == true)
            12 -> activity.setSwitchChecked(card, checked == true)
            13 -> activity.setSwitchChecked(card, checked == true)
            14 -> activity.setSwitchChecked(card, checked == true)
            15 -> activity.setSwitchChecked(card, checked == true)
            16 -> activity.setSwitchChecked(card, checked == true)
            else -> activity.setSwitchChecked(card, checked == true)
        }
    }
}
