/*
 * Final CellScope subclass whose single shared instance is named kind and INSTANCE.
 */
package app.board;

public final class SwipeRightState extends CellScope{

    public SwipeRightState(){

    }

    public static final SwipeRightState kind=new SwipeRightState();
    public static final SwipeRightState INSTANCE = kind;
}
