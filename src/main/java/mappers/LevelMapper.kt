package mappers

import model.DifficultyLevel
import model.EasyLevel
import model.ExpertLevel
import model.GiantDifficulty
import model.HardLevel
import model.KidDifficulty
import model.LegendLevel
import model.LightLevel
import model.MediumLevel
import model.NormalDifficulty
import model.SudokuType

/**
 * The level a saved game stores as a number, with the givens of [currentType]'s board; Easy for an
 * unknown number. The 9x9 givens are the levels' own; the 6x6 and 16x16 ones keep about the same
 * share of the board given (36 and 256 cells against 81).
 */
fun mapToModel(level: Int, currentType: SudokuType): DifficultyLevel = when (currentType) {
    is NormalDifficulty -> when (level) {
        LightLevel.value -> LightLevel
        MediumLevel.value -> MediumLevel
        HardLevel.value -> HardLevel
        ExpertLevel.value -> ExpertLevel
        LegendLevel.value -> LegendLevel
        else -> EasyLevel
    }
    is KidDifficulty -> when (level) {
        LightLevel.value -> LightLevel(19, 20)
        MediumLevel.value -> MediumLevel(14, 16)
        HardLevel.value -> HardLevel(12, 14)
        ExpertLevel.value -> ExpertLevel(11, 12)
        LegendLevel.value -> LegendLevel(10, 11)
        else -> EasyLevel(16, 18)
    }
    is GiantDifficulty -> when (level) {
        LightLevel.value -> LightLevel(133, 145)
        MediumLevel.value -> MediumLevel(101, 111)
        HardLevel.value -> HardLevel(88, 98)
        ExpertLevel.value -> ExpertLevel(79, 85)
        LegendLevel.value -> LegendLevel(70, 76)
        else -> EasyLevel(114, 126)
    }
}
