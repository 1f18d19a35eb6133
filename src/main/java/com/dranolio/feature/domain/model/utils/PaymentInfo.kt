/*
 * Pairs a MyDate with a Long time and an Int plan number, the plan stored under the JSON key
 * payment_plan.
 */
package com.dranolio.feature.domain.model.utils

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInfo (
    @Json(name = "date")
    val date: MyDate,
    @Json(name = "time")
    val time: Long,
    @Json(name = "payment_plan")
    val paymentPlan: Int
)
