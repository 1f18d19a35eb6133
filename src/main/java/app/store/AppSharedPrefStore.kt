/*
 * Bundles the app preferences provider with one JSON codec per stored type, so the repository gets
 * both from one object. The codecs are made once at construction and reused for every read and
 * write.
 */
package app.store

import app.pref.AppSharedPref
import com.dranolio.feature.domain.model.intermediate.AppRating
import com.dranolio.feature.domain.model.sudoku_core.SudokuBoardConfig
import com.dranolio.feature.domain.model.sudoku_core.goal_game.GoalGraphPathData
import com.dranolio.feature.domain.model.utils.PaymentInfo
import com.squareup.moshi.JsonAdapter

/**
 * The app preferences with the JSON codecs of the four types PreferenceRepository stores as
 * strings.
 */
class AppSharedPrefStore(
    val prefsProvider: AppSharedPref,
    paymentInfoAdapter: JsonAdapter<PaymentInfo>,
    appRatingAdapter: JsonAdapter<AppRating>,
    goalGraphAdapter: JsonAdapter<GoalGraphPathData>,
    boardConfigAdapter: JsonAdapter<SudokuBoardConfig>,
) {
    /**
     * Each codec keeps its adapter; the raw adapters are constructor parameters only and are not
     * stored as properties.
     */
    val paymentInfoJson = JsonCodec(paymentInfoAdapter)
    val appRatingJson = JsonCodec(appRatingAdapter)
    val goalGraphJson = JsonCodec(goalGraphAdapter)
    val boardConfigJson = JsonCodec(boardConfigAdapter)
}
