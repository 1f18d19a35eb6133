/*
 * CellFlagValue subclass whose shared INSTANCE passes 10, 1 and 0 to the superclass constructor.
 */
package app.board;

import flags.CellFlagValue;

public final class Tier10 extends CellFlagValue{

    public Tier10(int some, int thing, int another){
        super(some,thing,another);
    }

    public static final Tier10 INSTANCE=new Tier10(10,1,0);
}
