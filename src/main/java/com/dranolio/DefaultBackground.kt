/*
 * Reads the palette's background colour each time it is called, so a theme change applies on the
 * next call.
 */
package com.dranolio

import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AppSettings

/** Paints a screen's root layout with the theme's background colour. */
fun ConstraintLayout.setDefaultBg() {
    setBackgroundColor(context.getColor(AppSettings.palette.background))
}
