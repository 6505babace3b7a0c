package app.script;

/**
 * Holds the single SdkManager2 built when this class is first loaded.
 */
public abstract class SdkManagerHolder {
    public static final SdkManager2 sharedInstance = new SdkManager2();
}
