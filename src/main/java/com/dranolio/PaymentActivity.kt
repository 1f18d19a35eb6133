/*
 * Presents the premium plans screen as its own activity. onCreate builds a one-stream SoundPool
 * for a click sample and paints the toolbar, cards, buttons and circular progress from
 * AppSettings.palette. It fills two feature rows and two plan cards with fixed texts and marks the
 * monthly plan selected. It then observes PremiumPlansViewModel's purchaseResult, isLoading,
 * productDetails and errorMessage, handing each value to a freshly built binder object. Finally it
 * sends the PremiumPlan event once every observer and click listener is attached.
 */
package com.dranolio

import android.content.res.ColorStateList
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.DeadSystemException
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.screens.PurchaseClickListener
import com.classic.mobile.sudoku.R
import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import app.di.GeneratedComponentActivity
import app.di.PaymentClickListener
import app.di.BindHasAnyActivePlanTo
import app.di.PaymentPlanBinder
import app.di.UiStateHandler
import app.di.VisibilityToggle
import events.PremiumPlan
import app.ads.AppSettings
import utils.SystemBars
import java.lang.ref.WeakReference

class PaymentActivity : GeneratedComponentActivity(2) {

    val premiumViewModel: PremiumPlansViewModel by viewModels()
    /**
     * Null until onCreate and stays null if building fails; every use goes through ?., so a
     * missing pool only silences clicks.
     */
    private var soundPool: SoundPool? = null
    private var clickSoundId: Int = -1

    /**
     * Plays only with a pool, a loaded id and gameSound exactly true, so a null setting counts as
     * off. The sample plays once (loop 0) at full volume and normal rate. Both catch blocks drop
     * the exception, so a tap never fails because of sound.
     */
    fun playClickSound() {
        try {
            soundPool?.let {
                if (clickSoundId != -1 && AppSettings.gameSound.value == true) {
                    try {
                        it.play(
                            /* soundID = */ clickSoundId,
                            /* leftVolume = */ 1f,
                            /* rightVolume = */ 1f,
                            /* priority = */ 1,
                            /* loop = */ 0,
                            /* rate = */ 1f
                        )
                    } catch (e: DeadSystemException) {
                        // Playback failures are ignored
                    }
                }
            }
        } catch (e: Exception) {
            // Playback failures are ignored
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_premium_plans)

        // get() cannot return null here because this activity is still referenced, so activity is
        // always this same instance.
        val activity = WeakReference(this@PaymentActivity).get() ?: this@PaymentActivity

        soundPool = try {
            // One stream means at most one click sound plays at a time; game usage and
            // sonification content describe it to the audio system.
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
            // load is asynchronous, so a tap right after onCreate may play nothing until the
            // sample is ready.
            soundPool?.let { pool -> clickSoundId = pool.load(activity,  R.raw.ui_click, 1) }

        findViewById<ConstraintLayout>(R.id.parent_cl).apply {
            setBackgroundColor(
                activity.getColor(AppSettings.palette.background)
            )
        }

        findViewById<MaterialToolbar>(R.id.mtrl_toolbar).apply {
            backgroundTintList = ColorStateList.valueOf(
                activity.getColor(AppSettings.palette.surface)
            )
            setTitleTextColor(activity.getColor(AppSettings.palette.textSecondary))
            setNavigationIcon(R.drawable.back_arrow_ios)
            setNavigationIconTint(activity.getColor(AppSettings.palette.textSecondary))
            // Toolbar navigation uses PaymentClickListener kind 0; below, kind 1 is the trial
            // button, 2 the monthly card and 3 the yearly card.
            setNavigationOnClickListener(PaymentClickListener(this@PaymentActivity, 0))
        }

        val progressCircular = findViewById<CircularProgressIndicator>(R.id.progress_circular)
        val noPlanActiveCard = findViewById<MaterialCardView>(R.id.no_plan_active_cv)
        val activePlancard = findViewById<MaterialCardView>(R.id.active_plan_cv)

        progressCircular.apply {
            trackColor = activity.getColor(AppSettings.palette.outline)
            setIndicatorColor(activity.getColor(AppSettings.palette.accent))
        }
        val btnContainer = findViewById<LinearLayoutCompat>(R.id.btn_container)

        // A new BindHasAnyActivePlanTo is built for each purchaseResult value and given both
        // plan-status cards.
        premiumViewModel.purchaseResult.observe(this@PaymentActivity) { result ->
            BindHasAnyActivePlanTo(
                noPlanActiveCard,
                activePlancard,
                activity,
                this@PaymentActivity
            ).invoke(result)
        }

        // Both rows are looked up inside the features card. The value is nested as (rows to Unit),
        // so the destructuring drops the Unit and splits the inner pair into the two rows.
        findViewById<MaterialCardView>(R.id.features_list_cv).run {
            (findViewById<LinearLayoutCompat>(R.id.no_ads_feature) to
            findViewById<LinearLayoutCompat>(R.id.early_access_to_new_features_feature) to Unit).also { (items, _) ->
                val (noAdsItem, earlyAccessItem) = items
                setCardBackgroundColor(
                    activity.getColor(AppSettings.palette.outline)
                )
                noAdsItem.bindFeatureItem(activity, "No ads")
                earlyAccessItem.bindFeatureItem(activity,"Early access to new features")
            }
        }

        // Kind 1 makes PurchaseClickListener hide btnContainer, show progressCircular and start InitBillingClient on
        // the view model scope.
        val purchaseButton = findViewById<MaterialButton>(R.id.purchase_plan_btn).apply {
            setOnClickListener(PurchaseClickListener(this@PaymentActivity, btnContainer, progressCircular, 1))

        }

        findViewById<MaterialButton>(R.id.trial_plan_btn).apply {
            // The trial and purchase buttons get the same accent background and onAccent text.
            backgroundTintList = ColorStateList.valueOf(activity.getColor(AppSettings.palette.accent))
            setTextColor(activity.getColor(AppSettings.palette.onAccent))
        }.also { btn ->
            purchaseButton.backgroundTintList = ColorStateList.valueOf(activity.getColor(AppSettings.palette.accent))
            purchaseButton.setTextColor(activity.getColor(AppSettings.palette.onAccent))
            // Each isLoading value goes to a new VisibilityToggle of kind 0 for the trial button.
            premiumViewModel.isLoading.observe(this@PaymentActivity) { VisibilityToggle(btn, 0).invoke(it) }
            btn.setOnClickListener(PaymentClickListener(this@PaymentActivity, 1))
        }

        val monthlyPlan = findViewById<MaterialCardView>(R.id.monthly_plan)
        val yearlyPlan = findViewById<MaterialCardView>(R.id.yearly_plan)
        // Titles and prices are fixed strings; bindPlanCard also resets each check icon to
        // radio_button.
        monthlyPlan.bindPlanCard("Monthly", "3 US$")
        yearlyPlan.bindPlanCard("Yearly", "30 US$")
        // Marking must follow binding: bindPlanCard sets radio_button on both cards, so marking
        // first would leave monthly without its checked icon.
        markPlanSelected(activity, monthlyPlan)
        markPlanUnselected(activity, yearlyPlan)
        monthlyPlan.setOnClickListener(PaymentClickListener(this@PaymentActivity, 2))
        yearlyPlan.setOnClickListener(PaymentClickListener(this@PaymentActivity, 3))

        // Each productDetails value goes to a new PaymentPlanBinder holding both plan cards.
        premiumViewModel.productDetails.observe(this@PaymentActivity) { plans ->
            PaymentPlanBinder(
                this@PaymentActivity,
                activity,
                monthlyPlan,
                yearlyPlan
            )
                .invoke(plans)
        }


        // Error messages go to UiStateHandler kind 0 together with the button container and the
        // progress indicator.
        premiumViewModel.errorMessage.observe(this@PaymentActivity) { message ->
            UiStateHandler(
                this@PaymentActivity,
                btnContainer,
                progressCircular,
                activity,
                0
            )
                .invoke(message)
        }

        premiumViewModel.onEvent(PremiumPlan)
    }

    companion object {
        /** Read (and unused) by PaymentClickListener's branches. */
        const val DEFAULT_STATE = 0

        /**
         * Both feature rows share the item_icon and item_tv ids, so the lookup goes through the
         * receiver row; a lookup on the activity would find the first row's views for both calls.
         */
        private fun LinearLayoutCompat.bindFeatureItem(
            activity: PaymentActivity,
            title: String,
        ) {
            (findViewById<ImageView>(R.id.item_icon) to findViewById<MaterialTextView>(R.id.item_tv) to Unit).also { (views, _) ->
                val (icon, text) = views
                icon.imageTintList = ColorStateList.valueOf(activity.getColor(AppSettings.palette.accent))
                text.apply {
                    setTextColor(activity.getColor(AppSettings.palette.textPrimary))
                    setText(title)
                }
            }
        }
        /**
         * Uses the same scoping for the plan cards, whose title, price and check views share ids.
         * Binding gives the unselected look, with a radio_button icon, and takes its colours
         * through the card's own context.
         */
        private fun MaterialCardView.bindPlanCard(
            title: String, price: String,
        ) {
            (findViewById<MaterialTextView>(R.id.plan_title_tv) to findViewById<MaterialTextView>(R.id.plan_price_tv) to findViewById<ImageView>(
                R.id.check_iv
            ) to Unit).also { (views, _) ->
                val (t, image) = views
                // The views are nested as ((title to price) to icon) to Unit, so a second
                // destructuring splits title from price.
                val (tv, price_tv) = t
                tv.setBackgroundColor(context.getColor(AppSettings.palette.outline))
                setCardBackgroundColor(context.getColor(AppSettings.palette.background))
                image.setImageDrawable(context.getDrawable(R.drawable.radio_button))
                tv.apply {
                    setTextColor(context.getColor(AppSettings.palette.textPrimary))
                    setText(title)
                }
                price_tv.apply {
                    setTextColor(context.getColor(AppSettings.palette.textSecondary))
                    setText(price)
                }
            }
        }
        /**
         * Only the stroke and check icon change, so switching plans means calling this for one
         * card and markPlanUnselected for the other.
         */
        fun markPlanSelected(activity: PaymentActivity, card: MaterialCardView) {
            card.strokeColor = activity.getColor(AppSettings.palette.accent)
            (card.findViewById<ImageView>(R.id.check_iv) to Unit).also { (image, _) ->
                image.setImageDrawable(activity.getDrawable(R.drawable.ic_checked_circle))
                image.imageTintList = ColorStateList.valueOf(activity.getColor(AppSettings.palette.accent))
            }
        }
        fun markPlanUnselected(activity: PaymentActivity, card: MaterialCardView) {
            // Outline-coloured stroke and the same radio_button icon that bindPlanCard leaves.
            card.strokeColor = activity.getColor(AppSettings.palette.outline)
            (card.findViewById<ImageView>(R.id.check_iv) to Unit).also { (image, _) ->
                image.setImageDrawable(activity.getDrawable(R.drawable.radio_button))
                image.imageTintList = ColorStateList.valueOf(activity.getColor(AppSettings.palette.outline))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hidden again on resume and on each focus gain, so the status bar stays off when the
        // window returns to the front.
        SystemBars.hideStatusBar(this@PaymentActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the pool and its loaded click sample along with the activity.
        soundPool?.release()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            SystemBars.hideStatusBar(this@PaymentActivity)
        }
    }
}
