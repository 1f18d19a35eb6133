/*
 * Routes many unrelated callbacks through one class: each constructor pairs a target object with a
 * kind number, and each method casts target to the type it needs. Only perform, onItemSelected and
 * onModeChange branch on kind; the other methods assume target already has their type, so calling
 * one on an instance built for another purpose throws ClassCastException. register is the only
 * method that replaces target after construction, and onEvent reads what it stored. Some work
 * leaves the calling thread: hover opens are posted to the popup's handler, emoji loading and log
 * entries go to executors, and crash handling blocks until its task ends.
 */
package app.core2

import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.a_2
import androidx.emoji2.text.m_2
import androidx.fragment.app.q0_2
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase
import app.accessibility.ViewCommand
import app.ads2.AdManager
import app.analytics.EventReceiver
import app.billing.BillingResponse
import app.billing.BillingResult
import app.breadcrumbs.EventSource
import app.coroutines.ResultSink
import app.crash.CrashController
import app.crash.EventHandler
import app.crash.LogEntryTask
import app.crash.TaskWaiter
import app.crash.UncaughtExceptionTask
import app.coroutine.AchievementRepository
import app.data.ResultSource
import app.events.EventCallback
import app.graphics.FontStyleReader
import app.input.ContentInfoApi25
import app.menu.CascadingPopup
import app.menu.MenuCallback
import app.menu.MenuEntry
import app.menu.MenuModel
import app.menu.PopupMenuInfo
import app.menu.SubMenuOpener
import app.pager.PageAccessibilityProvider
import app.provider.FontEntry
import app.settings.SettingsProvider
import app.toolbar.ToolbarClickListener
import app.view.InsetsControllerApi20
import app.view.InsetsControllerApi30
import app.view.LayoutDirections
import app.widget.ItemHoverListener
import app.widget.WidgetCallback
import app.work.CounterEntry
import com.dranolio.feature.domain.model.database_entity.Achievement
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.button.MaterialButtonToggleGroup
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Both fields are public and mutable; target's runtime type must match whatever the called method
 * casts it to.
 */
class MultiTarget(@JvmField var target : Any?, @JvmField var kind: Int) : ItemHoverListener, WidgetCallback,
    MenuCallback, FontStyleReader, EmojiCompat.MetadataRepoLoader, ViewCommand, EventCallback, EventSource,
    EventReceiver {

    /**
     * Leaves target null, so methods that cast target fail until register stores a handler;
     * onEvent skips its work while target is null.
     */
    constructor() : this(null, 25)

    override fun perform(view: View): Boolean {
        var handled = true
        when (kind) {
            // Returns true even when the pager's check skips the page change.
            14 -> {
                val pager = view as ViewPager2
                val provider = target as PageAccessibilityProvider
                // One page back, e.g. current item 3 gives 2; at item 0 this is -1 and is passed
                // on unchanged.
                val item = pager.currentItem - 1
                val viewPager = provider.viewPager
                if (viewPager.r) {
                    viewPager.b(item)
                }
                return true
            }

            else -> {
                // Every kind other than 14 lands here and treats target as a SwipeDismissBehavior;
                // when this check fails nothing moves and false is returned.
                val dismissible = (target as SwipeDismissBehavior<View>).w(view)
                var rtl = false
                if (dismissible) {
                    if (LayoutDirections.of(view) == 1) {
                        rtl = true
                    }
                    // Example with width 300 in left-to-right layout: direction 1 shifts by -300,
                    // direction 0 by +300; in right-to-left, direction 0 gives -300 instead.
                    val direction = (target as SwipeDismissBehavior<View>).d
                    // Moves the view off screen towards the side given by the swipe direction
                    view.offsetLeftAndRight(
                        if (direction == 0 && rtl || direction == 1 && !rtl) -view.width else view.width
                    )
                    // Fully transparent after the shift, so the view is hidden as well as moved.
                    view.alpha = 0.0f
                } else {
                    handled = false
                }
                return handled
            }
        }
    }

    /**
     * Only kind 5 can report handling, and only when the ActionMenuView has a listener and the
     * toolbar's check on the item succeeds; all other kinds return false.
     */
    override fun onItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        var handled = false
        when (kind) {
            5 -> {
                val listener = (target as ActionMenuView).A
                if (listener != null) {
                    val clickListener = listener as ToolbarClickListener
                    if ((clickListener.toolbar as Toolbar).G.k(item)) {
                        handled = true
                    }
                }
                return handled
            }

            else -> return false
        }
    }

    /**
     *
     *  Posts the handling of the following open menu 200 ms after the item is entered
     */
    override fun onHoverEnter(menu: MenuModel, item: MenuEntry) {
        // Clearing every pending callback first means only the most recently entered item can
        // still open a submenu.
        val hoverHandler = (target as CascadingPopup).hoverHandler
        hoverHandler.removeCallbacksAndMessages(null)
        val size = (target as CascadingPopup).showingMenus.size
        // Linear search by identity for the showing entry that holds this menu; when none matches,
        // index becomes -1 and nothing is posted.
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === ((target as CascadingPopup).showingMenus[index] as PopupMenuInfo).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // Picks the entry after the match, e.g. a match at 1 of 3 gives 2, while a match at the
        // last entry gives null.
        index++
        val next = if (index < (target as CascadingPopup).showingMenus.size)
            (target as CascadingPopup).showingMenus[index] as PopupMenuInfo
        else
            null
        val opener = SubMenuOpener(this, next, item, menu, 0)
        // Uses the uptime clock because postAtTime schedules against uptime; menu is the token, so
        // onHoverExit can cancel just this menu's pending opener.
        val time = SystemClock.uptimeMillis() + 200L
        (target as CascadingPopup).hoverHandler.postAtTime(opener, menu, time)
    }

    /**
     * Overwrites any previous target with the handler, which may be null; logging happens only at
     * debug level.
     */
    override fun register(handler: EventHandler?) {
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * At most one worker thread; with zero core threads, core timeout allowed and a 15 s
     * keep-alive, the thread ends after 15 idle seconds.
     */
    override fun load(callback: EmojiCompat.MetadataRepoLoaderCallback) {
        val threadFactory = a_2("EmojiCompatInitializer", 0)
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        // The executor itself is handed to the task along with the callback.
        executor.execute(m_2(this, callback, executor, 0))
    }

    /**
     * Each event becomes one breadcrumb: the JSON is prefixed with $A$: and stamped with time
     * since core.startTime, e.g. start 1000 and now 4500 give 3500.
     */
    override fun onEvent(bundle: Bundle, name: String) {
        val handler = target as EventHandler?
        if (handler != null) {
            try {
                val message = "\$A\$:" + buildEventJson(bundle, name)
                val core = handler.core
                val elapsed = System.currentTimeMillis() - core.startTime
                val controller = core.controller
                controller.worker.submit(LogEntryTask(controller, elapsed, message))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Removes only posts tagged with this menu, leaving other menus' pending openers in place.
     */
    override fun onHoverExit(menu: MenuModel, item: MenuItem) {
        (target as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Both font readers accept only FontEntry values; any other object throws.
     */
    override fun weightOf(font: Any?): Int = (font as FontEntry).weight

    override fun isItalic(font: Any?): Boolean = (font as FontEntry).italic

    /**
     * Kind 5 forwards to the ActionMenuView's callback when one is set; every other kind treats
     * target as a Toolbar.
     */
    override fun onModeChange(menu: MenuModel) {
        when (kind) {
            5 -> {
                val callback = (target as ActionMenuView).v
                callback?.onModeChange(menu)
                return
            }

            else -> {
                val presenter = (target as Toolbar).a.t
                // Listeners are told only when there is no presenter or its overflow is not
                // showing.
                if (presenter == null || !presenter.isOverflowShowing()) {
                    for (provider in (target as Toolbar).G.c as CopyOnWriteArrayList<q0_2>) {
                        provider.a.s(menu)
                    }
                }
                return
            }
        }
    }

    /**
     *
     *  Collect Suspend
     */
    suspend fun collectSuspend(): Result<Any?> = (target as ResultSource).load()

    /**
     *
     *  Save achievement
     */
    suspend fun saveAchievement(
        data: Achievement
    ): Result<Any?> = (target as AchievementRepository).save(data)

    /**
     *
     * Returns the stored value for the name and stores the next one, wrapping to 0 after Int.MAX_VALUE
     */
    fun incrementCounter(name: String): Int {
        (target as WorkDatabase).c()
        // The last call sits in finally, so it runs even when reading or storing throws; previous
        // is returned only when the body finishes.
        val previous: Int
        try {
            // A missing stored value counts as 0, so the first call returns 0 and stores 1.
            val currentValue = (target as WorkDatabase).q().b(name)?.toInt() ?: 0
            previous = currentValue

            // Wraps instead of overflowing: a stored Int.MAX_VALUE is returned and 0 is stored.
            val newValue = if (currentValue == Int.MAX_VALUE) 0 else currentValue + 1
            (target as WorkDatabase).q().e(CounterEntry(name, newValue))
            (target as WorkDatabase).n()
        } finally {
            (target as WorkDatabase).j()
        }
        return previous
    }

    companion object {

        /**
         * Copies every bundle key unchanged under parameters, e.g. name purchase with value=5
         * gives {"name":"purchase","parameters":{"value":5}}; an empty bundle gives an empty
         * parameters object.
         */
        @JvmStatic
        fun buildEventJson(
            bundle: Bundle,
            name: String
        ): String {
            val obj = JSONObject()
            val prop = JSONObject()

            for (s in bundle.keySet()) {
                prop.put(s, bundle.get(s))
            }

            obj.put("name", name)
            obj.put("parameters", prop)

            return obj.toString()
        }
    }

    /**
     * Completes the sink with the billing result together with the optional string.
     */
    fun onBillingResult(billingResult: BillingResult, str: String?) {
        val result = BillingResponse(billingResult, str)
        (target as ResultSink).complete(result)
    }

    /**
     * Logs the uncaught exception and waits for the controller's worker to handle it.
     */
    fun handleUncaughtException(
        session: SettingsProvider?,
        thread: Thread,
        ex: Throwable?
    )  {
        // Locking on the controller serializes concurrent crashes; each caller blocks until its
        // submitted task ends or waiting fails.
        val job = target as CrashController
        synchronized(job) {

            val magToast = "Handling uncaught exception \"$ex\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", magToast, null)
            }

            // The timestamp is taken before submission, so it reflects when handling began rather
            // than when the worker ran.
            val timestamp: Long = System.currentTimeMillis()
            val handleUncaughtExceptionTask =
                job.worker.submitTask(UncaughtExceptionTask(job, timestamp, ex, thread, session))
            // A timeout or any other exception while waiting is only logged, so this method does
            // not rethrow it.
            try {
                TaskWaiter.await(handleUncaughtExceptionTask)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings." , null)
            } catch (e: java.lang.Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception" , e)
            }
        }
    }

    constructor(source: ResultSource) : this(source, 19)

    constructor(repository: AchievementRepository) : this(repository, 18)

    /**
     * Kind 17 stores an ArrayList, 29 a LinkedHashSet, and any other kind an ArrayDeque; the kind
     * number is kept as given.
     */
    constructor(kind: Int) : this(
        when (kind) {
            17 -> ArrayList<Any?>()
            29 -> LinkedHashSet<Any?>()
            else -> ArrayDeque<Any?>()
        },
        kind
    )

    /**
     * Kind 13 stores the view's overlay; other kinds get an insets controller chosen by API level,
     * 30 and above using the newer one.
     */
    constructor(view: View, kind: Int) : this(
        if (kind != 13) {
            if (Build.VERSION.SDK_INT >= 30) {
                val controller = InsetsControllerApi30(view)
                controller.view = view
                controller
            } else {
                InsetsControllerApi20(view)
            }
        } else {
            view.overlay
        },
        kind
    )

    constructor(controller: WindowInsetsController?) : this(
        InsetsControllerApi30(null).also { it.controller = controller },
        9
    )

    /**
     * Stores the application context rather than the context passed in.
     */
    constructor(context: Context) : this(context.applicationContext, 12)

    /**
     * API 25 and above wraps the content in ContentInfoApi25; older levels use AdManager, both
     * under kind 10.
     */
    constructor(uri: Uri?, description: ClipDescription?, linkUri: Uri?) : this(
        if (Build.VERSION.SDK_INT >= 25) {
            ContentInfoApi25(uri, description, linkUri)
        } else {
            AdManager(uri, description, linkUri)
        },
        10
    )

    constructor(group: MaterialButtonToggleGroup?) : this(group as Any?, 22)

    /**
     * Target stays null; both clamps leave their values unchanged, giving 0.1 and 0.6, since each
     * already lies within 0 to 1.
     */
    constructor(behavior: SwipeDismissBehavior<*>) : this(null, 24) {
        behavior.f = Math.min(Math.max(0.0f, 0.1f), 1.0f)
        behavior.g = Math.min(Math.max(0.0f, 0.6f), 1.0f)
        behavior.d = 0
    }
}
