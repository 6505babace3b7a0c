/*
 * Bundles several unrelated callbacks into one class: each constructor fills the two untyped
 * fields `holder` and `target` with the objects one role needs, and each interface method casts
 * them back. The gradient constructors store `int` colors in `holder` and `float` positions in
 * `target`. The `ViewPager` constructor pairs the pager with a scratch `Rect` for inset dispatch,
 * and the `Context` constructor pairs the context with the keyguard system service for reflective
 * OAID lookup. A method called on an instance built for another role fails with
 * `ClassCastException`. An OAID result flows from `onOAIDGetComplete` to `onOAIDGetError`, which
 * falls back to the secure Android ID and then to a stored GUID.
 */
package app.platform;

import util.SdkHelper;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Rect;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import cn.velretix.sdk.third.SboranSDKAdapter;

import com.sboran.game.sdk.SDKCallBackListener;
import com.sboran.game.sdk.SdkManager;

import app.core.OaidFetcher;
import app.model.ChargeResponse;

import http.RealCall;
import http.RequestHolder;
import http.Response;
import http.HttpCallback;
import http.OkHttpLoggers;

import internal.Closer;

import stream.Exchange;
import stream.Connection;
import stream.WebSocketStreams;

import websocket.WebSocketCallback;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Objects;

public final class MultiCallback implements OaidCallback, OaidProvider, OnApplyWindowInsetsListener, HttpCallback, SDKCallBackListener
{
    /**
     * Second half of the pair; its runtime type depends on which constructor ran, and only the
     * matching interface method may cast it.
     */
    public final Object target;
    public final Object holder;

    // Gradient stops: colors and their positions
    public MultiCallback(ArrayList<Integer> colors, ArrayList<Float> positions)
    {
        // Entries are copied by index, so `positions` needs at least as many entries as `colors`,
        // or `get` throws `IndexOutOfBoundsException`; extra positions are ignored. For example,
        // three colors with positions `[0, 0.4, 1]` give `holder` `{c0, c1, c2}` and `target` `{0,
        // 0.4, 1}`.
        int n = colors.size();
        this.holder = new int[n];
        this.target = new float[n];
        for (int i = 0; i < n; i++) {
            ((int[]) this.holder)[i] = colors.get(i);
            ((float[]) this.target)[i] = positions.get(i);
        }
    }

    // Evenly spaced three-color gradient stops
    public MultiCallback(int c0, int c1, int c2)
    {
        this.holder = new int[]{c0, c1, c2};
        // The three stops sit at both ends and at the midpoint.
        this.target = new float[]{0.0F, 0.5F, 1.0F};
    }

    // Two-color gradient stops
    public MultiCallback(int c0, int c1)
    {
        this.holder = new int[]{c0, c1};
        this.target = new float[]{0.0F, 1.0F};
    }

    // Window insets dispatcher for a ViewPager
    public MultiCallback(ViewPager viewPager)
    {
        this.target = viewPager;
        // This `Rect` is reused across `onApplyWindowInsets` calls as scratch space for the
        // per-side minimum insets.
        this.holder = new Rect();
    }

    // Generic pair: holder first, target second
    public MultiCallback(Object holder, Object target)
    {
        this.holder = holder;
        this.target = target;
    }

    // Generic pair with the arguments in the opposite order
    public MultiCallback(Object first, Object second, boolean swapped)
    {
        // Only the overload is chosen by the boolean; its value is never read.
        this.target = first;
        this.holder = second;
    }

    // === HttpCallback methods ===
    @Override
    public void onFailure(IOException e)
    {
        ((WebSocketCallback) this.target).fail(e, null);
    }

    @Override
    public void onResponse(RealCall call, Response response)
    {
        WebSocketCallback callback;
        try {
            callback = (WebSocketCallback) this.target;
            // `checkResponse` throws `ProtocolException` when the upgrade response is rejected;
            // the callback is then failed and the response closed, so no streams are built.
            callback.checkResponse(response);
        } catch (ProtocolException e) {
            callback = (WebSocketCallback) this.target;
            callback.fail(e, response);
            Closer.closeQuietly(response);
            return;
        }

        // null check on the shared instance
        OkHttpLoggers logger = OkHttpLoggers.instance;
        logger.getClass();

        Exchange exchange = call.interceptor.exchange;
        // The connection is taken over by the web socket streams, so it is marked to carry no
        // further exchanges.
        exchange.noNewStreams();
        Connection connection = exchange.connection();

        WebSocketStreams streams = new WebSocketStreams(connection.source, connection.sink, exchange);
        try {
            // `onOpen` fires before the reader and writer exist.
            callback.listener.onOpen(callback, response);

            RequestHolder holderObj = (RequestHolder) this.holder;
            StringBuilder sb = new StringBuilder("OkHttp WebSocket ");
            // The label passed to `initReaderAndWriter` uses the redacted URL rather than the full
            // one.
            sb.append(holderObj.url.redact());

            callback.initReaderAndWriter(sb.toString(), streams);
            // A timeout of zero makes reads block indefinitely, so the reader loop can wait
            // between frames without timing out.
            exchange.connection().socket.setSoTimeout(0);
            // `loopReader` runs on this thread until the socket ends; any exception here becomes
            // `fail` with no response.
            callback.loopReader();
        } catch (Exception e) {
            callback.fail(e, null);
        }
    }

    // === callBack method ===
    @Override
    public void callBack(int code, String msg)
    {
        SboranSDKAdapter adapter = (SboranSDKAdapter) this.target;
        adapter.logI(SdkManager.SboRanSdkTag + "pay callBack...code=" + code + ",msg=" + msg);
        ChargeResponse resp = (ChargeResponse) this.holder;

        // 221 cancels and 222 fails; 223 succeeds and also shows a toast. Any other code fails,
        // with the message appended to the log line.
        switch (code) {
            case 221:
                adapter.logI("\u652f\u4ed8\u5df2\u53d6\u6d88"); // 支付已取消
                adapter.chargeCancel(resp, msg);
                break;
            case 222:
                adapter.logI("\u652f\u4ed8\u5931\u8d25"); // 支付失败
                adapter.chargeFail(resp, msg);
                break;
            case 223:
                adapter.showToast("\u652f\u4ed8\u6210\u529f"); // 支付成功
                adapter.logI("\u652f\u4ed8\u6210\u529f"); // 支付成功
                adapter.chargeSuccess(resp, msg);
                break;
            default:
                adapter.logI(SdkHelper.concatStrings("\u652f\u4ed8\u5931\u8d25:", msg));
                adapter.chargeFail(resp, msg);
                break;
        }
    }

    // === requestOaid method ===
    @Override
    public void requestOaid(OaidCallback cb)
    {
        // `holder` is the `Context` from the `Context` constructor; when it is null this returns
        // without ever calling `cb`.
        if (holder == null) {
            return;
        }

        // `target` holds the result of `getSystemService("keyguard")`, so null means that service
        // was not available.
        KeyguardManager keyguardManager = (KeyguardManager) target;
        if (keyguardManager == null) {
            cb.onOAIDGetError(new OaidException("KeyguardManager not found"));
            return;
        }

        try {
            Class<?> targetClass = keyguardManager.getClass();

            // `getDeclaredMethod` searches only the runtime class itself; a missing method, an
            // invocation error or a null result all reach `cb.onOAIDGetError`.
            Method method = targetClass.getDeclaredMethod("obtainOaid");

            Object oaid = method.invoke(keyguardManager);
            if (oaid == null) {
                throw new OaidException("OAID obtain failed");
            }
            cb.onOAIDGetComplete(oaid.toString());
        } catch (Exception e) {
            cb.onOAIDGetError(e);
        }
    }

    // === onApplyWindowInsets method ===
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets)
    {
        // The view handles the insets first, and consumed insets are returned untouched.
        WindowInsetsCompat result = ViewCompat.onApplyWindowInsets(view, insets);
        if (result.isConsumed()) {
            return result;
        }

        Rect rect = (Rect) holder;
        // The `Rect` starts at the pager's own insets, and each child can only lower a side. For
        // example, a top of 50 with children returning 0 and 50 ends as 0.
        rect.left = result.getSystemWindowInsetLeft();
        rect.top = result.getSystemWindowInsetTop();
        rect.right = result.getSystemWindowInsetRight();
        rect.bottom = result.getSystemWindowInsetBottom();

        ViewPager pager = (ViewPager) target;
        int count = pager.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = pager.getChildAt(i);
            WindowInsetsCompat mapped = ViewCompat.dispatchApplyWindowInsets(child, result);
            rect.left = Math.min(mapped.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(mapped.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(mapped.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(mapped.getSystemWindowInsetBottom(), rect.bottom);
        }

        // The pager reports the smallest inset left on each side by any child.
        return result.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    // === onOAIDGetComplete method ===
    @Override
    public void onOAIDGetComplete(String oaid)
    {
        // A null or empty OAID is treated as an error so the fallback ID path runs.
        if (TextUtils.isEmpty(oaid)) {
            this.onOAIDGetError(new OaidException("OAID is empty"));
            return;
        }

        OaidFetcher callback = (OaidFetcher) this.holder;
        callback.onComplete(oaid, null);
    }

    // === onOAIDGetError method ===
    @Override
    public void onOAIDGetError(Exception error)
    {
        OaidFetcher callback = (OaidFetcher) this.holder;
        Context context = (Application) this.target;
        ContentResolver resolver = context.getContentResolver();
        String id = Settings.Secure.getString(resolver, "android_id");
        // A null ID or this one fixed value counts as no usable ID.
        if (id == null || "9774d56d682e549c".equals(id)) {
            id = "";
        }

        if (!TextUtils.isEmpty(id)) {
            callback.onComplete(id, error);
            return;
        }

        // The last resort is a GUID loaded or created for this context; the original error is
        // still passed, so the caller can tell the OAID lookup failed.
        id = DeviceIdHelper.loadOrCreateGuid(context);
        callback.onComplete(id, error);
    }

    // === supported method ===
    @Override
    public boolean supported()
    {
        // Returns false on any failure, including a null result, which `requireNonNull` turns into
        // an exception caught below.
        if (holder == null) {
            return false;
        }

        KeyguardManager keyguardManager = (KeyguardManager) target;
        if (keyguardManager == null) {
            return false;
        }

        try {
            Class<?> targetClass = keyguardManager.getClass();

            Method method = targetClass.getDeclaredMethod("isSupported");

            Object result = method.invoke(keyguardManager);
            Objects.requireNonNull(result);

            return (Boolean) result;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Sets up the OAID provider role: `holder` keeps the context and `target` the keyguard
     * service, both read by `requestOaid` and `supported`.
     */
    public MultiCallback(Context context)
    {
        this.holder = context;
        this.target = context.getSystemService("keyguard");
    }
}
