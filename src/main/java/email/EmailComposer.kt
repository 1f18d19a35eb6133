package email

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * A mail to compose in the user's mail app: [recipients] and [subject]; [launch] opens it
 * as a mailto intent. [flags] is the number the compiled call passes; nothing reads it.
 */
class EmailComposer(private val context: Context, @Suppress("UNUSED_PARAMETER") flags: Int) {
    val recipients = mutableListOf<String>()
    var subject: String = ""

    /** Starts the mail app; throws ActivityNotFoundException when there is none. */
    fun launch() {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, recipients.toTypedArray())
            putExtra(Intent.EXTRA_SUBJECT, subject)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
