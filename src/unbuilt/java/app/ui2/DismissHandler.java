package app.ui2;

import android.content.DialogInterface;

import androidx.lifecycle.Observer;

import app.ads.AppSettings;

import c7.e_2;

/**
 * On dismiss, passes the stored observer to ThemeProvider.g or ThemeSettings.g depending on kind.
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final Observer observer;
    // 0 removes the theme observer, anything else the sound observer
    public final int kind;

    public DismissHandler(Observer observer, int i) {
        this.kind = i;
        this.observer = observer;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Observer observer = this.observer;
        switch (this.kind) {
            case 0:
                e_2.P(observer, "$themeObserver");
                AppSettings.ThemeProvider.g(observer);
                return;
            // Every kind except 0 takes this path.
            default:
                e_2.P(observer, "$soundObserver");
                AppSettings.ThemeSettings.g(observer);
                return;
        }
    }
}
