/*
 * Turns a fixed integer action code into one home-screen response: opening a menu, switching game
 * sound on or off, switching theme, or choosing a difficulty. Each call works only through the
 * given fragment. It plays its click, collapses its menu when a menu opens, and sends events to
 * `fragment.viewModel`. Settings that persist are written to `AppPreferences` before the matching
 * event is sent.
 */
package app.ui.screens

import events.ModeAppliedEvent
import events.ModeSelectedEvent
import events.PrimaryMenuEvent
import events.SecondaryMenuEvent
import events.ThemeChangedEvent
import events.ToggleChangedEvent

import model.DefaultTheme as ElevatedTheme
import model.DarkTheme as FlatTheme
import model.GiantDifficulty as GiantMode
import model.KidDifficulty as KidMode
import model.NormalDifficulty as NormalMode

import app.ads.AppSettings as AppPreferences

class GameActionHandler(val fragment: HomeFragment, val action: Int) : () -> Unit {

    // Actions: 0-1 menu events, 2-3 toggle on/off, 4-5 theme, 6-8 game mode
    override fun invoke() {
        // The code is set at construction, so one instance always does the same thing. Any value
        // other than 0–7, including 8, falls through to giant mode.
        when (action) {
            0 -> {
                fragment.playClickSound()
                fragment.collapseMenu()
                fragment.viewModel.onEvent(PrimaryMenuEvent)
            }
            1 -> {
                fragment.playClickSound()
                fragment.collapseMenu()
                fragment.viewModel.onEvent(SecondaryMenuEvent)
            }
            2 -> {
                // The preference is set to true before the click plays, so the click is issued
                // only after sound is back on.
                AppPreferences.gameSound.value = true
                fragment.playClickSound()
                fragment.viewModel.onEvent(ToggleChangedEvent(true))
            }
            3 -> {
                // No click is played when turning sound off.
                AppPreferences.gameSound.value = false
                fragment.viewModel.onEvent(ToggleChangedEvent(false))
            }
            4 -> {
                fragment.playClickSound()
                // The theme is applied to the preferences before the event is sent, so anything
                // handling `ThemeChangedEvent` reads the new palette.
                AppPreferences.applyTheme(ElevatedTheme)
                fragment.viewModel.onEvent(ThemeChangedEvent(ElevatedTheme))
            }
            5 -> {
                fragment.playClickSound()
                AppPreferences.applyTheme(FlatTheme)
                fragment.viewModel.onEvent(ThemeChangedEvent(FlatTheme))
            }
            6 -> {
                fragment.playClickSound()
                // Selection comes first and application second. `ModeAppliedEvent` carries no
                // mode, so it acts on the mode just selected.
                fragment.viewModel.onEvent(ModeSelectedEvent(KidMode))
                fragment.viewModel.onEvent(ModeAppliedEvent)
            }
            7 -> {
                fragment.playClickSound()
                fragment.viewModel.onEvent(ModeSelectedEvent(NormalMode))
                fragment.viewModel.onEvent(ModeAppliedEvent)
            }
            else -> {
                fragment.playClickSound()
                fragment.viewModel.onEvent(ModeSelectedEvent(GiantMode))
                fragment.viewModel.onEvent(ModeAppliedEvent)
            }
        }
    }
}
