package events

import model.SudokuType

/** What the Achievements screen sends to AchievementsViewModel.handleEvent. */
abstract class AchievementsAction

class SudokuTypeSelected(val type: SudokuType) : AchievementsAction()

abstract class AchievementsEvent : AchievementsAction() {
    /** Loads the achievements of the selected type. */
    object Load : AchievementsEvent()
}
