/*
 * Final CellScope subclass whose single shared instance is named kind and INSTANCE.
 */
package app.board;

public final class SwipeLeftState extends CellScope{

    public SwipeLeftState(){

    }

    public static final SwipeLeftState kind=new SwipeLeftState();
    public static final SwipeLeftState INSTANCE = kind;
}
