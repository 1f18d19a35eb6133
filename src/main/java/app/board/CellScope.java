package app.board;

/**
 * Which peers limit the candidates the number pad offers: SwipeLeftState none, SwipeRightState
 * the row, ScrollUpState the column, ScrollDownState the box.
 */
public abstract class CellScope {
}
