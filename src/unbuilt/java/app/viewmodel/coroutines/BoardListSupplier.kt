/*
 * Acts as a no-argument supplier whose kind decides how its three untyped inputs are cast and
 * used. Kind 0 treats them as a board model and two string lists, rebuilds the model's selected
 * items and returns Unit. Every other kind goes through invokeList and returns a list. Inputs are
 * cast only when invoke runs, so mismatched types fail at that point.
 */
package app.viewmodel.coroutines

import com.dranolio.ui.features.viewmodels.BoardViewModel
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import signals.RefreshSignal

/** Supplier shared by the board selection update and certificate chain lookups. */
internal class BoardListSupplier(
    private val source: Any,
    private val other: Any,
    private val extra: Any,
    /** 0 = board selection update, otherwise a certificate chain lookup */
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val model = source as BoardViewModel
                // Raises an index of -1 to 0 before it is used as a position in both lists.
                if (model.selectedIndex < 0) model.selectedIndex++
                model.selectedTitle = (other as List<*>)[model.selectedIndex] as String
                model.selectedSubtitle = (extra as List<*>)[model.selectedIndex] as String
                val list = model.selectedItems
                list.clear()
                // Indices 0 to 6 pick the matching group, and 7 or any larger index takes the
                // eighth. For example, index 3 selects fourth.
                val b = when (model.selectedIndex) {
                    0 -> model.itemGroups.first
                    1 -> model.itemGroups.second
                    2 -> model.itemGroups.third
                    3 -> model.itemGroups.fourth
                    4 -> model.itemGroups.fifth
                    5 -> model.itemGroups.sixth
                    6 -> model.itemGroups.seventh
                    else -> model.itemGroups.eighth
                }
                // Because the list was cleared, it now holds only the chosen group.
                list.addAll(b)
                // The refresh signal is posted only after the list is rebuilt.
                model.refreshEvents.post(RefreshSignal)
                Unit
            }
            else -> invokeList()
        }
    }

    private fun invokeList(): List<*> {
        return when (kind) {
            1 -> {
                // Each entry of the returned chain is cast to X509Certificate, so any other
                // certificate type fails the cast.
                @Suppress("UNCHECKED_CAST")
                val chain = other as List<Certificate>
                // Falls back to the given chain when no cleaner is set
                val cleaned = (source as x9.l_2).b?.i(extra as String, chain)
                (cleaned ?: chain).map { it as X509Certificate }
            }
            else -> {
                // Here b must be set, since the !! throws when it is null.
                val b = (source as x9.l_2).b!!
                val list = (other as x9.v_2).a()
                b.i((extra as x9.a_2).i.d, list)
            }
        }
    }
}
