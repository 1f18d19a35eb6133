package app.board;

public final class SessionState {

    public int startIndex;
    public int endIndex;

    /**
     * mutableState and state are the same object, starting at 0.
     */
    public final androidx.lifecycle.MutableLiveData mutableState = new androidx.lifecycle.MutableLiveData(Integer.valueOf(0));
    public final androidx.lifecycle.MutableLiveData state = mutableState;


    public SessionState() {

    }



    // Board: the score the view model adds to (score, shown as totalScore: the same
    // object), the points of the last fill not yet scored, and the time of the last fast fill.
    public final androidx.lifecycle.MutableLiveData<Integer> getScore() {
        return mutableState;
    }

    public final androidx.lifecycle.LiveData<Integer> getTotalScore() {
        return state;
    }

    public final int getPendingPoints() {
        return endIndex;
    }

    public final void setPendingPoints(int points) {
        endIndex = points;
    }

    public final int getLastFillTime() {
        return startIndex;
    }

    public final void setLastFillTime(int time) {
        startIndex = time;
    }
}
