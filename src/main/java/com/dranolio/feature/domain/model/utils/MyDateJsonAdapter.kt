/*
 * Maps MyDate to a JSON object with the integer keys day, month and year, and back, reusing one
 * Int adapter for all three. fromJson accepts the keys in any order and ignores unknown ones, but
 * needs all three present and non-null. toJson writes them as day, month, year.
 */
package com.dranolio.feature.domain.model.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyDateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MyDate>() {
    val options: Options = Options.of("day", "month", "year")
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "day")

    override fun fromJson(reader : JsonReader): MyDate {
        reader.beginObject()
        var day: Int? = null
        var month: Int? = null
        var year: Int? = null
        while (reader.hasNext()) {
            // For {"month":5,"x":1,"day":3,"year":7}, selectName yields 1, -1, 0 and 2. The -1 for
            // x leaves that name unread, so it is skipped along with its value, and the result is
            // MyDate(3, 5, 7).
            val index:Int = reader.selectName(options)
            if(index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> day = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("day", "day", reader)
                1 -> month = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("month", "month", reader)
                2 -> year = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("year", "year", reader)
            }
        }
        reader.endObject()
        // A key never seen stays null and throws here, after endObject, so an object with only day
        // and month fails on year.
        return MyDate(
            day = day ?: throw Util.missingProperty("day", "day", reader),
            month = month ?: throw Util.missingProperty("month", "month", reader),
            year = year ?: throw Util.missingProperty("year", "year", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MyDate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        intAdapter.toJson(writer, value_.day)
        writer.name("month")
        intAdapter.toJson(writer, value_.month)
        writer.name("year")
        intAdapter.toJson(writer, value_.year)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(28) {
            append("GeneratedJsonAdapter(")
            append("MyDate")
            append(')')
        }
    }
}
