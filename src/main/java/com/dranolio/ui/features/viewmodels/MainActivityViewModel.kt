/*
 * Merges the screen's own state and the app-wide theme signal into one LiveData. screenState takes
 * whichever source changed last, so observers receive both kinds as Any and must tell them apart.
 */
package com.dranolio.ui.features.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.AppSettings
import app.ads.IdleState

/** The main screen's state, and each theme change (AppSettings.themeLive); MainActivity re-themes its views on each. */
class MainActivityViewModel : ViewModel() {
    val state = MutableLiveData<Any>(IdleState)
    val screenState: LiveData<Any> = MediatorLiveData<Any>().apply {
        // Each source forwards its newest value unchanged; nothing records which source it came
        // from.
        addSource(state) { value = it }
        addSource(AppSettings.themeLive) { value = it }
    }
}
