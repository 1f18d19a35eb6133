/*
 * Final CellScope subclass with one shared instance, named kind and INSTANCE.
 */
package app.board;

public final class ScrollUpState extends CellScope{

    public ScrollUpState(){

    }

    public static final ScrollUpState kind=new ScrollUpState();
    public static final ScrollUpState INSTANCE = kind;
}
