/*
 * Round-trips a SudokuBoardConfig through a plain Moshi adapter and checks that bad input is
 * refused. The fixture holds a 2x2 board of cells, a CellRC and score thresholds. A saved game
 * must come back equal with an equal hash, also when sessionHint is null. JSON cut short must fail
 * as malformed, and a null in the non-null score field must fail as bad data.
 */
package com.dranolio.feature.domain.model.sudoku_core

import com.dranolio.feature.domain.model.sudoku_core.cell.Cell
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC
import com.dranolio.feature.domain.model.utils.ScoreThresholdForAd
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SudokuBoardConfigJsonTest {
    private val adapter = Moshi.Builder().build().adapter(SudokuBoardConfig::class.java)

    /**
     * Each cell's value is row + col, for example 1 at (0, 1). That makes the cells differ, so a
     * mix-up between them breaks the equality check.
     */
    private fun board() = Array(2) { row ->
        Array(2) { col -> Cell(row, col, row + col, 3, 1, 0, 2, listOf(1, 2), listOf(row)) }
    }

    private val config = SudokuBoardConfig(
        true, 95, 640, 3, 1, 14, 12, 2026, 7, 2, board(), CellRC(1, 0),
        ScoreThresholdForAd(score100 = true, score500 = true),
    )

    @Test
    fun savedGameComesBackEqual() {
        val json = adapter.toJson(config)

        assertEquals(config, adapter.fromJson(json))
        // Equal objects must also have equal hashes, so a restored game behaves the same in
        // hash-based collections.
        assertEquals(config.hashCode(), adapter.fromJson(json)!!.hashCode())
        val noHint = config.copy(sessionHint = null)
        // A config with no session hint must also survive the round trip, with the field coming
        // back as null.
        assertEquals(noHint, adapter.fromJson(adapter.toJson(noHint)))
    }

    @Test
    fun brokenOrIncompleteJsonIsRefused() {
        val json = adapter.toJson(config)

        // Cutting the JSON in half and closing it with "}" leaves broken syntax, which Moshi
        // reports as JsonEncodingException.
        assertThrows(JsonEncodingException::class.java) { adapter.fromJson(json.substring(0, json.length / 2) + "}") }
        // The text "score":640 comes from the fixture's score of 640. Replacing it with null is
        // valid JSON, but it breaks the non-null field, so the result is JsonDataException.
        assertThrows(JsonDataException::class.java) { adapter.fromJson(json.replace("\"score\":640", "\"score\":null")) }
    }
}
