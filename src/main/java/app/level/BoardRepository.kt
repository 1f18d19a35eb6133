package app.level

/**
 * The stats use cases the board and stats view models get from app/di/SwitchingProvider case 13.
 */
class BoardRepository(
    val getAllTimeBestScore: LevelQueryFactory,
    val getStats: LevelStatsFactory,
    val insertStats: LevelUpdateFactory,
    val getWinStreaks: LevelQueryFactory,
    val getStatsCalculated: LevelStatsFactory,
    val updateStats: LevelUpdateFactory,
)
