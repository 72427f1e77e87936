/*
 * Placement id constants that the banner, interstitial and reward video models pass to the ad SDK.
 */
package demo.ui;

public class SdkAdid {

    public static final String VIDEO_POS_ID = "YOUR_VIDEO_POS_ID";

    public static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";

    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    
}
