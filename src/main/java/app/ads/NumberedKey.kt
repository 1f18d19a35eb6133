/*
 * Gives the number pad its sixteen fixed keys. KeypadDigit's constructor is private, so the
 * companion's instances are the only digits. @JvmField lets Java read them as static fields such
 * as KeypadDigit.key1.
 */
package app.ads

/** A key of the number pad: the text on it and the number it writes. */
open class NumberedKey(@JvmField val label: String, @JvmField val value: Int)

/** The sixteen digit keys; 10..16 read A..G as on the 16x16 board. */
class KeypadDigit private constructor(label: String, value: Int) : NumberedKey(label, value) {
    /**
     * label is what the key shows and value is what a cell gets, so keyC writes 12, not the
     * letter.
     */
    companion object {
        @JvmField val key1 = KeypadDigit("1", 1)
        @JvmField val key2 = KeypadDigit("2", 2)
        @JvmField val key3 = KeypadDigit("3", 3)
        @JvmField val key4 = KeypadDigit("4", 4)
        @JvmField val key5 = KeypadDigit("5", 5)
        @JvmField val key6 = KeypadDigit("6", 6)
        @JvmField val key7 = KeypadDigit("7", 7)
        @JvmField val key8 = KeypadDigit("8", 8)
        @JvmField val key9 = KeypadDigit("9", 9)
        @JvmField val keyA = KeypadDigit("A", 10)
        @JvmField val keyB = KeypadDigit("B", 11)
        @JvmField val keyC = KeypadDigit("C", 12)
        @JvmField val keyD = KeypadDigit("D", 13)
        @JvmField val keyE = KeypadDigit("E", 14)
        @JvmField val keyF = KeypadDigit("F", 15)
        @JvmField val keyG = KeypadDigit("G", 16)
    }
}
