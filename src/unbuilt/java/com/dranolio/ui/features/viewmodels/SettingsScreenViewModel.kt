package com.dranolio.ui.features.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import board.BoardFontSizeValue

import defaults.DefaultUseCases

import kotlinx.coroutines.launch

import app.dispatch.AppSharedPrefUseCases

import app.viewmodel.coroutines.SettingsBoardTextSizeCoroutine

/**
 * Stores the board and auto-save settings; the save work runs in a coroutine in viewModelScope.
 */
class SettingsScreenViewModel(
    private val appSharedPrefUseCases: AppSharedPrefUseCases,
    private val defaultSharedPrefUseCases: DefaultUseCases
) : ViewModel() {

    /**
     * Public and mutable, so code outside this class can change the auto-save flag directly. It
     * starts enabled.
     */
    val _isAutoSaveEnabled = MutableLiveData(true)
    val autoSaveEnabled = _isAutoSaveEnabled

    //------------------------------------------------
    /**
     * Setter function to set the text size of the game board.
     */
    fun setGameBoardTextSize(gameBoardTextSize: BoardFontSizeValue) {
        // The coroutine is given this view model, so it can read and update its state; it is
        // cancelled when the view model is cleared.
        viewModelScope.launch(
            block = SettingsBoardTextSizeCoroutine(
                gameBoardTextSize,
                this@SettingsScreenViewModel,
                null
            )
        )
    }
}
