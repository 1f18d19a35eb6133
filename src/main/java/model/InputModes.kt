package model

import input.InputMode

/** A cell is selected, then a number tapped. */
object ClassicInputMode : InputMode()

/** A number is picked, then cells tapped. */
object AlternateInputMode : InputMode()
