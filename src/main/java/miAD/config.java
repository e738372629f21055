/*
 * Static settings for the ad code: the app key and id, slot ids such as bannerId, chaPingId and
 * chaPingIdNative that the loaders pass to the SDKs, and a switch key and name.
 */
package miAD;

public class config {
    public static String appKey = "YOUR_APP_KEY";
    public static String appId = "YOUR_APP_ID";

    public static String bannerId = "YOUR_BANNER_ID";
    public static String videoId = "YOUR_VIDEO_ID";
    public static String splashId = "YOUR_SPLASH_ID";
    public static String chaPingId = "YOUR_INTERSTITIAL_ID";
    public static String chaPingIdNative = "";

    public static String switchKey = "zsqzmn_zsqzmnmi_100_other_apk_20220921";
    public static String switchName = "switch";

}
