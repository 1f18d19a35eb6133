/*
 * Folds twenty-seven unrelated deferred calls into one Runnable class: the constructor stores an
 * integer variant and two untyped objects, and run casts them to the types the selected static
 * method expects before calling it. Cases 0 to 4 target an e_2 controller, 5 to 18 call InMobi
 * media and SDK helpers, 24 calls PayloadReceiver.receive, and the rest call Vungle types. The
 * pair is untyped, so whoever builds a task must match the objects to the variant. A mismatch
 * shows up only when run executes, as a ClassCastException.
 */
package app.ads.tasks;

import android.content.Context;
import android.view.WindowInsets;
import android.webkit.WebView;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.bc;
import com.inmobi.media.c5_2;
import com.inmobi.media.d2_2;
import com.inmobi.media.f2_2;
import com.inmobi.media.i7_2;
import com.inmobi.media.i8_2;
import com.inmobi.media.j8_2;
import com.inmobi.media.la_2;
import com.inmobi.media.m3_2;
import com.inmobi.media.m6_2;
import com.inmobi.media.o8_2;
import com.inmobi.media.ob;
import com.inmobi.media.q7_2;
import com.inmobi.media.ra;
import com.inmobi.media.s8_2;
import com.inmobi.media.sb;
import com.inmobi.media.t1_2;
import com.inmobi.media.ta;
import com.inmobi.media.u1_2;
import com.inmobi.media.v5_2;
import com.inmobi.media.x0_2;
import com.inmobi.media.yc;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.vungle.ads.i3_2;
import com.vungle.ads.internal.v0_2;
import com.vungle.ads.l1_2;
import com.vungle.ads.m0_2;
import com.vungle.ads.p0_2;
import com.vungle.ads.q0_2;
import com.vungle.ads.q1_2;
import com.vungle.ads.y0_2;

import payload.PayloadReceiver;
import support.PlatformInput;

import java.io.Serializable;
import java.util.Map;

public final class MultiTypeTask implements Runnable {
    public final int variant;
    /**
     * This is the receiver or the first argument, and its runtime type depends on the variant: for
     * example, a WindowInsets for 9 or a String for 11.
     */
    public final Object target;
    /**
     * This is the second argument: a byte[], String, Context, Map or an SDK object, depending on
     * the variant.
     */
    public final Object argument;

    public MultiTypeTask(int variant, Object target, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        Object argument = this.argument;
        Object target = this.target;
        switch (variant) {
            case 0:
                // Only these first five cases share one target type, e_2; each passes a different
                // argument type to a different method.
                com.inmobi.ads.controllers.e_2.q((com.inmobi.ads.controllers.e_2)target, (byte[])argument);
                break;
            case 1:
                com.inmobi.ads.controllers.e_2.o((com.inmobi.ads.controllers.e_2)target, (AdMetaInfo)argument);
                break;
            case 2:
                com.inmobi.ads.controllers.e_2.n((com.inmobi.ads.controllers.e_2)target, (com.inmobi.ads.banner.a_2)argument);
                break;
            case 3:
                com.inmobi.ads.controllers.e_2.u((com.inmobi.ads.controllers.e_2)target, (sb)argument);
                break;
            case 4:
                com.inmobi.ads.controllers.e_2.m((com.inmobi.ads.controllers.e_2)target, (String)argument);
                break;
            case 5:
                // The argument is passed uncast as Object, so this case accepts any argument type.
                bc.a((bc)target, argument);
                break;
            case 6:
                // The method is on f2_2 while the target is cast to d2_2, so the owner of the
                // method and the receiver type differ.
                f2_2.a((d2_2)target, (c5_2)argument);
                break;
            case 7:
                i7_2.a((i7_2)target, (yc)argument);
                break;
            case 8:
                la_2.a((la_2)target, (String)argument);
                break;
            case 9:
                // Here the target is a platform WindowInsets rather than an SDK object, and the
                // argument is a Context.
                m3_2.a((WindowInsets)target, (Context)argument);
                break;
            case 10:
                m6_2.a((m6_2)target, (Context)argument);
                break;
            case 11:
                // The target is a String and the argument a raw Map; both go to static ob.b.
                ob.b((String)target, (Map)argument);
                break;
            case 12:
                // The order is reversed from most cases: the untyped target goes first and the
                // q7_2 instance second.
                q7_2.a(target, (q7_2)argument);
                break;
            case 13:
                ra.a((ra)target, (ta)argument);
                break;
            case 14:
                s8_2.a((i8_2)target, (j8_2)argument);
                break;
            case 15:
                t1_2.a((t1_2)target, (u1_2)argument);
                break;
            case 16:
                v5_2.a((v5_2)target, (o8_2)argument);
                break;
            case 17:
                x0_2.b((com.inmobi.media.f_2)target, (String)argument);
                break;
            case 18:
                InMobiSdk.c((SdkInitializationListener)target, (String)argument);
                break;
            case 19:
                // Cases 19 through 22 all pass an i3_2 argument, each to a different Vungle
                // receiver type.
                m0_2.a((m0_2)target, (i3_2)argument);
                break;
            case 20:
                p0_2.a((q0_2)target, (i3_2)argument);
                break;
            case 21:
                l1_2.b((q1_2)target, (i3_2)argument);
                break;
            case 22:
                v0_2.a((y0_2)target, (i3_2)argument);
                break;
            case 23:
                com.vungle.ads.internal.load.i_2.a((com.vungle.ads.internal.load.i_2)target,
                        (com.vungle.ads.internal.load.a_2)argument);
                break;
            case 24:
                PayloadReceiver.receive((PayloadReceiver)target, (Serializable)argument);
                break;
            case 25:
                com.vungle.ads.internal.platform.b_2.a((com.vungle.ads.internal.platform.b_2)target, (PlatformInput)argument);
                break;
            // Any variant above 25, or below 0, casts to l_2 and WebView here, so a stray variant
            // fails with a ClassCastException unless the objects happen to fit.
            default:
                com.vungle.ads.internal.ui.l_2.b((com.vungle.ads.internal.ui.l_2)target, (WebView)argument);
                break;
        }
    }
}
