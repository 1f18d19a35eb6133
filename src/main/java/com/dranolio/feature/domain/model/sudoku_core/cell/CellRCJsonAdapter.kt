/*
 * Converts CellRC to and from a two-field JSON object with Moshi, reading row and col in any order
 * and writing them back row first. A single int adapter from the Moshi instance serves both
 * directions.
 */
package com.dranolio.feature.domain.model.sudoku_core.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CellRCJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CellRC>() {
    /**
     * selectName yields 0 for row, 1 for col and -1 for any other name, which the when in fromJson
     * maps to a field or skips.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("row", "col")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "row",
    )

    /**
     * The last of duplicate names wins; a JSON null throws via unexpectedNull at once and a
     * missing name via missingProperty after endObject, so an empty object fails on row.
     */
    override fun fromJson(reader: JsonReader): CellRC {
        var row: Int? = null
        var col: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> row = intAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "row",
                    "row",
                    reader,
                )
                1 -> col = intAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "col",
                    "col",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CellRC(
            row = row ?: throw Util.missingProperty(
                "row",
                "row",
                reader,
            ),
            col = col ?: throw Util.missingProperty(
                "col",
                "col",
                reader,
            ),
        )
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CellRC?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("row")
        intAdapter.toJson(writer, value_.row)

        writer.name("col")
        intAdapter.toJson(writer, value_.col)

        writer.endObject()
    }

    /**
     * The capacity equals the length of the appended name.
     */
    override fun toString(): String = buildString(
        capacity = 28,
    ) {
        append("GeneratedJsonAdapter(CellRC)")
    }
}
