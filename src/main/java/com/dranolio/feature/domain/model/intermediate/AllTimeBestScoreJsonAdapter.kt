/*
 * Reads and writes AllTimeBestScore as a JSON object with one allTimeBestScore key, passing the
 * value through a Moshi Int adapter. fromJson records in a bit mask whether the key appeared. If
 * the key was absent, it builds the object through the Kotlin defaults constructor so the declared
 * default applies.
 */
package com.dranolio.feature.domain.model.intermediate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AllTimeBestScoreJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AllTimeBestScore>() {
  private val options: JsonReader.Options = JsonReader.Options.of("allTimeBestScore")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "allTimeBestScore")

  @Volatile
  private var constructorRef: Constructor<AllTimeBestScore>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AllTimeBestScore").append(')')
  }

  override fun fromJson(reader: JsonReader): AllTimeBestScore {
    var allTimeBestScore: Int? = 0
    // Every bit starts set, which means use the default. Reading the key clears bit 0, so a
    // complete read leaves 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the key is present with an explicit JSON null, this throws instead of falling back
          // to the default of zero.
          allTimeBestScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "allTimeBestScore", "allTimeBestScore", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AllTimeBestScore(
          allTimeBestScore = allTimeBestScore!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AllTimeBestScore> = this.constructorRef ?:
          AllTimeBestScore::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The constructor found by the lookup is kept for later calls. The field is volatile so
          // that other threads can see it.
          this.constructorRef = it
          }
      // For input {} the mask stays -1. Bit 0 is still set, so the constructor ignores the passed
      // 0 and uses the declared default.
      localConstructor.newInstance(
          allTimeBestScore,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AllTimeBestScore?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allTimeBestScore")
    intAdapter.toJson(writer, value.allTimeBestScore)
    writer.endObject()
  }
}
