/*
 * CellFlagValue subclass whose shared INSTANCE passes 12, 1 and 0 to the superclass constructor.
 */
package app.board;

import flags.CellFlagValue;

public final class Tier12 extends CellFlagValue{

    public Tier12(int some, int thing, int another){
        super(some,thing,another);
    }

    public static final Tier12 INSTANCE=new Tier12(12,1,0);
}
