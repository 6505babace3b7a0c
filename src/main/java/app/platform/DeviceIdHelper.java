/*
 * Obtains a device identifier and keeps a persistent random GUID, and also holds unrelated static
 * helpers for coroutine continuations, hashing, BigInteger and double conversion, rounding, binary
 * search, argument checks, blend-mode mapping and handler creation. getDeviceId tries the
 * telephony IMEI or MEID first. When that yields nothing, it hands a MultiCallback to the OAID
 * provider that getProvider picks once from manufacturer, brand and system properties and then
 * keeps in a static field. getGuid caches what loadOrCreateGuid reads from system settings, an
 * external-storage file or shared preferences, and loadOrCreateGuid writes a fresh UUID to all
 * three when none holds one. The instance method roundToDouble depends on the subclass's abstract
 * numeric operations.
 */
package app.platform;

import props.AndroidPropUtils;

import kotlin.Result;
import kotlin.Unit;

import coroutines.Continuation;
import coroutines.ContinuationInterceptor;
import coroutines.ContinuationInterceptorKey;
import coroutines.CoroutineContextIface;
import coroutines.EmptyContext;
import coroutines.FoldFunction;

import continuations.ContinuationImplBase;
import continuations.CreateContinuation;

import wrappers.DispatchedWrapper;
import wrappers.SuspendWrapper;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import callbacks.ResultCallback;

import app.core.OaidFetcher;

import util.HonorOaidProvider;
import util.HuaweiOaidProvider;
import util.OppoNewOaidProvider;
import util.OppoOaidProvider;
import util.UiVersionOaidProvider;
import util.VariantOaidProvider;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.graphics.BlendModeCompat;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.UnsupportedFallback;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.google.common.collect.g7;
import com.google.common.collect.m7;
import com.google.common.reflect.XiaomiOaidOrAgeCheck;
import com.google.common.util.concurrent.W_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class DeviceIdHelper {
    /**
     * Holds the value built by loadOrCreateGuid. It is volatile so the double-checked read in
     * getGuid sees a fully set value.
     */
    public static volatile String cachedGuid;
    public static volatile boolean initialized;
    /**
     * Shared cached provider. getProvider fills it on its first call and returns it unchanged on
     * every later call.
     */
    public static OaidProvider provider;

    /**
     * Reports an identifier to fetcher by one of two paths. A non-empty IMEI or MEID goes straight
     * to fetcher.onComplete with a null second argument. Otherwise the cached OAID provider gets
     * the request, with a MultiCallback wrapping fetcher and the application as its callback.
     */
    public static void getDeviceId(Application application, OaidFetcher fetcher) {
        String deviceId = "";
        
        // Hardware IDs are read only below Q. On M through P, a granted permission is also
        // required; below M no check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && 
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
             PlatformUtils.checkPhoneStatePermission(application) == PackageManager.PERMISSION_GRANTED)) {
            // Exceptions and Errors are both swallowed, so a denied permission or a missing
            // telephony method only leaves deviceId empty and leads to the OAID path.
            try {
                TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService("phone");
                String imei = telephonyManager.getImei();
                // An empty IMEI falls back to the MEID; if that is also null or empty, the OAID
                // path below is taken.
                deviceId = TextUtils.isEmpty(imei) ? telephonyManager.getMeid() : imei;
            } catch (Exception | Error e) {
                // ignored
            }
        }
        
        if (!TextUtils.isEmpty(deviceId)) {
            fetcher.onComplete(deviceId, null);
        } else {
            MultiCallback callback = new MultiCallback(fetcher, application);
            // application is already an Application, so getProvider uses it as is.
            OaidProvider oaidProvider = getProvider(application);
            oaidProvider.requestOaid(callback);
        }
    }

    /**
     * Picks a provider by testing manufacturer, brand, display, model and system properties in a
     * fixed order. The first matching branch wins, so a device that matches several branches gets
     * the earliest one. May return null, which getProvider treats like an unsupported provider.
     */
    public static OaidProvider createProvider(Context context) {
        String manufacturer = Build.MANUFACTURER;
        // Upper-cased copies serve the substring tests, which match a fragment anywhere in the
        // name; whole-name tests use equalsIgnoreCase instead.
        String upperManufacturer = manufacturer.toUpperCase();
        String brand = Build.BRAND;
        String upperBrand = brand.toUpperCase();
        
        // 各种厂商判断逻辑
        if (manufacturer.equalsIgnoreCase("LENOVO") || brand.equalsIgnoreCase("LENOVO") || 
            brand.equalsIgnoreCase("ZUK")) {
            return new VariantOaidProvider(context, 4);
        }
        
        // Matched by substring, so any manufacturer or brand containing this fragment, in any
        // case, lands here.
        if (upperManufacturer.contains("MOTO") || upperBrand.contains("MOTO") || 
            brand.equalsIgnoreCase("MOTOROLA")) {
            return new VariantOaidProvider(context, 4);
        }
        
        if (manufacturer.equalsIgnoreCase("MEIZU") || brand.equalsIgnoreCase("MEIZU") ||
            Build.DISPLAY.toUpperCase().contains("FLYME")) {
            return new VariantOaidProvider(context, 5);
        }
        
        if (manufacturer.equalsIgnoreCase("NUBIA") || brand.equalsIgnoreCase("NUBIA")) {
            return new VariantOaidProvider(context, 7);
        }
        
        // 小米系列
        if (manufacturer.equalsIgnoreCase("XIAOMI") || brand.equalsIgnoreCase("XIAOMI") ||
            brand.equalsIgnoreCase("REDMI") || manufacturer.equalsIgnoreCase("BLACKSHARK") ||
            brand.equalsIgnoreCase("BLACKSHARK") || 
            !TextUtils.isEmpty(AndroidPropUtils.getProperty("ro.miui.ui.version.name", ""))) {
            
            // On Xiaomi-family devices, the Xiaomi provider is used only without a GMS version and
            // when the region is CN or the device id lacks "_global". Otherwise variant 3 is used.
            if (TextUtils.isEmpty(AndroidPropUtils.getProperty("ro.com.google.gmsversion", "")) &&
                (AndroidPropUtils.getProperty("ro.miui.region", "").equalsIgnoreCase("CN") ||
                 !AndroidPropUtils.getProperty("ro.product.mod_device", "").endsWith("_global"))) {
                return new XiaomiOaidOrAgeCheck(context);
            }
            return new VariantOaidProvider(context, 3);
        }
        
        if (manufacturer.equalsIgnoreCase("SAMSUNG") || brand.equalsIgnoreCase("SAMSUNG")) {
            return new VariantOaidProvider(context, 8);
        }
        
        if (manufacturer.equalsIgnoreCase("VIVO") || brand.equalsIgnoreCase("VIVO") ||
            !TextUtils.isEmpty(AndroidPropUtils.getProperty("ro.vivo.os.version", ""))) {
            return new VariantOaidProvider(context, 9);
        }
        
        if (manufacturer.equalsIgnoreCase("ASUS") || brand.equalsIgnoreCase("ASUS")) {
            return new VariantOaidProvider(context, 0);
        }
        
        // 荣耀
        if (manufacturer.equalsIgnoreCase("HONOR") || brand.equalsIgnoreCase("HONOR")) {
            // A device labelled with both this brand and the next branch's brand skips this
            // provider, and so does an unsupported one. Both then reach the next check, whose
            // conditions include this brand, so they get that branch's provider.
            if (!manufacturer.equalsIgnoreCase("HUAWEI") && !brand.equalsIgnoreCase("HUAWEI")) {
                HonorOaidProvider honorProvider = new HonorOaidProvider(context);
                if (honorProvider.supported()) {
                    return honorProvider;
                }
            }
        }
        
        // 华为
        if (manufacturer.equalsIgnoreCase("HUAWEI") || brand.equalsIgnoreCase("HUAWEI") ||
            manufacturer.equalsIgnoreCase("HONOR") || brand.equalsIgnoreCase("HONOR") ||
            isHuaweiDevice()) {
            // The reflective and property check runs only when none of the string tests match,
            // because || stops at the first true operand.
            return new HuaweiOaidProvider(context);
        }
        
        // OPPO系列
        if (manufacturer.equalsIgnoreCase("OPPO") || brand.equalsIgnoreCase("OPPO") ||
            brand.equalsIgnoreCase("REALME") ||
            !TextUtils.isEmpty(AndroidPropUtils.getProperty("ro.build.version.opporom", "")) ||
            manufacturer.equalsIgnoreCase("ONEPLUS") || brand.equalsIgnoreCase("ONEPLUS")) {
            
            // Prefers OppoNewOaidProvider when supported, else OppoOaidProvider, with no support
            // check on the latter.
            OppoNewOaidProvider newProvider = new OppoNewOaidProvider(context);
            if (newProvider.supported()) {
                return newProvider;
            }
            return new OppoOaidProvider(context);
        }
        
        // 酷派
        if (upperManufacturer.contains("COOL") || upperBrand.contains("COOL") ||
            Build.MODEL.toUpperCase().contains("COOL")) {
            // Unlike the other variants, this uses the single-argument constructor, as does the
            // final return.
            return new VariantOaidProvider(context);
        }
        
        // 检查酷派设备标识支持包
        try {
            // getPackageInfo throws when the package is absent. If the package is installed, the
            // catch branch does not run and the method ends with the single-argument provider.
            context.getPackageManager().getPackageInfo("com.coolpad.deviceidsupport", 0);
        } catch (Throwable e) {
            // PRIZE 设备
            if (AndroidPropUtils.getProperty("ro.odm.manufacturer", "").equalsIgnoreCase("PRIZE")) {
                // MultiCallback is built here with only a context and serves as the provider
                // itself.
                return new MultiCallback(context);
            }
            
            // Freeme 系统
            if (!TextUtils.isEmpty(AndroidPropUtils.getProperty("ro.build.freeme.label", ""))) {
                return new VariantOaidProvider(context, 2);
            }
            
            // The provider's fields are set directly rather than through a constructor, with
            // enabled set to true before it is returned.
            if (!TextUtils.isEmpty(AndroidPropUtils.getProperty("ro.build.uiversion", ""))) {
                UiVersionOaidProvider uiVersionProvider = new UiVersionOaidProvider();
                uiVersionProvider.enabled = true;
                uiVersionProvider.context = context;
                return uiVersionProvider;
            }
            // null reaches getProvider, which then goes through its fallback chain.
            return null;
        }
        
        return new VariantOaidProvider(context);
    }

    /**
     * Reflectively calls a static getOsBrand on a vendor class, passing the class as the ignored
     * receiver; a non-null, non-empty result counts as a match. If the class is absent or the call
     * fails, the answer is whether either of two system properties is non-empty.
     */
    private static boolean isHuaweiDevice() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            if (osBrand != null && osBrand.toString().length() > 0) {
                return true;
            }
        } catch (Throwable e) {
            // ignored
        }
        
        return !TextUtils.isEmpty(AndroidPropUtils.getProperty("ro.build.version.emui", "")) ||
               !TextUtils.isEmpty(AndroidPropUtils.getProperty("ro.build.version.magic", ""));
    }

    /**
     * Works on the application context so the cached provider does not hold an Activity. Fallback
     * order is variant 6, then variant 3, then UnsupportedFallback(1). The provider is not
     * rechecked once stored.
     */
    public static OaidProvider getProvider(Context context) {
        Context appContext = (context instanceof Application) ? context : context.getApplicationContext();
        OaidProvider currentProvider = provider;
        
        // Only the first call builds a provider. Every later call returns the stored one, even
        // when it is the final unsupported fallback.
        if (currentProvider != null) {
            return currentProvider;
        }
        
        currentProvider = createProvider(appContext);
        // Stored before the support check; if that check fails, the field is overwritten with the
        // fallback below.
        provider = currentProvider;
        
        if (currentProvider != null && currentProvider.supported()) {
            return provider;
        }
        
        VariantOaidProvider variantProvider = new VariantOaidProvider(appContext, 6);
        OaidProvider fallbackProvider = variantProvider;
        
        if (!variantProvider.supported()) {
            variantProvider = new VariantOaidProvider(appContext, 3);
            fallbackProvider = variantProvider;
            
            if (!variantProvider.supported()) {
                // Last resort when neither variant reports support; it is stored and returned
                // without any check.
                fallbackProvider = new UnsupportedFallback(1);
            }
        }
        
        provider = fallbackProvider;
        return fallbackProvider;
    }

    /**
     * Double-checked locking. The lock is taken only while no value is cached, and the second null
     * check stops two threads that both saw null from both running loadOrCreateGuid. A null result
     * is replaced by an empty string after the lock is released.
     */
    public static String getGuid(Context context) {
        if (cachedGuid == null) {
            synchronized (DeviceIdHelper.class) {
                if (cachedGuid == null) {
                    cachedGuid = loadOrCreateGuid(context);
                }
            }
        }
        
        if (cachedGuid == null) {
            cachedGuid = "";
        }
        
        return cachedGuid;
    }

    /**
     * Looks for a stored GUID in system settings, then the external file, then shared preferences,
     * and stops at the first non-empty value; a value found in one place is not copied to the
     * others. Only when all three are empty does it make a random UUID and try to save it in all
     * three, each write independent and its failures ignored. With a null context nothing is read
     * or written, so each call returns a fresh UUID.
     */
    public static String loadOrCreateGuid(Context context) {
        String guid = null;
        
        // 从系统设置读取
        if (context != null) {
            guid = Settings.System.getString(context.getContentResolver(), "GUID_uuid");
        }
        
        // 从文件读取
        if (TextUtils.isEmpty(guid)) {
            if (context != null) {
                File guidFile = getGuidFile(context);
                if (guidFile != null) {
                    try (BufferedReader reader = new BufferedReader(new FileReader(guidFile))) {
                        guid = reader.readLine();
                    } catch (Exception e) {
                        // ignored
                    }
                }
            }
            // A missing file gives no read, and an empty file makes readLine return null; null
            // becomes an empty string before the preference lookup.
            if (guid == null) {
                guid = "";
            }
        }
        
        // 从偏好设置读取
        if (TextUtils.isEmpty(guid)) {
            guid = (context != null) ? 
                   context.getSharedPreferences("GUID", Context.MODE_PRIVATE).getString("uuid", "") : "";
        }
        
        // 生成新的UUID
        if (TextUtils.isEmpty(guid)) {
            guid = UUID.randomUUID().toString();
            
            // 保存到偏好设置
            if (context != null) {
                // apply writes asynchronously, so the value is in memory at once but may reach
                // disk later.
                context.getSharedPreferences("GUID", Context.MODE_PRIVATE).edit().putString("uuid", guid).apply();
            }
            
            // 保存到系统设置
            if (context != null && 
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context))) {
                // From M onward, the write is tried only when the app may modify system settings;
                // any remaining exception from the write is swallowed.
                try {
                    Settings.System.putString(context.getContentResolver(), "GUID_uuid", guid);
                } catch (Exception e) {
                    // ignored
                }
            }
            
            // 保存到文件
            if (context != null) {
                File guidFile = getGuidFile(context);
                if (guidFile != null) {
                    // Overwrites any existing content. The GUID is written without a trailing
                    // newline, so readLine above reads it back whole.
                    try (BufferedWriter writer = new BufferedWriter(new FileWriter(guidFile))) {
                        if (!guidFile.exists()) {
                            guidFile.createNewFile();
                        }
                        writer.write(guid);
                        writer.flush();
                    } catch (Exception e) {
                        // ignored
                    }
                }
            }
        }
        
        return guid;
    }

    /**
     * && binds tighter than ||. The path is returned only when external storage is mounted and
     * either the SDK is below M, or the SDK is below R with a non-null context and granted storage
     * permission. At R and above, and in every other case, null is returned and callers skip the
     * file.
     */
    public static File getGuidFile(Context context) {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M || 
             Build.VERSION.SDK_INT < Build.VERSION_CODES.R && context != null && 
             PlatformUtils.checkStoragePermission(context) == PackageManager.PERMISSION_GRANTED) && 
            "mounted".equals(Environment.getExternalStorageState())) {
            return new File(Environment.getExternalStorageDirectory(), "Android/.GUID_uuid");
        }
        return null;
    }

    /**
     * Builds the continuation that will run block. A block implementing CreateContinuation creates
     * it itself from receiver and completion, in that order. Otherwise the wrapper type depends on
     * whether receiver's context is the shared EmptyContext instance, compared by identity.
     */
    public static Continuation newContinuation(Function2 block, 
                                              ResultCallback completion, 
                                              ResultCallback receiver) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        if (block instanceof CreateContinuation) {
            return ((CreateContinuation) block).create(receiver, completion);
        }
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        CoroutineContextIface context = receiver.context;
        return (context == emptyContext) ? 
               new SuspendWrapper(block, receiver, completion) :
               new DispatchedWrapper(receiver, context, block, completion);
    }

    /**
     * For a ContinuationImplBase, returns the interceptor's wrapper, computed once and cached in
     * impl.intercepted so later calls return the same object. If the context has no interceptor,
     * or the interceptor returns null, impl itself is cached. Any other continuation comes back
     * unchanged.
     */
    public static Continuation intercepted(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ContinuationImplBase impl = (continuation instanceof ContinuationImplBase) ? 
                                   (ContinuationImplBase) continuation : null;
        if (impl != null) {
            continuation = impl.intercepted;
            if (continuation == null) {
                CoroutineContextIface context = impl.context;
                Intrinsics.checkNotNull(context);
                ContinuationInterceptor interceptor = (ContinuationInterceptor) 
                    context.get(ContinuationInterceptorKey.KEY);
                continuation = (interceptor != null) ? 
                              interceptor.interceptContinuation(impl) : null;
                if (continuation == null) {
                    continuation = impl;
                }
                impl.intercepted = continuation;
            }
        }
        return continuation;
    }

    /**
     * Any failure during creation or start is reported to receiver as a Result.Failure and
     * then rethrown, so the caller sees it too.
     */
    public static void resumeSafely(Function2 block, 
                            ResultCallback completion, 
                            ResultCallback receiver) {
        try {
            Continuation newContinuation = newContinuation(block, completion, receiver);
            kotlinx.coroutines.internal.b.c(intercepted(newContinuation), Unit.INSTANCE);
        } catch (Throwable th) {
            receiver.resumeWith(failure(th));
            throw th;
        }
    }

    /**
     * Wraps th in the Result.Failure that throwOnFailure below unwraps and rethrows.
     */
    public static final Result.Failure failure(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        return new Result.Failure(th);
    }

    /**
     * Throws the exception held by a Result.Failure unwrapped, whether checked or not; any other
     * value, including null, returns normally.
     */
    public static final void throwOnFailure(Object obj) {
        if (obj instanceof Result.Failure) {
            throw sneakyThrow(((Result.Failure) obj).exception);
        }
    }

    // 绕过受检异常检查，原样重新抛出
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to type variable E is erased at runtime, so the original Throwable is thrown as
        // is and callers need not declare checked exceptions. The RuntimeException return type
        // only lets callers write throw; no value is ever returned.
        throw (E) thrown;
    }

    /**
     * An empty right context returns left unchanged at once. Otherwise right is folded starting
     * from left, with a FoldFunction combining each element.
     */
    public static CoroutineContextIface plusContext(CoroutineContextIface left, CoroutineContextIface right) {
        Intrinsics.checkNotNullParameter(right, "context");
        if (right == EmptyContext.INSTANCE) {
            return left;
        }
        return (CoroutineContextIface) right.fold(left, new FoldFunction(1));
    }

    // 静态哈希方法
    public static int hashOf(Object obj) {
        // null hashes to 0, and mixHash(0) is also 0.
        return mixHash(obj == null ? 0 : obj.hashCode());
    }

    public static int mixHash(int hashCode) {
        // Multiplies in long arithmetic and keeps the low 32 bits through the int cast, rotates
        // left by 15, then multiplies again with int overflow wrapping. Example: 0 stays 0.
        return Integer.rotateLeft((int) (hashCode * 3432918353L), 15) * 461845907;
    }

    /**
     * Rounds to nearest, ties to even. Example: 2^63 gives exponent 63, shift = 10, shifted value
     * 2^53, fraction 0, biased exponent 1086, result 2^63.
     */
    public static double bigIntegerToDouble(BigInteger bigInteger) {
        BigInteger abs = bigInteger.abs();
        // exponent is the position of the highest set bit. Below 63, abs is under 2^63 and fits in
        // a long, and the long-to-double conversion already rounds to nearest even.
        int exponent = abs.bitLength() - 1;
        if (exponent < 63) {
            return bigInteger.longValue();
        }
        // Above Double.MAX_EXPONENT (1023) the magnitude is at least 2^1024, beyond every finite
        // double; the input's sign picks the infinity.
        if (exponent > Double.MAX_EXPONENT) {
            return Double.POSITIVE_INFINITY * bigInteger.signum();
        }
        int shift = exponent - 53;
        // Keeps the top 54 bits: 53 for the significand plus the round bit just below them.
        long withRoundBit = abs.shiftRight(shift).longValue();
        long significand = withRoundBit >> 1;
        // Keeps the low 52 bits, dropping the leading 1 that the exponent field implies.
        long fraction = significand & 4503599627370495L;
        long roundBit = withRoundBit & 1;
        // Rounds up when the round bit is set and either the significand is odd or some bit below
        // the round bit is set. Example: 2^63 + 2^10 + 1 gives withRoundBit 2^53 + 1, round bit 1
        // and lowest set bit 0 < 10, so fraction becomes 1 and the result is 2^63 + 2^11.
        if (roundBit != 0 && ((significand & 1) != 0 || abs.getLowestSetBit() < shift)) {
            fraction++;
        }
        // Adding the exponent field with + lets a fraction that rounded up to 2^52 carry into the
        // exponent, giving the next power of two. The sign bit is then ORed in: signum -1 widened
        // to long has every bit set, while 1 masks to 0.
        return Double.longBitsToDouble(fraction + ((long) (exponent + 1023) << 52) | (bigInteger.signum() & Long.MIN_VALUE));
    }

    /**
     * Saturates instead of throwing: a duration whose nanosecond count does not fit in a long
     * becomes Long.MIN_VALUE if negative, else Long.MAX_VALUE.
     */
    public static long toNanosSafe(Duration duration) {
        try {
            return duration.toNanos();
        } catch (ArithmeticException e) {
            return duration.isNegative() ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
    }

    public double roundToDouble(Number number, RoundingMode roundingMode) {
        Preconditions.checkNotNull(number, "x");
        Preconditions.checkNotNull(roundingMode, "mode");
        double d = toDouble(number);
        // An infinite d means number lies beyond the finite doubles. Modes toward zero or to
        // nearest clamp to plus or minus Double.MAX_VALUE, FLOOR and CEILING clamp only on the
        // side where they move toward zero, and UP keeps the infinity.
        if (Double.isInfinite(d)) {
            switch (roundingMode) {
                case DOWN:
                case HALF_EVEN:
                case HALF_DOWN:
                case HALF_UP:
                    return signum(number) * Double.MAX_VALUE;
                case FLOOR:
                    return d == Double.POSITIVE_INFINITY ? Double.MAX_VALUE : Double.NEGATIVE_INFINITY;
                case CEILING:
                    return d == Double.POSITIVE_INFINITY ? Double.POSITIVE_INFINITY : -Double.MAX_VALUE;
                case UP:
                    return d;
                case UNNECESSARY:
                    throw new ArithmeticException(number + " cannot be represented precisely as a double");
                default:
                    break;
            }
        }
        // compareTo above 0 means number lies above d's exact value, below 0 means below it, and 0
        // means equal.
        Number exactD = roundToNumber(d, RoundingMode.UNNECESSARY);
        int compareTo = ((Comparable) number).compareTo(exactD);
        switch (roundingMode) {
            case DOWN:
                if (signum(number) >= 0) {
                    // For a non-negative number, rounding toward zero must not exceed it, so a d
                    // that overshoots steps down to -Math.nextUp(-d), the next double below.
                    return compareTo < 0 ? -Math.nextUp(-d) : d;
                } else {
                    // For a negative number, toward zero means upward, so a d below number steps
                    // up one double.
                    return compareTo > 0 ? Math.nextUp(d) : d;
                }
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                double nextUp;
                Number lowerExact;
                double d2;
                Number upperExact;
                // Brackets number between adjacent doubles d (lower) and d2 (upper) and their
                // exact values lowerExact and upperExact. The nearer one wins.
                if (compareTo >= 0) {
                    nextUp = Math.nextUp(d);
                    // nextUp is infinite only when d is Double.MAX_VALUE, which has no finite
                    // upper neighbour, so d is returned.
                    if (nextUp == Double.POSITIVE_INFINITY) {
                        return d;
                    }
                    lowerExact = exactD;
                    d2 = nextUp;
                    upperExact = roundToNumber(nextUp, RoundingMode.CEILING);
                } else {
                    nextUp = -Math.nextUp(-d);
                    if (nextUp == Double.NEGATIVE_INFINITY) {
                        return d;
                    }
                    upperExact = exactD;
                    lowerExact = roundToNumber(nextUp, RoundingMode.FLOOR);
                    d2 = d;
                    d = nextUp;
                }
                // Distances are computed exactly through subtract, so the nearer neighbour is
                // chosen without double rounding error. Example: if number lies 0.3 of a step
                // above the lower double, lowerDistance is smaller and the lower double is
                // returned.
                Number lowerDistance = subtract(number, lowerExact);
                Number upperDistance = subtract(upperExact, number);
                compareTo = ((Comparable) lowerDistance).compareTo(upperDistance);
                if (compareTo < 0) {
                    return d;
                }
                if (compareTo > 0) {
                    return d2;
                }
                switch (roundingMode) {
                    case HALF_EVEN:
                        // On a tie, the lower double wins if its lowest significand bit is 0;
                        // otherwise the upper one wins.
                        return (Double.doubleToRawLongBits(d) & 1L) != 0L ? d2 : d;
                    case HALF_DOWN:
                        // HALF_DOWN breaks a tie toward zero: the lower double for non-negative
                        // numbers and the upper for negative ones. HALF_UP below does the
                        // opposite.
                        return signum(number) >= 0 ? d : d2;
                    case HALF_UP:
                        return signum(number) >= 0 ? d2 : d;
                    default:
                        throw new AssertionError("impossible");
                }
            case FLOOR:
                // FLOOR steps d down one double when d lies above number; CEILING below steps up
                // when d lies below it.
                return compareTo < 0 ? -Math.nextUp(-d) : d;
            case CEILING:
                return compareTo > 0 ? Math.nextUp(d) : d;
            case UP:
                // UP rounds away from zero. A non-negative number moves d up when d is below it,
                // and a negative number moves d down when d is above it.
                if (signum(number) >= 0) {
                    return compareTo > 0 ? Math.nextUp(d) : d;
                } else {
                    return compareTo < 0 ? -Math.nextUp(-d) : d;
                }
            case UNNECESSARY:
                AndroidPropUtils.checkRoundingUnnecessary(compareTo == 0);
                return d;
            default:
                throw new AssertionError("impossible");
        }
    }

    // 集合工具方法
    public static int tableSize(int expectedSize, double loadFactor) {
        // Starts from the highest power of two not above max(expectedSize, 2) and doubles it once
        // if that many entries would exceed loadFactor. Example: 12 entries at 0.75 start at 8;
        // 0.75 * 8 = 6 < 12, so the result is 16. Doubling 2^30 overflows to a negative int, so
        // the result is capped at 2^30.
        int max = Math.max(expectedSize, 2);
        int highestOneBit = Integer.highestOneBit(max);
        if (max > ((int) (loadFactor * highestOneBit))) {
            highestOneBit <<= 1;
            if (highestOneBit <= 0) {
                return 1073741824;
            }
        }
        return highestOneBit;
    }

    public static void checkEntry(Object key, Object value) {
        // The key is checked first, so an entry with both key and value null reports the key.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    public static void checkDistance(long distance) {
        if (distance < 0) {
            throw new IllegalArgumentException("distance cannot be negative but was: " + distance);
        }
    }

    public static void checkPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " must be positive but was: " + value);
        }
    }

    public static void checkRemoveCalled(boolean value) {
        // value must be true, otherwise Preconditions throws IllegalStateException with this
        // message.
        Preconditions.checkState(value, "no calls to next() since the last call to remove()");
    }

    // 搜索排序方法
    public static int binarySearch(List list, Function function, Comparable key, 
                                  m7 found, g7 absent) {
        Preconditions.checkNotNull(key);
        // key must be non-null because natural ordering compares it directly.
        return searchSorted(list, function, key, Ordering.natural(), found, absent);
    }

    /**
     * Binary search on function-mapped elements. A match passes the still-open range [low, high]
     * and the index within it to match, then adds low back. No match passes the insertion point
     * low.
     */
    public static int searchSorted(List list, Function function, Object key, 
                           Ordering ordering, m7 match, g7 noMatch) {
        // Lists.transform gives a lazy view, so function runs on every get. A view over a list
        // without RandomAccess is copied into an ArrayList once, which makes get(mid) constant
        // time and applies function once per element.
        List transformedList = Lists.transform(list, function);
        Preconditions.checkNotNull(ordering);
        Preconditions.checkNotNull(transformedList);
        Preconditions.checkNotNull(match);
        Preconditions.checkNotNull(noMatch);
        
        List list2 = transformedList;
        if (!(transformedList instanceof RandomAccess)) {
            list2 = new ArrayList<>(transformedList);
        }
        
        int low = 0;
        // An empty list gives high = -1, so the loop is skipped and noMatch receives 0.
        int high = list2.size() - 1;
        while (low <= high) {
            // Unsigned shift keeps the midpoint correct even if low + high overflows.
            int mid = (low + high) >>> 1;
            int compare = ordering.compare(key, list2.get(mid));
            if (compare < 0) {
                high = mid - 1;
            } else {
                // Reached only when compare is 0, since negative results took the branch above.
                if (compare <= 0) {
                    return low + match.a(ordering, key, list2.subList(low, high + 1), mid - low);
                }
                low = mid + 1;
            }
        }
        // low is the insertion point: the index of the first element greater than key, or the size
        // if there is none.
        return noMatch.a(low);
    }

    // 数值计算工具方法
    public static long mantissaBits(double d) {
        // Only NaN and infinities fail this check; zero and subnormal values pass.
        Preconditions.checkArgument(isFinite(d), "not a normal value");
        int exponent = Math.getExponent(d);
        long fractionBits = Double.doubleToRawLongBits(d) & 4503599627370495L;
        // Math.getExponent returns -1023 for zero and subnormals, which have no implicit leading
        // bit, so their fraction is shifted left one place instead. Normal values get the implicit
        // 2^52 bit. Example: 1.0 has fraction 0 and gives 2^52.
        return exponent == -1023 ? fractionBits << 1 : fractionBits | 4503599627370496L;
    }

    public static boolean isFinite(double d) {
        // Math.getExponent returns Double.MAX_EXPONENT + 1 for NaN and infinities, so only those
        // fail.
        return Math.getExponent(d) <= Double.MAX_EXPONENT;
    }

    public static double nonNegative(double d) {
        Preconditions.checkArgument(!Double.isNaN(d));
        // Negative values become 0.0, and Math.max also turns -0.0 into 0.0.
        return Math.max(d, 0.0d);
    }

    public static PorterDuff.Mode toPorterDuffMode(BlendModeCompat blendModeCompat) {
        if (blendModeCompat == null) {
            return null;
        }
        // Modes that have a same-named PorterDuff mode map directly, PLUS maps to ADD and MODULATE
        // to MULTIPLY, and any other blend mode gives null.
        switch (blendModeCompat) {
            case CLEAR:
                return PorterDuff.Mode.CLEAR;
            case SRC:
                return PorterDuff.Mode.SRC;
            case DST:
                return PorterDuff.Mode.DST;
            case SRC_OVER:
                return PorterDuff.Mode.SRC_OVER;
            case DST_OVER:
                return PorterDuff.Mode.DST_OVER;
            case SRC_IN:
                return PorterDuff.Mode.SRC_IN;
            case DST_IN:
                return PorterDuff.Mode.DST_IN;
            case SRC_OUT:
                return PorterDuff.Mode.SRC_OUT;
            case DST_OUT:
                return PorterDuff.Mode.DST_OUT;
            case SRC_ATOP:
                return PorterDuff.Mode.SRC_ATOP;
            case DST_ATOP:
                return PorterDuff.Mode.DST_ATOP;
            case XOR:
                return PorterDuff.Mode.XOR;
            case PLUS:
                return PorterDuff.Mode.ADD;
            case MODULATE:
                return PorterDuff.Mode.MULTIPLY;
            case SCREEN:
                return PorterDuff.Mode.SCREEN;
            case OVERLAY:
                return PorterDuff.Mode.OVERLAY;
            case DARKEN:
                return PorterDuff.Mode.DARKEN;
            case LIGHTEN:
                return PorterDuff.Mode.LIGHTEN;
            default:
                return null;
        }
    }

    public static Handler mainHandler() {
        // new Handler() needs a Looper on the calling thread, so a thread without one gets a
        // Handler on the main looper; otherwise the Handler uses the current thread's looper.
        return Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
    }

    // 抽象方法声明
    public abstract void collectItems(W_2 w, Set set);
    public abstract int countItems(W_2 w);
    public abstract List fetchList(List list, String str) throws SSLPeerUnverifiedException;
    public abstract double toDouble(Number number);
    public abstract Number roundToNumber(double value, RoundingMode roundingMode);
    public abstract Number subtract(Number minuend, Number subtrahend);
    public abstract int signum(Number x);
}
