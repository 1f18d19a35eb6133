/*
 * Ties each stats range to the game_completed value passed to the totals query; DEFAULT passes 1.
 */
package app.model

/** Which games the stats totals cover, by the rows' game_completed: DEFAULT the finished ones. */
enum class StatsRange(val completed: Int) {
    DEFAULT(1),
}
