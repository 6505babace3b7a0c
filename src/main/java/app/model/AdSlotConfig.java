package app.model;

/**
 * Immutable slot size and display flags, fixed when the object is built.
 */
public final class AdSlotConfig {
    public final int width;
    public final int height;
    public final boolean fullScreen;
    public final boolean autoClose;

    public AdSlotConfig(int width, int height, boolean fullScreen, boolean autoClose) {
        this.width = width;
        this.height = height;
        this.fullScreen = fullScreen;
        this.autoClose = autoClose;
    }
}
