/*
 * Declares an empty abstract base type that @Keep shields from shrinking.
 */
package com.dranolio.ui.features.utils

import androidx.annotation.Keep

@Keep
abstract class TaskResponse
