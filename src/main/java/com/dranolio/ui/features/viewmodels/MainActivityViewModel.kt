package com.dranolio.ui.features.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.IdleState

/** The main screen's state; MainActivity re-themes its views on each change. */
class MainActivityViewModel : ViewModel() {
    val state = MutableLiveData<Any>(IdleState)
    val screenState: LiveData<Any> = state
}
