/*
 * Continuation object that holds the resume state for BoardViewModel.saveStats: the result passed
 * on resume, a label and the view model, plus callback and handler fields. On resume it stores the
 * result, sets the sign bit of label and calls saveStats again with itself, passing null for the
 * other two arguments.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

import v8.l_2;

public final class BoardContinuation extends ContinuationImpl {
    public Function0 callback;
    public l_2 handler;
    public Object result;
    public final BoardViewModel viewModel;
    public int label;

    public BoardContinuation(BoardViewModel boardViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = boardViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BoardViewModel.saveStats(this.viewModel, null, null, this);
    }
}
