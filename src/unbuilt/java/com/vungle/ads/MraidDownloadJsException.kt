/*
 * An ad error with the fixed code 130 and reason MRAID_DOWNLOAD_JS_ERROR, where only the message
 * varies.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.ErrorReason

class MraidDownloadJsException(message: String? = null) :
    AdErrorBase(130, ErrorReason.MRAID_DOWNLOAD_JS_ERROR, message)
