/*
 * Acts on each value that the Home view model's screenState delivers. A DifficultyLevel starts a
 * game at once through AdStatusFlow, while HomeEvent values open the session sheet, a dialog, or a
 * sound or theme toggle. Every branch except ResumeEvent and unrecognised events first sends
 * ResetAction to the view model. Each choice in the session sheet and the toggles then closes the
 * shared bottom sheet through HomeFragment.dismissDialog. The handler holds nothing beyond its
 * fragment and context, so the copy made for DialogUtils acts the same way.
 */
package app.ui.screens

import android.content.Context
import events.ResetAction
import app.dialogs.DialogUtils
import app.ui.event.HomeEvent
import app.ui.event.ResumeEvent
import app.ui.event.ShowDialogEvent
import app.ui.event.ShowSessionsEvent
import app.ui.event.ToggleSoundEvent
import app.ui.event.ToggleThemeEvent
import app.launch.AdStatusFlow
import model.DifficultyLevel
import model.LaunchSource
import app.toggle.showToggle
import com.classic.mobile.sudoku.R
import model.GiantDifficulty
import model.KidDifficulty
import model.NormalDifficulty

/**
 * This is a plain function object, so it can serve as both the screenState observer and the update
 * callback given to DialogUtils.show.
 */
class HomeStateHandler(private val fragment: HomeFragment, private val context: Context) :
    (Any) -> Unit {
    override fun invoke(p1: Any) {
        // Values that are neither a DifficultyLevel nor a HomeEvent pass through with no effect.
        when (p1) {
            is DifficultyLevel -> {
                // The order is click sound, close any open sheet, reset the state, then launch
                // with the view model's current mode and LaunchSource.HOME.
                fragment.playClickSound()
                HomeFragment.dismissDialog(fragment)
                fragment.viewModel.handleEvent(ResetAction)
                AdStatusFlow.launch(context, p1, false, -1, fragment.viewModel.currentMode, LaunchSource.HOME)
            }

            is HomeEvent -> {
                // ResumeEvent and unrecognised HomeEvents do nothing and, unlike the other
                // branches, send no ResetAction, so the state is left as it is.
                when (p1) {

                    is ResumeEvent -> {}
                    is ShowSessionsEvent -> {
                        // The session list gets one callback pair per difficulty: the first of
                        // each pair resumes (true) without a click sound, the second starts fresh
                        // (false) and plays the click first. As with the toggles, the state is
                        // reset first, so the sheet does not open again when Home's view comes back,
                        // and each choice closes it.
                        fragment.viewModel.handleEvent(ResetAction)
                        // The sheet's content comes from the fragment's sessionList, built from
                        // the view model's easy, medium and hard levels; showSheet sizes it for
                        // the orientation and opens it expanded.
                        HomeFragment.showSheet(
                            fragment,
                            fragment.sessionList(
                                context,
                                fragment.viewModel.easyLevel,
                                fragment.viewModel.mediumLevel,
                                fragment.viewModel.hardLevel,
                                {
                                    // Resume callbacks take the fragment's context at tap time
                                    // through requireContext, which throws if the fragment is no
                                    // longer attached; the fresh-start callbacks reuse the context
                                    // this handler was built with.
                                    HomeFragment.dismissDialog(fragment)
                                    AdStatusFlow.launch(
                                        fragment.requireContext(),
                                        KidDifficulty,
                                        true
                                    )

                                },
                                {
                                    fragment.playClickSound()
                                    HomeFragment.dismissDialog(fragment)
                                    AdStatusFlow.launch(
                                        context,
                                        KidDifficulty,
                                        false
                                    )

                                },
                                {
                                    HomeFragment.dismissDialog(fragment)
                                    AdStatusFlow.launch(
                                        fragment.requireContext(),
                                        NormalDifficulty,
                                        true
                                    )

                                },
                                {
                                    fragment.playClickSound()
                                    HomeFragment.dismissDialog(fragment)
                                    AdStatusFlow.launch(
                                        context,
                                        NormalDifficulty,
                                        false
                                    )

                                },
                                {
                                    HomeFragment.dismissDialog(fragment)
                                    AdStatusFlow.launch(
                                        fragment.requireContext(),
                                        GiantDifficulty,
                                        true
                                    )

                                },
                                {
                                    fragment.playClickSound()
                                    HomeFragment.dismissDialog(fragment)
                                    AdStatusFlow.launch(
                                        context,
                                        GiantDifficulty,
                                        false
                                    )

                                }
                            )

                        )
                    }

                    is ShowDialogEvent -> {
                        // The dialog is given a new handler for the same fragment and context, so
                        // its choices follow the same rules as events from the view model. The
                        // state is reset first, as for the sheet above.
                        fragment.viewModel.handleEvent(ResetAction)
                        // The lambda lets the dialog place its own view in Home's bottom sheet
                        // through showSheet, under the same width and expansion rules.
                        DialogUtils.show(
                            context,
                            { HomeFragment.showSheet(fragment, it) },
                            update = HomeStateHandler(fragment, context)
                        )
                    }

                    is ToggleSoundEvent -> {
                        fragment.viewModel.handleEvent(ResetAction)
                        // The toggle is bound to the view's lifecycle owner. Each of its two
                        // callbacks runs its GameActionHandler action first and closes the bottom
                        // sheet after.
                        context.showToggle(
                            fragment.viewLifecycleOwner,
                            R.drawable.ic_sound_on,
                            R.drawable.ic_sound_off,
                            "Sound ON",
                            "Sound Off",
                            false,
                            { GameActionHandler(fragment, 2)(); HomeFragment.dismissDialog(fragment) },
                            { GameActionHandler(fragment, 3)(); HomeFragment.dismissDialog(fragment) }
                        )
                    }

                    is ToggleThemeEvent -> {
                        fragment.viewModel.handleEvent(ResetAction)
                        // Same shape as the sound toggle, with sun and moon icons, Day and Dark
                        // labels, true in place of false, and GameActionHandler actions 4 and 5.
                        context.showToggle(
                            fragment.viewLifecycleOwner,
                            R.drawable.ic_sun,
                            R.drawable.ic_moon,
                            "Day",
                            "Dark",
                            true,
                            { GameActionHandler(fragment, 4)(); HomeFragment.dismissDialog(fragment) },
                            { GameActionHandler(fragment, 5)(); HomeFragment.dismissDialog(fragment) }
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
