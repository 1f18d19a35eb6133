/*
 * Converts CellAddress to and from a JSON object with Moshi. fromJson reads the two int fields in
 * any order into nullable locals, skips unknown names, and builds the address only once both were
 * seen; toJson writes them back in a fixed order, cellRow first. Both directions share one int
 * adapter obtained from the Moshi instance at construction.
 */
package com.dranolio.feature.domain.model.sudoku_core.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CellAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CellAddress>() {
    /**
     * selectName returns 0 for cellRow, 1 for cellCol, or -1 for any other name, which the when in
     * fromJson maps to a field or skips.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cellRow", "cellCol")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "cellRow",
    )

    /**
     * With duplicate names the last value wins; an explicit JSON null for either field throws
     * through unexpectedNull as it is read, while an absent one throws through missingProperty
     * after the object is closed, so an empty object fails on cellRow.
     */
    override fun fromJson(reader: JsonReader): CellAddress {
        var cellRow: Int? = null
        var cellCol: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cellRow = intAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "cellRow",
                    "cellRow",
                    reader,
                )
                1 -> cellCol = intAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "cellCol",
                    "cellCol",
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

        return CellAddress(
            cellRow = cellRow ?: throw Util.missingProperty(
                "cellRow",
                "cellRow",
                reader,
            ),
            cellCol = cellCol ?: throw Util.missingProperty(
                "cellCol",
                "cellCol",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CellAddress?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("cellRow")
        intAdapter.toJson(writer, value_.cellRow)

        writer.name("cellCol")
        intAdapter.toJson(writer, value_.cellCol)

        writer.endObject()
    }

    /**
     * The capacity equals the length of the appended name.
     */
    override fun toString(): String = buildString(
        capacity = 33,
    ) {
        append("GeneratedJsonAdapter(CellAddress)")
    }
}
