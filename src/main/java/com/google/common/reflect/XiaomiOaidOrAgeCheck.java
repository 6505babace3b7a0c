/*
 * The two constructors set target to either a Context or an adapter, and each role reads only what
 * its constructor set. OAID support depends on whether the provider class loads. A request creates
 * the provider, calls getOAID with the context, and reports either the string or the exception to
 * the callback. The age-check answer only logs code and msg, stores the account on the response
 * and completes login through the adapter.
 */
package com.google.common.reflect;

import android.content.Context;

import app.model.LoginResponse;
import app.platform.OaidCallback;
import app.platform.OaidException;
import app.platform.OaidProvider;

import cn.velretix.sdk.third.SboranSDKAdapter;

import com.sboran.game.sdk.SDKCallBackListener;

/**
 * With a Context: the Xiaomi OAID provider, read by reflection from the system's IdProviderImpl.
 * With an adapter: the answer of the Sboran age check, which completes the login.
 */
public final class XiaomiOaidOrAgeCheck implements OaidProvider, SDKCallBackListener {
    private static final String PROVIDER_CLASS = "com.android.id.impl.IdProviderImpl";
    public final Object target;
    public final LoginResponse response;
    public final String account;

    public XiaomiOaidOrAgeCheck(Context context) {
        this.target = context;
        this.response = null;
        this.account = null;
    }

    public XiaomiOaidOrAgeCheck(SboranSDKAdapter adapter, LoginResponse response, String account) {
        this.target = adapter;
        this.response = response;
        this.account = account;
    }

    @Override
    public boolean supported() {
        try {
            // Catching Throwable makes both a missing class and a failing class initializer count
            // as unsupported.
            Class.forName(PROVIDER_CLASS);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void requestOaid(OaidCallback oaidCallback) {
        try {
            Class<?> clazz = Class.forName(PROVIDER_CLASS);
            // newInstance needs a reachable no-argument constructor. Any reflection failure lands
            // in the catch and reaches onOAIDGetError.
            Object oaid = clazz.getMethod("getOAID", Context.class).invoke(clazz.newInstance(), (Context) target);
            // A null OAID is turned into an exception, so it is reported through the same error
            // path.
            if (oaid == null) {
                throw new OaidException("OAID query failed");
            }
            oaidCallback.onOAIDGetComplete(oaid.toString());
        } catch (Exception e) {
            oaidCallback.onOAIDGetError(e);
        }
    }

    @Override
    public void callBack(int code, String msg) {
        SboranSDKAdapter adapter = (SboranSDKAdapter) target;
        adapter.logI("checkAge callBack code=" + code + ",msg=" + msg);
        // The login completes whatever code the check returns.
        response.account = account;
        adapter.loginSuccess(response);
    }
}
