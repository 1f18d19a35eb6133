/*
 * Re-entry object for BoardViewModel.loadBoard: j stores the resume value, marks state and calls
 * loadBoard again with this object.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;

import p8.e_2;
import r8.c_2;

public final class LoadBoardContinuation extends c_2 {
    public final BoardViewModel viewModel;
    public Object result;
    public int state;
    public BoardViewModel viewModelRef;

    public LoadBoardContinuation(BoardViewModel boardViewModel, e_2 continuation) {
        super(continuation);
        viewModel = boardViewModel;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // Sets only the sign bit of state and leaves the lower bits unchanged.
        this.state |= Integer.MIN_VALUE;
        // The same view model given to the constructor is passed back with this continuation.
        return BoardViewModel.loadBoard(viewModel, this);
    }
}
