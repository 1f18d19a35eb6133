/*
 * Reads and writes StatsWinStreak as a JSON object of four required Int keys through one Moshi Int
 * adapter. fromJson fills nullable locals while scanning the keys in any order. It then throws for
 * the first absent key, checking in the order day, month, year, perfectWins. toJson writes the
 * keys back in that same order.
 */
package com.dranolio.feature.domain.model.intermediate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StatsWinStreakJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StatsWinStreak>() {
  /**
   * selectName returns the position in this list, which the when branches below use as 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("day", "month", "year",
      "perfectWins")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "day")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("StatsWinStreak").append(')')
  }

  override fun fromJson(reader: JsonReader): StatsWinStreak {
    // Each local stays null until its key is read, which is how an absent key is detected after
    // the loop.
    var day: Int? = null
    var month: Int? = null
    var year: Int? = null
    var perfectWins: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Values are taken as given. No range check is made on day, month or year.
        0 -> day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader)
        1 -> month = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "month",
            reader)
        2 -> year = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year", reader)
        3 -> perfectWins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perfectWins",
            "perfectWins", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"day":1,"month":2} this throws a missing-property error for year.
    return StatsWinStreak(
        day = day ?: throw Util.missingProperty("day", "day", reader),
        month = month ?: throw Util.missingProperty("month", "month", reader),
        year = year ?: throw Util.missingProperty("year", "year", reader),
        perfectWins = perfectWins ?: throw Util.missingProperty("perfectWins", "perfectWins",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StatsWinStreak?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    intAdapter.toJson(writer, value.day)
    writer.name("month")
    intAdapter.toJson(writer, value.month)
    writer.name("year")
    intAdapter.toJson(writer, value.year)
    writer.name("perfectWins")
    intAdapter.toJson(writer, value.perfectWins)
    writer.endObject()
  }
}
