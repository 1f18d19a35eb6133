/*
 * Turns two lists of numbers into display labels. Both label lists keep the input order and are
 * passed together to the view model's events as one BoardNumbersLabels. Each entry must be a
 * Number, or the cast fails.
 */
package app.viewmodel.coroutines;

import com.dranolio.ui.features.viewmodels.BoardViewModel;
import uistate.BoardNumbersLabels;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BoardNumbersToLabelsAction extends r8.i_2 implements v8.p_2 {
    public final List secondValues;
    public final List values;
    public final BoardViewModel viewModel;

    public BoardNumbersToLabelsAction(BoardViewModel viewModel, List values, List secondValues, p8.e_2 $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.values = values;
        this.secondValues = secondValues;
    }

    @Override
    public final p8.e_2 c(Object value, p8.e_2 $completion) {
        return new BoardNumbersToLabelsAction(viewModel, values, secondValues, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((BoardNumbersToLabelsAction) c((h9.y_2) p1, (p8.e_2) p2)).j(l8.v_2.a);
        return l8.v_2.a;
    }

    @Override
    public final Object j(Object $result) {
        c7.e_2.s0($result);
        androidx.lifecycle.e0_2 mutableLiveData = viewModel.events;
        Iterable iterable = (Iterable) values;
        ArrayList arrayList = new ArrayList(m8.l_2.F0(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            int number = ((Number) it.next()).intValue();
            // The numbers 10 to 16 map to the letters A to G; every other value, including 0 to 9
            // and anything from 17 up, becomes its decimal text. For example, [9, 12, 17] becomes
            // ["9", "C", "17"].
            arrayList.add(number == 14 ? "E" : number == 10 ? "A" : number == 15 ? "F" : number == 11 ? "B" : number == 16 ? "G" : number == 12 ? "C" : number == 13 ? "D" : String.valueOf(number));
        }
        ArrayList secondArrayList = new ArrayList(m8.l_2.F0((Iterable) secondValues, 10));
        Iterator secondIterator = ((Iterable) secondValues).iterator();
        while (secondIterator.hasNext()) {
            int secondNumber = ((Number) secondIterator.next()).intValue();
            // Applies the same mapping to secondValues; the two chains must be changed together.
            secondArrayList.add(secondNumber == 14 ? "E" : secondNumber == 10 ? "A" : secondNumber == 15 ? "F" : secondNumber == 11 ? "B" : secondNumber == 16 ? "G" : secondNumber == 12 ? "C" : secondNumber == 13 ? "D" : String.valueOf(secondNumber));
        }
        mutableLiveData.h(new BoardNumbersLabels(arrayList, secondArrayList));
        return l8.v_2.a;
    }
}
