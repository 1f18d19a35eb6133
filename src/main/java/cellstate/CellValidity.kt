package cellstate

import flags.CellFlagValue

/** A cell's validity: nothing shown yet (an empty user cell). */
object InvisibleState : CellFlagValue(0, 0, 0)

/** A cell's validity: a given, shown from the start. */
object VisibleState : CellFlagValue(1, 0, 0)

/** A cell's validity: the player's number is the right one. */
object ValidFlag : CellFlagValue(2, 0, 0)

// Board view area: the code BoardView draws as a wrong number (its UnlockedOrigin).

/** A cell's validity: the player's number is wrong. */
object InvalidFlag : CellFlagValue(3, 0, 0)
