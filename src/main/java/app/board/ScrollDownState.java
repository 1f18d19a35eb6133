/*
 * Final CellScope subclass with one shared instance, reachable as kind or INSTANCE.
 */
package app.board;

public final class ScrollDownState extends CellScope{

    public ScrollDownState(){

    }

    public static final ScrollDownState kind=new ScrollDownState();
    public static final ScrollDownState INSTANCE = kind;
}
