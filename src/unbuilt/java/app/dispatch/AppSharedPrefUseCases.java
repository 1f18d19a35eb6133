package app.dispatch;

import com.applovin.impl.mediation.d.j_2;
import jvm.Checks;

/**
 * App specific shared preference parameter states
 */
public final class AppSharedPrefUseCases {

    /**
     * Each field is fixed at construction and never reassigned; the three dispatcher types are
     * mixed across get and set pairs, so a getter and its setter need not share a type.
     */
    public final PurchaseStageDispatcher getProTrialState;

    public final PurchaseStageDispatcher saveProTrialState;

    public final PurchaseStageDispatcher getActivePlan;

    public final PurchaseStageDispatcher saveActivePlan;

    /**
     * Held as a SuspendDispatcher while the trial and plan fields above are
     * PurchaseStageDispatcher; swapping a field's type changes which helper hashCode must call for
     * it.
     */
    public final SuspendDispatcher getAppRatings;

    public final SuspendDispatcher setAppRatings;

    //filter option dialog for game separators
    public final SolverDispatcher setRcbFilterDialogStatus;

    /**
     * Paired with setRcbFilterDialogStatus above; the setter is declared first here, unlike most
     * later pairs, and equals, hashCode and toString follow this same order.
     */
    public final SolverDispatcher getRcbFilterDialogStatus;

    public final SuspendDispatcher setAdSoundStatus;

    public final SuspendDispatcher getAdSoundStatus;

    public final SolverDispatcher setGoalGraphPathData;

    /**
     * The setter is named setGoalGraphPathData but this getter is getGoalGraphData; both names
     * appear as-is in toString output.
     */
    public final PurchaseStageDispatcher getGoalGraphData;

    public final PurchaseStageDispatcher setBackupSetId;

    public final PurchaseStageDispatcher getBackupSetId;

    public final SolverDispatcher setBoxPatternId;

    public final SolverDispatcher getBoxPatternId;

    public final SolverDispatcher setAppTheme;

    public final SolverDispatcher getAppTheme;

    public final SuspendDispatcher setGameScoreStatus;

    public final SolverDispatcher getGameScoreStatus;

    /**
     * The timer setter and getter use different dispatcher types, so each needs its own matching
     * helper in hashCode.
     */
    public final PurchaseStageDispatcher setGameTimerStatus;

    public final SuspendDispatcher getGameTimerStatus;

    public final SuspendDispatcher setGameVibrationStatus;

    public final SolverDispatcher getGameVibrationStatus;

    //game session params

    public final SolverDispatcher setCurrentGoalGameSession;

    public final PurchaseStageDispatcher getLastSavedGoalGameSession;

    /**
     * Named as an id setter while its getter is getBoxShapesRecord; keep both names unchanged
     * since toString prints them.
     */
    public final PurchaseStageDispatcher setBoxShapesRecordId;

    public final PurchaseStageDispatcher getBoxShapesRecord;

    public final SuspendDispatcher saveCurrentGameSession;

    public final SolverDispatcher getCurrentGameSession;

    public final SolverDispatcher setGameSoundStatus;

    public final PurchaseStageDispatcher getGameSoundStatus;

    //text size
    public final PurchaseStageDispatcher setGameBoardTextSize;

    public final SuspendDispatcher getGameBoardTextSize;

    //region highlight state
    public final PurchaseStageDispatcher getRegionHighlightState;

    public final PurchaseStageDispatcher setRegionHighlightState;

    //same numbers highlight state
    public final SolverDispatcher getSameNumbersHighlightState;

    public final SolverDispatcher setSameNumbersHighlightState;

    //hint credit dialog state
    public final SuspendDispatcher getHintCreditDialogState;

    public final PurchaseStageDispatcher setHintCreditDialogState;

    //cell insights credit dialog state
    public final SuspendDispatcher getCellInsightsCreditDialogState;

    public final SuspendDispatcher setCellInsightsCreditDialogState;

    //fast-pen credit dialog state
    public final SuspendDispatcher getFastPenCreditDialogState;

    public final SuspendDispatcher setFastPenCreditDialogState;

    //jumbo-cell credit dialog state
    public final SolverDispatcher getJumboCellCreditDialogState;

    public final SuspendDispatcher setJumboCellCreditDialogState;

    //RCB filter credit dialog state
    public final SuspendDispatcher getRcbFilterCreditDialogState;

    public final SuspendDispatcher setRcbFilterCreditDialogState;

    //number result indicator state
    public final SolverDispatcher getNumberResultIndicatorState;

    public final PurchaseStageDispatcher setNumberResultIndicatorState;

    //overlaid pencilmark mode state
    public final PurchaseStageDispatcher getAlwaysOnPencilNoteState;

    public final PurchaseStageDispatcher setAlwaysOnPencilNoteState;

    //remove completed number mode state
    public final SuspendDispatcher getRemoveCompletedNumberState;

    public final SuspendDispatcher setRemoveCompletedNumberState;

    //ads free period state
    public final SolverDispatcher getAdsFreePeriodState;

    public final SolverDispatcher setAdsFreePeriodState;

    //score animation state<br>
    public final PurchaseStageDispatcher getScoreAnimationState;

    public final PurchaseStageDispatcher setScoreAnimationState;

    //Game play action undo mode visibility state<br>
    public final SuspendDispatcher getUndoPlayActionVisibilityState;

    public final SuspendDispatcher setUndoPlayActionVisibilityState;

    //Game play action erase mode visibility state<br>
    public final PurchaseStageDispatcher getErasePlayActionVisibilityState;

    public final SolverDispatcher setErasePlayActionVisibilityState;

    //Game play action zoom mode visibility state<br>
    public final SolverDispatcher getZoomPlayActionVisibilityState;

    public final SolverDispatcher setZoomPlayActionVisibilityState;

    //Game play action fast-pen mode visibility state<br>
    public final SolverDispatcher getFastPenPlayActionVisibilityState;

    /**
     * The setter drops the word Play that its getter getFastPenPlayActionVisibilityState carries;
     * equals and toString use this exact name.
     */
    public final PurchaseStageDispatcher setFastPenActionVisibilityState;

    //Board-only play action visibility state<br>
    public final SuspendDispatcher getBoardOnlyPlayActionVisibilityState;

    public final SuspendDispatcher setBoardOnlyPlayActionVisibilityState;

    //Find easy hard play action visibility state<br>
    public final PurchaseStageDispatcher getFindEasyHardPlayActionVisibilityState;

    /**
     * The setter carries an extra Control in its name compared with its getter; it is the only
     * pair whose equals check wraps over two lines.
     */
    public final SolverDispatcher setFindEasyHardPlayActionVisibilityControlState;

    //Game play action mistakes visibility state<br>
    public final SuspendDispatcher getMistakesVisibilityState;

    public final SolverDispatcher setMistakesVisibilityState;

    /**
     * Takes one dispatcher per field in declaration order; many adjacent parameters share a type,
     * so swapping two of them still compiles but wires the wrong preference.
     */
    public AppSharedPrefUseCases(PurchaseStageDispatcher getProTrialState,
                                 PurchaseStageDispatcher saveProTrialState,
                                 PurchaseStageDispatcher getActivePlan,
                                 PurchaseStageDispatcher saveActivePlan,
                                 SuspendDispatcher getAppRatings,
                                 SuspendDispatcher setAppRatings,
                                 //filter option dialog for game separators
                                 SolverDispatcher setRcbFilterDialogStatus,
                                 SolverDispatcher getRcbFilterDialogStatus,
                                 SuspendDispatcher setAdSoundStatus,
                                 SuspendDispatcher getAdSoundStatus,
                                 SolverDispatcher setGoalGraphPathData,
                                 PurchaseStageDispatcher getGoalGraphData,
                                 PurchaseStageDispatcher setBackupSetId,
                                 PurchaseStageDispatcher getBackupSetId,
                                 SolverDispatcher setBoxPatternId,
                                 SolverDispatcher getBoxPatternId,
                                 SolverDispatcher setAppTheme,
                                 SolverDispatcher getAppTheme,
                                 SuspendDispatcher setGameScoreStatus,
                                 SolverDispatcher getGameScoreStatus,
                                 PurchaseStageDispatcher setGameTimerStatus,
                                 SuspendDispatcher getGameTimerStatus,
                                 SuspendDispatcher setGameVibrationStatus,
                                 SolverDispatcher getGameVibrationStatus,
                                 //game session params
                                 SolverDispatcher setCurrentGoalGameSession,
                                 PurchaseStageDispatcher getLastSavedGoalGameSession,
                                 PurchaseStageDispatcher setBoxShapesRecordId,
                                 PurchaseStageDispatcher getBoxShapesRecord,
                                 SuspendDispatcher saveCurrentGameSession,
                                 SolverDispatcher getCurrentGameSession,
                                 SolverDispatcher setGameSoundStatus,
                                 PurchaseStageDispatcher getGameSoundStatus,
                                 //text size
                                 PurchaseStageDispatcher setGameBoardTextSize,
                                 SuspendDispatcher getGameBoardTextSize,
                                 //region highlight state
                                 PurchaseStageDispatcher getRegionHighlightState,
                                 PurchaseStageDispatcher setRegionHighlightState,
                                 //same numbers highlight state
                                 SolverDispatcher getSameNumbersHighlightState,
                                 SolverDispatcher setSameNumbersHighlightState,
                                 //hint credit dialog state
                                 SuspendDispatcher getHintCreditDialogState,
                                 PurchaseStageDispatcher setHintCreditDialogState,
                                 //cell insights credit dialog
                                 SuspendDispatcher getCellInsightsCreditDialogState,
                                 SuspendDispatcher setCellInsightsCreditDialogState,
                                 //fast-pen credit dialog
                                 SuspendDispatcher getFastPenCreditDialogState,
                                 SuspendDispatcher setFastPenCreditDialogState,
                                 //jumbo-cell credit dialog
                                 SolverDispatcher getJumboCellCreditDialogState,
                                 SuspendDispatcher setJumboCellCreditDialogState,
                                 //RCB filter credit dialog
                                 SuspendDispatcher getRcbFilterCreditDialogState,
                                 SuspendDispatcher setRcbFilterCreditDialogState,
                                 //number result indicator state
                                 SolverDispatcher getNumberResultIndicatorState,
                                 PurchaseStageDispatcher setNumberResultIndicatorState,
                                 //overlaid pencilmark mode state
                                 PurchaseStageDispatcher getAlwaysOnPencilNoteState,
                                 PurchaseStageDispatcher setAlwaysOnPencilNoteState,
                                 //remove completed number mode state
                                 SuspendDispatcher getRemoveCompletedNumberState,
                                 SuspendDispatcher setRemoveCompletedNumberState,
                                 //ads free period state
                                 SolverDispatcher getAdsFreePeriodState,
                                 SolverDispatcher setAdsFreePeriodState,
                                 //score animation state<br>
                                 PurchaseStageDispatcher getScoreAnimationState,
                                 PurchaseStageDispatcher setScoreAnimationState,
                                 //Game play action undo mode visibility state<br>
                                 SuspendDispatcher getUndoPlayActionVisibilityState,
                                 SuspendDispatcher setUndoPlayActionVisibilityState,
                                 //Game play action erase mode visibility state<br>
                                 PurchaseStageDispatcher getErasePlayActionVisibilityState,
                                 SolverDispatcher setErasePlayActionVisibilityState,
                                 //Game play action zoom mode visibility state<br>
                                 SolverDispatcher getZoomPlayActionVisibilityState,
                                 SolverDispatcher setZoomPlayActionVisibilityState,
                                 //Game play action fast-pen mode visibility state<br>
                                 SolverDispatcher getFastPenPlayActionVisibilityState,
                                 PurchaseStageDispatcher setFastPenActionVisibilityState,
                                 //Board-only play action visibility state<br>
                                 SuspendDispatcher getBoardOnlyPlayActionVisibilityState,
                                 SuspendDispatcher setBoardOnlyPlayActionVisibilityState,
                                 //Find easy hard play action visibility state<br>
                                 PurchaseStageDispatcher getFindEasyHardPlayActionVisibilityState,
                                 SolverDispatcher setFindEasyHardPlayActionVisibilityControlState,
                                 //Game play action mistakes visibility state<br>
                                 SuspendDispatcher getMistakesVisibilityState,
                                 SolverDispatcher setMistakesVisibilityState) {
        // Fields are stored as given with no null check; hashCode dereferences the first and last
        // fields directly, so those two must not be null.
        this.getProTrialState = getProTrialState;
        this.saveProTrialState = saveProTrialState;
        this.getActivePlan = getActivePlan;
        this.saveActivePlan = saveActivePlan;
        this.getAppRatings = getAppRatings;
        this.setAppRatings = setAppRatings;
        //filter option dialog for game separators
        this.setRcbFilterDialogStatus = setRcbFilterDialogStatus;
        this.getRcbFilterDialogStatus = getRcbFilterDialogStatus;
        this.setAdSoundStatus = setAdSoundStatus;
        this.getAdSoundStatus = getAdSoundStatus;
        this.setGoalGraphPathData = setGoalGraphPathData;
        this.getGoalGraphData = getGoalGraphData;
        this.setBackupSetId = setBackupSetId;
        this.getBackupSetId = getBackupSetId;
        this.setBoxPatternId = setBoxPatternId;
        this.getBoxPatternId = getBoxPatternId;
        this.setAppTheme = setAppTheme;
        this.getAppTheme = getAppTheme;
        this.setGameScoreStatus = setGameScoreStatus;
        this.getGameScoreStatus = getGameScoreStatus;
        this.setGameTimerStatus = setGameTimerStatus;
        this.getGameTimerStatus = getGameTimerStatus;
        this.setGameVibrationStatus = setGameVibrationStatus;
        this.getGameVibrationStatus = getGameVibrationStatus;
        //game session params
        this.setCurrentGoalGameSession = setCurrentGoalGameSession;
        this.getLastSavedGoalGameSession = getLastSavedGoalGameSession;
        this.setBoxShapesRecordId = setBoxShapesRecordId;
        this.getBoxShapesRecord = getBoxShapesRecord;
        this.saveCurrentGameSession = saveCurrentGameSession;
        this.getCurrentGameSession = getCurrentGameSession;
        this.setGameSoundStatus = setGameSoundStatus;
        this.getGameSoundStatus = getGameSoundStatus;
        //text size
        this.setGameBoardTextSize = setGameBoardTextSize;
        this.getGameBoardTextSize = getGameBoardTextSize;
        //region highlight state
        this.getRegionHighlightState = getRegionHighlightState;
        this.setRegionHighlightState = setRegionHighlightState;
        //same numbers highlight state
        this.getSameNumbersHighlightState = getSameNumbersHighlightState;
        this.setSameNumbersHighlightState = setSameNumbersHighlightState;
        //hint credit dialog state
        this.getHintCreditDialogState = getHintCreditDialogState;
        this.setHintCreditDialogState = setHintCreditDialogState;
        //cell insights credit dialog
        this.getCellInsightsCreditDialogState = getCellInsightsCreditDialogState;
        this.setCellInsightsCreditDialogState = setCellInsightsCreditDialogState;
        //fast-pen credit dialog state
        this.getFastPenCreditDialogState = getFastPenCreditDialogState;
        this.setFastPenCreditDialogState = setFastPenCreditDialogState;
        //jumbo-cell credit dialog
        this.getJumboCellCreditDialogState = getJumboCellCreditDialogState;
        this.setJumboCellCreditDialogState = setJumboCellCreditDialogState;
        //RCB filter credit dialog
        this.getRcbFilterCreditDialogState = getRcbFilterCreditDialogState;
        this.setRcbFilterCreditDialogState = setRcbFilterCreditDialogState;

        //number result indicator state
        this.getNumberResultIndicatorState = getNumberResultIndicatorState;
        this.setNumberResultIndicatorState = setNumberResultIndicatorState;
        //overlaid pencilmark mode state
        this.getAlwaysOnPencilNoteState = getAlwaysOnPencilNoteState;
        this.setAlwaysOnPencilNoteState = setAlwaysOnPencilNoteState;
        //remove completed number mode state
        this.getRemoveCompletedNumberState = getRemoveCompletedNumberState;
        this.setRemoveCompletedNumberState = setRemoveCompletedNumberState;
        //ads free period state
        this.getAdsFreePeriodState = getAdsFreePeriodState;
        this.setAdsFreePeriodState = setAdsFreePeriodState;
        //score animation state
        this.getScoreAnimationState = getScoreAnimationState;
        this.setScoreAnimationState = setScoreAnimationState;

        //Game play action controls visibility state<br>
        //Game play action undo mode visibility state<br>
        this.getUndoPlayActionVisibilityState = getUndoPlayActionVisibilityState;
        this.setUndoPlayActionVisibilityState = setUndoPlayActionVisibilityState;
        //Game play action erase mode visibility state<br>
        this.getErasePlayActionVisibilityState = getErasePlayActionVisibilityState;
        this.setErasePlayActionVisibilityState = setErasePlayActionVisibilityState;
        //Game play action zoom mode visibility state<br>
        this.getZoomPlayActionVisibilityState = getZoomPlayActionVisibilityState;
        this.setZoomPlayActionVisibilityState = setZoomPlayActionVisibilityState;
        //Game play action fast-pen mode visibility state<br>
        this.getFastPenPlayActionVisibilityState = getFastPenPlayActionVisibilityState;
        this.setFastPenActionVisibilityState = setFastPenActionVisibilityState;
        //Board-only play action visibility state<br>
        this.getBoardOnlyPlayActionVisibilityState = getBoardOnlyPlayActionVisibilityState;
        this.setBoardOnlyPlayActionVisibilityState = setBoardOnlyPlayActionVisibilityState;
        //Find easy hard action visibility state<br>
        this.getFindEasyHardPlayActionVisibilityState = getFindEasyHardPlayActionVisibilityState;
        this.setFindEasyHardPlayActionVisibilityControlState = setFindEasyHardPlayActionVisibilityControlState;
        //Game play action mistakes visibility state<br>
        this.getMistakesVisibilityState = getMistakesVisibilityState;
        this.setMistakesVisibilityState = setMistakesVisibilityState;
    }

    /**
     * Compares every field in declaration order and returns false at the first mismatch, so adding
     * a field means adding a check here as well.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also returns false for null, so a null argument never reaches the
        // field comparisons.
        if (!(o instanceof AppSharedPrefUseCases)) {
            return false;
        }
        AppSharedPrefUseCases that = (AppSharedPrefUseCases) o;
        // Checks.areEqual is used for each field rather than a direct equals call, which keeps the
        // comparison in one helper for all three dispatcher types.
        if (!Checks.areEqual(getProTrialState, that.getProTrialState)) {
            return false;
        }
        if (!Checks.areEqual(saveProTrialState, that.saveProTrialState)) {
            return false;
        }
        if (!Checks.areEqual(getActivePlan, that.getActivePlan)) {
            return false;
        }
        if (!Checks.areEqual(saveActivePlan, that.saveActivePlan)) {
            return false;
        }
        if (!Checks.areEqual(getAppRatings, that.getAppRatings)) {
            return false;
        }
        if (!Checks.areEqual(setAppRatings, that.setAppRatings)) {
            return false;
        }
        if (!Checks.areEqual(setRcbFilterDialogStatus, that.setRcbFilterDialogStatus)) {
            return false;
        }
        if (!Checks.areEqual(getRcbFilterDialogStatus, that.getRcbFilterDialogStatus)) {
            return false;
        }
        if (!Checks.areEqual(setAdSoundStatus, that.setAdSoundStatus)) {
            return false;
        }
        if (!Checks.areEqual(getAdSoundStatus, that.getAdSoundStatus)) {
            return false;
        }
        if (!Checks.areEqual(setGoalGraphPathData, that.setGoalGraphPathData)) {
            return false;
        }
        if (!Checks.areEqual(getGoalGraphData, that.getGoalGraphData)) {
            return false;
        }
        if (!Checks.areEqual(setBackupSetId, that.setBackupSetId)) {
            return false;
        }
        if (!Checks.areEqual(getBackupSetId, that.getBackupSetId)) {
            return false;
        }
        if (!Checks.areEqual(setBoxPatternId, that.setBoxPatternId)) {
            return false;
        }
        if (!Checks.areEqual(getBoxPatternId, that.getBoxPatternId)) {
            return false;
        }
        if (!Checks.areEqual(setAppTheme, that.setAppTheme)) {
            return false;
        }
        if (!Checks.areEqual(getAppTheme, that.getAppTheme)) {
            return false;
        }
        if (!Checks.areEqual(setGameScoreStatus, that.setGameScoreStatus)) {
            return false;
        }
        if (!Checks.areEqual(getGameScoreStatus, that.getGameScoreStatus)) {
            return false;
        }
        if (!Checks.areEqual(setGameTimerStatus, that.setGameTimerStatus)) {
            return false;
        }
        if (!Checks.areEqual(getGameTimerStatus, that.getGameTimerStatus)) {
            return false;
        }
        if (!Checks.areEqual(setGameVibrationStatus, that.setGameVibrationStatus)) {
            return false;
        }
        if (!Checks.areEqual(getGameVibrationStatus, that.getGameVibrationStatus)) {
            return false;
        }
        if (!Checks.areEqual(setCurrentGoalGameSession, that.setCurrentGoalGameSession)) {
            return false;
        }
        if (!Checks.areEqual(getLastSavedGoalGameSession, that.getLastSavedGoalGameSession)) {
            return false;
        }
        if (!Checks.areEqual(setBoxShapesRecordId, that.setBoxShapesRecordId)) {
            return false;
        }
        if (!Checks.areEqual(getBoxShapesRecord, that.getBoxShapesRecord)) {
            return false;
        }
        if (!Checks.areEqual(saveCurrentGameSession, that.saveCurrentGameSession)) {
            return false;
        }
        if (!Checks.areEqual(getCurrentGameSession, that.getCurrentGameSession)) {
            return false;
        }
        if (!Checks.areEqual(setGameSoundStatus, that.setGameSoundStatus)) {
            return false;
        }
        if (!Checks.areEqual(getGameSoundStatus, that.getGameSoundStatus)) {
            return false;
        }
        if (!Checks.areEqual(setGameBoardTextSize, that.setGameBoardTextSize)) {
            return false;
        }
        if (!Checks.areEqual(getGameBoardTextSize, that.getGameBoardTextSize)) {
            return false;
        }
        if (!Checks.areEqual(getRegionHighlightState, that.getRegionHighlightState)) {
            return false;
        }
        if (!Checks.areEqual(setRegionHighlightState, that.setRegionHighlightState)) {
            return false;
        }
        if (!Checks.areEqual(getSameNumbersHighlightState, that.getSameNumbersHighlightState)) {
            return false;
        }
        if (!Checks.areEqual(setSameNumbersHighlightState, that.setSameNumbersHighlightState)) {
            return false;
        }
        if (!Checks.areEqual(getHintCreditDialogState, that.getHintCreditDialogState)) {
            return false;
        }
        if (!Checks.areEqual(setHintCreditDialogState, that.setHintCreditDialogState)) {
            return false;
        }
        if (!Checks.areEqual(getCellInsightsCreditDialogState, that.getCellInsightsCreditDialogState)) {
            return false;
        }
        if (!Checks.areEqual(setCellInsightsCreditDialogState, that.setCellInsightsCreditDialogState)) {
            return false;
        }
        if (!Checks.areEqual(getFastPenCreditDialogState, that.getFastPenCreditDialogState)) {
            return false;
        }
        if (!Checks.areEqual(setFastPenCreditDialogState, that.setFastPenCreditDialogState)) {
            return false;
        }
        if (!Checks.areEqual(getJumboCellCreditDialogState, that.getJumboCellCreditDialogState)) {
            return false;
        }
        if (!Checks.areEqual(setJumboCellCreditDialogState, that.setJumboCellCreditDialogState)) {
            return false;
        }
        if (!Checks.areEqual(getRcbFilterCreditDialogState, that.getRcbFilterCreditDialogState)) {
            return false;
        }
        if (!Checks.areEqual(setRcbFilterCreditDialogState, that.setRcbFilterCreditDialogState)) {
            return false;
        }
        if (!Checks.areEqual(getNumberResultIndicatorState, that.getNumberResultIndicatorState)) {
            return false;
        }
        if (!Checks.areEqual(setNumberResultIndicatorState, that.setNumberResultIndicatorState)) {
            return false;
        }
        if (!Checks.areEqual(getAlwaysOnPencilNoteState, that.getAlwaysOnPencilNoteState)) {
            return false;
        }
        if (!Checks.areEqual(setAlwaysOnPencilNoteState, that.setAlwaysOnPencilNoteState)) {
            return false;
        }
        if (!Checks.areEqual(getRemoveCompletedNumberState, that.getRemoveCompletedNumberState)) {
            return false;
        }
        if (!Checks.areEqual(setRemoveCompletedNumberState, that.setRemoveCompletedNumberState)) {
            return false;
        }
        if (!Checks.areEqual(getAdsFreePeriodState, that.getAdsFreePeriodState)) {
            return false;
        }
        if (!Checks.areEqual(setAdsFreePeriodState, that.setAdsFreePeriodState)) {
            return false;
        }
        if (!Checks.areEqual(getScoreAnimationState, that.getScoreAnimationState)) {
            return false;
        }
        if (!Checks.areEqual(setScoreAnimationState, that.setScoreAnimationState)) {
            return false;
        }
        if (!Checks.areEqual(getUndoPlayActionVisibilityState, that.getUndoPlayActionVisibilityState)) {
            return false;
        }
        if (!Checks.areEqual(setUndoPlayActionVisibilityState, that.setUndoPlayActionVisibilityState)) {
            return false;
        }
        if (!Checks.areEqual(getErasePlayActionVisibilityState, that.getErasePlayActionVisibilityState)) {
            return false;
        }
        if (!Checks.areEqual(setErasePlayActionVisibilityState, that.setErasePlayActionVisibilityState)) {
            return false;
        }
        if (!Checks.areEqual(getZoomPlayActionVisibilityState, that.getZoomPlayActionVisibilityState)) {
            return false;
        }
        if (!Checks.areEqual(setZoomPlayActionVisibilityState, that.setZoomPlayActionVisibilityState)) {
            return false;
        }
        if (!Checks.areEqual(getFastPenPlayActionVisibilityState, that.getFastPenPlayActionVisibilityState)) {
            return false;
        }
        if (!Checks.areEqual(setFastPenActionVisibilityState, that.setFastPenActionVisibilityState)) {
            return false;
        }
        if (!Checks.areEqual(getBoardOnlyPlayActionVisibilityState, that.getBoardOnlyPlayActionVisibilityState)) {
            return false;
        }
        if (!Checks.areEqual(setBoardOnlyPlayActionVisibilityState, that.setBoardOnlyPlayActionVisibilityState)) {
            return false;
        }
        if (!Checks.areEqual(getFindEasyHardPlayActionVisibilityState, that.getFindEasyHardPlayActionVisibilityState)) {
            return false;
        }
        if (!Checks.areEqual(setFindEasyHardPlayActionVisibilityControlState,
                that.setFindEasyHardPlayActionVisibilityControlState)) {
            return false;
        }
        if (!Checks.areEqual(getMistakesVisibilityState, that.getMistakesVisibilityState)) {
            return false;
        }
        if (!Checks.areEqual(setMistakesVisibilityState, that.setMistakesVisibilityState)) {
            return false;
        }
        return true;
    }

    /**
     * Must stay consistent with equals: every field that equals compares is folded in here, in the
     * same order.
     */
    @Override
    public final int hashCode() {
        // Seeds the running hash from the first field times 31; this calls hashCode directly, so a
        // null here throws NullPointerException.
        int result = getProTrialState.hashCode() * 31;
        // j_2.c takes the PurchaseStageDispatcher fields, j_2.d the SuspendDispatcher fields and
        // j_2.e the SolverDispatcher fields, matching each field's declared type.
        result = j_2.c(saveProTrialState, result, 31);
        result = j_2.c(getActivePlan, result, 31);
        result = j_2.c(saveActivePlan, result, 31);
        // The helper changes with the field type; a field given a new type needs the matching
        // helper here.
        result = j_2.d(getAppRatings, result, 31);
        result = j_2.d(setAppRatings, result, 31);
        result = j_2.e(setRcbFilterDialogStatus, result, 31);
        result = j_2.e(getRcbFilterDialogStatus, result, 31);
        result = j_2.d(setAdSoundStatus, result, 31);
        result = j_2.d(getAdSoundStatus, result, 31);
        result = j_2.e(setGoalGraphPathData, result, 31);
        result = j_2.c(getGoalGraphData, result, 31);
        result = j_2.c(setBackupSetId, result, 31);
        result = j_2.c(getBackupSetId, result, 31);
        result = j_2.e(setBoxPatternId, result, 31);
        result = j_2.e(getBoxPatternId, result, 31);
        result = j_2.e(setAppTheme, result, 31);
        result = j_2.e(getAppTheme, result, 31);
        result = j_2.d(setGameScoreStatus, result, 31);
        result = j_2.e(getGameScoreStatus, result, 31);
        result = j_2.c(setGameTimerStatus, result, 31);
        result = j_2.d(getGameTimerStatus, result, 31);
        result = j_2.d(setGameVibrationStatus, result, 31);
        result = j_2.e(getGameVibrationStatus, result, 31);
        result = j_2.e(setCurrentGoalGameSession, result, 31);
        result = j_2.c(getLastSavedGoalGameSession, result, 31);
        result = j_2.c(setBoxShapesRecordId, result, 31);
        result = j_2.c(getBoxShapesRecord, result, 31);
        result = j_2.d(saveCurrentGameSession, result, 31);
        result = j_2.e(getCurrentGameSession, result, 31);
        result = j_2.e(setGameSoundStatus, result, 31);
        result = j_2.c(getGameSoundStatus, result, 31);
        result = j_2.c(setGameBoardTextSize, result, 31);
        result = j_2.d(getGameBoardTextSize, result, 31);
        result = j_2.c(getRegionHighlightState, result, 31);
        result = j_2.c(setRegionHighlightState, result, 31);
        result = j_2.e(getSameNumbersHighlightState, result, 31);
        result = j_2.e(setSameNumbersHighlightState, result, 31);
        result = j_2.d(getHintCreditDialogState, result, 31);
        result = j_2.c(setHintCreditDialogState, result, 31);
        result = j_2.d(getCellInsightsCreditDialogState, result, 31);
        result = j_2.d(setCellInsightsCreditDialogState, result, 31);
        result = j_2.d(getFastPenCreditDialogState, result, 31);
        result = j_2.d(setFastPenCreditDialogState, result, 31);
        result = j_2.e(getJumboCellCreditDialogState, result, 31);
        result = j_2.d(setJumboCellCreditDialogState, result, 31);
        result = j_2.d(getRcbFilterCreditDialogState, result, 31);
        result = j_2.d(setRcbFilterCreditDialogState, result, 31);
        result = j_2.e(getNumberResultIndicatorState, result, 31);
        result = j_2.c(setNumberResultIndicatorState, result, 31);
        result = j_2.c(getAlwaysOnPencilNoteState, result, 31);
        result = j_2.c(setAlwaysOnPencilNoteState, result, 31);
        result = j_2.d(getRemoveCompletedNumberState, result, 31);
        result = j_2.d(setRemoveCompletedNumberState, result, 31);
        result = j_2.e(getAdsFreePeriodState, result, 31);
        result = j_2.e(setAdsFreePeriodState, result, 31);
        result = j_2.c(getScoreAnimationState, result, 31);
        result = j_2.c(setScoreAnimationState, result, 31);
        result = j_2.d(getUndoPlayActionVisibilityState, result, 31);
        result = j_2.d(setUndoPlayActionVisibilityState, result, 31);
        result = j_2.c(getErasePlayActionVisibilityState, result, 31);
        result = j_2.e(setErasePlayActionVisibilityState, result, 31);
        result = j_2.e(getZoomPlayActionVisibilityState, result, 31);
        result = j_2.e(setZoomPlayActionVisibilityState, result, 31);
        result = j_2.e(getFastPenPlayActionVisibilityState, result, 31);
        result = j_2.c(setFastPenActionVisibilityState, result, 31);
        result = j_2.d(getBoardOnlyPlayActionVisibilityState, result, 31);
        result = j_2.d(setBoardOnlyPlayActionVisibilityState, result, 31);
        result = j_2.c(getFindEasyHardPlayActionVisibilityState, result, 31);
        result = j_2.e(setFindEasyHardPlayActionVisibilityControlState, result, 31);
        result = j_2.d(getMistakesVisibilityState, result, 31);
        // The last field is added without a further multiply by 31, ending the chain; like the
        // seed it calls hashCode directly, so null throws.
        return setMistakesVisibilityState.hashCode() + result;
    }

    /**
     * Prints every field as name=value in declaration order; a field added or renamed should be
     * changed here to keep the output complete.
     */
    @Override
    public final String toString() {
        return "AppSharedPrefUseCases(getProTrialState=" + getProTrialState + ", saveProTrialState=" + saveProTrialState
                + ", getActivePlan=" + getActivePlan
                + ", saveActivePlan=" + saveActivePlan + ", getAppRatings=" + getAppRatings + ", setAppRatings=" + setAppRatings
                + ", setRcbFilterDialogStatus=" + setRcbFilterDialogStatus + ", getRcbFilterDialogStatus=" + getRcbFilterDialogStatus
                + ", setAdSoundStatus=" + setAdSoundStatus
                + ", getAdSoundStatus=" + getAdSoundStatus + ", setGoalGraphPathData=" + setGoalGraphPathData
                + ", getGoalGraphData=" + getGoalGraphData
                + ", setBackupSetId=" + setBackupSetId + ", getBackupSetId=" + getBackupSetId
                + ", setBoxPatternId=" + setBoxPatternId + ", getBoxPatternId="
                + getBoxPatternId + ", setAppTheme=" + setAppTheme + ", getAppTheme=" + getAppTheme
                + ", setGameScoreStatus=" + setGameScoreStatus
                + ", getGameScoreStatus=" + getGameScoreStatus + ", setGameTimerStatus=" + setGameTimerStatus
                + ", getGameTimerStatus=" + getGameTimerStatus
                + ", setGameVibrationStatus=" + setGameVibrationStatus + ", getGameVibrationStatus=" + getGameVibrationStatus
                + ", setCurrentGoalGameSession=" + setCurrentGoalGameSession
                + ", getLastSavedGoalGameSession=" + getLastSavedGoalGameSession
                + ", setBoxShapesRecordId=" + setBoxShapesRecordId + ", getBoxShapesRecord=" + getBoxShapesRecord
                + ", saveCurrentGameSession=" + saveCurrentGameSession + ", getCurrentGameSession=" + getCurrentGameSession
                + ", setGameSoundStatus=" + setGameSoundStatus
                + ", getGameSoundStatus=" + getGameSoundStatus + ", setGameBoardTextSize=" + setGameBoardTextSize
                + ", getGameBoardTextSize=" + getGameBoardTextSize
                + ", getRegionHighlightState=" + getRegionHighlightState + ", setRegionHighlightState=" + setRegionHighlightState
                + ", getSameNumbersHighlightState=" + getSameNumbersHighlightState
                + ", setSameNumbersHighlightState=" + setSameNumbersHighlightState
                + ", getHintCreditDialogState=" + getHintCreditDialogState
                + ", setHintCreditDialogState=" + setHintCreditDialogState
                + ", getCellInsightsCreditDialogState=" + getCellInsightsCreditDialogState
                + ", setCellInsightsCreditDialogState=" + setCellInsightsCreditDialogState
                + ", getFastPenCreditDialogState=" + getFastPenCreditDialogState
                + ", setFastPenCreditDialogState=" + setFastPenCreditDialogState
                + ", getJumboCellCreditDialogState=" + getJumboCellCreditDialogState
                + ", setJumboCellCreditDialogState=" + setJumboCellCreditDialogState
                + ", getRcbFilterCreditDialogState=" + getRcbFilterCreditDialogState
                + ", setRcbFilterCreditDialogState=" + setRcbFilterCreditDialogState
                + ", getNumberResultIndicatorState=" + getNumberResultIndicatorState
                + ", setNumberResultIndicatorState=" + setNumberResultIndicatorState
                + ", getAlwaysOnPencilNoteState=" + getAlwaysOnPencilNoteState
                + ", setAlwaysOnPencilNoteState=" + setAlwaysOnPencilNoteState
                + ", getRemoveCompletedNumberState=" + getRemoveCompletedNumberState
                + ", setRemoveCompletedNumberState=" + setRemoveCompletedNumberState
                + ", getAdsFreePeriodState=" + getAdsFreePeriodState + ", setAdsFreePeriodState=" + setAdsFreePeriodState
                + ", getScoreAnimationState=" + getScoreAnimationState
                + ", setScoreAnimationState=" + setScoreAnimationState
                + ", getUndoPlayActionVisibilityState=" + getUndoPlayActionVisibilityState
                + ", setUndoPlayActionVisibilityState=" + setUndoPlayActionVisibilityState
                + ", getErasePlayActionVisibilityState=" + getErasePlayActionVisibilityState
                + ", setErasePlayActionVisibilityState=" + setErasePlayActionVisibilityState
                + ", getZoomPlayActionVisibilityState=" + getZoomPlayActionVisibilityState
                + ", setZoomPlayActionVisibilityState=" + setZoomPlayActionVisibilityState
                + ", getFastPenPlayActionVisibilityState=" + getFastPenPlayActionVisibilityState
                + ", setFastPenActionVisibilityState=" + setFastPenActionVisibilityState
                + ", getBoardOnlyPlayActionVisibilityState=" + getBoardOnlyPlayActionVisibilityState
                + ", setBoardOnlyPlayActionVisibilityState=" + setBoardOnlyPlayActionVisibilityState
                + ", getFindEasyHardPlayActionVisibilityState=" + getFindEasyHardPlayActionVisibilityState
                + ", setFindEasyHardPlayActionVisibilityControlState=" + setFindEasyHardPlayActionVisibilityControlState
                + ", getMistakesVisibilityState=" + getMistakesVisibilityState
                + ", setMistakesVisibilityState=" + setMistakesVisibilityState + ")";
    }

}
