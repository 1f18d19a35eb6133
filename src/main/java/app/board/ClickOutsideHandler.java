/*
 * Final CollectionsUtil subclass with one shared instance, reached through kind.
 */
package app.board;

import util.CollectionsUtil;

public final class ClickOutsideHandler extends CollectionsUtil{


    public ClickOutsideHandler(){

    }

    public static final ClickOutsideHandler kind=new ClickOutsideHandler();
}
