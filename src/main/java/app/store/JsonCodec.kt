/*
 * Wraps one Moshi adapter so callers pass a string in and get a typed value out.
 */
package app.store

import com.squareup.moshi.JsonAdapter

/**
 * Turns one stored type into the JSON string kept in the preferences and back.
 */
class JsonCodec<T>(private val adapter: JsonAdapter<T>) {
    fun encode(value: T?): String = adapter.toJson(value)

    /**
     * Moshi throws on malformed JSON rather than returning null.
     */
    fun decode(json: String): T? = adapter.fromJson(json)
}
