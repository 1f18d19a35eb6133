/*
 * CellFlagValue subclass whose shared INSTANCE passes 13, 1 and 0 to the superclass constructor.
 */
package app.board;

import flags.CellFlagValue;

public final class Tier13 extends CellFlagValue{

    public Tier13(int some, int thing, int another){
        super(some,thing,another);
    }

    public static final Tier13 INSTANCE=new Tier13(13,1,0);
}
