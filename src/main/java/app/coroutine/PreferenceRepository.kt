/*
 * Reads and writes the app's settings and saved game state through a single preferences handle
 * reached via store.prefsProvider, one get/set pair per key. Every method wraps its work in
 * try/catch and returns a Result, so failures reach callers as values instead of exceptions.
 * Simple flags, ints and longs are stored directly under fixed string keys. Session boards,
 * goal-graph paths, the active plan and the app rating are turned into strings by codecs held on
 * the store. Per-difficulty data is spread over three keys chosen by the SudokuType subtype. Each
 * getter and its setter repeat the same literal key, so the two must stay spelled alike for a
 * value to round-trip.
 */
package app.coroutine

import com.dranolio.feature.domain.model.intermediate.AppRating
import com.dranolio.feature.domain.model.sudoku_core.SudokuBoardConfig
import com.dranolio.feature.domain.model.sudoku_core.goal_game.GoalGraphPathData
import com.dranolio.feature.domain.model.utils.PaymentInfo
import model.AppTheme
import model.BoardFontDefault
import model.BoardFontLarge
import model.BoardFontMedium
import model.BoardFontSizeValue
import model.DarkTheme
import model.DefaultTheme
import model.GiantDifficulty
import model.KidDifficulty
import model.NormalDifficulty
import model.SudokuType
import app.store.AppSharedPrefStore

/**
 * The repository keeps no state of its own. The store passed in supplies both the preferences
 * handle and the codecs for PaymentInfo, SudokuBoardConfig, GoalGraphPathData and AppRating.
 */
class PreferenceRepository(
    val store: AppSharedPrefStore,
) {
    /**
     * Returns false when the key has never been written, so a fresh install reads as no trial.
     * setProTrial writes the same key.
     */
    suspend fun getProTrial(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("pro_trial", false))
        } catch (e: Exception) {
            // The exception is logged and wrapped, not rethrown. A caller that reads the Result
            // without checking isSuccess gets no value and never sees the error.
            e.printStackTrace()
            Result.failure(e)
        }
    /**
     * Defaults to true, so the dialog counts as enabled until setRcbfilterCreditDialog stores
     * false.
     */
    suspend fun getRcbfilterCreditDialog(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("rcbfilter_credit_dialog", true))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Defaults to true when unset. Unlike most getters here, a failure is returned without
     * printing the stack trace.
     */
    suspend fun getRegionHighlight(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("region_highlight", true))
        } catch (e: Exception) {
            Result.failure(e)
        }

    /**
     * Defaults to false, the opposite of most display flags in this class, so the option stays off
     * until setRmCompletedNumbers turns it on.
     */
    suspend fun getRmCompletedNumbers(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("rm_completed_numbers", false))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Defaults to true. A failure comes back silently, without being logged.
     */
    suspend fun getSameNumbersHighlight(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("same_numbers_highlight", true))
        } catch (e: Exception) {
            Result.failure(e)
        }

    /**
     * The score animation flag defaults to true when absent.
     */
    suspend fun getScoreAnim(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("score_anim", true))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Defaults to true. The setter for this key is setUndoPa.
     */
    suspend fun getUndoPa(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("undo_pa", true))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Defaults to true. The setter for this key is setZoomPa.
     */
    suspend fun getZoomPa(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("zoom_pa", true))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * The plan is encoded before the editor is opened, so an exception from encode leaves the
     * previously stored plan untouched.
     */
    suspend fun setActivePlan(plan: PaymentInfo): Result<Unit> =
        try {
            val jsonPlan = store.paymentInfoJson.encode(plan)
            // This replaces any earlier plan string under "active_plan". getActivePlan decodes it
            // back with the same paymentInfoJson codec.
            store.prefsProvider.getPreferences().edit().putString("active_plan", jsonPlan).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Writes the board for one difficulty, leaving the other two difficulties' entries as they
     * were. data may be null and is passed straight to encode, so what gets stored for null
     * depends on that codec.
     */
    suspend fun saveBoardSessionData(
        data: SudokuBoardConfig?,
        type: SudokuType,
    ): Result<Unit> =
        try {
            val json = store.boardConfigJson.encode(data)
            // The when lists KidDifficulty, NormalDifficulty and GiantDifficulty with no else, and
            // it compiles as an expression. So those three subtypes cover SudokuType. Adding a new
            // subtype makes every such when in this class fail to compile until it gets its own
            // key.
            val key =
                when (type) {
                    is KidDifficulty -> "kid_gen_session_data"
                    is NormalDifficulty -> "normal_session_data"
                    is GiantDifficulty -> "giant_session_data"
                }
            // The kid key here is "kid_gen_session_data", not "kid_session_data".
            // getBoardSessionData must use the same spelling.
            store.prefsProvider.getPreferences().edit().putString(key, json).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Uses a separate key set from saveBoardSessionData, so one difficulty can hold a normal
     * session and a goal session at the same time without overwriting each other.
     */
    suspend fun saveGoalSessionData(
        data: SudokuBoardConfig?,
        type: SudokuType,
    ): Result<Unit> =
        try {
            val json = store.boardConfigJson.encode(data)
            val key =
                when (type) {
                    is KidDifficulty -> "kid_goal_session_data"
                    is NormalDifficulty -> "normal_goal_session_data"
                    is GiantDifficulty -> "giant_goal_session_data"
                }
            // Overwrites only the goal-session key of this difficulty. getGoalSessionData reads it
            // back through the same boardConfigJson codec.
            store.prefsProvider.getPreferences().edit().putString(key, json).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun setAdsSound(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("ads_sound", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * The value is stored as given, with no range check. getAdsFreePeriod returns -1L only when
     * nothing was ever stored.
     */
    suspend fun setAdsFreePeriod(value: Long): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putLong("ads_free_period", value).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * The key "alwaysOnPencilNote" is camel case, unlike the other keys. getAlwaysOnPencilNote
     * must keep that exact spelling.
     */
    suspend fun setAlwaysOnPencilNote(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("alwaysOnPencilNote", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Encodes with appRatingJson before editing, so a failed encode writes nothing and returns the
     * exception.
     */
    suspend fun setAppRating(data: AppRating): Result<Unit> =
        try {
            val jsonData = store.appRatingJson.encode(data)
            store.prefsProvider.getPreferences().edit().putString("app_rating", jsonData).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun setAppTheme(theme: AppTheme): Result<Unit> =
        try {
            // Only the theme's int value is stored. getAppTheme maps 11 to DarkTheme and every
            // other stored number to DefaultTheme, so the round trip only works for values the
            // getter recognises.
            store.prefsProvider.getPreferences().edit().putInt("app_c_theme", theme.value).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun setBoardOnlyPa(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("board_only_pa", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Stores an int per difficulty. getBoxPId reads it back and yields 0 when the key was never
     * written.
     */
    suspend fun setBoxPId(
        value: Int,
        type: SudokuType,
    ): Result<Unit> =
        try {
            val key =
                when (type) {
                    is KidDifficulty -> "kid_box_p_id"
                    is NormalDifficulty -> "normal_box_p_id"
                    is GiantDifficulty -> "giant_box_p_id"
                }
            // Only the key for the given difficulty changes. For example, setting 5 for
            // NormalDifficulty writes "normal_box_p_id" and leaves the kid and giant entries as
            // they were.
            store.prefsProvider.getPreferences().edit().putInt(key, value).apply()

            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun setErasePa(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("erase_pa", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun setFastpenPa(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("fastpen_pa", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun setFindEasyhardPa(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("find_easyhard_pa", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Persists only the int inside value. The object itself is rebuilt by getBoardFontSize from
     * that number.
     */
    suspend fun setBoardFontSize(value: BoardFontSizeValue): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putInt("board_font_size", value.value).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun setGameScore(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("game_score", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * The getter for this key, getGameSoundStatus, defaults to true when nothing is stored.
     */
    suspend fun setGameSoundStatus(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("game_sound_status", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun setGameTime(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("game_time", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun setGameVibration(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("game_vibration", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Both a missing key and a null decode result are reported as a NullPointerException failure.
     * A caller cannot tell them apart by exception type. An exception thrown by decode reaches the
     * catch instead and is returned as is.
     */
    suspend fun getActivePlan(): Result<PaymentInfo> =
        try {
            // A null default is passed so that "never saved" can be detected here rather than
            // handing a placeholder string to the decoder.
            val jsonPlan = store.prefsProvider.getPreferences().getString("active_plan", null)
            if (jsonPlan != null) {
                val result = store.paymentInfoJson.decode(jsonPlan)
                if (result != null) {
                    Result.success(result)
                } else {
                    Result.failure(NullPointerException())
                }
            } else {
                Result.failure(NullPointerException())
            }
        } catch (e: Exception) {
            // Unlike most methods here, this catch returns the failure without printing the stack
            // trace.
            Result.failure(e)
        }

    /**
     * When data is null, encode is skipped and null is handed to putString for this difficulty's
     * key. A non-null path is encoded with goalGraphJson first.
     */
    suspend fun saveGoalGraphData(
        data: GoalGraphPathData?,
        type: SudokuType,
    ): Result<Unit> =
        try {
            // The safe call keeps a null argument away from the codec, unlike saveBoardSessionData
            // and saveGoalSessionData, which pass nullable data straight to encode.
            val jsonData = data?.let { store.goalGraphJson.encode(it) }
            val key =
                when (type) {
                    is KidDifficulty -> "kid_goal_graph_data"
                    is NormalDifficulty -> "normal_goal_graph_data"
                    is GiantDifficulty -> "giant_goal_graph_data"
                }
            // getGoalGraphData reads this same per-difficulty key and treats a missing string as a
            // failure.
            store.prefsProvider.getPreferences().edit().putString(key, jsonData).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * The ads sound flag defaults to true when absent and pairs with setAdsSound.
     */
    suspend fun getAdsSound(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("ads_sound", true))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * The getter for this key, getHintCreditDialog, defaults to true when nothing is stored.
     */
    suspend fun setHintCreditDialog(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("hint_credit_dialog", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun setCellinsightsCreditDialog(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("cellinsights_credit_dialog", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun setFastpenCreditDialog(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("fastpen_credit_dialog", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun setJumbofillCreditDialog(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("jumbofill_credit_dialog", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Returns -1L when the key is absent, so a caller can tell an unset period from any stored
     * value other than -1.
     */
    suspend fun getAdsFreePeriod(): Result<Long> =
        try {
            Result.success(store.prefsProvider.getPreferences().getLong("ads_free_period", -1L))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun setMistakesStates(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("mistakes_states", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Defaults to false, matching the key spelling used by setAlwaysOnPencilNote.
     */
    suspend fun getAlwaysOnPencilNote(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("alwaysOnPencilNote", false))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun setNrIndicator(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("nr_indicator", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * The declared type allows null, but a success here always carries a decoded AppRating. A
     * missing key or a null decode comes back as a NullPointerException failure.
     */
    suspend fun getAppRating(): Result<AppRating?> =
        try {
            val jsonData = store.prefsProvider.getPreferences().getString("app_rating", null)
            if (jsonData != null) {
                val data = store.appRatingJson.decode(jsonData)
                if (data != null) {
                    Result.success(data)
                } else {
                    Result.failure(NullPointerException())
                }
            } else {
                // Reached when setAppRating has never run, so a first launch yields a failure, not
                // a default rating.
                Result.failure(NullPointerException())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun setProTrial(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("pro_trial", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Never yields null on success, despite the nullable type. Only DarkTheme or DefaultTheme can
     * come back.
     */
    suspend fun getAppTheme(): Result<AppTheme?> =
        try {
            // The default 10 is only used when the key is absent. Since only 11 is checked, 10 and
            // any other number all fall through to DefaultTheme.
            val appTheme = store.prefsProvider.getPreferences().getInt("app_c_theme", 10)
            // Worked cases: stored 11 gives DarkTheme; stored 10, 0 or a missing key (default 10)
            // give DefaultTheme.
            Result.success(
                if (appTheme == 11) DarkTheme else DefaultTheme,
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun setRcbfilterCreditDialog(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("rcbfilter_credit_dialog", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Picks the same three keys that setBackupSetId writes.
     */
    suspend fun getBackupSetId(type: SudokuType): Result<Int> =
        try {
            val key =
                when (type) {
                    is KidDifficulty -> "kid_backup_set_id"
                    is NormalDifficulty -> "normal_backup_set_id"
                    is GiantDifficulty -> "giant_backup_set_id"
                }

            // The default 0 means "never set" looks the same as a stored 0. Callers cannot tell
            // them apart.
            Result.success(store.prefsProvider.getPreferences().getInt(key, 0))
        } catch (exception: Exception) {
            exception.printStackTrace()
            Result.failure(exception)
        }

    suspend fun setRegionHighlight(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("region_highlight", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Defaults to true. setBoardOnlyPa writes the same key.
     */
    suspend fun getBoardOnlyPa(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("board_only_pa", true))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun setRmCompletedNumbers(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("rm_completed_numbers", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Key choice mirrors setBoxPId. Both methods must keep the three strings identical.
     */
    suspend fun getBoxPId(type: SudokuType): Result<Int> =
        try {
            val key =
                when (type) {
                    is KidDifficulty -> "kid_box_p_id"
                    is NormalDifficulty -> "normal_box_p_id"
                    is GiantDifficulty -> "giant_box_p_id"
                }
            // Yields 0 for a difficulty whose value was never saved.
            Result.success(store.prefsProvider.getPreferences().getInt(key, 0))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun setSameNumbersHighlight(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("same_numbers_highlight", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Defaults to true until setCellinsightsCreditDialog stores false.
     */
    suspend fun getCellinsightsCreditDialog(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("cellinsights_credit_dialog", true))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun setScoreAnim(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("score_anim", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * The erase flag defaults to true and pairs with setErasePa.
     */
    suspend fun getErasePa(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("erase_pa", true))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun setUndoPa(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("undo_pa", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Defaults to true. setFastpenPa writes it.
     */
    suspend fun getFastpenPa(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("fastpen_pa", true))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun setZoomPa(status: Boolean): Result<Unit> =
        try {
            store.prefsProvider.getPreferences().edit().putBoolean("zoom_pa", status).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * The fastpen credit dialog flag defaults to true when nothing is stored.
     */
    suspend fun getFastpenCreditDialog(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("fastpen_credit_dialog", true))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Defaults to true. setFindEasyhardPa writes it.
     */
    suspend fun getFindEasyhardPa(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("find_easyhard_pa", true))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Always succeeds with one of three font objects unless the read throws. The nullable type is
     * never used for null.
     */
    suspend fun getBoardFontSize(): Result<BoardFontSizeValue?> =
        try {
            // With no stored value the default 11 is read, which maps to BoardFontDefault.
            val fontSizeValue =
                store.prefsProvider.getPreferences().getInt("board_font_size", 11)
            Result.success(
                when (fontSizeValue) {
                    11 -> BoardFontDefault
                    12 -> BoardFontMedium
                    else -> BoardFontLarge
                },
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * The score display flag defaults to true.
     */
    suspend fun getGameScore(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("game_score", true))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    suspend fun getGameSoundStatus(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("game_sound_status", true))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * The timer flag defaults to true and pairs with setGameTime.
     */
    suspend fun getGameTime(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("game_time", true))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * The vibration flag defaults to true and pairs with setGameVibration.
     */
    suspend fun getGameVibration(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("game_vibration", true))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Uses the same three keys as saveGoalGraphData. A difficulty with no saved path yields a
     * NullPointerException failure, not a null success.
     */
    suspend fun getGoalGraphData(type: SudokuType): Result<GoalGraphPathData?> =
        try {
            val key =
                when (type) {
                    is KidDifficulty -> "kid_goal_graph_data"
                    is NormalDifficulty -> "normal_goal_graph_data"
                    is GiantDifficulty -> "giant_goal_graph_data"
                }
            val sharedPrefsData = store.prefsProvider.getPreferences().getString(key, null)
            // Covers both a never-written key and one written with null by saveGoalGraphData.
            // Either way the read gives null here.
            if (sharedPrefsData != null) {
                // A decode that returns null is turned into a failure below. A decode that throws
                // is caught and returned as that exception.
                val data = store.goalGraphJson.decode(sharedPrefsData)
                if (data != null) {
                    Result.success(data)
                } else {
                    Result.failure(NullPointerException())
                }
            } else {
                Result.failure(NullPointerException())
            }
        } catch (error: Exception) {
            error.printStackTrace()
            Result.failure(error)
        }

    /**
     * Defaults to true until setHintCreditDialog stores false.
     */
    suspend fun getHintCreditDialog(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("hint_credit_dialog", true))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Defaults to true until setJumbofillCreditDialog stores false.
     */
    suspend fun getJumbofillCreditDialog(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("jumbofill_credit_dialog", true))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * The key is chosen inline here instead of through a local, but its strings must match
     * saveBoardSessionData exactly, including "kid_gen_session_data".
     */
    suspend fun getBoardSessionData(type: SudokuType): Result<SudokuBoardConfig?> =
        try {
            val jsonData =
                store.prefsProvider.getPreferences().getString(
                    when (type) {
                        is KidDifficulty -> "kid_gen_session_data"
                        is NormalDifficulty -> "normal_session_data"
                        is GiantDifficulty -> "giant_session_data"
                    },
                    null,
                )
            // No saved board for this difficulty is reported as a NullPointerException failure.
            // Callers must check for failure rather than expecting a null success.
            if (jsonData != null) {
                val data = store.boardConfigJson.decode(jsonData)
                if (data != null) {
                    Result.success(data)
                } else {
                    Result.failure(NullPointerException())
                }
            } else {
                Result.failure(NullPointerException())
            }
        } catch (error: Exception) {
            error.printStackTrace()
            Result.failure(error)
        }

    /**
     * Reads the goal-session keys written by saveGoalSessionData, not the board-session keys, so
     * the two kinds of session never mix.
     */
    suspend fun getGoalSessionData(type: SudokuType): Result<SudokuBoardConfig?> =
        try {
            val key =
                when (type) {
                    is KidDifficulty -> "kid_goal_session_data"
                    is NormalDifficulty -> "normal_goal_session_data"
                    is GiantDifficulty -> "giant_goal_session_data"
                }
            val jsonData = store.prefsProvider.getPreferences().getString(key, null)
            if (jsonData != null) {
                // Decodes with boardConfigJson, the same codec used by the board-session methods.
                // Both kinds of session therefore share one stored format.
                val data = store.boardConfigJson.decode(jsonData)
                if (data != null) {
                    Result.success(data)
                } else {
                    Result.failure(NullPointerException())
                }
            } else {
                Result.failure(NullPointerException())
            }
        } catch (error: Exception) {
            error.printStackTrace()
            Result.failure(error)
        }

    /**
     * The mistakes flag defaults to true and pairs with setMistakesStates.
     */
    suspend fun getMistakesStates(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("mistakes_states", true))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    /**
     * Defaults to true. setNrIndicator writes it.
     */
    suspend fun getNrIndicator(): Result<Boolean> =
        try {
            Result.success(store.prefsProvider.getPreferences().getBoolean("nr_indicator", true))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }

    // Board: stores the index of the last stored puzzle a board of [type] was dug
    // from, read back by getBackupSetId.
    suspend fun setBackupSetId(index: Int, type: SudokuType): Result<Unit> =
        try {
            // These keys must match getBackupSetId, which yields 0 for a difficulty never written
            // here.
            val key =
                when (type) {
                    is KidDifficulty -> "kid_backup_set_id"
                    is NormalDifficulty -> "normal_backup_set_id"
                    is GiantDifficulty -> "giant_backup_set_id"
                }
            // The index is stored unchecked. A later getBackupSetId for the same type returns
            // exactly this number.
            store.prefsProvider.getPreferences().edit().putInt(key, index).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
}
