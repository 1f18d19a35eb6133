/*
 * Holds sixteen boolean flags that are set once in the constructor and never change afterward.
 * equals and hashCode both cover every flag, so two configs built from the same arguments can
 * stand in for each other, for instance as map keys. The enabled getters expose the same flags
 * under numbered names for readers that index them 1 to 16.
 */
package app.board;

public final class NumberPadConfig {

    /**
     * Flags 1 to 9 and A to G make sixteen; the letters come after 9 in the enabled getters, so
     * numberA is slot 10 and numberG is slot 16.
     */
    public final boolean number1;
    public final boolean number2;
    public final boolean number3;
    public final boolean number4;
    public final boolean number5;
    public final boolean number6;
    public final boolean number7;
    public final boolean number8;
    public final boolean number9;
    public final boolean numberA;
    public final boolean numberB;
    public final boolean numberC;
    public final boolean numberD;
    public final boolean numberE;
    public final boolean numberF;
    public final boolean numberG;

    /**
     * Arguments are stored in the order given, with no checks; swapping two of these same-typed
     * booleans still compiles but silently moves which slot is on.
     */
    public NumberPadConfig(boolean number1, boolean number2, boolean number3, boolean number4, boolean number5, boolean number6, boolean number7, boolean number8, boolean number9, boolean numberA, boolean numberB, boolean numberC, boolean numberD, boolean numberE, boolean numberF, boolean numberG) {
        this.number1 = number1;
        this.number2 = number2;
        this.number3 = number3;
        this.number4 = number4;
        this.number5 = number5;
        this.number6 = number6;
        this.number7 = number7;
        this.number8 = number8;
        this.number9 = number9;
        this.numberA = numberA;
        this.numberB = numberB;
        this.numberC = numberC;
        this.numberD = numberD;
        this.numberE = numberE;
        this.numberF = numberF;
        this.numberG = numberG;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The pattern match returns false for null and for other types; after that the flags are
        // compared in declaration order, and the first difference returns false.
        if (!(obj instanceof NumberPadConfig other)) return false;
        if(number1!=other.number1)return false;
        if(number2!=other.number2)return false;
        if(number3!=other.number3)return false;
        if(number4!=other.number4)return false;
        if(number5!=other.number5)return false;
        if(number6!=other.number6)return false;
        if(number7!=other.number7)return false;
        if(number8!=other.number8)return false;
        if(number9!=other.number9)return false;
        if(numberA!=other.numberA)return false;
        if(numberB!=other.numberB)return false;
        if(numberC!=other.numberC)return false;
        if(numberD!=other.numberD)return false;
        if(numberE!=other.numberE)return false;
        if(numberF!=other.numberF)return false;
        if(numberG!=other.numberG)return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the flags into a base-31 number, each flag a digit of 1 or 0 with numberG lowest:
        // only numberG set gives 1, only numberF gives 31, both give 32; the high flags overflow
        // int and wrap, which still gives equal hashes for equal configs.
        int result=0;
        result=31*result+ (number1? 1:0);
        result=31*result+ (number2? 1:0);
        result=31*result+ (number3? 1:0);
        result=31*result+ (number4? 1:0);
        result=31*result+ (number5? 1:0);
        result=31*result+ (number6? 1:0);
        result=31*result+ (number7? 1:0);
        result=31*result+ (number8? 1:0);
        result=31*result+ (number9? 1:0);
        result=31*result+ (numberA? 1:0);
        result=31*result+ (numberB? 1:0);
        result=31*result+ (numberC? 1:0);
        result=31*result+ (numberD? 1:0);
        result=31*result+ (numberE? 1:0);
        result=31*result+ (numberF? 1:0);
        result=31*result+ (numberG? 1:0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every flag by its field name in declaration order.
        return "NumberPadConfigAddress(number1=" + number1 + ", number2=" + number2 + ", number3=" + number3 + ", number4=" + number4 + ", number5=" + number5 + ", number6=" + number6 + ", number7=" + number7 + ", number8=" + number8 + ", number9=" + number9 + ", numberA=" + numberA + ", numberB=" + numberB + ", numberC=" + numberC + ", numberD=" + numberD + ", numberE=" + numberE + ", numberF=" + numberF + ", numberG=" + numberG + ")";
    }

    // Board: the flags under the names the view model reads (enabled1..enabled16).
    public final boolean getEnabled1() { return number1; }
    public final boolean getEnabled2() { return number2; }
    public final boolean getEnabled3() { return number3; }
    public final boolean getEnabled4() { return number4; }
    public final boolean getEnabled5() { return number5; }
    public final boolean getEnabled6() { return number6; }
    public final boolean getEnabled7() { return number7; }
    public final boolean getEnabled8() { return number8; }
    public final boolean getEnabled9() { return number9; }
    /**
     * From slot 10 the getters read the letter fields in order: getEnabled10 returns numberA and
     * getEnabled16 returns numberG.
     */
    public final boolean getEnabled10() { return numberA; }
    public final boolean getEnabled11() { return numberB; }
    public final boolean getEnabled12() { return numberC; }
    public final boolean getEnabled13() { return numberD; }
    public final boolean getEnabled14() { return numberE; }
    public final boolean getEnabled15() { return numberF; }
    public final boolean getEnabled16() { return numberG; }
}
