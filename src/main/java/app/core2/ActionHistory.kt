/*
 * Holds a mutable list of cell actions, empty when created, together with its kind.
 */
package app.core2

import f3.CellAction

/**
 * The board's undo history (the first commit's MultiTarget with kind 17 held it as its target);
 * the newest action is last.
 */
class ActionHistory(@JvmField val kind: Int) {
    val actions: MutableList<CellAction> = ArrayList()
}
