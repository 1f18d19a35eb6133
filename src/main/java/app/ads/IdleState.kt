package app.ads

/** The main screen's resting state: no prompt is showing. */
object IdleState
