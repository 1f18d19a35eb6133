package input

/** How the player enters a number: cell first (classic) or number first (alternate). */
abstract class InputMode
