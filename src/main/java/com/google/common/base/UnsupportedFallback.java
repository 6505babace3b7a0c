package com.google.common.base;

import app.platform.OaidCallback;
import app.platform.OaidException;
import app.platform.OaidProvider;

import sdk.bridge.SDKCallback;

/**
 * Plays a role chosen by kind. Kind 1 is the OAID provider of last resort: it supports nothing
 * and reports an error to every request. Kind 7 is the adapters' default SDK callback.
 */
public final class UnsupportedFallback implements OaidProvider, SDKCallback {
    public final int kind;

    public UnsupportedFallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean supported() {
        return false;
    }

    @Override
    public void requestOaid(OaidCallback oaidCallback) {
        oaidCallback.onOAIDGetError(new OaidException("Unsupported"));
    }
}
