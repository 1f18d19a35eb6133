/*
 * Reads and writes GoalGraphPathData as a JSON object with keys board and date, passing the board
 * to a nested-array adapter and the date to MyDate's adapter. fromJson collects both in any order,
 * skips unknown keys and builds the object only after endObject. toJson always writes board before
 * date.
 */
package com.dranolio.feature.domain.model.sudoku_core.goal_game

import com.dranolio.feature.domain.model.utils.MyDate
import com.dranolio.ui.features.navigation.goal_screen.SessionCell
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.GenericArrayTypeImpl

class GoalGraphPathDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GoalGraphPathData>() {
    val options: Options = Options.of("board", "date")
    /**
     * Wrapping SessionCell in two GenericArrayTypeImpl layers describes Array<Array<SessionCell>>,
     * so Moshi returns an adapter that reads a JSON array of arrays and hands each element to
     * SessionCell's adapter.
     */
    val boardAdapter: JsonAdapter<Array<Array<SessionCell>>> =
        moshi.adapter(GenericArrayTypeImpl(GenericArrayTypeImpl(SessionCell::class.java)),
            emptySet(), "board")
    /**
     * Moshi resolves this to MyDateJsonAdapter, so a date object missing day, month or year fails
     * inside this call.
     */
    val dateAdapter: JsonAdapter<MyDate> = moshi.adapter(MyDate::class.java, emptySet(), "date")

    override fun fromJson(reader: JsonReader): GoalGraphPathData {
        reader.beginObject()
        var board: Array<Array<SessionCell>>? = null
        var date: MyDate? = null
        while (reader.hasNext()) {
            val index:Int = reader.selectName(options)
            if(index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            // A null board or date throws immediately; an absent one throws below, once the object
            // is closed. If a key repeats, the last value is kept.
            when (index) {
                0 -> board = boardAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("board", "board", reader)
                1 -> date = dateAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("date", "date", reader)

            }
        }
        reader.endObject()
        return GoalGraphPathData(
            board = board ?: throw Util.missingProperty("board", "board", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GoalGraphPathData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("board")
        boardAdapter.toJson(writer, value_.board)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("GoalGraphPathData")
            append(')')
        }
    }
}
