package app.activity;

import android.app.Activity;

/**
 * 功能：保存 Activity 引用及其包名、日志标签等基础信息。
 * 使用方法：构造时传入 Activity，之后直接读取各字段。
 */
public final class ActivityContext {
    // 持有的 Activity 实例。
    public final Activity activity;

    // 固定的应用代码。
    public final int appCode = 1102;

    // 日志标签，由类名加 "..." 组成。
    public final String tag = getClass().getSimpleName() + "...";

    // Activity 所属的包名。
    public final String packageName;

    /**
     * 功能：创建 ActivityContext 实例并读取 Activity 的包名。
     *
     * @param activity 要保存的 Activity 实例。
     */
    public ActivityContext(Activity activity) {
        this.activity = activity;
        // Reads the package name once here, so a null activity fails at construction rather than
        // on a later field read.
        this.packageName = this.activity.getPackageName();
    }

    @Override
    public String toString() {
        // Uses the identity-style form, so the string never includes the activity or package name.
        return getClass().getSimpleName() + "@" + Integer.toHexString(hashCode());
    }
}
