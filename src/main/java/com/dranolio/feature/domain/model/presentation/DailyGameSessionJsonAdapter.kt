/*
 * Maps DailyGameSession to a JSON object whose only key is game_data, and reads and writes the
 * string through Moshi's String adapter. The reader loop skips unrecognised names together with
 * their values, so extra fields do not stop parsing. Only a null or missing game_data does.
 * Because the key and the property name differ, error messages cite both.
 */
package com.dranolio.feature.domain.model.presentation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DailyGameSessionJsonAdapter(moshi: Moshi) : JsonAdapter<DailyGameSession>() {
    private val options: JsonReader.Options = JsonReader.Options.of("game_data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "gameData")

    public override fun fromJson(reader: JsonReader): DailyGameSession {
        var _reader: JsonReader = reader

        var gameData: String? = null

        _reader.beginObject()

        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    val _value: String? = stringAdapter.fromJson(_reader)

                    // gameData names the property and game_data names the JSON key in the error. A
                    // JSON null is rejected here.
                    gameData = _value ?: throw Util.unexpectedNull("gameData", "game_data", _reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }

        _reader.endObject()

        return DailyGameSession(
            gameData = gameData ?: throw Util.missingProperty("gameData", "game_data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: DailyGameSession?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The written key must match game_data, the key read above, not the property name, or the
        // output would not parse back.
        writer.name("game_data")
        stringAdapter.toJson(writer, value.gameData)
        writer.endObject()
    }

    /**
     * 38 characters: 20 for GeneratedJsonAdapter, 16 for DailyGameSession, plus two parentheses.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter").append('(').append("DailyGameSession").append(')')
    }
}
