/*
 * Converts Achievement objects to and from JSON objects through Moshi, using the same snake_case
 * keys that Achievement declares. fromJson reads keys in any order into nullable locals. It then
 * builds the object through one of two constructors, chosen by a bit mask that records whether
 * "id" appeared. toJson writes every field in a fixed order. The key table and the two delegate
 * adapters are set once; only the cached reflective constructor is written after creation.
 */
package com.dranolio.feature.domain.model.database_entity

import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AchievementJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Achievement>() {
  /**
   * The position of each key here is the index that selectName returns, so the when branches in
   * fromJson depend on this exact order; inserting a key means renumbering those branches.
   */
  private val options: Options = Options.of("id",
      "a_id", "current_value", "lower_limit", "higher_limit", "day", "month", "year",
      "sudoku_id")

  /**
   * Adapter for the boxed Int, used only for id, the one property that may hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Primitive int adapter shared by all eight required properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "achievementId")

  @Volatile
  private var constructorRef: Constructor<Achievement>? = null

  /**
   * Unknown keys are skipped, and a repeated key keeps its last value. An explicit null for a
   * required key throws as soon as it is read. A missing required key throws a JsonDataException
   * only after the whole object has been consumed.
   */
  override fun fromJson(reader: JsonReader): Achievement {
    val result: Achievement
    // Bit 0 stays set until "id" is read, marking id as absent so its default must apply; no other
    // bit is ever cleared. Example: {"id":7,...} leaves 0xfffffffe, while input without "id"
    // leaves -1, that is 0xffffffff.
    var mask0 = -1
    var id: Int? = null
    var achievementId: Int? = null
    var currentValue: Int? = null
    var lowerLimit: Int? = null
    var higherLimit: Int? = null
    var day: Int? = null
    var month: Int? = null
    var year: Int? = null
    var sudokuId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          // Cleared even when the value is JSON null, so an explicit null id counts as supplied
          // and takes the primary-constructor path.
          mask0 = mask0 and 0x0000001.inv()
        }
        1 -> {
          achievementId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("achievementId", "a_id", reader)
        }
        2 -> {
          currentValue = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("currentValue", "current_value", reader)
        }
        3 -> {
          lowerLimit = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("lowerLimit", "lower_limit", reader)
        }
        4 -> {
          higherLimit = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("higherLimit", "higher_limit", reader)
        }
        5 -> {
          day = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("day", "day", reader)
        }
        6 -> {
          month = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("month", "month", reader)
        }
        7 -> {
          year = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("year", "year", reader)
        }
        8 -> {
          sudokuId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sudokuId", "sudoku_id", reader)
        }
      }
    }
    reader.endObject()
    // Since only bit 0 can change, this equality holds exactly when the "id" key was present,
    // whatever its value.
    if (mask0 == 0xfffffffe.toInt()) {
      // The optional id was read, so the primary constructor can be called directly
      result = Achievement(
        id = id,
        achievementId = achievementId ?: throw Util.missingProperty("achievementId", "a_id",
            reader),
        currentValue = currentValue ?: throw Util.missingProperty("currentValue", "current_value",
            reader),
        lowerLimit = lowerLimit ?: throw Util.missingProperty("lowerLimit", "lower_limit",
            reader),
        higherLimit = higherLimit ?: throw Util.missingProperty("higherLimit", "higher_limit",
            reader),
        day = day ?: throw Util.missingProperty("day", "day", reader),
        month = month ?: throw Util.missingProperty("month", "month", reader),
        year = year ?: throw Util.missingProperty("year", "year", reader),
        sudokuId = sudokuId ?: throw Util.missingProperty("sudokuId", "sudoku_id", reader)
      )
    } else {
      // Without "id" the default has to come from the class itself, so this uses the constructor
      // that takes every argument plus an int mask and a marker. The nine int parameters after the
      // boxed id are the eight properties and the mask.
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?:
      Achievement::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The null id here is only a placeholder: with bit 0 of mask0 set, the constructor ignores
      // it and applies the declared default. The last null fills the marker parameter.
      result = constructor.newInstance(
        id,
        achievementId ?: throw Util.missingProperty("achievementId", "a_id", reader),
        currentValue ?: throw Util.missingProperty("currentValue", "current_value", reader),
        lowerLimit ?: throw Util.missingProperty("lowerLimit", "lower_limit", reader),
        higherLimit ?: throw Util.missingProperty("higherLimit", "higher_limit", reader),
        day ?: throw Util.missingProperty("day", "day", reader),
        month ?: throw Util.missingProperty("month", "month", reader),
        year ?: throw Util.missingProperty("year", "year", reader),
        sudokuId ?: throw Util.missingProperty("sudokuId", "sudoku_id", reader), mask0,
        null
      )
    }
    return result
  }

  /**
   * Keys are written in the fixed order below, whatever order they were read in; a null
   * Achievement is rejected outright, so callers needing nulls must wrap the adapter.
   */
  override fun toJson(writer: JsonWriter, value: Achievement?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // id may be null, so it goes through the boxed adapter rather than intAdapter.
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("a_id")
    intAdapter.toJson(writer, value.achievementId)
    writer.name("current_value")
    intAdapter.toJson(writer, value.currentValue)
    writer.name("lower_limit")
    intAdapter.toJson(writer, value.lowerLimit)
    writer.name("higher_limit")
    intAdapter.toJson(writer, value.higherLimit)
    writer.name("day")
    intAdapter.toJson(writer, value.day)
    writer.name("month")
    intAdapter.toJson(writer, value.month)
    writer.name("year")
    intAdapter.toJson(writer, value.year)
    writer.name("sudoku_id")
    intAdapter.toJson(writer, value.sudokuId)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length of the result: 21 characters of prefix, 11 of "Achievement"
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Achievement").append(')') }
}
