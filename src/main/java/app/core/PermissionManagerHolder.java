package app.core;

/**
 * Holds the single PermissionManager. It is created when this class is first loaded.
 */
public abstract class PermissionManagerHolder {
    public static final PermissionManager instance = new PermissionManager();
}
