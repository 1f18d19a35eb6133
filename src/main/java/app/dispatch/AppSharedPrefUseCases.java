/*
 * Bundles seventy-two dispatcher objects into one immutable holder that callers receive as a
 * single value; most are named as get/set or get/save pairs. Each reference enters only through
 * the constructor, which assigns every argument to the public final field of the same name. The
 * instance holds no other state, and nothing changes after construction. Three dispatcher types
 * are mixed (PurchaseStageDispatcher, SuspendDispatcher and SolverDispatcher), and the two halves
 * of a pair do not always share a type. equals, hashCode and toString walk all seventy-two fields
 * in declaration order, which gives the holder value semantics over its dispatchers.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

/**
 * App specific shared preference parameter states
 */
public final class AppSharedPrefUseCases {

    /**
     * Paired with saveProTrialState, and both are PurchaseStageDispatcher. That is the type whose
     * runStage, fetchProducts and setLoading calls the continuation classes of this package
     * resume.
     */
    public final PurchaseStageDispatcher getProTrialState;

    public final PurchaseStageDispatcher saveProTrialState;

    /**
     * The active plan pair is also PurchaseStageDispatcher on both sides. Like the pro trial pair,
     * its writer is named save rather than set, so callers must use the exact names as declared.
     */
    public final PurchaseStageDispatcher getActivePlan;

    public final PurchaseStageDispatcher saveActivePlan;

    /**
     * Both ratings dispatchers are SuspendDispatcher. That is the type BoolGetContinuation resumes
     * through dispatch and BoolSetContinuation resumes through dispatchFlag with a false flag.
     */
    public final SuspendDispatcher getAppRatings;

    public final SuspendDispatcher setAppRatings;

    //filter option dialog for game separators
    public final SolverDispatcher setRcbFilterDialogStatus;

    /**
     * Like setRcbFilterDialogStatus above, this is a SolverDispatcher. That is the type
     * ValueGetContinuation resumes through dispatch and ValueSetContinuation resumes through
     * toggleState with a false flag.
     */
    public final SolverDispatcher getRcbFilterDialogStatus;

    /**
     * Both ad sound dispatchers are SuspendDispatcher, and like the filter dialog pair they are
     * declared setter first.
     */
    public final SuspendDispatcher setAdSoundStatus;

    public final SuspendDispatcher getAdSoundStatus;

    /**
     * Paired by name with getGoalGraphData below, although the two names differ and so do the
     * types: this writer is a SolverDispatcher and the reader is a PurchaseStageDispatcher. Code
     * that handles both has to go through each one's own type.
     */
    public final SolverDispatcher setGoalGraphPathData;

    public final PurchaseStageDispatcher getGoalGraphData;

    /**
     * Both backup set id dispatchers are PurchaseStageDispatcher.
     */
    public final PurchaseStageDispatcher setBackupSetId;

    public final PurchaseStageDispatcher getBackupSetId;

    /**
     * setBoxPatternId, getBoxPatternId, setAppTheme and getAppTheme are all SolverDispatcher, so
     * these four can be treated uniformly through that one type.
     */
    public final SolverDispatcher setBoxPatternId;

    public final SolverDispatcher getBoxPatternId;

    public final SolverDispatcher setAppTheme;

    public final SolverDispatcher getAppTheme;

    /**
     * The game score, timer and vibration pairs each split across types. Score is a
     * SuspendDispatcher writer with a SolverDispatcher reader, timer is a PurchaseStageDispatcher
     * writer with a SuspendDispatcher reader, and vibration is a SuspendDispatcher writer with a
     * SolverDispatcher reader.
     */
    public final SuspendDispatcher setGameScoreStatus;

    public final SolverDispatcher getGameScoreStatus;

    public final PurchaseStageDispatcher setGameTimerStatus;

    public final SuspendDispatcher getGameTimerStatus;

    public final SuspendDispatcher setGameVibrationStatus;

    public final SolverDispatcher getGameVibrationStatus;

    //game session params

    public final SolverDispatcher setCurrentGoalGameSession;

    /**
     * Read side of setCurrentGoalGameSession under a different name and a different type: the
     * writer above is a SolverDispatcher, while this reader is a PurchaseStageDispatcher.
     */
    public final PurchaseStageDispatcher getLastSavedGoalGameSession;

    /**
     * The writer name ends in Id while its reader is getBoxShapesRecord. Both are
     * PurchaseStageDispatcher.
     */
    public final PurchaseStageDispatcher setBoxShapesRecordId;

    public final PurchaseStageDispatcher getBoxShapesRecord;

    /**
     * Uses save rather than set. It is a SuspendDispatcher, while getCurrentGameSession below is a
     * SolverDispatcher.
     */
    public final SuspendDispatcher saveCurrentGameSession;

    public final SolverDispatcher getCurrentGameSession;

    /**
     * The game sound writer is a SolverDispatcher and its reader is a PurchaseStageDispatcher.
     */
    public final SolverDispatcher setGameSoundStatus;

    public final PurchaseStageDispatcher getGameSoundStatus;

    //text size
    public final PurchaseStageDispatcher setGameBoardTextSize;

    /**
     * The text size reader is a SuspendDispatcher, while the writer just above is a
     * PurchaseStageDispatcher.
     */
    public final SuspendDispatcher getGameBoardTextSize;

    //region highlight state
    public final PurchaseStageDispatcher getRegionHighlightState;

    /**
     * From the region highlight group onward, each pair is declared getter first. The constructor
     * parameters, equals, hashCode and toString all keep that same order. Both region highlight
     * dispatchers are PurchaseStageDispatcher.
     */
    public final PurchaseStageDispatcher setRegionHighlightState;

    //same numbers highlight state
    public final SolverDispatcher getSameNumbersHighlightState;

    /**
     * Both same-numbers highlight dispatchers are SolverDispatcher.
     */
    public final SolverDispatcher setSameNumbersHighlightState;

    //hint credit dialog state
    public final SuspendDispatcher getHintCreditDialogState;

    /**
     * The hint credit dialog writer is a PurchaseStageDispatcher, while its reader above is a
     * SuspendDispatcher.
     */
    public final PurchaseStageDispatcher setHintCreditDialogState;

    //cell insights credit dialog state
    public final SuspendDispatcher getCellInsightsCreditDialogState;

    /**
     * Both cell insights credit dialog dispatchers are SuspendDispatcher, as are both fast-pen
     * credit dialog dispatchers that follow.
     */
    public final SuspendDispatcher setCellInsightsCreditDialogState;

    //fast-pen credit dialog state
    public final SuspendDispatcher getFastPenCreditDialogState;

    public final SuspendDispatcher setFastPenCreditDialogState;

    //jumbo-cell credit dialog state
    public final SolverDispatcher getJumboCellCreditDialogState;

    /**
     * The jumbo-cell credit dialog writer is a SuspendDispatcher, while its reader is a
     * SolverDispatcher.
     */
    public final SuspendDispatcher setJumboCellCreditDialogState;

    //RCB filter credit dialog state
    public final SuspendDispatcher getRcbFilterCreditDialogState;

    /**
     * Both RCB filter credit dialog dispatchers are SuspendDispatcher.
     */
    public final SuspendDispatcher setRcbFilterCreditDialogState;

    //number result indicator state
    public final SolverDispatcher getNumberResultIndicatorState;

    /**
     * The number result indicator writer is a PurchaseStageDispatcher, while its reader is a
     * SolverDispatcher.
     */
    public final PurchaseStageDispatcher setNumberResultIndicatorState;

    //overlaid pencilmark mode state
    public final PurchaseStageDispatcher getAlwaysOnPencilNoteState;

    /**
     * Both always-on pencil note dispatchers are PurchaseStageDispatcher.
     */
    public final PurchaseStageDispatcher setAlwaysOnPencilNoteState;

    //remove completed number mode state
    public final SuspendDispatcher getRemoveCompletedNumberState;

    /**
     * Both remove-completed-number dispatchers are SuspendDispatcher.
     */
    public final SuspendDispatcher setRemoveCompletedNumberState;

    //ads free period state
    public final SolverDispatcher getAdsFreePeriodState;

    /**
     * Both ads free period dispatchers are SolverDispatcher.
     */
    public final SolverDispatcher setAdsFreePeriodState;

    //score animation state<br>
    public final PurchaseStageDispatcher getScoreAnimationState;

    /**
     * Both score animation dispatchers are PurchaseStageDispatcher.
     */
    public final PurchaseStageDispatcher setScoreAnimationState;

    //Game play action undo mode visibility state<br>
    public final SuspendDispatcher getUndoPlayActionVisibilityState;

    /**
     * Both undo action visibility dispatchers are SuspendDispatcher.
     */
    public final SuspendDispatcher setUndoPlayActionVisibilityState;

    //Game play action erase mode visibility state<br>
    public final PurchaseStageDispatcher getErasePlayActionVisibilityState;

    /**
     * The erase action visibility writer is a SolverDispatcher, while its reader is a
     * PurchaseStageDispatcher.
     */
    public final SolverDispatcher setErasePlayActionVisibilityState;

    //Game play action zoom mode visibility state<br>
    public final SolverDispatcher getZoomPlayActionVisibilityState;

    /**
     * Both zoom action visibility dispatchers are SolverDispatcher.
     */
    public final SolverDispatcher setZoomPlayActionVisibilityState;

    //Game play action fast-pen mode visibility state<br>
    public final SolverDispatcher getFastPenPlayActionVisibilityState;

    /**
     * The writer name lacks the Play segment that its reader getFastPenPlayActionVisibilityState
     * has, so callers must use each name exactly as declared. This writer is a
     * PurchaseStageDispatcher and the reader is a SolverDispatcher.
     */
    public final PurchaseStageDispatcher setFastPenActionVisibilityState;

    //Board-only play action visibility state<br>
    public final SuspendDispatcher getBoardOnlyPlayActionVisibilityState;

    /**
     * Both board-only action visibility dispatchers are SuspendDispatcher.
     */
    public final SuspendDispatcher setBoardOnlyPlayActionVisibilityState;

    //Find easy hard play action visibility state<br>
    public final PurchaseStageDispatcher getFindEasyHardPlayActionVisibilityState;

    /**
     * The writer name ends in VisibilityControlState while the reader ends in VisibilityState. The
     * writer is a SolverDispatcher and the reader is a PurchaseStageDispatcher.
     */
    public final SolverDispatcher setFindEasyHardPlayActionVisibilityControlState;

    //Game play action mistakes visibility state<br>
    public final SuspendDispatcher getMistakesVisibilityState;

    /**
     * Last declared field. hashCode adds its hash without a final multiply by 31. The mistakes
     * visibility writer is a SolverDispatcher, while its reader is a SuspendDispatcher.
     */
    public final SolverDispatcher setMistakesVisibilityState;

    /**
     * Takes all seventy-two dispatchers positionally, in field declaration order, and stores each
     * reference as is. Many neighbouring parameters share a type, so swapping two arguments of the
     * same type still compiles and silently wires the wrong dispatcher; call sites must match this
     * order exactly. No argument is null-checked here, but hashCode dereferences every field, so
     * every argument must be non-null for hashCode to work.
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
        // The assignments mirror the parameter list one to one. Because every field is final,
        // leaving one unassigned here would fail compilation rather than leave a null behind.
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
     * Compares the seventy-two fields pairwise in declaration order and returns false at the first
     * mismatch. Two holders built from the same dispatcher objects, or from dispatchers whose own
     * equals agree, are therefore equal. Intrinsics.areEqual treats two nulls as equal and a null
     * against a non-null as unequal, so this method never throws on a null field.
     */
    @Override
    public final boolean equals(Object o) {
        // Identity shortcut: an instance is equal to itself without visiting any fields.
        if (this == o) {
            return true;
        }
        // instanceof also rejects a null argument. Because the class is final, any object that
        // passes is exactly an AppSharedPrefUseCases, which keeps equals symmetric.
        if (!(o instanceof AppSharedPrefUseCases)) {
            return false;
        }
        AppSharedPrefUseCases that = (AppSharedPrefUseCases) o;
        // Intrinsics.areEqual is used for each field rather than a direct equals call, which keeps the
        // comparison in one helper for all three dispatcher types.
        if (!Intrinsics.areEqual(getProTrialState, that.getProTrialState)) {
            return false;
        }
        if (!Intrinsics.areEqual(saveProTrialState, that.saveProTrialState)) {
            return false;
        }
        if (!Intrinsics.areEqual(getActivePlan, that.getActivePlan)) {
            return false;
        }
        if (!Intrinsics.areEqual(saveActivePlan, that.saveActivePlan)) {
            return false;
        }
        if (!Intrinsics.areEqual(getAppRatings, that.getAppRatings)) {
            return false;
        }
        if (!Intrinsics.areEqual(setAppRatings, that.setAppRatings)) {
            return false;
        }
        if (!Intrinsics.areEqual(setRcbFilterDialogStatus, that.setRcbFilterDialogStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(getRcbFilterDialogStatus, that.getRcbFilterDialogStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(setAdSoundStatus, that.setAdSoundStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(getAdSoundStatus, that.getAdSoundStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(setGoalGraphPathData, that.setGoalGraphPathData)) {
            return false;
        }
        if (!Intrinsics.areEqual(getGoalGraphData, that.getGoalGraphData)) {
            return false;
        }
        if (!Intrinsics.areEqual(setBackupSetId, that.setBackupSetId)) {
            return false;
        }
        if (!Intrinsics.areEqual(getBackupSetId, that.getBackupSetId)) {
            return false;
        }
        if (!Intrinsics.areEqual(setBoxPatternId, that.setBoxPatternId)) {
            return false;
        }
        if (!Intrinsics.areEqual(getBoxPatternId, that.getBoxPatternId)) {
            return false;
        }
        if (!Intrinsics.areEqual(setAppTheme, that.setAppTheme)) {
            return false;
        }
        if (!Intrinsics.areEqual(getAppTheme, that.getAppTheme)) {
            return false;
        }
        if (!Intrinsics.areEqual(setGameScoreStatus, that.setGameScoreStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(getGameScoreStatus, that.getGameScoreStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(setGameTimerStatus, that.setGameTimerStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(getGameTimerStatus, that.getGameTimerStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(setGameVibrationStatus, that.setGameVibrationStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(getGameVibrationStatus, that.getGameVibrationStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(setCurrentGoalGameSession, that.setCurrentGoalGameSession)) {
            return false;
        }
        if (!Intrinsics.areEqual(getLastSavedGoalGameSession, that.getLastSavedGoalGameSession)) {
            return false;
        }
        if (!Intrinsics.areEqual(setBoxShapesRecordId, that.setBoxShapesRecordId)) {
            return false;
        }
        if (!Intrinsics.areEqual(getBoxShapesRecord, that.getBoxShapesRecord)) {
            return false;
        }
        if (!Intrinsics.areEqual(saveCurrentGameSession, that.saveCurrentGameSession)) {
            return false;
        }
        if (!Intrinsics.areEqual(getCurrentGameSession, that.getCurrentGameSession)) {
            return false;
        }
        if (!Intrinsics.areEqual(setGameSoundStatus, that.setGameSoundStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(getGameSoundStatus, that.getGameSoundStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(setGameBoardTextSize, that.setGameBoardTextSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(getGameBoardTextSize, that.getGameBoardTextSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(getRegionHighlightState, that.getRegionHighlightState)) {
            return false;
        }
        if (!Intrinsics.areEqual(setRegionHighlightState, that.setRegionHighlightState)) {
            return false;
        }
        if (!Intrinsics.areEqual(getSameNumbersHighlightState, that.getSameNumbersHighlightState)) {
            return false;
        }
        if (!Intrinsics.areEqual(setSameNumbersHighlightState, that.setSameNumbersHighlightState)) {
            return false;
        }
        if (!Intrinsics.areEqual(getHintCreditDialogState, that.getHintCreditDialogState)) {
            return false;
        }
        if (!Intrinsics.areEqual(setHintCreditDialogState, that.setHintCreditDialogState)) {
            return false;
        }
        if (!Intrinsics.areEqual(getCellInsightsCreditDialogState, that.getCellInsightsCreditDialogState)) {
            return false;
        }
        if (!Intrinsics.areEqual(setCellInsightsCreditDialogState, that.setCellInsightsCreditDialogState)) {
            return false;
        }
        if (!Intrinsics.areEqual(getFastPenCreditDialogState, that.getFastPenCreditDialogState)) {
            return false;
        }
        if (!Intrinsics.areEqual(setFastPenCreditDialogState, that.setFastPenCreditDialogState)) {
            return false;
        }
        if (!Intrinsics.areEqual(getJumboCellCreditDialogState, that.getJumboCellCreditDialogState)) {
            return false;
        }
        if (!Intrinsics.areEqual(setJumboCellCreditDialogState, that.setJumboCellCreditDialogState)) {
            return false;
        }
        if (!Intrinsics.areEqual(getRcbFilterCreditDialogState, that.getRcbFilterCreditDialogState)) {
            return false;
        }
        if (!Intrinsics.areEqual(setRcbFilterCreditDialogState, that.setRcbFilterCreditDialogState)) {
            return false;
        }
        if (!Intrinsics.areEqual(getNumberResultIndicatorState, that.getNumberResultIndicatorState)) {
            return false;
        }
        if (!Intrinsics.areEqual(setNumberResultIndicatorState, that.setNumberResultIndicatorState)) {
            return false;
        }
        if (!Intrinsics.areEqual(getAlwaysOnPencilNoteState, that.getAlwaysOnPencilNoteState)) {
            return false;
        }
        if (!Intrinsics.areEqual(setAlwaysOnPencilNoteState, that.setAlwaysOnPencilNoteState)) {
            return false;
        }
        if (!Intrinsics.areEqual(getRemoveCompletedNumberState, that.getRemoveCompletedNumberState)) {
            return false;
        }
        if (!Intrinsics.areEqual(setRemoveCompletedNumberState, that.setRemoveCompletedNumberState)) {
            return false;
        }
        if (!Intrinsics.areEqual(getAdsFreePeriodState, that.getAdsFreePeriodState)) {
            return false;
        }
        if (!Intrinsics.areEqual(setAdsFreePeriodState, that.setAdsFreePeriodState)) {
            return false;
        }
        if (!Intrinsics.areEqual(getScoreAnimationState, that.getScoreAnimationState)) {
            return false;
        }
        if (!Intrinsics.areEqual(setScoreAnimationState, that.setScoreAnimationState)) {
            return false;
        }
        if (!Intrinsics.areEqual(getUndoPlayActionVisibilityState, that.getUndoPlayActionVisibilityState)) {
            return false;
        }
        if (!Intrinsics.areEqual(setUndoPlayActionVisibilityState, that.setUndoPlayActionVisibilityState)) {
            return false;
        }
        if (!Intrinsics.areEqual(getErasePlayActionVisibilityState, that.getErasePlayActionVisibilityState)) {
            return false;
        }
        if (!Intrinsics.areEqual(setErasePlayActionVisibilityState, that.setErasePlayActionVisibilityState)) {
            return false;
        }
        if (!Intrinsics.areEqual(getZoomPlayActionVisibilityState, that.getZoomPlayActionVisibilityState)) {
            return false;
        }
        if (!Intrinsics.areEqual(setZoomPlayActionVisibilityState, that.setZoomPlayActionVisibilityState)) {
            return false;
        }
        if (!Intrinsics.areEqual(getFastPenPlayActionVisibilityState, that.getFastPenPlayActionVisibilityState)) {
            return false;
        }
        if (!Intrinsics.areEqual(setFastPenActionVisibilityState, that.setFastPenActionVisibilityState)) {
            return false;
        }
        if (!Intrinsics.areEqual(getBoardOnlyPlayActionVisibilityState, that.getBoardOnlyPlayActionVisibilityState)) {
            return false;
        }
        if (!Intrinsics.areEqual(setBoardOnlyPlayActionVisibilityState, that.setBoardOnlyPlayActionVisibilityState)) {
            return false;
        }
        if (!Intrinsics.areEqual(getFindEasyHardPlayActionVisibilityState, that.getFindEasyHardPlayActionVisibilityState)) {
            return false;
        }
        if (!Intrinsics.areEqual(setFindEasyHardPlayActionVisibilityControlState,
                that.setFindEasyHardPlayActionVisibilityControlState)) {
            return false;
        }
        if (!Intrinsics.areEqual(getMistakesVisibilityState, that.getMistakesVisibilityState)) {
            return false;
        }
        if (!Intrinsics.areEqual(setMistakesVisibilityState, that.setMistakesVisibilityState)) {
            return false;
        }
        // Reached only when every one of the seventy-two comparisons matched.
        return true;
    }

    /**
     * Folds the field hashes with multiplier 31, in the same order that equals compares the
     * fields. Equal holders therefore get equal hashes, provided each dispatcher's hashCode agrees
     * with its equals. Worked with three fields hashing to 1, 2 and 3: 1*31 = 31, then (31+2)*31 =
     * 1023, then 1023+3 = 1026. Int overflow wraps silently, which is harmless for hashing.
     */
    @Override
    public final int hashCode() {
        // Every field is dereferenced directly here, so all of them must be non-null; a null field
        // raises NullPointerException in this method even though equals accepts it.
        int result = getProTrialState.hashCode() * 31;
        result = (result + saveProTrialState.hashCode()) * 31;
        result = (result + getActivePlan.hashCode()) * 31;
        result = (result + saveActivePlan.hashCode()) * 31;
        result = (result + getAppRatings.hashCode()) * 31;
        result = (result + setAppRatings.hashCode()) * 31;
        result = (result + setRcbFilterDialogStatus.hashCode()) * 31;
        result = (result + getRcbFilterDialogStatus.hashCode()) * 31;
        result = (result + setAdSoundStatus.hashCode()) * 31;
        result = (result + getAdSoundStatus.hashCode()) * 31;
        result = (result + setGoalGraphPathData.hashCode()) * 31;
        result = (result + getGoalGraphData.hashCode()) * 31;
        result = (result + setBackupSetId.hashCode()) * 31;
        result = (result + getBackupSetId.hashCode()) * 31;
        result = (result + setBoxPatternId.hashCode()) * 31;
        result = (result + getBoxPatternId.hashCode()) * 31;
        result = (result + setAppTheme.hashCode()) * 31;
        result = (result + getAppTheme.hashCode()) * 31;
        result = (result + setGameScoreStatus.hashCode()) * 31;
        result = (result + getGameScoreStatus.hashCode()) * 31;
        result = (result + setGameTimerStatus.hashCode()) * 31;
        result = (result + getGameTimerStatus.hashCode()) * 31;
        result = (result + setGameVibrationStatus.hashCode()) * 31;
        result = (result + getGameVibrationStatus.hashCode()) * 31;
        result = (result + setCurrentGoalGameSession.hashCode()) * 31;
        result = (result + getLastSavedGoalGameSession.hashCode()) * 31;
        result = (result + setBoxShapesRecordId.hashCode()) * 31;
        result = (result + getBoxShapesRecord.hashCode()) * 31;
        result = (result + saveCurrentGameSession.hashCode()) * 31;
        result = (result + getCurrentGameSession.hashCode()) * 31;
        result = (result + setGameSoundStatus.hashCode()) * 31;
        result = (result + getGameSoundStatus.hashCode()) * 31;
        result = (result + setGameBoardTextSize.hashCode()) * 31;
        result = (result + getGameBoardTextSize.hashCode()) * 31;
        result = (result + getRegionHighlightState.hashCode()) * 31;
        result = (result + setRegionHighlightState.hashCode()) * 31;
        result = (result + getSameNumbersHighlightState.hashCode()) * 31;
        result = (result + setSameNumbersHighlightState.hashCode()) * 31;
        result = (result + getHintCreditDialogState.hashCode()) * 31;
        result = (result + setHintCreditDialogState.hashCode()) * 31;
        result = (result + getCellInsightsCreditDialogState.hashCode()) * 31;
        result = (result + setCellInsightsCreditDialogState.hashCode()) * 31;
        result = (result + getFastPenCreditDialogState.hashCode()) * 31;
        result = (result + setFastPenCreditDialogState.hashCode()) * 31;
        result = (result + getJumboCellCreditDialogState.hashCode()) * 31;
        result = (result + setJumboCellCreditDialogState.hashCode()) * 31;
        result = (result + getRcbFilterCreditDialogState.hashCode()) * 31;
        result = (result + setRcbFilterCreditDialogState.hashCode()) * 31;
        result = (result + getNumberResultIndicatorState.hashCode()) * 31;
        result = (result + setNumberResultIndicatorState.hashCode()) * 31;
        result = (result + getAlwaysOnPencilNoteState.hashCode()) * 31;
        result = (result + setAlwaysOnPencilNoteState.hashCode()) * 31;
        result = (result + getRemoveCompletedNumberState.hashCode()) * 31;
        result = (result + setRemoveCompletedNumberState.hashCode()) * 31;
        result = (result + getAdsFreePeriodState.hashCode()) * 31;
        result = (result + setAdsFreePeriodState.hashCode()) * 31;
        result = (result + getScoreAnimationState.hashCode()) * 31;
        result = (result + setScoreAnimationState.hashCode()) * 31;
        result = (result + getUndoPlayActionVisibilityState.hashCode()) * 31;
        result = (result + setUndoPlayActionVisibilityState.hashCode()) * 31;
        result = (result + getErasePlayActionVisibilityState.hashCode()) * 31;
        result = (result + setErasePlayActionVisibilityState.hashCode()) * 31;
        result = (result + getZoomPlayActionVisibilityState.hashCode()) * 31;
        result = (result + setZoomPlayActionVisibilityState.hashCode()) * 31;
        result = (result + getFastPenPlayActionVisibilityState.hashCode()) * 31;
        result = (result + setFastPenActionVisibilityState.hashCode()) * 31;
        result = (result + getBoardOnlyPlayActionVisibilityState.hashCode()) * 31;
        result = (result + setBoardOnlyPlayActionVisibilityState.hashCode()) * 31;
        result = (result + getFindEasyHardPlayActionVisibilityState.hashCode()) * 31;
        result = (result + setFindEasyHardPlayActionVisibilityControlState.hashCode()) * 31;
        result = (result + getMistakesVisibilityState.hashCode()) * 31;
        // The last field is added without a further multiply. The total is therefore h1*31^71 +
        // h2*31^70 + ... + h72, taken modulo 2^32 by int arithmetic. A field added to the class
        // needs a matching line here, placed in the same position as in equals.
        return setMistakesVisibilityState.hashCode() + result;
    }

    /**
     * Produces the text AppSharedPrefUseCases(name=value, ...) in declaration order, using each
     * dispatcher's own toString. String concatenation prints a null field as null instead of
     * throwing. The labels are literal text, so renaming a field needs a matching edit here.
     */
    @Override
    public final String toString() {
        // For example, if the first two dispatchers print as A and B, the output begins
        // AppSharedPrefUseCases(getProTrialState=A, saveProTrialState=B and ends with the mistakes
        // visibility writer followed by a closing parenthesis.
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
