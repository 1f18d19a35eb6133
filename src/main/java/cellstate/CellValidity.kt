/*
 * Defines the numeric validity codes a cell can carry, 0 to 4 as the first CellFlagValue argument.
 * It also defines the alias objects through which the jobs reach these codes.
 */
package cellstate

import flags.CellFlagValue

/** A cell's validity: nothing shown yet (an empty user cell). */
object InvisibleState : CellFlagValue(0, 0, 0)

/** A cell's validity: a given, shown from the start. */
object VisibleState : CellFlagValue(1, 0, 0)

/** A cell's validity: the player's number is the right one. */
object ValidFlag : CellFlagValue(2, 0, 0)

// Board: the validity codes the board view model adds.

/** A cell's validity: the player's number is wrong. */
object WrongFlag : CellFlagValue(3, 0, 0)

/** A cell's validity: the number was revealed by a hint or a jumbo fill. */
object HintedFlag : CellFlagValue(4, 0, 0)

/** The codes above under the names the board's jobs read. */
object CellStateKind {
    @JvmField val Editable = UserInputProperty
}

object CellFlagKind {
    @JvmField val DEFAULT = ValidFlag
    @JvmField val NORMAL = HintedFlag
    @JvmField val Solved = HintedFlag
}

object CellType {
    @JvmField val ERROR = WrongFlag
}
