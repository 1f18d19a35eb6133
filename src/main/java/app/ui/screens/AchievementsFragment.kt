/*
 * A fragment that shows achievement progress for one difficulty at a time. When the view is
 * created, onCreateView inflates the layout and builds a one-stream SoundPool with a click sound.
 * It wires a single-selection toggle group so that a checked button sends its difficulty to the
 * activity-scoped view model, and it recolours the three buttons each time the view model state
 * changes. It then paints the fixed views from AppSettings.palette, shows the spinner, sends Load,
 * and passes loading updates to a UiStateHandler. The card binders fill inflated card layouts and
 * can also be reached through companion wrappers. The soundPool and soundId fields are shared by
 * onCreateView, playSound and onDestroy.
 */
package app.ui.screens

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.DeadSystemException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.classic.mobile.sudoku.R
import com.dranolio.ui.features.viewmodels.AchievementsViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import events.AchievementsEvent
import java.lang.ref.WeakReference
import app.ui.ButtonStyling
import achievement.AchievementItem
import model.GiantDifficulty
import model.KidDifficulty
import model.NormalDifficulty
import app.ads.AppSettings
import app.di.UiStateHandler

class AchievementsFragment : Fragment() {
    companion object {
        const val DEFAULT_MODE = 0

        // The card binders as UiStateHandler kind 2 calls them.
        fun bindTitleCard(fragment: AchievementsFragment, context: Context, layout: ConstraintLayout, s: String) =
            fragment.bindTitleCard(context, layout, s)

        /**
         * Forwards to the instance method so that a caller holding only the fragment can bind a
         * card. The single count i is applied to all six milestone rows.
         */
        fun bindAchievementCard(fragment: AchievementsFragment, context: Context, compat: LinearLayoutCompat, s: String, i: Int) =
            fragment.bindAchievementCard(context, compat, s, i)

        /** The tint of one first-achievement item, as [applyToggleTint] gives it. */
        fun bindAchievementCardItem(context: Context, icon: ImageView, label: MaterialTextView, item: AchievementItem) {
            // Needs no fragment instance. Only the icon colour depends on isUnlocked, and the
            // label always takes textPrimary.
            icon.imageTintList = ColorStateList.valueOf(
                context.getColor(if (item.isUnlocked) AppSettings.palette.accent else AppSettings.palette.outline)
            )
            label.setTextColor(context.getColor(AppSettings.palette.textPrimary))
        }
    }

    /**
     * Scoped to the activity, so the selected difficulty and loaded data survive when this
     * fragment's view is rebuilt, as long as the activity lives.
     */
    val viewModel: AchievementsViewModel by activityViewModels()

    /**
     * Stays null until inflation. It is the value onCreateView returns.
     */
    private var rootView: View? = null

    /**
     * Stays null when the builder throws. playSound then does nothing.
     */
    private var soundPool: SoundPool? = null
    /**
     * The value -1 means no sound is loaded, and playSound checks for it before playing.
     */
    private var soundId: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_achievements, container, false)

        // Everything below runs only when inflation produced a view.
        rootView?.let { v ->

            val context = WeakReference<Context>(v.context).get() ?: v.context

            val contentContainer = v.findViewById<FrameLayout>(R.id.content_container)
            val progressBar = v.findViewById<CircularProgressIndicator>(R.id.progress_circular)
            val titleCard = v.findViewById<MaterialCardView>(R.id.title_cv)
            val titleText = v.findViewById<MaterialTextView>(R.id.title_tv)
            val divider = v.findViewById<MaterialDivider>(R.id.mtrl_divider)

            val buttonGroup = v.findViewById<MaterialButtonToggleGroup>(R.id.btn_toggle_group)
            val kidButton: MaterialButton = v.findViewById(R.id.kid_btn)
            val normalButton: MaterialButton = v.findViewById(R.id.normal_btn)
            val giantButton: MaterialButton = v.findViewById(R.id.giant_btn)

            // onCreateView can run more than once for one fragment instance, so any pool from an
            // earlier view is released first. Only one pool is held at a time.
            soundPool?.release()
            // A builder failure is logged and leaves soundPool null, so the screen works without
            // sound.
            soundPool = try {
                // With one stream, at most one click plays at a time.
                SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_GAME)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build()
                    )
                    .build()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            // SoundPool.load returns the id at once but loads in the background, so a play call
            // made right after may be silent.
            soundPool?.let {
                soundId =
                    it.load(context, R.raw.ui_click, 1)
            }

            // The group reports both checks and unchecks. Unchecks are dropped, so switching from
            // Kid to Giant gives one selectDifficulty call, for Giant.
            val buttonListener = MaterialButtonToggleGroup.OnButtonCheckedListener { _, id, isChecked ->
                if (!isChecked) return@OnButtonCheckedListener
                // Any id other than kid_btn or giant_btn maps to NormalDifficulty.
                val mode = when(id) {
                    R.id.kid_btn -> KidDifficulty
                    R.id.giant_btn -> GiantDifficulty
                    else -> NormalDifficulty
                }
                viewModel.selectDifficulty(mode)
            }

            // The listener is added before check() below, so the initial check also calls
            // selectDifficulty with the current state whenever that button was not already
            // checked.
            buttonGroup.addOnButtonCheckedListener(buttonListener)
            // With single selection, checking one button unchecks the previous one, and the
            // listener drops that uncheck.
            buttonGroup.isSingleSelection = true

            // A null state falls back to NormalDifficulty. For example, a stored GiantDifficulty
            // checks giant_btn.
            val checkedButtonId = when(viewModel.state.value ?: NormalDifficulty) {
                is KidDifficulty -> R.id.kid_btn
                is NormalDifficulty -> R.id.normal_btn
                is GiantDifficulty -> R.id.giant_btn
            }

            buttonGroup.check(checkedButtonId)

            // Each emission repaints all three buttons. The selected one gets an accent background
            // and onAccent text, and the other two get outline and onSecondary. The observer is
            // tied to the view lifecycle, so it stops when the view is destroyed.
            viewModel.state.observe(viewLifecycleOwner) { mode ->
                when(mode) {
                    is KidDifficulty -> {
                        kidButton.apply {
                            ButtonStyling.applyBackgroundTint(context, AppSettings.palette.accent, this)
                            setTextColor(context.getColor(AppSettings.palette.onAccent))
                        }
                        normalButton.apply {
                            ButtonStyling.applyBackgroundTint(context, AppSettings.palette.outline, this)
                            setTextColor(context.getColor(AppSettings.palette.onSecondary))
                        }
                        giantButton.apply {
                            ButtonStyling.applyBackgroundTint(context, AppSettings.palette.outline, this)
                            setTextColor(context.getColor(AppSettings.palette.onSecondary))
                        }
                    }

                    is NormalDifficulty -> {
                        kidButton.apply {
                            ButtonStyling.applyBackgroundTint(context, AppSettings.palette.outline, this)
                            setTextColor(context.getColor(AppSettings.palette.onSecondary))
                        }
                        normalButton.apply {
                            ButtonStyling.applyBackgroundTint(context, AppSettings.palette.accent, this)
                            setTextColor(context.getColor(AppSettings.palette.onAccent))
                        }
                        giantButton.apply {
                            ButtonStyling.applyBackgroundTint(context, AppSettings.palette.outline, this)
                            setTextColor(context.getColor(AppSettings.palette.onSecondary))
                        }
                    }

                    is GiantDifficulty -> {
                        kidButton.apply {
                            ButtonStyling.applyBackgroundTint(context, AppSettings.palette.outline, this)
                            setTextColor(context.getColor(AppSettings.palette.onSecondary))
                        }
                        normalButton.apply {
                            ButtonStyling.applyBackgroundTint(context, AppSettings.palette.outline, this)
                            setTextColor(context.getColor(AppSettings.palette.onSecondary))
                        }
                        giantButton.apply {
                            ButtonStyling.applyBackgroundTint(context, AppSettings.palette.accent, this)
                            setTextColor(context.getColor(AppSettings.palette.onAccent))
                        }
                    }
                }
            }

            // These fixed colours are read once per view creation, so a later palette change shows
            // only after the view is rebuilt.
            divider.setDividerColor(context.getColor(AppSettings.palette.outline))
            titleCard.setCardBackgroundColor(context.getColor(AppSettings.palette.surface))
            titleText.setTextColor(context.getColor(AppSettings.palette.textPrimary))

            contentContainer.setBackgroundColor(context.getColor(AppSettings.palette.surface))
            // The spinner is made visible before Load is sent. The same spinner and container are
            // handed to UiStateHandler below.
            progressBar.apply {
                setTrackColor(context.getColor(AppSettings.palette.outline))
                setIndicatorColor(context.getColor(AppSettings.palette.accent))
                if(visibility != View.VISIBLE) visibility = View.VISIBLE
            }

            // Load is sent before the loading observer is added. LiveData delivers its latest
            // value to a new active observer, so a loading state set during handleEvent is still
            // seen.
            viewModel.handleEvent(event = AchievementsEvent.Load)

            // Each view creation builds a new UiStateHandler. It is given this fragment along with
            // the container and spinner it works on.
            viewModel.loading.observe(viewLifecycleOwner,
                UiStateHandler(context, this, contentContainer, progressBar)::
                handleLoading)

        }

        // Null only if inflation returned null, in which case none of the setup above ran.
        return rootView
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The last pool is released when the fragment is destroyed; a recreated view releases the
     * previous pool before building its own. Failures on release are ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            soundPool?.release()
        } catch (e: Exception) {
        }
    }

    /**
     * Plays only when a sound was loaded and gameSound (Audio Effects) is true; a null or false value means
     * silence, and every exception is swallowed.
     */
    fun playSound() {
        try {

            // soundId is copied to a local so that the check and the play call use the same value.
            soundPool?.let { safeSoundPool ->
                val safeSoundId = soundId
                if (AppSettings.gameSound.value == true && safeSoundId != -1) {
                    try {
                            // Plays at full volume on both channels with priority 1, no loop (0)
                            // and normal rate (1.0).
                            safeSoundPool.play(
                            safeSoundId,
                            1.0f,
                            1.0f,
                            1,
                            0,
                            1.0f
                        )
                    } catch (_: DeadSystemException) {

                    }
                }
            }

        } catch (_: Exception) {  }
    }

    /**
     * Uses no fragment state and gives the same colours as bindAchievementCardItem. For example, a
     * locked item gets an outline-tinted icon and a textPrimary label.
     */
    fun applyToggleTint(
        context: Context,
        icon: ImageView,
        label: MaterialTextView,
        item: AchievementItem
    ) {
        icon.imageTintList = ColorStateList.valueOf(
            context.getColor(
                if (item.isUnlocked) AppSettings.palette.accent else AppSettings.palette.outline
            )
        )
        label.setTextColor(context.getColor(AppSettings.palette.textPrimary))
    }

    /**
     * Fills one card: the title s, its colours, then six milestone rows. All six rows show the
     * same count i against their own maximum. For example, with i = 30, rows 1 to 3 read 5/5,
     * 10/10 and 25/25, and rows 4 to 6 read 30/50, 30/75 and 30/100.
     */
    fun bindAchievementCard(
        context: Context,
        compat: LinearLayoutCompat,
        s: String,
        i: Int
    ) {

        val parentCard = compat.findViewById<MaterialCardView>(R.id.parent_cv)
        val titleCard = compat.findViewById<MaterialCardView>(R.id.title_cv)
        val titleText = compat.findViewById<MaterialTextView>(R.id.title_tv)

        // The layout must contain item_1 to item_6, each holding progress_tv and progress_linear.
        // Otherwise the lookups below fail with a null pointer.
        val item1 = compat.findViewById<LinearLayoutCompat>(R.id.item_1)
        val item2 = compat.findViewById<LinearLayoutCompat>(R.id.item_2)
        val item3 = compat.findViewById<LinearLayoutCompat>(R.id.item_3)
        val item4 = compat.findViewById<LinearLayoutCompat>(R.id.item_4)
        val item5 = compat.findViewById<LinearLayoutCompat>(R.id.item_5)
        val item6 = compat.findViewById<LinearLayoutCompat>(R.id.item_6)

        val item1Text: MaterialTextView = item1.findViewById(R.id.progress_tv)
        val item1Progress: LinearProgressIndicator = item1.findViewById(R.id.progress_linear)
        val item2Text: MaterialTextView = item2.findViewById(R.id.progress_tv)
        val item2Progress: LinearProgressIndicator = item2.findViewById(R.id.progress_linear)
        val item3Text: MaterialTextView = item3.findViewById(R.id.progress_tv)
        val item3Progress: LinearProgressIndicator = item3.findViewById(R.id.progress_linear)
        val item4Text: MaterialTextView = item4.findViewById(R.id.progress_tv)
        val item4Progress: LinearProgressIndicator = item4.findViewById(R.id.progress_linear)
        val item5Text: MaterialTextView = item5.findViewById(R.id.progress_tv)
        val item5Progress: LinearProgressIndicator = item5.findViewById(R.id.progress_linear)
        val item6Text: MaterialTextView = item6.findViewById(R.id.progress_tv)
        val item6Progress: LinearProgressIndicator = item6.findViewById(R.id.progress_linear)

        titleText.text = s
        parentCard.setCardBackgroundColor(context.getColor(AppSettings.palette.surface))
        // The title strip is outline-coloured on a surface card, which has an outline stroke.
        titleCard.setCardBackgroundColor(context.getColor(AppSettings.palette.outline))
        titleText.setTextColor(context.getColor(AppSettings.palette.textPrimary))
        parentCard.strokeColor = context.getColor(AppSettings.palette.outline)

        // The milestone maximums of 5, 10, 25, 50, 75 and 100 are fixed here, one per row in
        // order.
        bindProgressItem(context, item1Text, item1Progress, 5, i)
        bindProgressItem(context, item2Text, item2Progress, 10, i)
        bindProgressItem(context, item3Text, item3Progress, 25, i)
        bindProgressItem(context, item4Text, item4Progress, 50, i)
        bindProgressItem(context, item5Text, item5Progress, 75, i)
        bindProgressItem(context, item6Text, item6Progress, 100, i)
    }

    /**
     * Fills a section header layout with the text s and colours its title card, text and divider
     * from the palette. The layout must contain title_cv, title_tv and mtrl_divider.
     */
    fun bindTitleCard(
        context: Context,
        layout: ConstraintLayout,
        s: String
    ) {

        val titleCard = layout.findViewById<MaterialCardView>(R.id.title_cv)
        val titleText = layout.findViewById<MaterialTextView>(R.id.title_tv)
        val divider = layout.findViewById<MaterialDivider>(R.id.mtrl_divider)

        titleText.text = s
        titleCard.setCardBackgroundColor(context.getColor(AppSettings.palette.outline))
        titleText.setTextColor(context.getColor(AppSettings.palette.textPrimary))
        divider.setDividerColor(context.getColor(AppSettings.palette.outline))
    }

    /**
     * Colours one row and sets its bar and counter from progress measured against max.
     */
    fun bindProgressItem(
        context: Context,
        view: MaterialTextView,
        indicator: LinearProgressIndicator,
        max: Int,
        progress: Int
    ) {
        view.setTextColor(context.getColor(AppSettings.palette.textPrimary))
        indicator.apply {
            setTrackColor(context.getColor(AppSettings.palette.outline))
            setIndicatorColor(context.getColor(AppSettings.palette.accent))
            // Max is set before progress so that the progress is measured and clamped against this
            // row's maximum rather than the bar's previous one.
            setMax(max)
            setProgress(progress)
        }
        // The counter never shows more than max. For example, progress 30 with max 25 reads 25/25,
        // while progress 12 with max 25 reads 12/25. A negative value is shown as it is.
        val counterText = if (progress >= max) "$max/$max" else "$progress/$max"
        view.text = counterText
    }
}
