/*
 * An ad error for an invalid ad state, with code 10042 and the message "Ad state is invalid" as
 * defaults; every other field is optional.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.ErrorReason

class AdStateException(
    code: Int = 10042,
    reason: ErrorReason? = null,
    errorMessage: String = "Ad state is invalid",
    info: String? = null,
    details: String? = null,
    extras: String? = null
) : AdErrorBase(code, reason, errorMessage, info, details, extras)
