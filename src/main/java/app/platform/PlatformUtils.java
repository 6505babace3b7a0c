package app.platform;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Utility class for platform-specific API access.
 * 平台相关API工具类
 */
public abstract class PlatformUtils
{
    /**
     * Check storage write permission.
     * 检查存储写入权限
     */
    public static int checkStoragePermission(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED rather than a boolean, so
        // callers compare against those constants.
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Check phone state permission.
     * 检查读取手机状态权限
     */
    public static int checkPhoneStatePermission(Application context) {
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Create Icon from byte data.
     * 从字节数据创建Icon
     */
    public static Icon createIconFromData(byte[] iconData, int length) {
        // Reads the first length bytes of iconData starting at offset 0; length must not exceed
        // the array size.
        return Icon.createWithData(iconData, 0, length);
    }

    /**
     * Get StaticLayout.Builder.
     * 获取StaticLayout构建器
     */
    public static StaticLayout.Builder obtainStaticLayoutBuilder(CharSequence spanned, int length, TextPaint textPaint) {
        // Width Integer.MAX_VALUE means lines never wrap on width; text is laid out from index 0
        // up to length.
        return StaticLayout.Builder.obtain(spanned, 0, length, textPaint, Integer.MAX_VALUE);
    }

    /**
     * Build StaticLayout from builder.
     * 构建StaticLayout
     */
    public static StaticLayout buildLayout(StaticLayout.Builder builder) {
        return builder.build();
    }

    /**
     * Set small icon on Notification.Builder.
     * 设置通知的小图标
     */
    public static void setSmallIcon(Notification.Builder builder, Icon icon) {
        builder.setSmallIcon(icon);
    }

    /**
     * Create new Notification Action Builder.
     * 创建新的通知动作构建器
     */
    public static Notification.Action.Builder newActionBuilder(Icon icon, CharSequence label, PendingIntent intent) {
        return new Notification.Action.Builder(icon, label, intent);
    }
}
