/*
 * Final CollectionsUtil subclass exposing one shared instance through kind.
 */
package app.board;

import util.CollectionsUtil;

public final class ClickInsideHandler extends CollectionsUtil{


    public ClickInsideHandler(){

    }

    public static final ClickInsideHandler kind=new ClickInsideHandler();
}
