package app.board;

public final class SessionState {

    public int startIndex;
    public int endIndex;

    /**
     * mutableState and state are the same object, starting at 0.
     */
    public final androidx.lifecycle.e0_2 mutableState = new androidx.lifecycle.e0_2(Integer.valueOf(0));
    public final androidx.lifecycle.e0_2 state = mutableState;


    public SessionState() {

    }


}
