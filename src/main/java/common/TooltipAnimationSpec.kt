package common

/** How a board tooltip appears: it fades and scales in (BoardTooltip runs the animation itself). */
class TooltipAnimationSpec
