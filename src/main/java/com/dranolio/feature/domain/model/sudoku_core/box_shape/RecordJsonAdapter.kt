/*
 * Reads and writes Record as a JSON object with two required integer keys, boxId and shapeId.
 * fromJson collects the two values into nullable locals and skips unknown keys. It builds Record
 * only when both keys were seen, and throws otherwise. toJson writes both keys in that order
 * through one shared Int adapter.
 */
package com.dranolio.feature.domain.model.sudoku_core.box_shape

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RecordJsonAdapter(moshi: Moshi) : JsonAdapter<Record>() {
    private val options =
        JsonReader.Options.of("boxId", "shapeId")

    /**
     * Int::class.javaPrimitiveType is the primitive int type; this one adapter reads both fields,
     * and the boxId argument only labels it in Moshi's messages.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "boxId")

    override fun fromJson(reader: JsonReader): Record {
        // The null locals serve as presence flags: a value still null after the loop means the key
        // never appeared, because a JSON null throws instead of being stored.
        var boxId: Int? = null
        var shapeId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The branch index is the key's position in options; a repeated key keeps the last
                // value read.
                0 -> boxId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "boxId",
                    "boxId",
                    reader
                )

                1 -> shapeId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "shapeId",
                    "shapeId",
                    reader
                )

                -1 -> {
                    // Unknown keys are consumed with their values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // boxId is checked first. For example, {"shapeId":2} fails on boxId, while
        // {"boxId":1,"shapeId":2,"x":3} yields Record(1, 2).
        return Record(
            boxId = boxId ?: throw missingProperty("boxId", "boxId", reader),
            shapeId = shapeId ?: throw missingProperty("shapeId", "shapeId", reader),
        )
    }

    /**
     * A null value throws; wrap with nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Record?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("boxId")
        intAdapter.toJson(writer, value.boxId)
        writer.name("shapeId")
        intAdapter.toJson(writer, value.shapeId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Record)"
}
