/*
 * Reads and writes StatsLastRowId as a single-field JSON object keyed id, with the integer passing
 * through Moshi's Int adapter. Unknown keys are skipped, and a repeated id keeps the last value.
 * Parsing fails with an exception when id is null or never appears.
 */
package com.dranolio.feature.domain.model.presentation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StatsLastRowIdJsonAdapter(moshi: Moshi) : JsonAdapter<StatsLastRowId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    /**
     * The Int adapter is fetched once at construction and reused for every read and write.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    public override fun fromJson(reader: JsonReader): StatsLastRowId {
        var _reader: JsonReader = reader

        var id: Int? = null

        _reader.beginObject()

        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    val _value: Int? = intAdapter.fromJson(_reader)

                    // A JSON null for id throws immediately rather than leaving id unset.
                    id = _value ?: throw Util.unexpectedNull("id", "id", _reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }

        _reader.endObject()

        return StatsLastRowId(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    /**
     * A null value throws, because this adapter only writes non-null objects.
     */
    public override fun toJson(writer: JsonWriter, value: StatsLastRowId?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * Capacity 36 is 20 + 1 + 14 + 1, the exact length of the resulting string.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter").append('(').append("StatsLastRowId").append(')')
    }
}
