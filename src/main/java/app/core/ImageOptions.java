package app.core;

public final class ImageOptions {
    public String eventName;
    /**
     * Only value 1 turns on cropping. Every other value means no crop.
     */
    public int cropMode; // Crop:1

    public boolean isCrop() {
        return this.cropMode == 1;
    }
}
