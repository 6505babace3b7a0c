package app.script;

/**
 * Holds the single SdkManager built when this class is first loaded.
 */
public abstract class SdkManagerHolder {
    public static final SdkManager sharedInstance = new SdkManager();
}
