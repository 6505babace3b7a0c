/*
 * Checks that agreeing to the privacy policy starts the device-id chain once, that the chain moves
 * past a maker service that fails and still ends with the advertising id, and which OaidProvider
 * DeviceIdHelper builds for each manufacturer. device() replaces the base class's unbindable
 * action with a Binder registered as the device's advertising-id service, so GmsResultHandler's
 * transaction reaches AdIdService. DeviceIdHelper's static fields outlive a single test in the
 * process, so several tests reset them first.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;

import com.google.common.base.UnsupportedFallback;
import com.google.common.reflect.XiaomiOaidOrAgeCheck;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

import app.core.PrefsManager;
import app.core.SdkApi;
import app.platform.DeviceIdHelper;
import app.platform.OaidProvider;
import provider.GmsResultHandler;
import util.HuaweiOaidProvider;
import util.OppoOaidProvider;
import util.VariantOaidProvider;

public class ConsentTest extends AppTestBase {

    /** The device's Google advertising-id service, holding one id. */
    static final class AdIdService extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface rejects a call whose interface token differs from
            // GmsResultHandler's descriptor, so a caller writing another token fails the test.
            data.enforceInterface(GmsResultHandler.DESCRIPTOR);
            reply.writeNoException();
            // Code 1 equals IBinder.FIRST_CALL_TRANSACTION, the transaction GmsResultHandler
            // sends; any other code is answered with a null string.
            reply.writeString(code == 1 ? "ad-id-0042" : null);
            return true;
        }
    }

    @Override
    protected void device() {
        // Binding an intent equal to this one now connects to AdIdService instead of failing as in
        // the base class.
        Intent intent = new Intent(GMS_ACTION).setPackage("com.google.android.gms");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName("com.google.android.gms", "AdIdService"), new AdIdService());
    }

    @Test
    public void consentStartsTheOaidChainOnce() {
        // Resets the helper's static state so the chain runs as it would on a first start.
        DeviceIdHelper.initialized = false;
        DeviceIdHelper.provider = null;
        SdkApi.oaid = "00000000-0000-0000-0000-000000000000";

        call("agreePrivacyPolicy", "{}", "agreePrivacyPolicy");
        assertTrue(PrefsManager.getInstance().isAgreePrivacyPolicy());
        // Agreeing also answers checkBootPermission with true.
        assertEquals("true", last("checkBootPermission"));
        assertEquals("ad-id-0042", call("getIDFA", "{}", "getIDFA"));

        Application app = RuntimeEnvironment.getApplication();
        // Reading the id leaves one connection bound and then unbound; a second agreement must not
        // add another, which shows that the chain starts once.
        int binds = shadowOf(app).getUnboundServiceConnections().size();
        assertEquals(1, binds);
        call("agreePrivacyPolicy", "{}", "agreePrivacyPolicy");
        assertEquals(binds, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void oaidChainGoesOnPastAMakerServiceThatFails() {
        DeviceIdHelper.initialized = false;
        DeviceIdHelper.provider = null;
        SdkApi.oaid = "00000000-0000-0000-0000-000000000000";
        // An unknown manufacturer combined with this ODM property steers the chain to a maker
        // service that cannot answer here, yet the oaid still ends up as the advertising id.
        ShadowBuild.setManufacturer("Acme");
        ShadowSystemProperties.override("ro.odm.manufacturer", "PRIZE");
        call("agreePrivacyPolicy", "{}", "agreePrivacyPolicy");
        assertEquals("ad-id-0042", SdkApi.oaid);
    }

    @Test
    public void providerChosenByManufacturer() {
        assertEquals(VariantOaidProvider.class, providerFor("LENOVO").getClass());
        assertTrue(providerFor("Xiaomi") instanceof XiaomiOaidOrAgeCheck);
        assertTrue(providerFor("HUAWEI") instanceof HuaweiOaidProvider);
        // Honor's own service is absent, so Honor falls through to Huawei's.
        assertTrue(providerFor("HONOR") instanceof HuaweiOaidProvider);
        assertTrue(providerFor("OPPO") instanceof OppoOaidProvider);
        assertEquals(VariantOaidProvider.class, providerFor("Coolpad").getClass());
        // An unknown manufacturer gets no provider at all.
        assertNull(providerFor("Acme"));
        // With this mod_device property set, the same manufacturer gets VariantOaidProvider
        // instead.
        ShadowSystemProperties.override("ro.product.mod_device", "cepheus_global");
        assertEquals(VariantOaidProvider.class, providerFor("Xiaomi").getClass());
    }

    @Test
    public void providerFallsBackAndIsCached() {
        DeviceIdHelper.provider = null;
        ShadowBuild.setManufacturer("Xiaomi");
        // No maker service is available here, so getProvider falls back to UnsupportedFallback,
        // which reports itself unsupported and is cached, and the second call returns the same
        // object.
        OaidProvider chosen = DeviceIdHelper.getProvider(activity);
        assertTrue(chosen instanceof UnsupportedFallback);
        assertFalse(chosen.supported());
        assertSame(chosen, DeviceIdHelper.getProvider(activity));
        // Cleared again so the cached fallback does not carry into later tests.
        DeviceIdHelper.provider = null;
    }

    /**
     * Sets both manufacturer and brand to the given name and calls createProvider directly rather
     * than the caching getProvider, so each call builds a fresh provider.
     */
    private OaidProvider providerFor(String manufacturer) {
        ShadowBuild.setManufacturer(manufacturer);
        ShadowBuild.setBrand(manufacturer);
        return DeviceIdHelper.createProvider(activity);
    }
}
