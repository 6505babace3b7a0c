/*
 * Shared permission name arrays, one empty and one listing only the network state permission.
 */
package app.sdk;

import android.Manifest;

public abstract class Permissions {

	public static final String[] EMPTY_PERMISSIONS = new String[0];

	/**
	 * 网络权限
	 */
	public static final String[] NETWORK_PERMISSIONS = {
		Manifest.permission.ACCESS_NETWORK_STATE,
	};
}
