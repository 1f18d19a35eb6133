/*
 * Reads and writes BoxShapesRecord as a JSON object whose single key, recordList, holds an array
 * of Record values handled by a list adapter from Moshi. fromJson skips any other key and fails
 * when recordList is null or absent, since the property has no default. toJson always writes that
 * one key.
 */
package com.dranolio.feature.domain.model.sudoku_core.box_shape

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BoxShapesRecordJsonAdapter(moshi: Moshi) : JsonAdapter<BoxShapesRecord>() {
    private val options =
        JsonReader.Options.of("recordList")

    /**
     * Requesting the parameterized List<Record> type lets Moshi combine its collection adapter
     * with the adapter it has for Record.
     */
    private val recordListAdapter =
        moshi.adapter<List<Record>>(
            Types.newParameterizedType(List::class.java, Record::class.java),
            emptySet(),
            "recordList"
        )

    override fun fromJson(reader: JsonReader): BoxShapesRecord {
        var recordList: List<Record>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, and a repeated recordList key replaces the list read
                // earlier.
                0 -> recordList = recordListAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "recordList",
                    "recordList",
                    reader
                )

                -1 -> {
                    // Names not in options are consumed together with their values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If recordList never appeared, the local is still null and missingProperty throws, so {}
        // is rejected; an empty array gives an empty list.
        return BoxShapesRecord(
            recordList = recordList ?: throw missingProperty("recordList", "recordList", reader),
        )
    }

    /**
     * A null value throws; wrap with nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BoxShapesRecord?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recordList")
        recordListAdapter.toJson(writer, value.recordList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BoxShapesRecord)"
}
