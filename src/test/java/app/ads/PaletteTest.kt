/*
 * Checks under Robolectric that every colour role of the palette follows the theme setting. It
 * finds the roles by reflection, switches AppSettings.themeLive through dark, default and null,
 * and compares each role's resource entry name with the expected prefix. It then spot-checks the
 * accent's actual colour in both themes.
 */
package app.ads

import android.app.Application
import model.DarkTheme
import model.DefaultTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaletteTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Restores the default theme, because AppSettings is shared and a theme left set would leak
     * into other tests.
     */
    @After
    fun reset() {
        AppSettings.themeLive.value = DefaultTheme
    }

    /** Every role gives its dark_ colour under DarkTheme and its day_ colour otherwise. */
    @Test
    fun eachRoleFollowsTheThemeSetting() {
        // The roles are the public, no-argument getters that return a primitive int, which is how
        // Kotlin exposes Int properties to Java reflection.
        val roles = Palette::class.java.methods.filter {
            it.name.startsWith("get") && it.parameterCount == 0 && it.returnType == Int::class.javaPrimitiveType
        }
        // Pins the count, so adding or removing a role without updating this test fails here.
        assertEquals(35, roles.size)
        for ((theme, prefix) in listOf(DarkTheme to "dark_", DefaultTheme to "day_", null to "day_")) {
            AppSettings.themeLive.value = theme
            for (role in roles) {
                val id = role.invoke(AppSettings.palette) as Int
                // Example: getTextPrimary becomes text_primary, which is expected as
                // dark_text_primary or day_text_primary.
                val name = role.name.removePrefix("get").replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase()
                assertEquals(role.name, prefix + name, context.resources.getResourceEntryName(id))
                // Resolving the colour throws if the id names no colour resource.
                context.getColor(id)
            }
        }
        AppSettings.themeLive.value = DarkTheme
        assertEquals(0xFF53B1FD.toInt(), context.getColor(AppSettings.palette.accent))
        AppSettings.themeLive.value = DefaultTheme
        assertEquals(0xFF1570EF.toInt(), context.getColor(AppSettings.palette.accent))
    }
}
