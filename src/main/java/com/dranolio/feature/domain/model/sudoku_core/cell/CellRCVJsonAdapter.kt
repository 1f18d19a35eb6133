/*
 * Converts CellRCV values to and from a JSON object with the integer keys row, col, value and id,
 * using one Int adapter for all four. fromJson reads the keys in any order into nullable locals
 * and builds the cell only after the object is closed, so every key must be present and non-null
 * or a JsonDataException is thrown. toJson writes the four keys in a fixed order.
 */
package com.dranolio.feature.domain.model.sudoku_core.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CellRCVJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CellRCV>() {
    val options: Options = Options.of("row", "col", "value", "id")
    /**
     * Only one Int adapter is looked up; "row" is just the name passed with that lookup, and the
     * same adapter reads col, value and id too.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "row")

    override fun fromJson(reader: JsonReader): CellRCV {
        reader.beginObject()
        var row: Int? = null
        var col: Int? = null
        var value: Int? = null
        var id: Int? = null
        while (reader.hasNext()) {
            // selectName returns the key's position in options (0 row, 1 col, 2 value, 3 id), or
            // -1 for any other key without consuming it, which is why -1 is followed by both
            // skipName and skipValue.
            val index:Int = reader.selectName(options)
            if(index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            // A repeated key overwrites the earlier value, and an explicit JSON null throws at
            // once rather than counting as missing.
            when (index) {
                0 -> row = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("row", "row", reader)
                1 -> col = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("col", "col", reader)
                2 -> value = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("value__", "value", reader)
                3 -> id = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("id", "id", reader)

            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, so the throw happens here, after
        // endObject.
        return CellRCV(
            row = row ?: throw Util.missingProperty("row", "row", reader),
            col = col ?: throw Util.missingProperty("col", "col", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CellRCV?) {
        // Null is refused here; nullSafe() on this adapter deals with nulls before this method is
        // reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("row")
        intAdapter.toJson(writer, value_.row)
        writer.name("col")
        intAdapter.toJson(writer, value_.col)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * 29 is the exact length of the result, GeneratedJsonAdapter(CellRCV).
     */
    override fun toString(): String {
        return buildString(29) {
            append("GeneratedJsonAdapter(")
            append("CellRCV")
            append(')')
        }
    }
}
