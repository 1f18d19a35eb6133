/*
 * Converts PaymentInfo to and from a JSON object with keys date, time and payment_plan, using one
 * child adapter per field type. fromJson reads the keys in any order, skips unknown ones and
 * builds the object only after endObject, so all three keys must be present and non-null. toJson
 * writes them in the order date, time, payment_plan.
 */
package com.dranolio.feature.domain.model.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentInfo>() {
    val options: Options = Options.of("date", "time", "payment_plan")
    /**
     * The nested date object is read by whatever adapter Moshi has for MyDate, so that adapter's
     * own key rules apply inside this object.
     */
    val dateAdapter: JsonAdapter<MyDate> = moshi.adapter(MyDate::class.java, emptySet(), "date")
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")
    /**
     * The JSON key payment_plan and the Kotlin name paymentPlan differ, and error messages name
     * both, as in the unexpectedNull call below.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "paymentPlan")

    override fun fromJson(reader: JsonReader): PaymentInfo {
        reader.beginObject()
        var date: MyDate? = null
        var time: Long? = null
        var paymentPlan: Int? = null
        while (reader.hasNext()) {
            val index:Int = reader.selectName(options)
            if(index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> date = dateAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("date", "date", reader)
                // time goes through the Long adapter, so a value outside the Int range is read
                // without loss.
                1 -> time = longAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("time", "time", reader)
                2 -> paymentPlan = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("paymentPlan", "payment_plan", reader)

            }
        }
        reader.endObject()
        return PaymentInfo(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader),
            paymentPlan = paymentPlan ?: throw Util.missingProperty("paymentPlan", "payment_plan", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.name("payment_plan")
        intAdapter.toJson(writer, value_.paymentPlan)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("PaymentInfo")
            append(')')
        }
    }
}
