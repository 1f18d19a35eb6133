/*
 * Several one-argument callbacks share this class, and the integer kind set at construction
 * decides how the argument and the stored target and extra references are cast and used. invoke
 * makes the first dispatch. Failure kinds go to onFailure and ad kinds go to onAdLoaded, and both
 * of those switch on kind again, so each kind must match in both places. A kind paired with the
 * wrong target or extra types fails with a ClassCastException at the first cast.
 */
package app.callback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import androidx.lifecycle.viewModelScope
import app.actions.AdUnitIds
import app.ads2.AdManager
import app.board.overlay.ActionPanelView
import app.board.overlay.FilterControlsView
import app.functions.ScaleFunction
import app.game.DifficultyLevel
import app.game.NormalDifficulty
import app.goal.GoalEvent
import app.ui.screens.GoalFragment
import com.dranolio.BoardActivity
import com.dranolio.ui.features.viewmodels.BoardViewModel
import com.google.android.gms.ads.interstitial.InterstitialAd
import h9.c0_2
import h9.w0
import h9.z_2
import app.crash.c_2
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import app.cache.k_2
import app.sync.d_2
import r.h_2
import r.j_2
import z9.i_2

/** Several unrelated one-argument callbacks in one class; [kind] selects which one runs. */
class CallbackAction(val kind: Int, val target: Any?, val extra: Any?) : (Any?) -> Unit {

  override fun invoke(arg: Any?) {
    when (kind) {
      // Kind 9 matches no branch in onFailure, so it falls into that method's else branch, which
      // passes extra to d_2.e.
      0, 3, 8, 9 -> onFailure(arg as Throwable?)
      4 -> {
        val toggle = arg as Boolean?
        if (toggle == null) return
        val filterControlsView = target as FilterControlsView
        val actionPanelView = extra as ActionPanelView
        if (toggle) {
          filterControlsView.setLockedState(true)
          actionPanelView.hintButton.unlock()
          actionPanelView.insightsButton.unlock()
          actionPanelView.fastPenButton.unlock()
          actionPanelView.jumboFillButton.unlock()
          actionPanelView.pickDropButton.unlock()
          actionPanelView.eraseAllButton.unlock()
          actionPanelView.boardOnlyButton.unlock()
          actionPanelView.findEasyHardButton.unlock()
        }
      }
      5, 7 -> onAdLoaded(arg as InterstitialAd)
      6 -> {
        val level = arg as DifficultyLevel
        val gf = target as GoalFragment
        gf.playClickSound()
        val dialog = gf.bottomSheetDialog
        // The sheet is dismissed only when it exists and is showing, and this happens before the
        // START_GAME event is sent and the board is launched.
        if (dialog != null && dialog.isShowing) {
          gf.bottomSheetDialog?.dismiss()
        }
        gf.viewModel.onEvent(GoalEvent.START_GAME)
        val context = extra as Context
        val rank = gf.viewModel.rank
        // When the view model's sudokuType has no value yet, NormalDifficulty.DEFAULT is used, so
        // type.id is always available for the intent.
        val type = gf.viewModel.sudokuType.value ?: NormalDifficulty.DEFAULT
        val launcher = ScaleFunction(context, 5)
        val intent = Intent(context, BoardActivity::class.java)
        intent.putExtra("game_session", 10)
        intent.putExtra("game_type", 11)
        intent.putExtra("d_game_session_rank", rank)
        intent.putExtra("sudoku_id", type.id)
        intent.putExtra("game_diff_level", level.value)
        launcher.invoke(intent)
      }
      else -> {
        // Every kind not matched above, including 1 and 2, reaches this branch. The cast fails
        // unless the argument is an IOException, and editor.c runs while holding the cache's
        // monitor, so it is serialized with any other code that synchronizes on the same cache.
        arg as IOException
        val cache = target as i_2
        val editor = extra as k_2
        synchronized(cache) {
          editor.c()
        }
      }
    }
  }

  fun onFailure(e: Throwable?) {
    when (kind) {
      0 -> {
        // Settles the completer with the cancellation, the error or the deferred's result.
        if (e != null) {
          if (e is CancellationException) {
            (target as h_2).d = true
            val future: j_2? = (target as h_2).b
            if (future != null) {
              // d is set before the attempt in every case. Fields a, b and c are cleared only when
              // the future accepts the outcome, so a future that was already settled elsewhere
              // leaves them in place.
              if (future.b.cancel(true)) {
                (target as h_2).a = null
                (target as h_2).b = null
                (target as h_2).c = null
              }
            }
          } else {
            (target as h_2).d = true
            val future: j_2? = (target as h_2).b
            if (future != null) {
              if (future.b.i(e)) {
                (target as h_2).a = null
                (target as h_2).b = null
                (target as h_2).c = null
              }
            }
          }
        } else {
          // A null error counts as success, so the deferred's result is read only at this point.
          val result = (extra as c0_2).c()
          (target as h_2).d = true
          val future: j_2? = (target as h_2).b
          if (future != null) {
            if (future.b.h(result)) {
              (target as h_2).a = null
              (target as h_2).b = null
              (target as h_2).c = null
            }
          }
        }
      }
      3 -> {
        (target as CancellationSignal?)?.cancel()
        z_2.m(extra as w0)
      }
      8 -> {
        val handler = (target as c_2).c
        // The Runnable is removed from c_2's handler, so a pending post of it no longer runs.
        handler.removeCallbacks(extra as Runnable)
      }
      else -> {
        (target as d_2).e(extra)
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun onAdLoaded(ad: InterstitialAd) {
    when (kind) {
      5 -> {
        val manager = target as AdManager
        // The state and the ad are stored before the extra callback runs, so that callback sees
        // the manager already loaded.
        manager.loadState = AdUnitIds.LOADED
        manager.interstitialAd = ad
        (extra as () -> Any?).invoke()
      }
      else -> {
        val vm = target as BoardViewModel
        val activity = extra as Activity
        // viewModelScope uses the main dispatcher, so ad.show runs on the main thread, and the
        // launch belongs to the view model's lifetime.
        vm.viewModelScope.launch {
          ad.show(activity)
        }
      }
    }
  }
}
