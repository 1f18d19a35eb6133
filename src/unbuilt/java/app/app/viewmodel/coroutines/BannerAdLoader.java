/*
 * Suspendable block that loads a board ad for the current game mode. It picks two ad unit strings
 * from the view model's gameMode: one goes to the load call and one to a LaunchAction. It then
 * builds a callback wrapper and a board action around the activity and view model and calls
 * AdLoader.load. Only ClassicMode and ChallengeMode are accepted, and any other mode throws before
 * anything loads.
 */
package app.viewmodel.coroutines;

import android.app.Activity;

import ads.AdLoader;
import ads.EmptyAction;
import app.actions.LaunchAction;
import callbacks.BoardAdCallbackWrapper;
import checks.Checks;
import com.dranolio.ui.features.viewmodels.BoardViewModel;
import core.UnitValue;
import functions.BinaryAction;
import model.ChallengeMode;
import model.ClassicMode;
import modes.CollectionsUtil;
import resumption.ResumeHandle;
import suspending.SuspendingBlock;
import tasks.TaskScope;

public final class BannerAdLoader extends SuspendingBlock implements BinaryAction {
    public final Activity activity;
    public final BoardViewModel viewModel;

    /**
     * The 2 given to the superclass matches the two arguments invoke accepts, a TaskScope and a
     * ResumeHandle.
     */
    public BannerAdLoader(Activity activity, BoardViewModel viewModel, ResumeHandle continuation) {
        super(2, continuation);
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        BannerAdLoader bannerAdLoader = new BannerAdLoader(activity, viewModel, continuation);
        return bannerAdLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BannerAdLoader) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.checkResult(obj);
        BoardViewModel boardViewModel = viewModel;
        CollectionsUtil collectionsUtil = boardViewModel.gameMode;
        // Computed once and reused by both selections below, so the two strings always come from
        // the same mode branch.
        boolean isClassicMode = collectionsUtil instanceof ClassicMode;
        String s;
        if (isClassicMode) {
            s = "YOUR_AD_UNIT_ID_1";
        } else {
            // A mode that is neither classic nor challenge throws here, so a new mode needs a
            // branch in both selections.
            if (!(collectionsUtil instanceof ChallengeMode)) {
                throw new androidx.datastore.preferences.protobuf.q1_2(0);
            }
            s = "YOUR_AD_UNIT_ID_2";
        }
        String s1;
        if (isClassicMode) {
            s1 = "YOUR_AD_UNIT_ID_3";
        } else {
            if (!(collectionsUtil instanceof ChallengeMode)) {
                throw new androidx.datastore.preferences.protobuf.q1_2(0);
            }
            s1 = "YOUR_AD_UNIT_ID_4";
        }
        Activity activity = this.activity;
        // One wrapper instance goes to both the load call and the LaunchAction, so both use the
        // same object.
        BoardAdCallbackWrapper boardAdCallbackWrapper = new BoardAdCallbackWrapper(7, boardViewModel, activity);
        BoardActionLambda boardActionLambda = new BoardActionLambda(boardViewModel, 3);
        DefaultRule defaultRule = DefaultRule.INSTANCE;
        // The activity is checked under the name context, the role it fills in AdLoader.load.
        Checks.checkParameterNotNull(activity, "context");
        AdLoader.load(activity, s, boardAdCallbackWrapper, new LaunchAction(activity, s1, boardAdCallbackWrapper, boardActionLambda), EmptyAction.INSTANCE, defaultRule);
        return UnitValue.INSTANCE;
    }
}
