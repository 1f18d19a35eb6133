/*
 * The class is sealed, so a when over GameMode covers every case with these two.
 */
package c6

/** A board's mode: a regular game, or the daily game (saved with today's date). */
sealed class GameMode

object RegularMode : GameMode()

object DailyMode : GameMode()
