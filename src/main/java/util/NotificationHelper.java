/*
 * Provides static one-line helpers that forward to Notification builder, style and action APIs,
 * plus one routine that shuts an ExecutorService down and blocks until it has terminated.
 */
package util;

import android.app.Notification;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class NotificationHelper {
    // Intentionally empty.
    public static void doNothing() {
    }

    public static void setCustomHeadsUpView(Notification.Builder builder, RemoteViews views) {
        builder.setCustomHeadsUpContentView(views);
    }

    public static void setCustomContentView(Notification.Builder builder, RemoteViews views) {
        builder.setCustomContentView(views);
    }

    public static Notification.DecoratedCustomViewStyle createDecoratedCustomViewStyle() {
        return new Notification.DecoratedCustomViewStyle();
    }

    public static Notification.MessagingStyle.Message createMessage(CharSequence text, long timestamp, CharSequence sender) {
        return new Notification.MessagingStyle.Message(text, timestamp, sender);
    }

    public static Notification.MessagingStyle createMessagingStyle(CharSequence userDisplayName) {
        return new Notification.MessagingStyle(userDisplayName);
    }

    // Intentionally empty.
    public static void noOp() {
    }

    public static void setAllowGeneratedReplies(Notification.Action.Builder builder, boolean allow) {
        builder.setAllowGeneratedReplies(allow);
    }

    public static void setCustomBigContentView(Notification.Builder builder, RemoteViews views) {
        builder.setCustomBigContentView(views);
    }

    public static void setRemoteInputHistory(Notification.Builder builder, CharSequence[] history) {
        builder.setRemoteInputHistory(history);
    }

    public static void setMessageData(Notification.MessagingStyle.Message message, String mimeType, Uri uri) {
        message.setData(mimeType, uri);
    }

    public static void addMessage(Notification.MessagingStyle style, Notification.MessagingStyle.Message message) {
        style.addMessage(message);
    }

    public static void setConversationTitle(Notification.MessagingStyle style, CharSequence title) {
        style.setConversationTitle(title);
    }

    /**
     * Returns only once the service has terminated, however long that takes, by waiting in one-day
     * slices.
     */
    public static void shutdownAndAwait(ExecutorService service) {
        // The version test runs first, so ForkJoinPool.commonPool(), present from API 24, is never
        // called on older releases; the common pool ignores shutdown and never terminates, so
        // waiting on it would not end.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && service == ForkJoinPool.commonPool()) {
            return;
        }
        // A service that has already terminated skips both shutdown and the wait.
        boolean isTerminated = service.isTerminated();
        if (!isTerminated) {
            service.shutdown();
            boolean interrupted = false;
            // awaitTermination returns false when a day passes without termination, so the loop
            // just waits again.
            while (!isTerminated) {
                try {
                    isTerminated = service.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException unused) {
                    // Only the first interrupt escalates to shutdownNow, which interrupts running
                    // tasks and drops queued ones; later interrupts are swallowed and the wait
                    // continues.
                    if (!interrupted) {
                        interrupted = true;
                        service.shutdownNow();
                    }
                }
            }
            // The catch cleared the thread's interrupt flag, so it is set again here for the
            // caller to see.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
