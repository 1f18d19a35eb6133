/*
 * Home screen settings buttons share this listener; its mode picks the action and every mode first
 * plays the click sound. Mode 0 inflates a short settings panel, tints its four buttons, gives
 * each button its own handler through CallbackClickListener, colours the card and passes the panel
 * to a ViewClickHandler. Mode 1 calls HomeViews.share with a fixed title and message, and any
 * other mode starts SettingsActivity.
 */
package app.ui.screens;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.screens.HomeViews;

import com.classic.mobile.sudoku.R;
import com.dranolio.SettingsActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.ads.AppSettings;
import app.di.CallbackClickListener;
import app.ui.FragmentViewModels;

public final class SettingsMenuClickListener implements View.OnClickListener {
    /**
     * Used to inflate the panel, resolve its colours, build the handlers and start activities.
     */
    public final Context context;

    public final int mode;
    public final HomeFragment owner;

    public SettingsMenuClickListener(HomeFragment homeFragment, Context context, int mode) {
        this.mode = mode;
        this.owner = homeFragment;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Context context1 = context;
        HomeFragment homeFragment = owner;
        switch (mode) {
            case 0:
                homeFragment.playClickSound();

                // The handlers are built before the panel so each button's listener can hold one;
                // the MenuActionHandlers get modes 0 and 1, and so do the GameActionHandlers.
                ViewClickHandler viewClickHandler = new ViewClickHandler(homeFragment, 0);
                final MenuActionHandler menuActionHandler = new MenuActionHandler(homeFragment, context1, 0);
                final GameActionHandler gameActionHandler = new GameActionHandler(homeFragment, 0);
                final GameActionHandler gameActionHandler2 = new GameActionHandler(homeFragment, 1);
                MenuActionHandler menuHandler = new MenuActionHandler(homeFragment, context1, 1);

                LayoutInflater layoutInflater = LayoutInflater.from(context1);

                // Inflated without a parent, so root layout parameters are not applied here.
                View view22 = layoutInflater.inflate(R.layout.home_fragment_short_settings, null, false);
                View findViewById = view22.findViewById(R.id.content_cv);
                MaterialCardView contentCardView = (MaterialCardView) findViewById;
                View findViewById2 = view22.findViewById(R.id.open_settings);
                MaterialButton settingBtn = (MaterialButton) findViewById2;
                View findViewById3 = view22.findViewById(R.id.open_theme_chooser);
                MaterialButton themeBtn = (MaterialButton) findViewById3;
                View findViewById4 = view22.findViewById(R.id.open_sound_chooser);
                MaterialButton soundBtn = (MaterialButton) findViewById4;
                View findViewById5 = view22.findViewById(R.id.open_share);
                MaterialButton shareBtn = (MaterialButton) findViewById5;
                FragmentViewModels.applyTint(settingBtn, context1);
                FragmentViewModels.applyTint(themeBtn, context1);
                FragmentViewModels.applyTint(soundBtn, context1);
                FragmentViewModels.applyTint(shareBtn, context1);

                // The CallbackClickListener numbers 26 to 29 differ per button: settings goes to
                // the first menu handler, theme and sound to the two game handlers, and share to
                // the second menu handler.
                settingBtn.setOnClickListener(new CallbackClickListener(menuActionHandler, 26));
                themeBtn.setOnClickListener(new CallbackClickListener(gameActionHandler, 27));
                soundBtn.setOnClickListener(new CallbackClickListener(gameActionHandler2, 28));
                shareBtn.setOnClickListener(new CallbackClickListener(menuHandler, 29));
                // The surface colour is read from the current AppSettings palette each time the
                // panel is built.
                contentCardView.setCardBackgroundColor(context1.getColor(AppSettings.palette.getSurface()));

                // The panel is handed on only after every listener and colour is set.
                viewClickHandler.invoke(view22);
                return;
            // Any mode other than 0 and 1 lands here, even though this label comes before case 1.
            default: {
                homeFragment.playClickSound();
                context1.startActivity(new Intent(context1, SettingsActivity.class));
                return;
            }
            case 1: {
                homeFragment.playClickSound();
                HomeViews.share(context1, "Share Game Link", "Solve Sudoku Puzzles on your smartphone for free and nourish your brain capabilities.\n\nGet it on Google Play Store:\nhttps://play.google.com/store/apps/details?id=com.classic.mobile.sudoku");
                return;
            }
        }
    }
}
