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


}
