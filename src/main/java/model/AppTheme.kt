package model

/**
 * The app's colour theme; [value] is what the app_c_theme preference stores.
 */
sealed class AppTheme(val value: Int)

object DefaultTheme : AppTheme(10)

object DarkTheme : AppTheme(11)
