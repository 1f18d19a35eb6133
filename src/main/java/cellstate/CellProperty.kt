package cellstate

import flags.CellFlagValue

/** A cell's propertyType: not yet set by a new board. */
object InitialProperty : CellFlagValue(0, 0, 0)

/** A cell's propertyType: a given of the puzzle. */
object SourceProperty : CellFlagValue(1, 0, 0)

/** A cell's propertyType: a cell the player fills. */
object UserInputProperty : CellFlagValue(2, 0, 0)
