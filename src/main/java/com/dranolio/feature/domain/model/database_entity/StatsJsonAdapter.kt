/*
 * Converts Stats objects to and from JSON objects through Moshi, using the keys Stats declares.
 * Reading collects values in whatever order keys arrive into nullable locals. A bit mask then
 * records whether "id" appeared and picks between the plain constructor and a reflective one that
 * fills in the default. Writing emits all ten keys in one fixed order. Besides the fixed key table
 * and delegate adapters, the instance keeps only a lazily cached constructor.
 */
package com.dranolio.feature.domain.model.database_entity

import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Stats>() {
  /**
   * selectName returns an index into this list, and the when branches in fromJson are numbered to
   * match; for example "time" is index 6 and lands in gameTime.
   */
  private val options: Options = Options.of("id",
      "game_stats_level", "sudoku_id", "game_completed", "game_score", "game_perfect_win", "time",
      "day", "month", "year")

  /**
   * Boxed Int adapter, used only for the nullable id.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Primitive int adapter reused for all nine required properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "statId")

  @Volatile
  private var constructorRef: Constructor<Stats>? = null

  /**
   * Unrecognised keys are skipped with their values, and a key seen twice keeps the later value.
   * JSON null on a required key fails immediately. A required key never seen fails with a
   * JsonDataException once the closing brace has been read.
   */
  override fun fromJson(reader: JsonReader): Stats {
    val result: Stats
    // Starts with every bit set; only bit 0 is cleared, and only when "id" is read. Example: input
    // with "id" ends at 0xfffffffe, input without it stays at -1.
    var mask0 = -1
    var id: Int? = null
    var statId: Int? = null
    var sudokuId: Int? = null
    var gameCompleted: Int? = null
    var gameScore: Int? = null
    var perfectWins: Int? = null
    var gameTime: Int? = null
    var day: Int? = null
    var month: Int? = null
    var year: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          // Runs even for "id": null, so an explicit null is treated as supplied rather than
          // defaulted.
          mask0 = mask0 and 0x0000001.inv()
        }
        1 -> {
          statId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("statId", "game_stats_level", reader)
        }
        2 -> {
          sudokuId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sudokuId", "sudoku_id", reader)
        }
        3 -> {
          gameCompleted = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("gameCompleted", "game_completed", reader)
        }
        4 -> {
          gameScore = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("gameScore", "game_score", reader)
        }
        5 -> {
          perfectWins = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("perfectWins", "game_perfect_win", reader)
        }
        6 -> {
          gameTime = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("gameTime", "time", reader)
        }
        7 -> {
          day = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("day", "day", reader)
        }
        8 -> {
          month = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("month", "month", reader)
        }
        9 -> {
          year = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("year", "year", reader)
        }
      }
    }
    reader.endObject()
    // Because bit 0 is the only bit that changes, this is true exactly when "id" was present in
    // the input.
    if (mask0 == 0xfffffffe.toInt()) {
      // The optional id was read, so the primary constructor can be called directly
      result = Stats(
        id = id,
        statId = statId ?: throw Util.missingProperty("statId", "game_stats_level",
            reader),
        sudokuId = sudokuId ?: throw Util.missingProperty("sudokuId", "sudoku_id",
            reader),
        gameCompleted = gameCompleted ?: throw Util.missingProperty("gameCompleted",
            "game_completed", reader),
        gameScore = gameScore ?: throw Util.missingProperty("gameScore", "game_score",
            reader),
        perfectWins = perfectWins ?: throw Util.missingProperty("perfectWins",
            "game_perfect_win", reader),
        gameTime = gameTime ?: throw Util.missingProperty("gameTime", "time", reader),
        day = day ?: throw Util.missingProperty("day", "day", reader),
        month = month ?: throw Util.missingProperty("month", "month", reader),
        year = year ?: throw Util.missingProperty("year", "year", reader)
      )
    } else {
      // When id was absent, the default is applied by the defaults-aware constructor, which takes
      // every argument plus an int mask and a marker. The ten int parameters after the boxed id
      // are the nine properties followed by the mask.
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?: Stats::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // id is passed as null only to fill its slot; bit 0 set in mask0 makes the constructor use
      // the declared default instead. The trailing null fills the marker parameter.
      result = constructor.newInstance(
        id,
        statId ?: throw Util.missingProperty("statId", "game_stats_level", reader),
        sudokuId ?: throw Util.missingProperty("sudokuId", "sudoku_id", reader),
        gameCompleted ?: throw Util.missingProperty("gameCompleted", "game_completed", reader),
        gameScore ?: throw Util.missingProperty("gameScore", "game_score", reader),
        perfectWins ?: throw Util.missingProperty("perfectWins", "game_perfect_win", reader),
        gameTime ?: throw Util.missingProperty("gameTime", "time", reader),
        day ?: throw Util.missingProperty("day", "day", reader),
        month ?: throw Util.missingProperty("month", "month", reader),
        year ?: throw Util.missingProperty("year", "year", reader), mask0, null
      )
    }
    return result
  }

  /**
   * Writes all ten keys in the order below, independent of input order; a null Stats throws
   * instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value: Stats?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // id may be null, so it is written through the boxed adapter.
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("game_stats_level")
    intAdapter.toJson(writer, value.statId)
    writer.name("sudoku_id")
    intAdapter.toJson(writer, value.sudokuId)
    writer.name("game_completed")
    intAdapter.toJson(writer, value.gameCompleted)
    writer.name("game_score")
    intAdapter.toJson(writer, value.gameScore)
    writer.name("game_perfect_win")
    intAdapter.toJson(writer, value.perfectWins)
    writer.name("time")
    intAdapter.toJson(writer, value.gameTime)
    writer.name("day")
    intAdapter.toJson(writer, value.day)
    writer.name("month")
    intAdapter.toJson(writer, value.month)
    writer.name("year")
    intAdapter.toJson(writer, value.year)
    writer.endObject()
  }

  /**
   * 27 is the exact result length: 21 characters of prefix, 5 of "Stats" and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Stats").append(')') }
}
