/*
 * Converts SudokuBoardConfig to and from a JSON object with Moshi, handing each property's value
 * to a child adapter that is resolved once when the adapter is built. fromJson walks the object's
 * keys in any order and matches each through options by index. It stores the value in a local and
 * clears that property's bit in a mask. It then builds the object through the primary constructor
 * when no default is needed, or otherwise through Kotlin's default-arguments constructor, found by
 * reflection and cached. toJson writes all thirteen properties in a fixed order under the same
 * JSON names.
 */
package com.dranolio.feature.domain.model.sudoku_core

import com.dranolio.feature.domain.model.sudoku_core.cell.Cell
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC
import com.dranolio.feature.domain.model.utils.ScoreThresholdForAd
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * The moshi instance is used only while the fields below are initialised, to look up child
 * adapters; it is not kept afterwards.
 */
class SudokuBoardConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SudokuBoardConfig>() {
    /**
     * Each name's position is both the index selectName returns and the bit fromJson clears, so
     * the order must stay fixed. A new property goes at the end, with its own bit and updated mask
     * constants. Two JSON names differ from their properties: dailyGameRecordId fills
     * statsRecordId, and s_th_ad fills scoreThresholdForAd.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "perfectWin",
            "time",
            "score",
            "difficultyLevel",
            "mistakes",
            "dailyGameDay",
            "dailyGameMonth",
            "dailyGameYear",
            "dailyGameRecordId",
            "dailyGameStatus",
            "board",
            "sessionHint",
            "s_th_ad",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "perfectWin")

    /**
     * One Int adapter serves all ten integer properties; the name argument only labels the field
     * in Moshi's lookup messages.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "time")

    /**
     * Reads and writes the board as a JSON array of arrays, with each element handled by the
     * adapter Moshi has for Cell.
     */
    private val boardAdapter: JsonAdapter<Array<Array<Cell>>> =
        moshi.adapter(
            Types.arrayOf(Types.arrayOf(Cell::class.java)),
            emptySet(),
            "board",
        )

    /**
     * Typed as nullable because sessionHint is the only property whose JSON null fromJson accepts.
     */
    private val sessionHintAdapter: JsonAdapter<CellRC?> =
        moshi.adapter(CellRC::class.java, emptySet(), "sessionHint")

    private val scoreThresholdForAdAdapter: JsonAdapter<ScoreThresholdForAd> =
        moshi.adapter(ScoreThresholdForAd::class.java, emptySet(), "scoreThresholdForAd")

    @Volatile
    private var constructorRef: Constructor<SudokuBoardConfig>? = null

    override fun fromJson(reader: JsonReader): SudokuBoardConfig {
        // Placeholder values; absent properties take the class defaults via the mask
        var perfectWin: Boolean = false
        var time: Int = 0
        var score: Int = 0
        var difficultyLevel: Int = 0
        var mistakes: Int = 0
        var dailyGameDay: Int = 0
        var dailyGameMonth: Int = 0
        var dailyGameYear: Int = 0
        var statsRecordId: Int = 0
        var dailyGameStatus: Int = 0

        // The object properties start null. For the non-null ones, a cleared bit guarantees a
        // value was stored, because a JSON null throws before the bit is touched.
        var board: Array<Array<Cell>>? = null
        var sessionHint: CellRC? = null
        var scoreThresholdForAd: ScoreThresholdForAd? = null

        // Each property read from the JSON clears its bit; bits left set use the class defaults
        var mask0 = -1

        // beginObject requires the next token to be a JSON object; any other token fails here
        // before a property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for a name not listed, and
            // leaves that name unconsumed.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null property throws through unexpectedNull, naming
                    // both the Kotlin property and the JSON key. Every non-null branch below
                    // follows this pattern and clears its bit only after a successful read.
                    perfectWin = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "perfectWin", "perfectWin", reader
                    )
                    // For example, after perfectWin and time are read, mask0 goes from -1 to -2
                    // and then to -4, with bits 0 and 1 cleared.
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    time = intAdapter.fromJson(reader) ?: throw unexpectedNull("time", "time", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    score = intAdapter.fromJson(reader) ?: throw unexpectedNull("score", "score", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    difficultyLevel =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("difficultyLevel", "difficultyLevel", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    mistakes = intAdapter.fromJson(reader) ?: throw unexpectedNull("mistakes", "mistakes", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    dailyGameDay =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("dailyGameDay", "dailyGameDay", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    dailyGameMonth =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("dailyGameMonth", "dailyGameMonth", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    dailyGameYear =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("dailyGameYear", "dailyGameYear", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    // The value under dailyGameRecordId is stored in statsRecordId, and the error
                    // message names both.
                    statsRecordId =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("statsRecordId", "dailyGameRecordId", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    dailyGameStatus =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("dailyGameStatus", "dailyGameStatus", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    board = boardAdapter.fromJson(reader) ?: throw unexpectedNull("board", "board", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }

                11 -> {
                    // This branch clears its bit even when the value is null, so an explicit null
                    // hint counts as present.
                    sessionHint = sessionHintAdapter.fromJson(reader) // nullable
                    mask0 = mask0 and (1 shl 11).inv()
                }

                12 -> {
                    // The short JSON key s_th_ad carries scoreThresholdForAd.
                    scoreThresholdForAd =
                        scoreThresholdForAdAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "scoreThresholdForAd",
                            "s_th_ad",
                            reader
                        )
                    mask0 = mask0 and (1 shl 12).inv()
                }

                -1 -> {
                    // Unknown keys are dropped: skipName consumes the name that selectName left in
                    // place, and skipValue consumes its whole value, nested arrays and objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The loop stops only when hasNext is false, so every key has been consumed by the time
        // endObject closes the object.
        reader.endObject()

        // -8192 is ~0x1FFF: all thirteen low bits cleared, meaning every property was read, so the
        // primary constructor can be used with no defaults. sessionHint (bit 11) may be absent: a
        // null hint is not written, and it has no default but null.
        if ((mask0 or (1 shl 11)) == (-8192 or (1 shl 11))) {
            // All properties were present
            return SudokuBoardConfig(
                perfectWin = perfectWin,
                time = time,
                score = score,
                difficultyLevel = difficultyLevel,
                mistakes = mistakes,
                dailyGameDay = dailyGameDay,
                dailyGameMonth = dailyGameMonth,
                dailyGameYear = dailyGameYear,
                statsRecordId = statsRecordId,
                dailyGameStatus = dailyGameStatus,
                board = board as Array<Array<Cell>>,
                sessionHint = sessionHint, // nullable allowed
                scoreThresholdForAd = scoreThresholdForAd as ScoreThresholdForAd
            )
        }

        // Some properties were absent: use the synthetic defaults constructor with the mask
        val localConstructor = constructorRef ?: SudokuBoardConfig::class.java.getDeclaredConstructor(
            Boolean::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Array<Array<Any>>::class.java,
            CellRC::class.java,
            ScoreThresholdForAd::class.java,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // Reached when any bit among the low thirteen, other than bit 11, is still set. The
        // arguments must follow the parameter order given to getDeclaredConstructor, followed by
        // the mask and a null marker. For each set bit, the constructor ignores the placeholder
        // and uses the property's default. For example, if only time is absent, bit 1 stays set
        // and mask0 is -8190, so the test above compares -6142 with -6144 and fails. time then
        // gets its default, and the other twelve values come from the JSON.
        return localConstructor.newInstance(
            perfectWin,
            time,
            score,
            difficultyLevel,
            mistakes,
            dailyGameDay,
            dailyGameMonth,
            dailyGameYear,
            statsRecordId,
            dailyGameStatus,
            board,
            sessionHint,
            scoreThresholdForAd,
            mask0,
            null
        )
    }

    /**
     * A null value throws instead of producing JSON null; callers that need null must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SudokuBoardConfig?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All thirteen keys are written in options order under the names fromJson expects. If the
        // child adapters round-trip, reading this output clears every bit and takes the
        // primary-constructor path.
        writer.name("perfectWin")
        booleanAdapter.toJson(writer, value.perfectWin)
        writer.name("time")
        intAdapter.toJson(writer, value.time)
        writer.name("score")
        intAdapter.toJson(writer, value.score)
        writer.name("difficultyLevel")
        intAdapter.toJson(writer, value.difficultyLevel)
        writer.name("mistakes")
        intAdapter.toJson(writer, value.mistakes)
        writer.name("dailyGameDay")
        intAdapter.toJson(writer, value.dailyGameDay)
        writer.name("dailyGameMonth")
        intAdapter.toJson(writer, value.dailyGameMonth)
        writer.name("dailyGameYear")
        intAdapter.toJson(writer, value.dailyGameYear)
        writer.name("dailyGameRecordId")
        intAdapter.toJson(writer, value.statsRecordId)
        writer.name("dailyGameStatus")
        intAdapter.toJson(writer, value.dailyGameStatus)
        writer.name("board")
        boardAdapter.toJson(writer, value.board)
        writer.name("sessionHint")
        sessionHintAdapter.toJson(writer, value.sessionHint)
        writer.name("s_th_ad")
        scoreThresholdForAdAdapter.toJson(writer, value.scoreThresholdForAd)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SudokuBoardConfig)"
}
