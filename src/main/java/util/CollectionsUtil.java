package util;

/**
 * How the matrix's cells were made; SudokuMatrix starts with DefaultRule, and the markers
 * extending this compare by identity.
 */
public abstract class CollectionsUtil {
}
