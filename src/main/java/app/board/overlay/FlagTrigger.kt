/*
 * When invoked, sets one HintLearningController flag to true, chosen by index: 0 isHidden, 1
 * isEnabled, 2 isExpanded, 3 isSelected, and any other index isChecked.
 */
package app.board.overlay

internal class FlagTrigger(
  private val target: HintLearningController,
  private val index: Int
) : () -> Unit {

  fun invoke2() {
    when (index) {
      0 -> target.isHidden.setValue(true)
      1 -> target.isEnabled.setValue(true)
      2 -> target.isExpanded.setValue(true)
      3 -> target.isSelected.setValue(true)
      else -> target.isChecked.setValue(true)
    }
  }

  override fun invoke() {
    when (index) {
      0 -> invoke2()
      1 -> invoke2()
      2 -> invoke2()
      3 -> invoke2()
      else -> invoke2()
    }
  }
}
