/*
 * Code refers to this mode through the one shared INSTANCE.
 */
package app.board;

import util.CollectionsUtil;

/**
 * The generation mode of a matrix whose cells no puzzle has filled yet.
 */
public final class DefaultRule extends CollectionsUtil {
    public static final DefaultRule INSTANCE = new DefaultRule();
}
