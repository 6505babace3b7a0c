/*
 * Holds a kind code, a target and one argument, and on run casts both to what that kind expects
 * and passes the argument to the target or to a static helper taking both. The inline cases
 * deliver an event to a subscriber with error routing back to its bus, forward one or many
 * locations to a registration when one is still attached, and apply each fragment operation's
 * final state to a container. Any kind other than 0 to 16 is treated as the last case, with a
 * String target.
 */
package app.task;

import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.location.C_2;
import androidx.core.location.y_2;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.fragment.app.k_2;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.cocos.lib.websocket.CocosWebSocket;
import com.google.common.base.Supplier;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.common.collect.ImmutableCollection;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.SubscriberExceptionContext;
import com.google.common.util.concurrent.Callables;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.W_2;
import com.google.common.util.concurrent.z0;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;

import app.event.EventSubscriber;
import app.http.HttpResponse;
import app.io.ByteData;

/**
 * Runs one of several actions, chosen by kind, with a target and one argument.
 */
public final class MultiTaskRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object arg;

    public MultiTaskRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        switch (this.kind) {
            // Cases 0 and 1 hand the socket together with a byte payload or a response to static
            // web socket methods.
            case 0 -> CocosWebSocket.Q(
                    (CocosWebSocket) this.target, (ByteData) this.arg);
            case 1 -> CocosWebSocket.R(
                    (CocosWebSocket) this.target, (HttpResponse) this.arg);
            case 2 -> {
                // The event is read into a local so the same object is both delivered and reported
                // in the exception context.
                Object event = this.arg;
                EventSubscriber eventSubscriber = (EventSubscriber) this.target;
                try {
                    // Only InvocationTargetException is handled: its cause, the exception the
                    // subscriber method itself threw, goes to the bus with the event, subscriber
                    // and method as context; any other exception from invoke propagates out of
                    // run.
                    eventSubscriber.invoke(event);
                } catch (InvocationTargetException cause) {
                    Throwable throwable = cause.getCause();
                    EventBus bus = eventSubscriber.bus;
                    Object subscriber = eventSubscriber.target;
                    Method method = eventSubscriber.method;
                    bus.handleSubscriberException(throwable,
                            new SubscriberExceptionContext(bus, event, subscriber, method));
                }
            }
            case 3 -> {
                // Cases 3 and 4 read field a once into a local, so the null check and the call see
                // the same value.
                C_2 listenerTransport = (C_2) this.target;
                List<Location> locations = (List<Location>) this.arg;
                y_2 registration =
                        listenerTransport.a;
                // A null registration means the listener was already removed, and the location
                // update is dropped silently.
                if (registration != null) {
                    // The whole list is passed in one call, not one location at a time.
                    registration.b.onLocationChanged(locations);
                }
            }
            case 4 -> {
                C_2 listenerTransport = (C_2) this.target;
                Location location = (Location) this.arg;
                y_2 registration =
                        listenerTransport.a;
                // Same check as the list case: with no registration the single location is
                // dropped.
                if (registration != null) {
                    registration.b.onLocationChanged(location);
                }
            }
            case 5 -> DefaultSpecialEffectsController.c(
                    (DefaultSpecialEffectsController) this.target,
                    (SpecialEffectsController.Operation) this.arg);
            case 6 -> {
                androidx.fragment.app.j_2 fragmentTransition =
                        (androidx.fragment.app.j_2) this.target;
                ViewGroup container = (ViewGroup) this.arg;
                ArrayList operationInfos =
                        fragmentTransition.a;
                // Size is read once before the loop; an empty list does nothing.
                int size = operationInfos.size();
                for (int i = 0; i < size; i++) {
                    k_2 info = (k_2) operationInfos.get(i);
                    SpecialEffectsController.Operation operation = info.getOperation();
                    // An operation whose fragment has no view is skipped, so only views that exist
                    // get their final state applied within the container.
                    View view = operation.getFragment().getView();
                    if (view != null) {
                        operation.getFinalState().applyState(view, container);
                    }
                }
            }
            case 7 -> DispatchQueue.a(
                    (DispatchQueue) this.target,
                    (Runnable) this.arg);
            case 8 -> ProfileInstallerInitializer.a(
                    (ProfileInstallerInitializer) this.target,
                    (Context) this.arg);
            case 9 -> RemovalListeners.b(
                    (RemovalListener) this.target,
                    (RemovalNotification) this.arg);
            case 10 -> ((W_2) this.target).c(
                    (ImmutableCollection) this.arg);
            case 11 -> Callables.b(
                    (Supplier) this.target, (Runnable) this.arg);
            case 12 -> {
                z0 closingFutureState = (z0) this.target;
                // The consumer is passed first and the state second, the reverse of how the fields
                // are stored.
                ClosingFuture.provideValueAndCloser(
                        (ClosingFuture.ValueAndCloserConsumer) this.arg, closingFutureState);
            }
            case 13 -> MoreExecutors.c(
                    (BlockingQueue) this.target,
                    (ListenableFuture) this.arg);
            case 14 -> com.hihonor.ads.identifier.b.a(
                    (com.hihonor.ads.identifier.b) this.target, (IBinder) this.arg);
            case 15 -> ResourcesCompat.FontCallback.a(
                    (ResourcesCompat.FontCallback) this.target,
                    (Typeface) this.arg);
            case 16 -> FragmentStrictMode.b(
                    (FragmentStrictMode.Policy) this.target,
                    (Violation) this.arg);
            // Reached for kind 17 and for any other unknown code.
            default -> FragmentStrictMode.a(
                    (String) this.target,
                    (Violation) this.arg);
        }
    }

}
