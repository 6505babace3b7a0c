/*
 * Request codes for permission and media flows; each constant holds a distinct int in code, and
 * the numbers do not follow declaration order.
 */
package app.sdk;

public enum PermissionRequestCode {
	DEFAULT(99),
	SAVE_PRIVACY_POLICY(1100),
	BOOT_PERMISSION_REQ(1101),
	BOOT_GO_SETTING(1102),
	BOOT_PERMISSION_OK(1103),
	CAMERA(1020),
	WRITE_EXTERNAL_STORAGE(1021),
	ACCESS_FINE_LOCATION(1022),
	RECORD_AUDIO(1023),
	REQUEST_CAMERA(1024),
	REQUEST_ALBUM(1025),
	REQUEST_CROP(1026),
	;

	public final int code;

	PermissionRequestCode(int code) {
		this.code = code;
	}
}
