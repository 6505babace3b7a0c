/*
 * Adapts one wrapped object to several interfaces, and the kind field records which sort of object
 * it holds. callRemoteInterface sends kind 0 to a FlaggedOaidReader and any other kind to a
 * PlainOaidReader. The setters and d() cast wrapped to ContentInfo.Builder, the getters cast it to
 * ContentInfo (which the kind-3 constructor stores), and the remaining methods act on a wrapped
 * Future, reflective Method, listener set or Activity. Only callRemoteInterface and toString look
 * at kind; every other method casts wrapped directly, so calling one on a wrapper of another kind
 * throws ClassCastException.
 */
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.ContentInfo;
import android.view.GestureDetector;

import androidx.core.view.ContentInfoCompat;

import sdk.bridge.ExitDialogListener;

import callbacks.CallbackListener;

import com.google.common.base.FinalizableReference;
import com.google.common.base.Preconditions;
import com.google.common.base.V_2;
import com.google.common.util.concurrent.z_2;
import com.sboran.game.sdk.SDKCallBackListener;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.concurrent.Future;
import java.util.regex.Matcher;

public final class CompatWrapper implements RemoteInterfaceCaller, androidx.core.view.f_2, androidx.core.view.h_2,
        androidx.core.view.q_2, V_2, z_2, SDKCallBackListener {
    public final int kind;
    public final Object wrapped;

    @Override
    public final String callRemoteInterface(IBinder iBinder) throws RemoteException {
        // Both branches let OaidException and RemoteException through unchanged and wrap any other
        // exception in an OaidException, so callers only ever see those two types.
        switch (kind) {
            case 0:
                try {
                    return ((FlaggedOaidReader) wrapped).read(iBinder);
                } catch (app.platform.OaidException | RemoteException e) {
                    throw e;
                } catch (Exception e) {
                    throw new app.platform.OaidException(e);
                }
            default:
                try {
                    return ((PlainOaidReader) wrapped).read(iBinder);
                } catch (app.platform.OaidException | RemoteException e) {
                    throw e;
                } catch (Exception e) {
                    throw new app.platform.OaidException(e);
                }
        }
    }

    /**
     * Cancels the wrapped Future with mayInterruptIfRunning false, so a task that is already
     * running is left to finish.
     */
    @Override
    public final void cancel() {
        ((Future) this.wrapped).cancel(false);
    }

    /**
     * Calls the wrapped Method as a static method (null receiver), passing
     * FinalizableReference.class, the queue and the reference as its three arguments.
     */
    @Override
    public final void c(ReferenceQueue referenceQueue, PhantomReference phantomReference) throws IllegalAccessException, InvocationTargetException {
        ((Method) this.wrapped).invoke(null, new Object[]{FinalizableReference.class, referenceQueue, phantomReference});
    }

    @Override
    public final boolean isCancelled() {
        return ((Future) this.wrapped).isCancelled();
    }

    public CompatWrapper(int kind, Object wrapped) {
        this.kind = kind;
        this.wrapped = wrapped;
    }

    public CompatWrapper(ClipData clip, int source) {
        this(2, androidx.core.view.e_2.e(clip, source));
    }

    @Override
    public final Uri a() {
        return ((ContentInfo) this.wrapped).getLinkUri();
    }

    @Override
    public final ClipData b() {
        return ((ContentInfo) this.wrapped).getClip();
    }

    @Override
    public final Bundle h() {
        return ((ContentInfo) this.wrapped).getExtras();
    }

    @Override
    public final int e() {
        return ((ContentInfo) this.wrapped).getFlags();
    }

    @Override
    public final int l() {
        return ((ContentInfo) this.wrapped).getSource();
    }

    @Override
    public final void g(ClipData clipData) {
        androidx.core.view.e_2.j((ContentInfo.Builder) this.wrapped, clipData);
    }

    @Override
    public final void j(Bundle bundle) {
        androidx.core.view.e_2.l((ContentInfo.Builder) this.wrapped, bundle);
    }

    @Override
    public final void i(int flags) {
        androidx.core.view.e_2.i((ContentInfo.Builder) this.wrapped, flags);
    }

    @Override
    public final void k(Uri uri) {
        androidx.core.view.e_2.k((ContentInfo.Builder) this.wrapped, uri);
    }

    @Override
    public final void m(int source) {
        androidx.core.view.e_2.n((ContentInfo.Builder) this.wrapped, source);
    }

    /**
     * Builds a ContentInfo from the wrapped builder and wraps it in a new kind-3 wrapper, whose
     * constructor rejects null, inside a ContentInfoCompat.
     */
    @Override
    public final ContentInfoCompat d() {
        return new ContentInfoCompat(new CompatWrapper(((ContentInfo.Builder) this.wrapped).build()));
    }

    @Override
    public final ContentInfo f() {
        return (ContentInfo) this.wrapped;
    }

    /**
     * Kind 8 starts with an empty insertion-ordered set, which removeListener then edits.
     */
    public CompatWrapper() {
        this(8, new LinkedHashSet<>());
    }

    /**
     * Synchronized on this wrapper; removing a listener that is not in the set leaves the set
     * unchanged.
     */
    public synchronized void removeListener(CallbackListener listener) {
        ((LinkedHashSet) this.wrapped).remove(listener);
    }

    /**
     * Requires wrapped to be an Activity; any code other than 241 or 243 returns with no effect,
     * and for 243 the confirm button's listener receives this wrapper.
     */
    @Override
    public final void callBack(int code, String message) {
        Activity activity = (Activity) this.wrapped;
        // 241 closes the game right away, 243 asks first.
        if (code != 241) {
            if (code != 243) {
                return;
            }
            new AlertDialog.Builder(activity).setMessage("是否退出游戏？").setNegativeButton("取消", new com.cocos.lib.DismissDialogListener(3)).setPositiveButton("确定", new ExitDialogListener(2, this)).create().show();
            return;
        }
        // Finishing alone would leave the process alive; killProcess on the app's own pid then
        // ends it at once.
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Kind 6; Guava's checkNotNull throws NullPointerException for a null matcher before any field
     * is set.
     */
    public CompatWrapper(Matcher matcher) {
        this(6, Preconditions.checkNotNull(matcher));
    }

    public CompatWrapper(Context context, GestureDetector.OnGestureListener listener, Handler handler) {
        this(4, new GestureDetector(context, listener, handler));
    }

    /**
     * Kind 3, the form the ContentInfo getters expect; a null info throws NullPointerException.
     */
    public CompatWrapper(ContentInfo info) {
        this(3, androidx.core.util.Preconditions.checkNotNull(info));
    }

    /**
     * Converts the ContentInfoCompat to a platform ContentInfo and stores the helper's result
     * under kind 2, the same kind the ClipData constructor uses.
     */
    public CompatWrapper(ContentInfoCompat compat) {
        kind = 2;
        androidx.core.view.e_2.h();
        wrapped = androidx.core.view.e_2.f(compat.toContentInfo());
    }

    @Override
    public String toString() {
        // Kind 3 prints its ContentInfo inside ContentInfoCompat{...} and kind 9 inside angle
        // brackets; every other kind falls back to Object's class@hash form.
        switch (kind) {
            case 3:
                return "ContentInfoCompat{" + this.wrapped + "}";
            case 9:
                return "<" + this.wrapped + ">";
            default:
                return super.toString();
        }
    }
}
