/*
 * Holds one SboranSDKAdapter, created with a null argument when the class loads.
 */
package sdk.adapter;

import cn.velretix.sdk.third.SboranSDKAdapter;

/**
 * 功能：保存 SboranSDKAdapter 单例实例的持有类。
 */
public abstract class SdkAdapterHolder {

    public static final SboranSDKAdapter adapter = new SboranSDKAdapter(null);
}
