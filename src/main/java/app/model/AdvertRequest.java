/*
 * Mutable holder for one ad request's settings, with every field public and set by callers;
 * toString turns the numeric showType into a readable name.
 */
package app.model;

import app.sdk.AdPlatform;

public final class AdvertRequest {
    public String eventName;
    public AdPlatform sdkType;
    public int showType;
    public int topType;
    public int sceneId;
    public boolean nativeAd;
    public boolean fullVideoAd;
    public String posId;
    public String adCodeId;

    @Override
    public String toString() {
        String ad = "AdvertRequest{";
        // sdkType prints as its enum constant name, or as null when unset.
        ad += "sdkType=" + sdkType;
        ad += ", showType=";
        // Codes 1 to 8 map to names, so showType 4 prints VIDEO; 0, the int default of an unset
        // field, falls to default and prints the text null.
        switch(showType) {
            case 1:
                ad += "UNKNOWN";
                break;
            case 2:
                ad += "INTER";
                break;
            case 3:
                ad += "BANNER";
                break;
            case 4:
                ad += "VIDEO";
                break;
            case 5:
                ad += "NOSHOW";
                break;
            case 6:
                ad += "CLOSE_BANNER";
                break;
            case 7:
                ad += "SPLASH";
                break;
            case 8:
                ad += "CLICKACTION";
                break;
            default:
                ad += "null";
                break;
        }
        ad += ", topType=" + topType;
        ad += ", sceneId=" + sceneId;
        ad += ", nativeAd=" + nativeAd;
        ad += ", fullVideoAd=" + fullVideoAd;
        ad += ", posId='" + posId + '\'';
        ad += ", adCodeId='" + adCodeId + '\'';
        ad += ", eventName='" + eventName + '\'';
        ad += "}";
        return ad;
    }
}
