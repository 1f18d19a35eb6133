/*
 * Two small helpers for the settings screen: one reports whether the active network claims
 * internet capability, the other shows a one-button dialog. Neither keeps state, and the dialog
 * returns nothing to the caller.
 */
package com.dranolio

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AlertDialog

/** The settings screen's connection check and its short notices. */
object BoardFrameLayout {

    /** Whether the active network reaches the internet. */
    fun isInternetAvailable(context: Context): Boolean {
        // A missing service or no capabilities for the active network answers false rather than
        // throwing.
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // The capability means the network is set up to reach the internet; it does not prove that
        // a request will succeed.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Shows [title] and [message] in a dialog the user closes. */
    fun showSmartMarquee(activity: Activity, title: String, message: String) {
        // A finishing activity can no longer host a dialog, so the call is dropped.
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
