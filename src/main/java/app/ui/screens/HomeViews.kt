/*
 * Holds the Home screen's view helpers: a share chooser, a snackbar on the hosting activity, and
 * the saved-game list built from one session_chooser_list row per board size. sessionList stacks
 * the rows vertically and gives each row its own base listener kind. sessionRow decides from the
 * saved level whether the resume button and the longer info text appear. Colours come from
 * AppSettings.palette when the views are built.
 */
@file:JvmName("HomeViews")

package app.ui.screens

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.ads.AppSettings
import app.ui.FragmentViewModels
import app.ui2.ButtonClickListener
import com.classic.mobile.sudoku.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import home.HomeLevel

// The Home screen's helpers that the fragment and its handlers call.

const val SHARE_TITLE = "Share Game Link"
const val SHARE_TEXT =
    "Solve Sudoku Puzzles on your smartphone for free and nourish your brain capabilities.\n\nGet it on Google Play Store:\nhttps://play.google.com/store/apps/details?id=com.classic.mobile.sudoku"

/** Offers [text] to the apps that take plain text, in a chooser titled [title]. */
@JvmOverloads
fun share(context: Context, title: String = SHARE_TITLE, text: String = SHARE_TEXT) {
    // createChooser shows the app picker every time instead of reusing a default app.
    val send = Intent(Intent.ACTION_SEND)
    send.type = "text/plain"
    send.putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(send, title))
}

/** [whenTrue] or [whenFalse]. */
fun <T> Boolean.select(whenTrue: T, whenFalse: T): T = if (this) whenTrue else whenFalse

/** A snackbar on the activity's content: [message], then [title]. */
fun Context.showSnackBar(title: String, message: String, duration: Int) {
    var ctx: Context? = this
    // Walks the wrapper chain down to the Activity, for example through a theme wrapper; an
    // application context has no activity, so nothing is shown.
    while (ctx is ContextWrapper && ctx !is Activity) ctx = ctx.baseContext
    val root = (ctx as? Activity)?.findViewById<View>(android.R.id.content) ?: return
    // The message comes first: title Saved with message Game shows Game. Saved.
    Snackbar.make(root, "$message. $title", duration).show()
}

/**
 * The saved game chooser: one session_chooser_list row per sudoku type (6x6, 9x9, 16x16), with the
 * saved game's level and time and a resume button when one is saved, and a new-game button.
 */
fun HomeFragment.sessionList(
    context: Context,
    kid: HomeLevel,
    normal: HomeLevel,
    giant: HomeLevel,
    onResumeKidSudokuSession: () -> Unit,
    onNewKidSudokuSession: () -> Unit,
    onResumeNormalSudokuSession: () -> Unit,
    onNewNormalSudokuSession: () -> Unit,
    onResumeGiantSudokuSession: () -> Unit,
    onNewGiantSudokuSession: () -> Unit,
): View {
    val list = LinearLayoutCompat(context)
    list.orientation = LinearLayoutCompat.VERTICAL
    // ButtonClickListener kinds: new without a saved game, new beside a saved one, resume.
    list.addView(sessionRow(context, "6x6", kid, onResumeKidSudokuSession, onNewKidSudokuSession, 0))
    // Base kinds step by three, so each row uses base, base+1 and base+2: 9x9 gets 3 to 5 and
    // 16x16 gets 6 to 8.
    list.addView(sessionRow(context, "9x9", normal, onResumeNormalSudokuSession, onNewNormalSudokuSession, 3))
    list.addView(sessionRow(context, "16x16", giant, onResumeGiantSudokuSession, onNewGiantSudokuSession, 6))
    return list
}

private fun sessionRow(
    context: Context,
    title: String,
    saved: HomeLevel,
    onResume: () -> Unit,
    onNew: () -> Unit,
    firstKind: Int,
): View {
    val row = LayoutInflater.from(context).inflate(R.layout.session_chooser_list, null, false)
    val palette = AppSettings.palette
    row.findViewById<MaterialCardView>(R.id.parent_cv).setCardBackgroundColor(context.getColor(palette.surface))
    val info = row.findViewById<MaterialTextView>(R.id.session_info_tv)
    info.setTextColor(context.getColor(palette.textPrimary))
    val resume = row.findViewById<MaterialButton>(R.id.resume_btn)
    val new = row.findViewById<MaterialButton>(R.id.new_btn)
    FragmentViewModels.tintButton(context, palette.accent, resume)
    resume.setTextColor(context.getColor(palette.onAccent))
    FragmentViewModels.applyTint(new, context)
    // A saved game is recognised only by a non-null difficulty.
    val hasSaved = saved.difficulty != null
    // With a save, the text joins the size, level name and time with bullets; without one it is
    // the size alone.
    info.text = if (hasSaved) "$title • ${saved.name} • ${saved.time}" else title
    resume.visibility = if (hasSaved) View.VISIBLE else View.GONE
    // Attached in every case, but a GONE button cannot be tapped, so it fires only when a save
    // exists.
    resume.setOnClickListener(ButtonClickListener(onResume, firstKind + 2))
    // New game uses base+1 when a save exists and base otherwise; 16x16 with a save gives 7.
    new.setOnClickListener(ButtonClickListener(onNew, if (hasSaved) firstKind + 1 else firstKind))
    return row
}
