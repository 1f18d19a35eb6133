/*
 * Converts a SessionCell to and from a JSON object with eleven keys: eight ints, two floats and
 * one boolean. fromJson reads the keys in any order into nullable locals and skips unknown keys.
 * It builds the cell only after the object closes, so a key that is absent or explicitly null ends
 * in an exception rather than a default. toJson writes all eleven keys from a non-null cell. The
 * three value adapters are looked up once, in the constructor, and reused by every call.
 */
package com.dranolio.ui.features.navigation.goal_screen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SessionCellJsonAdapter(moshi: Moshi) : JsonAdapter<SessionCell>() {
    /**
     * The order of these names is the index selectName returns: "rank" is 0 and
     * "connectorTouchState" is 10. The branches in fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rank", "status", "level", "value",
        "sessionRank", "property", "rowLocation",
        "colLocation", "centerX", "centerY",
        "connectorTouchState"
    )

    /**
     * One adapter is shared by all eight Int keys, although it is looked up under the name "rank".
     * A number that is not a whole int, such as 2.5 or 3000000000, fails while it is read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rank")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "centerX")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "connectorTouchState")

    override fun fromJson(reader: JsonReader): SessionCell {
        // Each local stays null until its key is read, which is how a missing key is told apart
        // from a present one once the object ends.
        var rank: Int? = null
        var status: Int? = null
        var level: Int? = null
        var value: Int? = null
        var sessionRank: Int? = null
        var property: Int? = null
        var rowLocation: Int? = null
        var colLocation: Int? = null
        var centerX: Float? = null
        var centerY: Float? = null
        var connectorTouchState: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, since each branch only reassigns its
            // local.
            when (reader.selectName(options)) {
                // A present key whose value is JSON null throws here at once, before the rest of
                // the object is read.
                0 -> rank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)
                1 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
                3 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                4 -> sessionRank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionRank", "sessionRank", reader)
                5 -> property = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("property_", "property", reader)
                6 -> rowLocation = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rowLocation", "rowLocation", reader)
                7 -> colLocation = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colLocation", "colLocation", reader)
                8 -> centerX = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("centerX", "centerX", reader)
                9 -> centerY = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("centerY", "centerY", reader)
                10 -> connectorTouchState = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectorTouchState", "connectorTouchState", reader)
                -1 -> {
                    // Both the unknown name and its value are consumed so the reader stays
                    // aligned; an extra "color":"red" is simply ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-key checks run only after the whole object is consumed. An object lacking
        // "centerY" reads to its end and then throws missingProperty for that key.
        reader.endObject()

        return SessionCell(
            rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            level = level ?: throw Util.missingProperty("level", "level", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            sessionRank = sessionRank ?: throw Util.missingProperty("sessionRank", "sessionRank", reader),
            property = property ?: throw Util.missingProperty("property_", "property", reader),
            rowLocation = rowLocation ?: throw Util.missingProperty("rowLocation", "rowLocation", reader),
            colLocation = colLocation ?: throw Util.missingProperty("colLocation", "colLocation", reader),
            centerX = centerX ?: throw Util.missingProperty("centerX", "centerX", reader),
            centerY = centerY ?: throw Util.missingProperty("centerY", "centerY", reader),
            connectorTouchState = connectorTouchState ?: throw Util.missingProperty("connectorTouchState", "connectorTouchState", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SessionCell?) {
        if (value == null) {
            // Null is refused rather than written as JSON null; a nullSafe() wrapper deals with
            // null before this adapter is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written on each call, under the same names as options, so fromJson can read
        // the output back without a missing key.
        writer.name("rank")
        intAdapter.toJson(writer, value.rank)
        writer.name("status"); intAdapter.toJson(writer, value.status)
        writer.name("level"); intAdapter.toJson(writer, value.level)
        writer.name("value"); intAdapter.toJson(writer, value.value)
        writer.name("sessionRank"); intAdapter.toJson(writer, value.sessionRank)
        writer.name("property"); intAdapter.toJson(writer, value.property)
        writer.name("rowLocation"); intAdapter.toJson(writer, value.rowLocation)
        writer.name("colLocation"); intAdapter.toJson(writer, value.colLocation)
        writer.name("centerX"); floatAdapter.toJson(writer, value.centerX)
        writer.name("centerY"); floatAdapter.toJson(writer, value.centerY)
        writer.name("connectorTouchState"); booleanAdapter.toJson(writer, value.connectorTouchState)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(33) {
            // 33 is the exact length of "GeneratedJsonAdapter(SessionCell)", so the builder never
            // has to grow.
            append("GeneratedJsonAdapter").append('(').append("SessionCell").append(')')
        }
}
