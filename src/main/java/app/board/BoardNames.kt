/*
 * Gives board classes the names the view model uses. Typealiases create no types, so NoFilter and
 * SwipeLeftState are the same class and an is check matches either name. The action getters return
 * each tier's shared INSTANCE on every read.
 */
package app.board

// The names the board view model uses for classes of this package.

/** The number pad's enabled keys. */
typealias NumPadState = NumberPadConfig

/** The number-pad filter: none, row, column or box (the CellScope states). */
typealias NumPadFilter = CellScope
typealias NoFilter = SwipeLeftState
typealias RowFilter = SwipeRightState
typealias ColumnFilter = ScrollUpState
typealias BoxFilter = ScrollDownState


/** The matrix's generation mode: cells dug from a stored solution, or from a generated one. */
typealias LoadedPuzzle = ClickInsideHandler
typealias GeneratedPuzzle = ClickOutsideHandler


/** The undo entries' action types. */
val FillAction: Tier10 get() = Tier10.INSTANCE
val PencilAction: Tier11 get() = Tier11.INSTANCE
val AutoPencilAction: Tier12 get() = Tier12.INSTANCE
val EraseAction: Tier13 get() = Tier13.INSTANCE
val ClearCellAction: Tier14 get() = Tier14.INSTANCE
