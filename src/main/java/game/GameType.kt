package game

/** Where the board was opened from (game_type: 10 Home, 11 goal). */
typealias GameType = model.LaunchSource
