/*
 * Converts ScoreThresholdForAd to and from a JSON object with five boolean keys, and lets any key
 * be absent so that its field keeps the declared default. fromJson records in a bit mask which
 * keys were read. If all five arrived, it calls the normal constructor; otherwise it calls
 * Kotlin's defaults constructor, found by reflection and cached in constructorRef. toJson always
 * writes all five keys.
 */
package com.dranolio.feature.domain.model.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScoreThresholdForAdJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScoreThresholdForAd>() {
    // Cached defaults-aware constructor, looked up on first use
    @Volatile
    var constructorRef: Constructor<ScoreThresholdForAd>? = null

    val options: Options = Options.of("s_100", "s_250", "s_500", "s_750", "s_1k")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "score100")

    override fun fromJson(reader: JsonReader): ScoreThresholdForAd {
        var score100: Boolean = false
        var score250: Boolean = false
        var score500: Boolean = false
        var score750: Boolean = false
        var score1000: Boolean = false
        // Every bit starts set, and each branch clears its own bit (s_100 is bit 0, through s_1k
        // at bit 4). After the loop, a set low bit means that key was absent.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            val index:Int = reader.selectName(options)
            if(index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    score100 = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("score100", "s_100", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    score250 = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("score250", "s_250", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    score500 = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("score500", "s_500", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    score750 = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("score750", "s_750", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    score1000 = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("score1000", "s_1k", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Only when the five low bits are all cleared, giving 0xffffffe0, was every key read, so
        // the plain constructor can be used.
        if (mask0 == 0xffffffe0.toInt()) {
            return ScoreThresholdForAd(
                score100 = score100,
                score250 = score250,
                score500 = score500,
                score750 = score750,
                score1000 = score1000,
            )
        } else {
            // The defaults constructor takes the five values, the Int mask and a marker argument.
            // A set bit tells it to ignore the value passed and use that parameter's default
            // instead. With only s_100 and s_1k present, bits 0 and 4 are cleared, so mask0 is
            // 0xffffffee and score250, score500 and score750 take their defaults. Two threads may
            // both find the cache empty; each then looks the constructor up, and either result
            // works.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ScoreThresholdForAd> =
                this.constructorRef ?: ScoreThresholdForAd::class.java.getDeclaredConstructor(
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                score100,
                score250,
                score500,
                score750,
                score1000,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ScoreThresholdForAd?) {
        // Null is refused; wrapping the adapter with nullSafe() handles nulls before this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("s_100")
        booleanAdapter.toJson(writer, value_.score100)
        writer.name("s_250")
        booleanAdapter.toJson(writer, value_.score250)
        writer.name("s_500")
        booleanAdapter.toJson(writer, value_.score500)
        writer.name("s_750")
        booleanAdapter.toJson(writer, value_.score750)
        writer.name("s_1k")
        booleanAdapter.toJson(writer, value_.score1000)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length of the result, GeneratedJsonAdapter(ScoreThresholdForAd).
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("ScoreThresholdForAd")
            append(')')
        }
    }
}
