/*
 * Holds a kind code, a target, an int and an object, and on run casts the target and object to the
 * types that kind expects and hands them to one static or instance call. Cases 1 and 2 fire the
 * first-fix callback only when the stored executor is the same instance this task carries. A kind
 * that does not match its target's type fails with ClassCastException at run time.
 */
package app.task;

import androidx.core.location.E_2;
import androidx.core.location.w_2;
import androidx.profileinstaller.DeviceProfileWriter;

import com.cocos.lib.websocket.CocosWebSocket;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.W_2;
import com.google.common.util.concurrent.e1;

import java.util.concurrent.Executor;

/**
 * Runs one of several actions, chosen by kind, with an object target, an int and an object argument.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final int intArg;
    public final Object objArg;

    /**
     * The two constructors differ only in the order of the int and object parameters; both fill
     * the same four fields.
     */
    public DispatchRunnable(Object target, int intArg, Object objArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.intArg = intArg;
        this.objArg = objArg;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> CocosWebSocket.L(
                    this.intArg,
                    (CocosWebSocket) this.target,
                    (String) this.objArg);
            case 1 -> {
                w_2 listenerRegistration = (w_2) this.target;
                Executor executor = (Executor) this.objArg;
                int ttffMillis = this.intArg;
                // Compared by reference, so the callback runs only while field c still holds the
                // very executor this task carries; any other executor, equal or not, drops the
                // value.
                if (listenerRegistration.c == executor) {
                    listenerRegistration.b.onFirstFix(ttffMillis);
                }
            }
            case 2 -> {
                E_2 gnssStatusTransport = (E_2) this.target;
                Executor executor = (Executor) this.objArg;
                int ttffMillis = this.intArg;
                if (gnssStatusTransport.b == executor) {
                    gnssStatusTransport.a.onFirstFix(ttffMillis);
                }
            }
            case 3 -> DeviceProfileWriter.a(
                    (DeviceProfileWriter) this.target,
                    this.intArg,
                    this.objArg);
            case 4 -> ((W_2) this.target).g(this.intArg, (ListenableFuture) this.objArg);
            // Any kind other than 0 to 4 lands here, so an unknown code is not rejected but
            // treated as this case.
            default -> Futures.M(
                    (e1) this.target, (ImmutableList) this.objArg, this.intArg);
        }
    }

    public DispatchRunnable(Object target, Object objArg, int intArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.objArg = objArg;
        this.intArg = intArg;
    }

}
