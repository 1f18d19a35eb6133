package hint

/** One cell of the session hint's box drawing (SessionHintView); the session hint's cell is highlighted. */
data class HintCell(val isHighlighted: Boolean = false)
