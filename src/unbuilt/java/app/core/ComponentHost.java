/*
 * Each instance is a tagged holder whose meaning is set by the constructor used: variant records
 * which shape was built, and the two object slots hold whatever that constructor stored. Every
 * other method casts the slots to the types its matching constructor put there, so calling it on
 * an instance built another way fails with a ClassCastException or NullPointerException. Some
 * methods treat a null secondary slot as "not computed yet", fill it on first use and return the
 * cached value afterwards; getBackendFactory and getPlatformInfo work this way. Methods l and
 * toString branch on variant, and the rest rely on the caller having picked the right constructor.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import app.ads.AppSettings;
import app.board.overlay.GestureCallbacks;
import app.board.overlay.ScaleGestureListener;
import app.board.overlay.ScrollGestureListener;
import app.callbacks.ScaleFunction;
import app.di.DispatchHandler;

import com.classic.mobile.sudoku.R;
import com.dranolio.BoardActivity;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzff;
import com.google.android.gms.internal.play_billing.zzfm;
import com.google.android.gms.internal.play_billing.zzfy;
import com.google.android.gms.internal.play_billing.zzfz;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ComponentHost implements m0.t_2, androidx.work.v_2 {
    /**
     * Fixed at construction; only l (9 versus anything else) and toString (6 versus anything else)
     * read it.
     */
    public final int variant;
    /**
     * Untyped slot whose content depends on the constructor, for example a Context, an int array
     * of colors, an Intent, a Rect or an inflated View.
     */
    public Object primary;
    /**
     * Second untyped slot; for the lazily filled variants it stays null until the first call and
     * then holds the cached result.
     */
    public Object secondary;

    public ComponentHost() {
        // Both slots stay null.
        this.variant = 11;
    }

    /**
     * The second argument is not stored, so both slots start null.
     */
    public ComponentHost(int variant, Object unused) {
        this.variant = variant;
    }

    public ComponentHost(int variant, Object primary, Object secondary) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    public ComponentHost(Context context, int variant) {
        this.variant = variant;
        this.secondary = null;
        this.primary = context;
    }

    /**
     * The first argument goes into secondary and the second into primary, the reverse of the
     * three-argument constructor.
     */
    public ComponentHost(Object arg1, Object arg2) {
        this.variant = 27;
        this.secondary = arg1;
        this.primary = arg2;
    }

    /**
     * Transport setup may throw; the failure is recorded by setting field a of the holder to true
     * rather than propagating, so construction always succeeds and later log calls can still reach
     * the holder.
     */
    public ComponentHost(Context context, zzfm billingInfo) {
        this.variant = 12;
        r1.a0_2 logger = new r1.a0_2();
        try {
            j4.s_2.b(context);
            logger.b = j4.s_2.a().c(h4.a_2.e).a("PLAY_BILLING_LIBRARY", new g4.b_2("proto"), s2.r_2.a);
        } catch (Throwable e) {
            logger.a = true;
        }
        this.secondary = logger;
        this.primary = billingInfo;
    }

    /**
     * The object in secondary is given this instance itself, so it can call back into the holder.
     */
    public ComponentHost(Context context, j6.c_2 errorListener, ComponentHost componentHost) {
        this.variant = 13;
        this.primary = context;
        this.secondary = new s2.s_2(this, errorListener, componentHost);
    }

    /**
     * Both detectors forward to the same callbacks object, one for scroll gestures and one for
     * scale gestures.
     */
    public ComponentHost(Context context, GestureCallbacks onLeftRight) {
        this.variant = 14;
        c7.e_2.P(context, "context");
        this.primary = new GestureDetector(context, new ScrollGestureListener(new DispatchHandler(onLeftRight, 2)));
        this.secondary = new ScaleGestureDetector(context, new ScaleGestureListener(new ScaleFunction(onLeftRight, 7)));
    }

    /**
     * Variants 17, 18 and 19 leave both slots null, 21 and 22 set up their containers, and every
     * other value, including the default-constructor style variants, builds the observable and its
     * companion and then registers the initial state M0.
     */
    public ComponentHost(int variant) {
        this.variant = variant;
        switch(variant) {
            case 17: {
                break;
            }
            case 18: {
                break;
            }
            case 19: {
                break;
            }
            case 21: {
                this.primary = "";
                this.secondary = new ArrayList();
                break;
            }
            case 22: {
                this.secondary = new HashMap();
                break;
            }
            default: {
                this.primary = new androidx.lifecycle.e0_2();
                this.secondary = new q2.j_2();
                // Must run after both slots are assigned, because addWorkObserver writes to both
                // of them.
                this.addWorkObserver(androidx.work.v_2.M0);
            }
        }
    }

    public ComponentHost(TextView textView) {
        this.variant = 1;
        // Calling getClass forces a NullPointerException right away when the view is null, instead
        // of failing on a later use.
        textView.getClass();
        this.primary = textView;
    }

    public ComponentHost(EditText editText) {
        this.variant = 0;
        this.primary = editText;
        // The helper wraps the same EditText; wrapKeyListener, applyAttributes and
        // createInputConnection all go through its c field.
        this.secondary = new b1.b_2(editText);
    }

    /**
     * Copies the boxed lists into parallel primitive arrays sized by colors; positions must have
     * at least as many entries or get throws, and a null element fails on unboxing. Empty lists
     * give empty arrays.
     */
    public ComponentHost(ArrayList colors, ArrayList positions) {
        this.variant = 4;
        int size = colors.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for(int i = 0; i < size; ++i) {
            ((int[])this.primary)[i] = ((int)(((Integer)colors.get(i))));
            ((float[])this.secondary)[i] = ((float)(((Float)positions.get(i))));
        }
    }

    public ComponentHost(int start, int end) {
        this.variant = 4;
        // Two stops: start color at position 0.0 and end color at 1.0.
        this.primary = new int[]{start, end};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    public ComponentHost(int start, int center, int end) {
        this.variant = 4;
        // Three evenly spaced stops, so the center color sits at 0.5.
        this.primary = new int[]{start, center, end};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    public ComponentHost(d2.h_2 viewGroup) {
        this.variant = 9;
        this.secondary = viewGroup;
        // The Rect is reused by l on every call as scratch space for the computed insets.
        this.primary = new Rect();
    }

    public ComponentHost(p.a_2 cardView) {
        this.variant = 3;
        this.secondary = cardView;
    }

    public ComponentHost(BoardActivity boardActivity) {
        this.variant = 15;
        c7.e_2.P(boardActivity, "context");
        // The layout is inflated without a parent, so the caller must attach the view held in
        // primary.
        View frameworkView = LayoutInflater.from(boardActivity).inflate(R.layout.number_step_framework_for_hint_through_learning, null, false);
        c7.e_2.O(frameworkView, "from(context).inflate(R.\u2026gh_learning, null, false)");
        this.primary = frameworkView;
        ((View)frameworkView).setBackgroundColor(boardActivity.getColor(AppSettings.ColorPalette.backgroundColor));
        View indicatorView = ((View)this.primary).findViewById(R.id.progress_circular);
        c7.e_2.O(indicatorView, "frameworkView.findViewBy\u2026>(R.id.progress_circular)");
        n5.d_2 progressIndicator = (CircularProgressIndicator)indicatorView;
        this.secondary = progressIndicator;
        progressIndicator.setTrackColor(boardActivity.getColor(AppSettings.ColorPalette.trackColor));
        ((CircularProgressIndicator)this.secondary).setIndicatorColor(boardActivity.getColor(AppSettings.ColorPalette.indicatorColor));
    }

    public ComponentHost(c5.c_2 first, c5.c_2 second) {
        this.variant = 23;
        // Both calls make a null argument fail right away with a NullPointerException.
        first.getClass();
        second.getClass();
        if(0.0f <= 0.0f) {
            this.primary = first;
            this.secondary = second;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Returns a new factory for the backend name s, or null when the name is unknown or the class
     * cannot be built. On the first call it reads this app's service metadata and caches a map
     * from backend name to class name in secondary; later calls reuse that map, even an empty one.
     */
    public final CctBackendFactory getBackendFactory(String s) {
        if(this.secondary == null) {
            Context context = (Context)this.primary;
            Bundle metadata = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if(packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                }
                else {
                    // 0x80 is PackageManager.GET_META_DATA, which is needed for
                    // serviceInfo.metaData to be filled.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 0x80);
                    if(serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                    else {
                        metadata = serviceInfo.metaData;
                    }
                }
            }
            catch(PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            Map registry;
            if(metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                // An empty map is cached too, so a missing metadata bundle is not read again on
                // later calls.
                registry = Collections.emptyMap();
            }
            else {
                HashMap backendNames = new HashMap();
                for(Object key: metadata.keySet()) {
                    Object value = metadata.get(((String)key));
                    // Only String values under keys that start with "backend:" count; other
                    // entries are skipped.
                    if(value instanceof String && ((String)key).startsWith("backend:")) {
                        // The limit -1 keeps trailing empty pieces, which the trim and isEmpty
                        // check below then drop. For example, the value "a, b," under key
                        // "backend:x.Y" maps both a and b to x.Y.
                        String[] backends = ((String)value).split(",", -1);
                        for(int i = 0; i < backends.length; ++i) {
                            backends[i] = backends[i].trim();
                            if(!backends[i].isEmpty()) {
                                // substring(8) strips the eight-character "backend:" prefix to get
                                // the class name. If the same name appears under two keys, the one
                                // iterated last wins.
                                backendNames.put(backends[i], ((String)key).substring(8));
                            }
                        }
                    }
                }
                registry = backendNames;
            }
            this.secondary = registry;
        }
        String className = (String)((Map)this.secondary).get(s);
        CctBackendFactory factory = null;
        if(className == null) {
            return null;
        }
        try {
            // The class must extend CctBackendFactory and have a no-argument constructor; each
            // reflective failure below is logged and the method falls through to return null.
            return (CctBackendFactory)Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        }
        catch(ClassNotFoundException e) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", className), e);
        }
        catch(IllegalAccessException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
        }
        catch(InstantiationException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
        }
        catch(NoSuchMethodException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
        }
        catch(InvocationTargetException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
        }
        return factory;
    }

    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        // Number-only listeners are returned unchanged; any other listener is replaced by the
        // helper's wrapped version.
        if(!(keyListener instanceof NumberKeyListener)) {
            keyListener = ((s5.e_2)((b1.b_2)this.secondary).c).g(keyListener);
        }
        return keyListener;
    }

    public final boolean isCornerOverlapPrevented() {
        return ((p.a_2)this.secondary).getPreventCornerOverlap();
    }

    // Detects the Unity or Flutter development platform once and caches the result.
    public final y2.g_2 getPlatformInfo() {
        // The detection runs once: the result object, which also points back to this holder, is
        // stored in secondary and returned on every later call.
        if(this.secondary == null) {
            y2.g_2 platformInfo = new y2.g_2();
            platformInfo.c = this;
            int resourceId = n6.g_2.d(((Context)this.primary), "com.google.firebase.crashlytics.unity_version", "string");
            detect: {
                // A nonzero resource id means the version string resource exists, so its text is
                // recorded as the platform version.
                if(resourceId != 0) {
                    platformInfo.a = "Unity";
                    platformInfo.b = ((Context)this.primary).getResources().getString(resourceId);
                    String s = "Unity Editor version is: " + ((String)platformInfo.b);
                    if(Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", s, null);
                    }
                }
                else {
                    flutter: {
                        // The second platform is detected only by whether the asset file can be
                        // opened; its content is never read, and an IOException falls through to
                        // the null result.
                        if(((Context)this.primary).getAssets() != null) {
                            try {
                                InputStream inputStream = ((Context)this.primary).getAssets().open("flutter_assets/NOTICES.Z");
                                if(inputStream != null) {
                                    inputStream.close();
                                }
                            }
                            catch(IOException e) {
                                break flutter;
                            }
                            platformInfo.a = "Flutter";
                            platformInfo.b = null;
                            if(Log.isLoggable("FirebaseCrashlytics", 2)) {
                                Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null);
                            }
                            // Leaves the whole detection block so the recorded name is not cleared
                            // by the null assignments below.
                            break detect;
                        }
                    }
                    platformInfo.a = null;
                    platformInfo.b = null;
                }
            }
            this.secondary = platformInfo;
        }
        return (y2.g_2)this.secondary;
    }

    public final void sendIntent(Context context, Uri uri) {
        ((Intent)this.primary).setData(uri);
        Intent intent = (Intent)this.primary;
        Bundle options = (Bundle)this.secondary;
        Object ignored = c0.f_2.a;
        c0.a_2.b(context, intent, options);
    }

    public final void applyAttributes(AttributeSet attributeSet, int defStyleAttr) {
        // Reads the boolean at index 14 of the styleable, defaulting to true when the attribute is
        // absent; recycle runs in finally even if reading throws.
        TypedArray typedArray = ((EditText)this.primary).getContext().obtainStyledAttributes(attributeSet, d.a_2.i, defStyleAttr, 0);
        boolean z = true;
        try {
            if(typedArray.hasValue(14)) {
                z = typedArray.getBoolean(14, true);
            }
        }
        finally {
            typedArray.recycle();
        }
        ((s5.e_2)((b1.b_2)this.secondary).c).l(z);
    }

    public final InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        b1.b_2 helper = (b1.b_2)this.secondary;
        // A null connection returns null without asking the helper to wrap anything.
        if(inputConnection == null) {
            helper.getClass();
            return null;
        }
        return ((s5.e_2)helper.c).k(inputConnection, editorInfo);
    }

    /**
     * Routes a named analytics event to one of two receivers. Messages with no "name" are dropped,
     * and missing params become an empty Bundle. An "_o" param equal to "clx" selects the receiver
     * in primary; any other value selects the one in secondary. A null receiver drops the event.
     * The bundle itself must not be null.
     */
    public final void onAnalyticsMessage(int id, Bundle bundle) {
        l6.b_2 receiver;
        String message = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", id, bundle);
        if(Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        String name = bundle.getString("name");
        if(name != null) {
            Bundle params = bundle.getBundle("params");
            if(params == null) {
                params = new Bundle();
            }
            if("clx".equals(params.getString("_o"))) {
                receiver = (l6.b_2)this.primary;
            }
            else {
                receiver = (l6.b_2)this.secondary;
            }
            if(receiver != null) {
                receiver.f(params, name);
            }
        }
    }

    public final void postMessage(j0.g_2 result) {
        int code = result.b;
        // Code 0 means success and posts the payload result.a; any other code posts the code
        // itself. Both run on the Handler in secondary, so the callback runs on that handler's
        // thread, never inline.
        if(code == 0) {
            j7.c_2 callback = (j7.c_2)this.primary;
            ((Handler)this.secondary).post(new j0.a_2(this, callback, result.a, 0));
        }
        else {
            j7.c_2 callback = (j7.c_2)this.primary;
            ((Handler)this.secondary).post(new androidx.activity.h_2(this, callback, code, 4));
        }
    }

    public final void setInsets(int left, int top, int right, int bottom) {
        ((p.a_2)this.secondary).d.set(left, top, right, bottom);
        p.a_2.a(((p.a_2)this.secondary), left + ((p.a_2)this.secondary).c.left, top + ((p.a_2)this.secondary).c.top, right + ((p.a_2)this.secondary).c.right, bottom + ((p.a_2)this.secondary).c.bottom);
    }

    public final void addWorkObserver(c6.b_2 state) {
        ((androidx.lifecycle.e0_2)this.primary).i(state);
        if(state instanceof androidx.work.u_2) {
            ((q2.j_2)this.secondary).i(((androidx.work.u_2)state));
            return;
        }
        if(state instanceof androidx.work.s_2) {
            ((q2.j_2)this.secondary).j(((androidx.work.s_2)state).a);
        }
    }

    @Override  // m0.t_2
    public final m0.j2_2 l(View view, m0.j2_2 windowInsets) {
        switch(this.variant) {
            case 9: {
                // Variant 9 first lets the view consume the insets, then, unless the result's
                // a.m() is true, clamps each side to the smallest value any child reports, so a
                // top of 50 with children reporting 50 and 20 gives 20.
                m0.j2_2 insets = m0.y0_2.i(view, windowInsets);
                if(!insets.a.m()) {
                    Rect rect = (Rect)this.primary;
                    rect.left = insets.b();
                    rect.top = insets.d();
                    rect.right = insets.c();
                    rect.bottom = insets.a();
                    int childCount = ((d2.h_2)this.secondary).getChildCount();
                    for(int i = 0; i < childCount; ++i) {
                        m0.j2_2 childInsets = m0.y0_2.b(((d2.h_2)this.secondary).getChildAt(i), insets);
                        rect.left = Math.min(childInsets.b(), rect.left);
                        rect.top = Math.min(childInsets.d(), rect.top);
                        rect.right = Math.min(childInsets.c(), rect.right);
                        rect.bottom = Math.min(childInsets.a(), rect.bottom);
                    }
                    // The returned insets carry the clamped values, which are still held in the
                    // shared Rect until the next call.
                    return insets.f(rect.left, rect.top, rect.right, rect.bottom);
                }
                return insets;
            }
            default: {
                k5.p_2 listener = (k5.p_2)this.primary;
                androidx.recyclerview.widget.k0_2 initialPadding = (androidx.recyclerview.widget.k0_2)this.secondary;
                // A fresh copy of the initial padding is passed on each call, so the listener can
                // change it without altering the stored original.
                androidx.recyclerview.widget.k0_2 padding = new androidx.recyclerview.widget.k0_2();
                padding.a = initialPadding.a;
                padding.b = initialPadding.b;
                padding.c = initialPadding.c;
                padding.d = initialPadding.d;
                return listener.d(view, windowInsets, padding);
            }
        }
    }

    /**
     * Builds one log record with the billing info, when present, plus the event, and hands it to
     * the logger; any failure, including one from the logger, is caught and only logged so billing
     * calls never see it.
     */
    public final void logBillingEvent(zzfb event) {
        try {
            zzfy builder = zzfz.zzv();
            zzfm billingInfo = (zzfm)this.primary;
            if(billingInfo != null) {
                builder.zzk(billingInfo);
            }
            builder.zzi(event);
            ((r1.a0_2)this.secondary).b(((zzfz)builder.zzc()));
        }
        catch(Throwable e) {
            zzb.zzj("BillingLogger", "Unable to log.");
        }
    }

    /**
     * Same as logBillingEvent but for a purchase record; the only difference is the builder setter
     * used.
     */
    public final void logBillingPurchase(zzff event) {
        try {
            zzfy builder = zzfz.zzv();
            zzfm billingInfo = (zzfm)this.primary;
            if(billingInfo != null) {
                builder.zzk(billingInfo);
            }
            builder.zzj(event);
            ((r1.a0_2)this.secondary).b(((zzfz)builder.zzc()));
        }
        catch(Throwable e) {
            zzb.zzj("BillingLogger", "Unable to log.");
        }
    }

    @Override
    public final String toString() {
        switch(this.variant) {
            case 6: {
                // Only variant 6 gets this format, with primary as the lower bound and secondary
                // as the upper.
                return "Bounds{lower=" + ((e0.c_2)this.primary) + " upper=" + ((e0.c_2)this.secondary) + '}';
            }
            default: {
                return super.toString();
            }
        }
    }
}
