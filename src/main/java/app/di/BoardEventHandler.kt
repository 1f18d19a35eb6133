package app.di

import app.ads.NumberedKey
import com.dranolio.BoardActivity

/**
 * The board's handler of what the player taps (the number pad's keys): a key writes its number in
 * the selected cell. The first commit's BoardViewActionHandler stands for it with the handler's
 * other ids; it stays in src/unbuilt until the BoardActionHandler callbacks it calls are built.
 */
class BoardEventHandler(val activity: BoardActivity, val actionId: Int) : (Any?) -> Any {
    override fun invoke(arg1: Any?): Any {
        if (arg1 is NumberedKey) {
            BoardActivity.playSound(activity)
            activity.viewModel.applyCellValue(arg1.value)
        }
        return Unit
    }
}
