/*
 * Coroutine body that records, on the board view model, the highest score tier the current score
 * has reached but not yet recorded. It reads the score and checks tiers 1000, 750, 500, 250 and
 * 100 from the top down. For the first reached tier whose flag is still false, it replaces
 * adThresholds with a copy built through copy$default, and then stops. At most one tier is
 * recorded per run, so a lower unrecorded tier waits for a later run.
 */
package app.viewmodel.coroutines;

import com.dranolio.feature.domain.model.utils.ScoreThresholdForAd;
import com.dranolio.ui.features.viewmodels.BoardViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BoardAdThresholdAction extends SuspendLambda implements Function2 {
    public final BoardViewModel viewModel;

    public BoardAdThresholdAction(BoardViewModel boardViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = boardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BoardAdThresholdAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoardAdThresholdAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BoardViewModel boardViewModel = this.viewModel;
        ResultKt.throwOnFailure(obj);
        Integer num = (Integer) boardViewModel.scoreState.score.d();
        // A null score counts as 0, which reaches no tier, so nothing changes.
        int intValue = num != null ? num.intValue() : 0;
        // Example: a score of 800 skips this tier because 800 < 1000, and it records 750 if
        // score750 is false. If score750 is already true, control falls through to the 500 check,
        // and so on down the tiers.
        if (intValue >= 1000) {
            ScoreThresholdForAd scoreThresholdForAd = boardViewModel.adThresholds;
            if (!scoreThresholdForAd.score1000) {
                // Returning right after the copy keeps lower tiers from also being recorded in
                // this run. They are picked up on a later run if they are still unrecorded.
                boardViewModel.adThresholds = ScoreThresholdForAd.copy$default(scoreThresholdForAd, false, false, false, false, true, 15);
                return Unit.INSTANCE;
            }
        }
        if (intValue >= 750) {
            ScoreThresholdForAd scoreThresholdForAd2 = boardViewModel.adThresholds;
            if (!scoreThresholdForAd2.score750) {
                boardViewModel.adThresholds = ScoreThresholdForAd.copy$default(scoreThresholdForAd2, false, false, false, true, false, 23);
                return Unit.INSTANCE;
            }
        }
        if (intValue >= 500) {
            ScoreThresholdForAd scoreThresholdForAd3 = boardViewModel.adThresholds;
            if (!scoreThresholdForAd3.score500) {
                boardViewModel.adThresholds = ScoreThresholdForAd.copy$default(scoreThresholdForAd3, false, false, true, false, false, 27);
                return Unit.INSTANCE;
            }
        }
        if (intValue >= 250) {
            ScoreThresholdForAd scoreThresholdForAd4 = boardViewModel.adThresholds;
            if (!scoreThresholdForAd4.score250) {
                boardViewModel.adThresholds = ScoreThresholdForAd.copy$default(scoreThresholdForAd4, false, true, false, false, false, 29);
                return Unit.INSTANCE;
            }
        }
        if (intValue >= 100) {
            ScoreThresholdForAd scoreThresholdForAd5 = boardViewModel.adThresholds;
            if (!scoreThresholdForAd5.score100) {
                // The lowest tier has no early return, and a score below 100 records nothing.
                boardViewModel.adThresholds = ScoreThresholdForAd.copy$default(scoreThresholdForAd5, true, false, false, false, false, 30);
            }
        }
        return Unit.INSTANCE;
    }
}
