/*
 * Reads and writes StatsCalculated as a flat JSON object of ten Int values, all through one shared
 * Moshi Int adapter. fromJson collects each value into a nullable local and skips unknown keys.
 * Only after the closing brace does it check that every field was seen. Because no property has a
 * default, no mask or reflective constructor is needed. toJson writes all ten keys in declaration
 * order.
 */
package com.dranolio.feature.domain.model.intermediate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StatsCalculatedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StatsCalculated>() {
  /**
   * A key's position in this list is the index selectName returns, so reordering the list requires
   * renumbering the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalCompleted", "maxTime",
      "minTime", "avgTime", "totalTime", "perfectWins", "totalScore", "minScore", "maxScore",
      "avgScore")

  /**
   * One Int adapter serves all ten fields because they share a type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "totalCompleted")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("StatsCalculated").append(')')
  }

  override fun fromJson(reader: JsonReader): StatsCalculated {
    // Null here means the key has not been seen yet. If a key repeats, the later value overwrites
    // the earlier one.
    var totalCompleted: Int? = null
    var maxTime: Int? = null
    var minTime: Int? = null
    var avgTime: Int? = null
    var totalTime: Int? = null
    var perfectWins: Int? = null
    var totalScore: Int? = null
    var minScore: Int? = null
    var maxScore: Int? = null
    var avgScore: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with JSON null throws here, inside the loop, rather than being treated as
        // missing.
        0 -> totalCompleted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCompleted",
            "totalCompleted", reader)
        1 -> maxTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxTime", "maxTime",
            reader)
        2 -> minTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minTime", "minTime",
            reader)
        3 -> avgTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avgTime", "avgTime",
            reader)
        4 -> totalTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalTime",
            "totalTime", reader)
        5 -> perfectWins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perfectWins",
            "perfectWins", reader)
        6 -> totalScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalScore",
            "totalScore", reader)
        7 -> minScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minScore",
            "minScore", reader)
        8 -> maxScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxScore",
            "maxScore", reader)
        9 -> avgScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avgScore",
            "avgScore", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before the required-field checks, so a missing key is reported
    // only after the whole object has been read.
    reader.endObject()
    // Missing keys are checked in declaration order and the first one found throws. For
    // {"totalCompleted":3} the error names maxTime.
    return StatsCalculated(
        totalCompleted = totalCompleted ?: throw Util.missingProperty("totalCompleted",
            "totalCompleted", reader),
        maxTime = maxTime ?: throw Util.missingProperty("maxTime", "maxTime", reader),
        minTime = minTime ?: throw Util.missingProperty("minTime", "minTime", reader),
        avgTime = avgTime ?: throw Util.missingProperty("avgTime", "avgTime", reader),
        totalTime = totalTime ?: throw Util.missingProperty("totalTime", "totalTime", reader),
        perfectWins = perfectWins ?: throw Util.missingProperty("perfectWins", "perfectWins", reader),
        totalScore = totalScore ?: throw Util.missingProperty("totalScore", "totalScore", reader),
        minScore = minScore ?: throw Util.missingProperty("minScore", "minScore", reader),
        maxScore = maxScore ?: throw Util.missingProperty("maxScore", "maxScore", reader),
        avgScore = avgScore ?: throw Util.missingProperty("avgScore", "avgScore", reader)
    )
  }

  /**
   * Writes the values as stored. Nothing here checks that minTime is at most maxTime or that the
   * averages agree with the totals.
   */
  override fun toJson(writer: JsonWriter, value: StatsCalculated?) {
    // A null value throws. Callers that want JSON null written must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalCompleted")
    intAdapter.toJson(writer, value.totalCompleted)
    writer.name("maxTime")
    intAdapter.toJson(writer, value.maxTime)
    writer.name("minTime")
    intAdapter.toJson(writer, value.minTime)
    writer.name("avgTime")
    intAdapter.toJson(writer, value.avgTime)
    writer.name("totalTime")
    intAdapter.toJson(writer, value.totalTime)
    writer.name("perfectWins")
    intAdapter.toJson(writer, value.perfectWins)
    writer.name("totalScore")
    intAdapter.toJson(writer, value.totalScore)
    writer.name("minScore")
    intAdapter.toJson(writer, value.minScore)
    writer.name("maxScore")
    intAdapter.toJson(writer, value.maxScore)
    writer.name("avgScore")
    intAdapter.toJson(writer, value.avgScore)
    writer.endObject()
  }
}
