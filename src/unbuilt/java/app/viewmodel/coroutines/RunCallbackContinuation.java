/*
 * Re-entry object for BoardViewModel.runCallback: j stores the resume value, marks labelIndex and
 * calls runCallback with a null second argument and this object.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;

import p8.e_2;
import r8.c_2;
import v8.a_2;

public final class RunCallbackContinuation extends c_2 {
    public a_2 callback;
    public final BoardViewModel viewModel;
    public BoardViewModel viewModelRef;
    public int labelIndex;
    public Object value;

    public RunCallbackContinuation(BoardViewModel boardViewModel, e_2 continuation) {
        super(continuation);
        viewModel = boardViewModel;
    }

    @Override
    public final Object j(Object value) {
        this.value = value;
        // Only the sign bit is set; the other bits keep their value.
        this.labelIndex |= Integer.MIN_VALUE;
        return BoardViewModel.runCallback(viewModel, null, this);
    }
}
