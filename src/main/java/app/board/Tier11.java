/*
 * CellFlagValue subclass whose shared INSTANCE passes 11, 1 and 0 to the superclass constructor.
 */
package app.board;

import flags.CellFlagValue;

public final class Tier11 extends CellFlagValue{

    public Tier11(int some, int thing, int another){
        super(some,thing,another);
    }

    public static final Tier11 INSTANCE=new Tier11(11,1,0);
}
