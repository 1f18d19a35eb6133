/*
 * Converts AchievementCount to and from a JSON object with one integer field, achievementsCount,
 * and hands the number itself to Moshi's Int adapter. fromJson walks every name in the object and
 * keeps the last value seen for the key. It builds the instance only after endObject, so a null or
 * missing field throws instead of getting a default.
 */
package com.dranolio.feature.domain.model.presentation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AchievementCountJsonAdapter(moshi: Moshi) : JsonAdapter<AchievementCount>() {
    /**
     * selectName returns index 0 for achievementsCount and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "achievementsCount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "achievementsCount")

    public override fun fromJson(reader: JsonReader): AchievementCount {
        var _reader: JsonReader = reader

        var achievementsCount: Int? = null

        _reader.beginObject()

        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    val _value: Int? = intAdapter.fromJson(_reader)

                    // A JSON null throws here, so a null value and an absent key produce different
                    // errors.
                    achievementsCount = _value ?: throw
                            Util.unexpectedNull("achievementsCount", "achievementsCount", _reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }

        _reader.endObject()

        // achievementsCount is still null here only if the loop never matched the key.
        return AchievementCount(
            achievementsCount = achievementsCount ?: throw
                    Util.missingProperty("achievementsCount", "achievementsCount", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: AchievementCount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("achievementsCount")
        intAdapter.toJson(writer, value.achievementsCount)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length: 20 for GeneratedJsonAdapter, 16 for AchievementCount, plus
     * the two parentheses.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter").append('(').append("AchievementCount").append(')')
    }
}
