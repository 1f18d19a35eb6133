/*
 * Keeps untyped references to one inflated hint frame's views and the board type, so code that
 * reads them must cast each field to the class it expects.
 */
package app.board.overlay

/**
 * The parts of the hint-through-learning frame that HintLearningController inflates for the
 * session-hint step (STEP - 2): the frame, its progress indicator, its content container and its
 * next button. The step classes read them as HintLearningController.frameworkHolder.
 */
class BoardLaunchTask {
    /**
     * SessionHintStep casts this to SudokuType, so it must be set before that step runs; a null or
     * other value makes that cast throw.
     */
    @JvmField var sudokuType: Any? = null
    @JvmField var frameworkView: Any? = null
    @JvmField var progressIndicator: Any? = null
    @JvmField var mainContainer: Any? = null
    @JvmField var nextButton: Any? = null

    /** The container the step's content goes in. */
    val contentContainer: Any? get() = mainContainer
}
