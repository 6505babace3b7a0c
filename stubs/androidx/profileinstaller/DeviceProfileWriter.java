// Stand-in for androidx.profileinstaller's DeviceProfileWriter (called members only).
package androidx.profileinstaller;

public class DeviceProfileWriter {
    public static void a(DeviceProfileWriter writer, int code, Object data) {
    }
}
