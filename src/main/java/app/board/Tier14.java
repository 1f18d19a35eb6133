/*
 * CellFlagValue subclass whose shared INSTANCE passes 14, 1 and 0 to the superclass constructor.
 */
package app.board;

import flags.CellFlagValue;

public final class Tier14 extends CellFlagValue{

    public Tier14(int some, int thing, int another){
        super(some,thing,another);
    }

    public static final Tier14 INSTANCE=new Tier14(14,1,0);
}
