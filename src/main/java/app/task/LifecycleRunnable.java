/*
 * Holds a kind code and one target, and on run casts the target to the type that kind needs and
 * performs one step: a web socket, activity, dialog or fragment call, a static helper on Guava's
 * stream, text-source or future classes, a thread-service run cycle, a closing-state change, a
 * service unbind, or reporting a picked image file. The inline cases run one-shot callbacks, drive
 * a service lifecycle or walk a list of fragment operations. Any kind outside 0 to 22 falls to the
 * default, which expects a File.
 */
package app.task;

import android.location.Location;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.activity.j_2;
import androidx.core.location.r_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransition;
import androidx.fragment.app.SpecialEffectsController;
import androidx.fragment.app.k_2;

import com.cocos.lib.websocket.CocosWebSocket;
import com.google.common.base.Preconditions;
import com.google.common.collect.Streams;
import com.google.common.io.CharSource;
import com.google.common.util.concurrent.A0;
import com.google.common.util.concurrent.AbstractExecutionThreadService;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.Uninterruptibles;
import com.google.common.util.concurrent.o1;
import com.google.common.util.concurrent.z0;

import java.io.BufferedReader;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;
import java.util.stream.LongStream;
import java.util.stream.Stream;

import kotlin.jvm.internal.Intrinsics;

import app.core.ImagePicker;
import app.function.Action;
import app.internal.BackCallbackHolder;
import app.service.ServiceBinding;
import app.util.Errors;

/**
 * Runs one of several actions, chosen by kind, on a single target.
 */
public final class LifecycleRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public LifecycleRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> CocosWebSocket.N((CocosWebSocket) this.target);
            case 1 -> ((ComponentActivity) this.target).invalidateMenu();
            case 2 -> {
                j_2 helper = (j_2) this.target;
                Runnable runnable = helper.b;
                if (runnable != null) {
                    runnable.run();
                    // Cleared only after running, so the stored runnable fires at most once across
                    // repeated runs; if it throws, the field stays set and a later run tries
                    // again.
                    helper.b = null;
                }
            }
            case 3 -> ComponentDialog.a(
                    (ComponentDialog) this.target);
            case 4 -> FullyDrawnReporter.a((FullyDrawnReporter) this.target);
            case 5 -> {
                r_2 cachedLocationListener = (r_2) this.target;
                // Field f is cleared before the listener gets a null location, so the listener
                // already sees the cleared state during that call.
                cachedLocationListener.f = null;
                cachedLocationListener.onLocationChanged((Location) null);
            }
            case 6 -> {
                View view = (View) this.target;
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE; a flags value of 0
                // asks for the keyboard with no extra hints.
                InputMethodManager imm = (InputMethodManager)
                        view.getContext().getSystemService("input_method");
                imm.showSoftInput(view, 0);
            }
            case 7 -> {
                BackCallbackHolder composeBackHandler = (BackCallbackHolder) this.target;
                Action onBack = (Action) composeBackHandler.callback;
                // A holder without a callback makes this case a no-op.
                if (onBack != null) {
                    onBack.invoke();
                }
            }
            case 8 -> {
                ArrayList<View> transitioningViews = (ArrayList<View>) this.target;
                // Throws if the list is null, before any view is touched.
                Intrinsics.checkNotNull(transitioningViews, "$transitioningViews");
                // The views stay in the layout but are not drawn.
                FragmentTransition.setViewVisibility(transitioningViews, View.INVISIBLE);
            }
            case 9 -> {
                androidx.fragment.app.j_2 fragmentTransition =
                        (androidx.fragment.app.j_2) this.target;
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                ArrayList operations =
                        fragmentTransition.a;
                int size = operations.size();
                // Each operation's effect is completed with the transition object itself, in list
                // order; an empty list does nothing beyond the optional log.
                for (int i = 0; i < size; i++) {
                    k_2 operationInfo = (k_2) operations.get(i);
                    SpecialEffectsController.Operation operation = operationInfo.getOperation();
                    operation.completeEffect(fragmentTransition);
                }
            }
            case 10 -> Fragment.a((Fragment) this.target);
            case 11 -> FragmentManager.c((FragmentManager) this.target);
            case 12 -> Streams.f((LongStream[]) this.target);
            case 13 -> Streams.a((Stream[]) this.target);
            case 14 -> Streams.e((IntStream[]) this.target);
            case 15 -> Streams.d((DoubleStream[]) this.target);
            case 16 -> CharSource.a((BufferedReader) this.target);
            case 17 -> {
                com.google.common.util.concurrent.f_2 refService =
                        (com.google.common.util.concurrent.f_2) this.target;
                AbstractExecutionThreadService delegate =
                        (AbstractExecutionThreadService) refService.b;
                try {
                    // Order matters: startUp, then notifyStarted, then run only while the service
                    // still reports running, then shutDown and notifyStopped. If the service is no
                    // longer running after starting, run is skipped but shutdown still happens.
                    delegate.startUp();
                    refService.notifyStarted();
                    if (refService.isRunning()) {
                        try {
                            delegate.run();
                        } catch (Throwable t) {
                            Errors.onCaught(t);
                            try {
                                delegate.shutDown();
                            } catch (Exception e) {
                                Errors.onCaught(e);
                                t.addSuppressed(e);
                            }
                            refService.notifyFailed(t);
                            return;
                        }
                    }
                    delegate.shutDown();
                    refService.notifyStopped();
                } catch (Throwable t) {
                    Errors.onCaught(t);
                    refService.notifyFailed(t);
                }
            }
            case 18 -> ClosingFuture.b((AutoCloseable) this.target);
            case 19 -> {
                A0 oldStatus = A0.WILL_CLOSE;
                A0 newStatus = A0.CLOSING;
                z0 closingFutureState = (z0) this.target;
                // Both transitions must succeed in order, WILL_CLOSE to CLOSING, then a(), then
                // CLOSING to CLOSED; checkState throws IllegalStateException whenever c returns
                // false, and if a() throws the second transition is never tried.
                Preconditions.checkState(
                        closingFutureState.c(oldStatus, newStatus),
                        "Expected status to be %s, but it was %s", oldStatus, newStatus);
                closingFutureState.a();
                oldStatus = A0.CLOSING;
                newStatus = A0.CLOSED;
                Preconditions.checkState(
                        closingFutureState.c(oldStatus, newStatus),
                        "Expected status to be %s, but it was %s", oldStatus, newStatus);
            }
            case 20 -> Futures.N((ScheduledFuture<?>) this.target);
            case 21 -> {
                o1 futureAdapter = (o1) this.target;
                try {
                    // Blocks until d is done, riding over interrupts; its outcome, including any
                    // failure or cancellation, is thrown away, so b runs once d finishes in any
                    // way.
                    Uninterruptibles.getUninterruptibly(futureAdapter.d);
                } catch (Throwable ignore) {
                }
                futureAdapter.b.execute();
            }
            case 22 -> {
                ServiceBinding binding = (ServiceBinding) this.target;
                if (!binding.bound) {
                    // Guards against unbinding twice: the first run clears bound, so a second run
                    // throws here.
                    throw new IllegalStateException(
                            "bindService must be called before unbind");
                }
                // The flag is cleared before unbindService, so even if that call throws the
                // binding is treated as unbound.
                binding.bound = false;
                binding.context.unbindService(binding);
            }
            default -> {
                File file = (File) this.target;
                // A missing file is skipped silently; only an existing file's absolute path is
                // reported.
                if (file.exists()) {
                    ImagePicker.notifyImageSelected(file.getAbsolutePath());
                }
            }
        }
    }

}
