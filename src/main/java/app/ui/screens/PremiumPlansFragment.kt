/*
 * Builds the premium plans screen: it inflates the layout, colours the toolbar, progress
 * indicator, feature list, buttons and the two plan cards from AppSettings.palette, and sets up a
 * one-stream SoundPool for click sounds. Data arrives from the activity-scoped
 * PremiumPlansViewModel through four LiveData observers tied to the view lifecycle. Click
 * listeners receive this fragment. All wiring happens in onCreateView, and the PremiumPlan event
 * goes to the view model only after every observer is registered. playClickSound and the two
 * card-style methods are public, so code outside this class can call them.
 */
package app.ui.screens

import android.content.Context
import android.content.res.ColorStateList
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.DeadSystemException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.classic.mobile.sudoku.R
import com.dranolio.ui.features.viewmodels.PremiumPlansViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import java.lang.ref.WeakReference
import app.di.UiStateHandler
import app.di.VisibilityToggle
import app.ads.AppSettings
import androidx.appcompat.content.res.AppCompatResources as DrawableHolder
import app.di.BindHasAnyActivePlanTo
import events.PremiumPlan

class PremiumPlansFragment : Fragment() {

    /**
     * Holds the inflated layout; set in onCreateView and returned from it.
     */
    private var rootView: View? = null


    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its LiveData.
     */
    val viewModel: PremiumPlansViewModel by activityViewModels()

    /**
     * Rebuilt on each onCreateView; null when building it threw.
     */
    private var soundPool: SoundPool? = null
    /**
     * -1 means no click sample has been loaded; a successful load replaces it with the sample id.
     */
    private var soundId: Int = -1


    /**
     * Plays the click only when a pool exists, the game-sound setting is exactly true (null counts
     * as off) and a sample id is set. The arguments are left and right volume 1, priority 1, loop
     * 0 (play once) and rate 1. DeadSystemException and any other exception are swallowed, so a
     * call never throws to its caller.
     */
    fun playClickSound() {
        try {
            soundPool?.let { soundPool ->
                if (AppSettings.gameSound.value == true && soundId != -1) {
                    try {
                        soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
                    } catch (e: DeadSystemException) {}

                }
            }
        } catch (e: Exception) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_premium_plans, container, false)

        // The block always runs, since inflate returns a view; the WeakReference is read while
        // rootView still holds the context, so context is the view's own context.
        rootView?.let { rootView ->
            val context = WeakReference(rootView.context).get() ?: rootView.context

            soundPool?.release()
            // USAGE_GAME with CONTENT_TYPE_SONIFICATION marks the click as a short game sound
            // effect; with one stream, at most one click plays at a time.
            soundPool = try {
                SoundPool.Builder().setMaxStreams(1).setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
                ).build()
            } catch (e: Exception) {
                // On failure the pool stays null, which turns playClickSound into a no-op.
                e.printStackTrace()
                null
            }
            // SoundPool loads asynchronously, so a click before the sample is ready may play
            // nothing; soundId only changes when a pool exists.
            soundPool?.let { soundId = it.load(context, R.raw.ui_click, 1) }

            val toolbar = rootView.findViewById<MaterialToolbar>(R.id.mtrl_toolbar)
            toolbar.backgroundTintList =
                ColorStateList.valueOf(context.getColor(AppSettings.palette.surface))
            toolbar.setTitleTextColor(context.getColor(AppSettings.palette.textSecondary))

            val progressCir = rootView.findViewById<CircularProgressIndicator>(R.id.progress_circular)
            val noPlanActiveCv = rootView.findViewById<MaterialCardView>(R.id.no_plan_active_cv)
            val activePlanCv = rootView.findViewById<MaterialCardView>(R.id.active_plan_cv)

            progressCir.trackColor = context.getColor(AppSettings.palette.outline)
            progressCir.setIndicatorColor(context.getColor(AppSettings.palette.accent))

            val btnContainerLy = rootView.findViewById<LinearLayoutCompat>(R.id.btn_container)

            // The observer gets both plan cards, the context, the root view and this fragment;
            // bound to viewLifecycleOwner, it is removed when this view is destroyed, so a
            // recreated view never stacks observers.
            viewModel.purchaseResult.observe(
                viewLifecycleOwner,
                BindHasAnyActivePlanTo(
                    noPlanActiveCv,
                    activePlanCv,
                    context,
                    rootView,
                    this
                )
            )


            val featuresListCv = rootView.findViewById<MaterialCardView>(R.id.features_list_cv)
            val noAdsFeatureLy = featuresListCv.findViewById<LinearLayoutCompat>(R.id.no_ads_feature)
            val earlyAccessToNewFeaturesFeatureLy =
                featuresListCv.findViewById<LinearLayoutCompat>(R.id.early_access_to_new_features_feature)

            featuresListCv.setCardBackgroundColor(context.getColor(AppSettings.palette.outline))
            // Each feature row gets an accent-tinted icon and a fixed label.
            bindFeatureItem(context, noAdsFeatureLy, "No ads")
            bindFeatureItem(
                context,
                earlyAccessToNewFeaturesFeatureLy,
                "Early access to new features"
            )

            val purchasePlanBtn = rootView.findViewById<MaterialButton>(R.id.purchase_plan_btn)
            // This listener gets the button container and progress indicator along with this
            // fragment.
            purchasePlanBtn.setOnClickListener(
                PurchaseClickListener(this, btnContainerLy, progressCir, 2)
            )

            val purchaseBtnColor = AppSettings.palette.accent
            val purchaaseBtnTextColor = AppSettings.palette.onAccent

            val trialPlanBtn = rootView.findViewById<MaterialButton>(R.id.trial_plan_btn)
            // Both buttons share the accent background and onAccent text colours.
            trialPlanBtn.backgroundTintList = ColorStateList.valueOf(context.getColor(purchaseBtnColor))
            trialPlanBtn.setTextColor(context.getColor(purchaaseBtnTextColor))
            purchasePlanBtn.backgroundTintList = ColorStateList.valueOf(context.getColor(purchaseBtnColor))
            purchasePlanBtn.setTextColor(context.getColor(purchaaseBtnTextColor))

            // The trial button is handed to the isLoading observer, which also ends with the view.
            viewModel.isLoading.observe(viewLifecycleOwner, VisibilityToggle(trialPlanBtn, 1))
            trialPlanBtn.setOnClickListener(FragmentClickListener(this, 0))



            val monthlyPlan = rootView.findViewById<MaterialCardView>(R.id.monthly_plan)
            val yearlyPlan = rootView.findViewById<MaterialCardView>(R.id.yearly_plan)

            // Titles and prices are fixed text written here, before the selection styles below.
            bindPlanCard(monthlyPlan, "Monthly", "3 US$")
            bindPlanCard(yearlyPlan, "Yearly", "30 US$")

            // Must run after bindPlanCard, which resets the icon to radio_button; the monthly card
            // starts as the checked plan.
            applyCheckedStyle(context, monthlyPlan)
            applyUncheckedStyle(context, yearlyPlan)

            // Each card's listener receives this fragment, as does the trial button's.
            monthlyPlan.setOnClickListener(FragmentClickListener(this, 1))
            yearlyPlan.setOnClickListener(FragmentClickListener(this, 2))

            // productDetails and errorMessage both use UiStateHandler, but with different views:
            // the two plan cards here, and the button container and progress indicator below.
            viewModel.productDetails.observe(viewLifecycleOwner,
                UiStateHandler(
                    this,
                    context,
                    monthlyPlan,
                    yearlyPlan,
                    3
                )
            )

            viewModel.errorMessage.observe(
                viewLifecycleOwner,
                UiStateHandler(
                    this,
                    btnContainerLy,
                    progressCir,
                    context,
                    4
                )
            )

            // Sent last, after every observer above is registered.
            viewModel.onEvent(PremiumPlan)
        }

        return rootView
    }

    /**
     * The last pool is released in onDestroy; a view recreated in between releases the previous
     * pool before building its own.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            soundPool?.release()
        } catch (e: Exception) {}
    }


    override fun onResume() {
        super.onResume()

    }


    /**
     * Checked look uses an accent stroke, the ic_checked_circle icon and an accent tint.
     * applyUncheckedStyle mirrors it with the outline colour and radio_button, so applying one to
     * each card swaps which plan looks selected.
     */
    fun applyCheckedStyle(context: Context, card: MaterialCardView) {
        card.strokeColor = context.getColor(AppSettings.palette.accent)
        val checkIv = card.findViewById<ImageView>(R.id.check_iv)
        checkIv.setImageDrawable(DrawableHolder.getDrawable(context, R.drawable.ic_checked_circle))
        checkIv.imageTintList =
            ColorStateList.valueOf(context.getColor(AppSettings.palette.accent))
    }

    fun applyUncheckedStyle(context: Context, card: MaterialCardView) {
        card.strokeColor = context.getColor(AppSettings.palette.outline)
        val checkIv = card.findViewById<ImageView>(R.id.check_iv)
        checkIv.setImageDrawable(DrawableHolder.getDrawable(context, R.drawable.radio_button))
        checkIv.imageTintList =
            ColorStateList.valueOf(context.getColor(AppSettings.palette.outline))
    }


    /**
     * Fills a plan card's texts and base colours, with the outline colour behind the title. It
     * resets the icon to radio_button, so a checked style has to be applied after it.
     */
    private fun bindPlanCard(
        card: MaterialCardView,
        title: String,
        price: String
    ) {
        val planTitleTv = card.findViewById<MaterialTextView>(R.id.plan_title_tv)
        val planPriceTv = card.findViewById<MaterialTextView>(R.id.plan_price_tv)
        val checkIv = card.findViewById<ImageView>(R.id.check_iv)

        card.setCardBackgroundColor(card.context.getColor(AppSettings.palette.surface))
        planTitleTv.text = title
        planPriceTv.text = price
        planTitleTv.setBackgroundColor(card.context.getColor(AppSettings.palette.outline))
        checkIv.setImageDrawable(DrawableHolder.getDrawable(card.context, R.drawable.radio_button))
        planTitleTv.setTextColor(card.context.getColor(AppSettings.palette.textPrimary))
        planPriceTv.setTextColor(card.context.getColor(AppSettings.palette.textSecondary))
    }

    private fun bindFeatureItem(
        context: Context,
        itemLy: LinearLayoutCompat,
        text: String
    ) {
        // Lookups run inside itemLy, so rows that reuse the same ids resolve to their own views.
        val itemIcon = itemLy.findViewById<ImageView>(R.id.item_icon)
        val itemTv = itemLy.findViewById<MaterialTextView>(R.id.item_tv)

        itemIcon.imageTintList =
            ColorStateList.valueOf(context.getColor(AppSettings.palette.accent))
        itemTv.setTextColor(context.getColor(AppSettings.palette.textPrimary))
        itemTv.text = text
    }
}
