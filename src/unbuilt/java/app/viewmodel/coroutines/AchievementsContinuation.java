/*
 * Continuation object that holds the resume state for AchievementsViewModel.fetchAchievements: the
 * delivered result, a label and the view model. When resumed, invokeSuspend stores the result,
 * sets the sign bit of label and calls fetchAchievements again, passing itself as the
 * continuation.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.AchievementsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AchievementsContinuation extends ContinuationImpl {
    public Object result;
    public final AchievementsViewModel viewModel;
    public int label;

    public AchievementsContinuation(AchievementsViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AchievementsViewModel.fetchAchievements(this.viewModel, null, this);
    }
}
