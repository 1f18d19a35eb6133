package app.ui2;

import android.content.DialogInterface;

import androidx.lifecycle.Observer;

import app.ads.AppSettings;

import kotlin.jvm.internal.Intrinsics;

/**
 * On dismiss, removes the stored observer from AppSettings.themeLive or AppSettings.gameSound depending on kind.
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
                Intrinsics.checkNotNullParameter(observer, "$themeObserver");
                AppSettings.INSTANCE.getThemeLive().removeObserver(observer);
                return;
            // Every kind except 0 takes this path.
            default:
                Intrinsics.checkNotNullParameter(observer, "$soundObserver");
                AppSettings.INSTANCE.getGameSound().removeObserver(observer);
                return;
        }
    }
}
