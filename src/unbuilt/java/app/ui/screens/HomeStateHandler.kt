package app.ui.screens

import android.content.Context
import app.actions.ResetAction
import app.dialogs.DialogUtils
import app.events.HomeEvent
import app.events.ResumeEvent
import app.events.ShowDialogEvent
import app.events.ShowSessionsEvent
import app.events.ToggleSoundEvent
import app.events.ToggleThemeEvent
import app.launch.AdStatusFlow
import app.model.DifficultyLevel
import app.model.LaunchSource
import app.toggle.showToggle
import com.classic.mobile.sudoku.R

/**
 * Observer for the home screen state; the state arrives untyped, so anything that is neither a
 * DifficultyLevel nor a HomeEvent is silently ignored.
 */
class HomeStateHandler(private val fragment: HomeFragment, private val context: Context) :
    (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (p1) {
            is DifficultyLevel -> {
                fragment.playClickSound()
                HomeFragment.dismissDialog(fragment)
                fragment.viewModel.handleEvent(ResetAction)
                // A direct pick from home always starts a new game (false) with -1 and the current
                // mode, tagged as coming from HOME.
                AdStatusFlow.launch(context, p1, false, -1, fragment.viewModel.currentMode, LaunchSource.HOME)
            }

            is HomeEvent -> {
                when (p1) {

                    is ResumeEvent -> {}
                    is ShowSessionsEvent -> {
                        // The session list gets one callback pair per difficulty: the first of
                        // each pair resumes (true) without a click sound, the second starts fresh
                        // (false) and plays the click first.
                        HomeFragment.showSheet(
                            fragment,
                            fragment.sessionList(
                                context,
                                fragment.viewModel.easyLevel,
                                fragment.viewModel.mediumLevel,
                                fragment.viewModel.hardLevel,
                                {
                                    // Resume callbacks read the context from the fragment at tap
                                    // time, and requireContext throws if the fragment is detached
                                    // by then.
                                    AdStatusFlow.launch(
                                        fragment.requireContext(),
                                        DifficultyLevel.KID_SUDOKU,
                                        true
                                    )

                                },
                                {
                                    fragment.playClickSound()
                                    AdStatusFlow.launch(
                                        context,
                                        DifficultyLevel.KID_SUDOKU,
                                        false
                                    )

                                },
                                {
                                    AdStatusFlow.launch(
                                        fragment.requireContext(),
                                        DifficultyLevel.NORMAL_SUDOKU,
                                        true
                                    )

                                },
                                {
                                    fragment.playClickSound()
                                    AdStatusFlow.launch(
                                        context,
                                        DifficultyLevel.NORMAL_SUDOKU,
                                        false
                                    )

                                },
                                {
                                    AdStatusFlow.launch(
                                        fragment.requireContext(),
                                        DifficultyLevel.GIANT_SUDOKU,
                                        true
                                    )

                                },
                                {
                                    fragment.playClickSound()
                                    AdStatusFlow.launch(
                                        context,
                                        DifficultyLevel.GIANT_SUDOKU,
                                        false
                                    )

                                }
                            )

                        )
                    }

                    is ShowDialogEvent -> {
                        // The dialog is given a new handler for the same fragment and context, so
                        // its choices follow the same rules as events from the view model.
                        DialogUtils.show(
                            context,
                            { HomeFragment.showSheet(fragment, it) },
                            update = HomeStateHandler(fragment, context)
                        )
                    }

                    is ToggleSoundEvent -> {
                        // The state is reset before the toggle is shown so a repeated emission
                        // does not open it twice; both toggle outcomes only close the sheet.
                        fragment.viewModel.handleEvent(ResetAction)
                        context.showToggle(
                            fragment.viewLifecycleOwner,
                            R.drawable.ic_sound_on,
                            R.drawable.ic_sound_off,
                            "Sound ON",
                            "Sound Off",
                            false,
                            { HomeFragment.dismissDialog(fragment) },
                            { HomeFragment.dismissDialog(fragment) }
                        )
                    }

                    is ToggleThemeEvent -> {
                        // Same pattern as the sound toggle, but with true as the sixth argument
                        // instead of false.
                        fragment.viewModel.handleEvent(ResetAction)
                        context.showToggle(
                            fragment.viewLifecycleOwner,
                            R.drawable.ic_sun,
                            R.drawable.ic_moon,
                            "Day",
                            "Dark",
                            true,
                            { HomeFragment.dismissDialog(fragment) },
                            { HomeFragment.dismissDialog(fragment) }
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
