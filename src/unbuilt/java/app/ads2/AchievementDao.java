/*
 * One class carries several unrelated roles. Each constructor stores a kind code and fills first,
 * second and third with that role's objects. The instance methods cast those fields to the types
 * of one particular role and never check kind. The kind 0 role pairs a database with two adapters,
 * the third being the achievement UpdateAdapter that AchievementWriteTask binds. Other roles build
 * crash-report HTTP requests and parse settings responses, dispatch menu items, post lifecycle
 * events to a handler, run work on an executor and chain report tasks. The build methods use the
 * three fields as builder slots.
 */
package app.ads2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.q0_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.x0_2;
import androidx.lifecycle.x_2;

import b0.e0_2;

import com.applovin.impl.mediation.d.j_2;
import com.classic.mobile.sudoku.R;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.HttpsURLConnection;

import n6.n_2;
import n6.w_2;

import org.json.JSONObject;

import app.core2.i_2;

import app.ui.o0_2;
import app.ui.u1_2;
import app.ui.z_2;

import q0.k_2;

import r1.y_2;

import s.h_2;

import s2.r_2;

// The kind field selects which role this instance plays; first, second and third hold that role's state.
public final class AchievementDao implements k_2, r2.a_2, SuccessContinuation {
    /**
     * Set by each constructor (0, 3, 4, 5, 6, 8, 10, 12, 15, or the value passed to the int
     * constructor); only toString reads it.
     */
    public int kind;
    public Object first;
    public Object second;
    public Object third;

    /**
     * Kind 6 stores the adapter argument in third, the fragment in first and the FrameLayout in
     * second; no method below reads them.
     */
    public AchievementDao(androidx.viewpager2.adapter.e_2 adapter, Fragment fragment, FrameLayout container) {
        this.kind = 6;
        this.third = adapter;
        this.first = fragment;
        this.second = container;
    }

    /**
     * Adds fixed client headers plus values taken from buildIdInfo to the request's header map;
     * each goes through putHeader, so a null value leaves its header out instead of storing null.
     */
    public static void addRequestHeaders(AdManager request, e0_2 buildIdInfo) {
        putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", (String) buildIdInfo.b);
        putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.4.1");
        putHeader(request, "Accept", "application/json");
        putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", (String) buildIdInfo.c);
        putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", (String) buildIdInfo.d);
        putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", buildIdInfo.e);
        putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", ((w_2) buildIdInfo.f).b().a);
    }

    /**
     * Skips null values only; an empty string is still stored.
     */
    public static void putHeader(AdManager request, String str, String str2) {
        if (str2 != null) {
            ((Map) request.c).put(str, str2);
        }
    }

    /**
     * Builds a string map of build details: source is the int field as decimal text, e.g. 3
     * becomes "3", and instance is added only when that string is neither null nor empty, since
     * TextUtils.isEmpty covers both.
     */
    public static HashMap createMetadataMap(e0_2 buildIdInfo) {
        HashMap hashMap = new HashMap();
        hashMap.put("build_version", (String) buildIdInfo.i);
        hashMap.put("display_version", (String) buildIdInfo.h);
        hashMap.put("source", Integer.toString(buildIdInfo.a));

        String str = buildIdInfo.g;
        if (!TextUtils.isEmpty(str)) {
            hashMap.put("instance", str);
        }
        return hashMap;
    }

    /**
     * Returns on API levels below 29 (e.g. 28) and throws UnsupportedClassVersionError from 29 up.
     */
    public static void ensureLegacyApi() {
        if (Build.VERSION.SDK_INT < 29) return;
        throw new UnsupportedClassVersionError("This function can only be used for API Level < 29.");
    }


    /**
     * Kind 0: first holds the database argument, and second and third hold the two adapters built
     * on it, third being the type 0 UpdateAdapter for achievements.
     */
    public AchievementDao(y_2 y_) {
        this.kind = 0;
        this.first = y_;
        this.second = new o2.b_2(this, y_, 7);
        this.third = new UpdateAdapter(this, y_, 0);
    }

    /**
     * Delegates with 0 for the extra int, which the three-argument constructor does not store.
     */
    public AchievementDao(String str, r_2 r_) {
        this(str, r_, 0);
    }

    public AchievementDao(String str, r_2 r_, int i) {
        this.kind = 15;
        k6.c_2 c_ = k6.c_2.a;
        // A null url is rejected before first, second or third are assigned.
        if (str == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        // third takes a shared static instance used for the log calls in parseSettingsResponse;
        // first keeps the url used by createHttpRequest and by the failure messages.
        this.third = c_;
        this.second = r_;
        this.first = str;
    }

    /**
     * Kind 10 inflates the score card layout without a parent, keeps the root in first, the card
     * in second and its text view in third, then sizes and centres the text view.
     */
    public AchievementDao(Context context) {
        this.kind = 10;
        View inflate = LayoutInflater.from(context).inflate(R.layout.score_animation_card, null, false);
        this.first = inflate;
        View findViewById = inflate.findViewById(R.id.parent_cv);
        this.second = (MaterialCardView) findViewById;
        View findViewById2 = ((View) this.first).findViewById(R.id.text_tv);
        this.third = (MaterialTextView) findViewById2;

        // -2, -2 and 17 are WRAP_CONTENT width and height with CENTER gravity.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2, 17);
        // dp is converted to px by density: at density 2.0 the side margins are 16 * 2 = 32 px and
        // top and bottom 4 * 2 = 8 px; the cast truncates, so at 1.33 the 5.32 becomes 5.
        int dimension = (int) (context.getResources().getDisplayMetrics().density * 16);
        layoutParams.bottomMargin = (int) (context.getResources().getDisplayMetrics().density * 4);
        layoutParams.topMargin = layoutParams.bottomMargin;
        layoutParams.setMarginStart(dimension);
        layoutParams.setMarginEnd(dimension);
        ((MaterialTextView) third).setLayoutParams(layoutParams);
    }

    /**
     * Kinds 11, 13, 14 and 16 leave all three fields null, and kind 7 fills first and second with
     * empty lists. Every other kind looks up three AutoCompleteTextView methods and fails on API
     * 29 and above.
     */
    public AchievementDao(int i) throws NoSuchMethodException {
        this.kind = i;
        if (i != 7) {
            if (! (i == 11 || i == 16 || i == 13 || i == 14)) {
                this.first=null;
                this.second=null;
                this.third=null;

                // Runs before the lookups, so on API 29 and above the constructor throws and no
                // method is fetched.
                ensureLegacyApi();

                // Hidden AutoCompleteTextView methods, looked up reflectively; missing ones stay null.
                try {
                    Method declaredMethod = AutoCompleteTextView.class.getDeclaredMethod("doBeforeTextChanged");
                    this.first = declaredMethod;
                    declaredMethod.setAccessible(true);
                } catch (NoSuchMethodException e) {
                }

                try {
                    Method declaredMethod2 = AutoCompleteTextView.class.getDeclaredMethod("doAfterTextChanged");
                    this.second = declaredMethod2;
                    declaredMethod2.setAccessible(true);
                }catch (NoSuchMethodException e) {
                }
                try {
                    // getMethod, unlike getDeclaredMethod above, searches only public methods,
                    // inherited ones included, and matches the single boolean parameter.
                    Method method = AutoCompleteTextView.class.getMethod("ensureImeVisible", new Class[]{boolean.class});
                    this.third = method;
                    method.setAccessible(true);
                }catch (NoSuchMethodException e) {
                }
            }
        } else {
            // Kind 7 starts with two empty lists; third stays null.
            this.first = Collections.emptyList();
            this.second = Collections.emptyList();
        }
    }

    /**
     * Kind 3 stores the arguments in third and second, leaving first null, which makes toString
     * skip the entry loop.
     */
    public AchievementDao(s.g_2 g_2Var, s.g_2 g_2Var2) {
        this.kind = 3;
        this.third = g_2Var;
        this.second = g_2Var2;
    }

    /**
     * Kind 8: first wraps executorService and receives every runOnExecutor command, and second is
     * a Handler bound to the main looper.
     */
    public AchievementDao(ExecutorService executorService) {
        this.kind=8;
        this.second=new Handler(Looper.getMainLooper());
        this.third=new r2.b_2(this,0);

        this.first=new i_2(executorService);
    }

    /**
     * Kind 4: first keeps the runnable, second the list that dispatchMenuItem walks, third an
     * empty map.
     */
    public AchievementDao(Runnable runnable) {
        this.kind = 4;
        this.second = new CopyOnWriteArrayList();
        this.third = new HashMap();
        this.first = runnable;
    }

    public AchievementDao(v_2 provider) {
        this.kind = 5;
        this.first = new x_2(provider);
        // The no-argument Handler binds to the current thread's Looper, so this constructor must
        // run on a thread that has one; scheduleLifecycleUpdate posts to it and keeps its pending
        // dispatch in third.
        this.second = new Handler();
    }


    /**
     * Kind 12 holds what then reads: third the object whose tasks are combined, first the
     * executor, second the string passed on when allowed.
     */
    public AchievementDao(Object obj, Executor executor, String str) {
        this.kind=12;
        this.third = obj;
        this.first = executor;
        this.second = str;
    }

    /**
     * Only second is required, so first and third may be null and reach the result as null; with
     * second missing the message ends in " tokenExpirationTimestamp".
     */
    public final g7.b_2 buildToken() {
        String str = "";
        if (this.second == null) {
            str = str + " tokenExpirationTimestamp";
        }
        if (str.isEmpty()) {
            return new g7.b_2((String) this.first, (Long) this.second, (g7.f_2) this.third);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * All three slots are required and each missing one is named in order, e.g. first and second
     * null gives "Missing required properties: delta maxAllowedDelay".
     */
    public final o4.b_2 buildDeltaInfo() {
        String str = "";
        if (this.first == null) {
            str = str + " delta";
        }
        if (this.second == null) {
            str = str + " maxAllowedDelay";
        }
        if (this.third == null) {
            str = j_2.m(str, " flags");
        }
        if (str.isEmpty()) {
            return new o4.b_2((Long) this.first, (Long) this.second, (Set) this.third);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Same check for arch, libraryName and buildId, each cast to String.
     */
    public final z_2 buildNativeLibrary() {
        String str = "";
        if (this.first == null) {
            str = str + " arch";
        }
        if (this.second == null) {
            str = str + " libraryName";
        }
        if (this.third == null) {
            str = j_2.m(str, " buildId");
        }
        if (str.isEmpty()) {
            return new z_2((String) this.first, (String) this.second, (String) this.third);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Requires name, importance and frames; the casts throw ClassCastException if a slot holds
     * another type.
     */
    public final o0_2 buildThreadInfo() {
        String str = "";
        if (this.first == null) {
            str = str + " name";
        }
        if (this.second == null) {
            str = str + " importance";
        }
        if (this.third == null) {
            str = j_2.m(str, " frames");
        }
        if (str.isEmpty()) {
            return new o0_2((String) this.first, (Integer) this.second, (u1_2) this.third);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Builds a request from the url in first, the given map and a new header map holding two
     * default headers, to which addRequestHeaders can add the rest.
     */
    public final AdManager createHttpRequest(HashMap map) {
        String str = (String) this.first;
        r_2 r_2Var = (r_2) this.second;
        // getClass serves only to throw NullPointerException when second is null.
        r_2Var.getClass();
        AdManager request = new AdManager();
        request.a = str;
        request.b = map;
        request.c = new HashMap();
        ((Map) request.c).put("User-Agent", "Crashlytics Android SDK/18.4.1");
        ((Map) request.c).put("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_CRASHLYTICS_DEVELOPER_TOKEN");
        return request;
    }

    /**
     * Valid only for kind 8, where first wraps the executor.
     */
    public final void runOnExecutor(Runnable command) {
        ((i_2) this.first).execute(command);
    }

    /**
     * Treats statuses 200 to 203 as success and returns the parsed body, or null when the body is
     * not valid JSON. Any other status logs a failure naming the url in first and returns null.
     */
    public final JSONObject parseSettingsResponse(s2.e_2 response) {
        JSONObject jSONObject = null;
        int i = response.c;
        ((k6.c_2) this.third).c("Settings response code was: " + i);
        String concat;
        k6.c_2 logger;
        if (i == HttpsURLConnection.HTTP_OK || i == HttpsURLConnection.HTTP_CREATED || i == HttpsURLConnection.HTTP_ACCEPTED || i == HttpsURLConnection.HTTP_NOT_AUTHORITATIVE) {
            String str2 = response.b;
            try {
                jSONObject = new JSONObject(str2);
                return jSONObject;
            } catch (Exception e) {
                logger = (k6.c_2) this.third;
                concat = "Failed to parse settings JSON from " + ((String) this.first);
                logger.d(concat, e);
                ((k6.c_2) this.third).d("Settings response " + str2, null);
                return jSONObject;
            }
        }
        logger = (k6.c_2) this.third;
        concat = j_2.q("Settings request failed; (status: ", i, ") from ").append((String) this.first).toString();
        // 6 is Log.ERROR: the message is written only when that level is enabled, and the result
        // is null on both paths.
        if (logger.a(6)) {
            Log.e("FirebaseCrashlytics", concat, null);
            return null;
        }
        return jSONObject;
    }

    public final boolean dispatchMenuItem(MenuItem item) {
        // The copy-on-write list lets entries be added or removed while this loop runs; the first
        // entry whose check returns true stops the search.
        for (q0_2 next : (CopyOnWriteArrayList<q0_2>) this.second) {
            if (next.a.o(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs any dispatch still pending from the previous call at once, so it cannot be overtaken,
     * then stores the new one and posts it at the front of the handler's queue.
     */
    public final void scheduleLifecycleUpdate(o_2 event) {
        x0_2 previous = (x0_2) this.third;
        if (previous != null) {
            previous.run();
        }
        x0_2 dispatch = new x0_2((x_2) this.first, event);
        this.third = dispatch;
        ((Handler) this.second).postAtFrontOfQueue(dispatch);
    }

    /**
     * Null settings yield an already completed task with a null result; otherwise the returned
     * task completes when both inner tasks have, and fails if either fails.
     */
    @Override
    public final Task then(Object obj) {
        Executor executor;
        t6.b_2 settings = (t6.b_2) obj;
        Task task;
        String str;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            task = Tasks.forResult(null);
        } else {
            Task[] taskArr = new Task[2];
            taskArr[0] = n_2.b(((n6.k_2) this.third).f);
            n6.k_2 sender = (n6.k_2) this.third;
            r6.b_2 reportStore = sender.f.l;
            executor = (Executor) this.first;
            // The string in second is passed on only when the sender's flag e is set; otherwise
            // null is passed.
            if (sender.e) {
                str = (String) this.second;
            } else {
                str = null;
            }
            taskArr[1] = reportStore.s(str, executor);
            task = Tasks.whenAll(taskArr);
        }
        return task;
    }
    /**
     * Only kind 3 has its own form: "[ ", then the nine entries of first's array each followed by
     * a space, then a closing part with first appended; other kinds use Object.toString.
     */
    @Override
    public final String toString() {
        int i = this.kind;
        String str = "[ ";
        StringBuilder builder;
        switch (i) {
            case 3:
                if (this.first != null) {
                    for (int i2 = 0; i2 < 9; i2++) {
                        builder = h_2.b(str);
                        builder.append(((s.i_2) this.first).h[i2]);
                        builder.append(" ");
                        str = builder.toString();
                    }
                }
                return kotlin.reflect.jvm.internal.impl.types.a_2.o(str, "] ").append((s.i_2) this.first).toString();
            default:
                return super.toString();
        }
    }

}
