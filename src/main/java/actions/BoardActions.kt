/*
 * Maps the board screen's control names onto the view model's event types. The typealiases add no
 * types: the three dismiss names are all DismissDialogEvent, so once sent they cannot be told
 * apart. The functions take a Context and return a fixed event. ShowPayment is a getter, so each
 * read builds a new ShowScreenEvent around PaymentScreen.
 */
package actions

import android.content.Context
import n3.CloseBoardEvent
import n3.ConsentFinishedEvent
import n3.DismissDialogEvent
import n3.GrowthPromptEvent
import n3.NewGameEvent
import n3.RateAppEvent
import n3.RatingChangedEvent
import n3.RestartGameEvent
import n3.ResumeGameEvent
import n3.ShowScreenEvent
import n3.ShowSettingsEvent
import n3.ShowWinScreenEvent
import n3.UnlockSolutionEvent
import t2.BoardEvent
import w3.PaymentScreen
import w3.UnlockSolutionScreen

// Board controls: BoardActionHandler's names for the view model's events (n3).

typealias DismissWinDialog = DismissDialogEvent
typealias DismissLeaveDialog = DismissDialogEvent
typealias DismissShowUnlockDialog = DismissDialogEvent
typealias ShowUnlockSolution = UnlockSolutionEvent
typealias ShowSettings = ShowSettingsEvent
typealias ResetBoard = RestartGameEvent
typealias StartFreshBoard = NewGameEvent
typealias ResumeGame = ResumeGameEvent
typealias RatingChanged = RatingChangedEvent
typealias ConsentRequestFinished = ConsentFinishedEvent

fun ShowWinDialog(context: Context): BoardEvent = ShowWinScreenEvent

fun ShowRatingPrompt(context: Context): BoardEvent = RateAppEvent

fun ShowGrowthPrompt(context: Context): BoardEvent = GrowthPromptEvent

/**
 * Builds a new ShowScreenEvent around UnlockSolutionScreen at each call, as ShowPayment does.
 */
fun ShowUnlockDialog(context: Context): BoardEvent = ShowScreenEvent(UnlockSolutionScreen)

/** The board has no leave dialog: leaving is CloseBoardEvent (onPause saves the game). */
fun ShowLeaveDialog(context: Context): BoardEvent = CloseBoardEvent

val ShowPayment: BoardEvent get() = ShowScreenEvent(PaymentScreen)
