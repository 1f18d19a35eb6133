package mappers

import model.DifficultyLevel
import model.EasyLevel
import model.ExpertLevel
import model.HardLevel
import model.LegendLevel
import model.LightLevel
import model.MediumLevel
import model.SudokuType

/** The level a saved game stores as a number; Easy for an unknown number. */
fun mapToModel(level: Int, currentType: SudokuType): DifficultyLevel = when (level) {
    LightLevel.value -> LightLevel
    MediumLevel.value -> MediumLevel
    HardLevel.value -> HardLevel
    ExpertLevel.value -> ExpertLevel
    LegendLevel.value -> LegendLevel
    else -> EasyLevel
}
