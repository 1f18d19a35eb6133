package model

/**
 * The board's text size; [value] is what the board_font_size preference stores.
 */
sealed class BoardFontSizeValue(val value: Int)

object BoardFontDefault : BoardFontSizeValue(11)

object BoardFontMedium : BoardFontSizeValue(12)

object BoardFontLarge : BoardFontSizeValue(13)
