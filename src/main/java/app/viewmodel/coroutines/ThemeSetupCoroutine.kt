package app.viewmodel.coroutines

import android.content.Context
import android.content.res.Configuration
import app.ads.AppSettings
import model.DarkTheme
import com.dranolio.ui.features.viewmodels.InitScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun themeSetupCoroutine(
    context: Context,
    model: InitScreenViewModel,
    themeCallback: () -> Unit,
    loadCallback: () -> Unit
) {
    // Precedence: `and` is an infix function, so `==` binds tighter; the mask is parenthesised to be
    // ANDed first and the masked mode compared.
    val nightMode = (context.resources.configuration.uiMode and
        Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    // Night mode sends the default event on Main; otherwise the screen load runs on IO.
    if (nightMode) {
        withContext(Dispatchers.Main) { AppSettings.themeLive.value = DarkTheme }
    } else {
        withContext(Dispatchers.IO) { model.initScreenLoad() }
    }
    // The theme callback always runs on Main after either branch, before the final load.
    withContext(Dispatchers.Main, InvokeCallbackAction(themeCallback, null) as suspend CoroutineScope.() -> Unit)
    withContext(Dispatchers.IO) { InitScreenLoadJob3(model, context, loadCallback).run() }
}
