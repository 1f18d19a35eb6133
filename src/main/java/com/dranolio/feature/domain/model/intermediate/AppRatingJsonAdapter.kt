/*
 * Reads and writes AppRating as a JSON object with rating and lastTime keys, passing the values to
 * Moshi Float and Long adapters. fromJson clears one mask bit for each key it reads. If either key
 * is missing, the reflective defaults constructor fills the gap, and that constructor is cached
 * across calls.
 */
package com.dranolio.feature.domain.model.intermediate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AppRatingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppRating>() {
  /**
   * selectName returns indices in this order, so rating is 0 and lastTime is 1 in the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rating", "lastTime")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(),
      "rating")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "lastTime")

  @Volatile
  private var constructorRef: Constructor<AppRating>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AppRating").append(')')
  }

  override fun fromJson(reader: JsonReader): AppRating {
    var rating: Float? = 0.0f
    var lastTime: Long? = 0L
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rating = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating",
              reader)
          // Clears bit 0 for rating. The bit position matches the parameter's position in the
          // constructor.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lastTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastTime",
              "lastTime", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has both low bits cleared, so this branch is reached only when both keys were
    // read.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AppRating(
          rating = rating!!,
          lastTime = lastTime!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AppRating> = this.constructorRef ?:
          AppRating::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
          }
      // For {"rating":4.5} the mask is 0xfffffffe. Rating 4.5 is kept, while the set bit 1 makes
      // lastTime take its default instead of the passed 0L.
      localConstructor.newInstance(
          rating,
          lastTime,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AppRating?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rating")
    floatAdapter.toJson(writer, value.rating)
    writer.name("lastTime")
    longAdapter.toJson(writer, value.lastTime)
    writer.endObject()
  }
}
