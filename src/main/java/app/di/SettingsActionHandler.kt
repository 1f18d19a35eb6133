/*
 * Dispatches a settings-screen tap, given as an integer code, to one of four outcomes when invoked
 * as a function. Each branch plays the click sound on activity, and every branch except 0 then
 * calls prepareToLeave before handing off to another screen or app. hostContext starts each Intent
 * and shows the fallback toast. Only the e-mail branch guards against failure.
 */
package app.di

import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.widget.Toast
import com.dranolio.PaymentActivity
import com.dranolio.SettingsActivity
import email.EmailComposer

/**
 * Runs one of the settings screen actions:
 * 0 opens the payment screen, 1 opens the store page, 2 composes a feedback e-mail,
 * anything else opens the privacy policy.
 */
class SettingsActionHandler(val activity: SettingsActivity, val hostContext: SettingsActivity, val action: Int) : () -> Unit{
    /**
     * The action code is fixed at construction, so one handler instance runs the same branch every
     * time it is invoked.
     */
    override fun invoke() {
        when (action) {
            0 -> {
                activity.playClickSound()
                hostContext.startActivity(Intent(hostContext, PaymentActivity::class.java))
            }
            1 -> {
                activity.playClickSound()
                activity.prepareToLeave()
                val context = hostContext
                val i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.sudoku")
                )
                // The new-task flag lets the store page open as its own task, outside this
                // activity's back stack.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(i)
            }
            2 -> {
               activity.playClickSound()
               activity.prepareToLeave()
                try {
                    val context = hostContext
                    val intent = EmailComposer(context,8).apply {
                        // A failed address check throws here and lands in the catch below, as does
                        // any exception from building or launching the composer.
                        if (!Patterns.EMAIL_ADDRESS.matcher("contact@studio.example").matches()) {
                            throw IllegalArgumentException("Argument is not a valid email address (according to Patterns.EMAIL_ADDRESS)")
                        }
                        recipients.add("contact@studio.example")
                        subject = "Suggestions for Classic Mobile Sudoku"
                    }
                    intent.launch()
                } catch (e: Exception) {
                    Toast.makeText(hostContext, "Unable to Open Email. Send email at contact@studio.example", Toast.LENGTH_SHORT).show()
                }

            }
            else -> {
                // Any code other than 0, 1 or 2, including negatives, reaches this branch.
                activity.playClickSound()
                activity.prepareToLeave()
                val context = hostContext
                val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example/privacy-policy.html"))
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(i)

            }
        }
    }
}
