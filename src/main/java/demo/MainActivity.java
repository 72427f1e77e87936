/*
 * Builds the activity's only view, a FrameLayout that banners are added to, publishes the activity
 * in the static Instance that JSBridge's posted tasks read, and creates the three ad view models;
 * onDestroy releases all three before the framework's own teardown.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import demo.ui.banner.BannerViewModel;
import demo.ui.interstitialad.InterstitialViewModel;
import demo.ui.rewardvideoad.RewardVideoAdViewModel;

/** The start: holds the banner's container and the three ad view models that JSBridge uses. */
public class MainActivity extends Activity {
    public static MainActivity Instance;
    public ViewGroup bannerContainer;
    BannerViewModel bannerViewModel;
    InterstitialViewModel interstitialViewModel;
    RewardVideoAdViewModel rewardVideoAdViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BannerViewModel reads Instance.bannerContainer, so both are set before it is built.
        Instance = this;
        bannerContainer = new FrameLayout(this);
        setContentView(bannerContainer);
        bannerViewModel = new BannerViewModel(this);
        interstitialViewModel = new InterstitialViewModel(getApplication());
        // The interstitial and reward models are built from the Application and only then handed
        // this activity; RewardVideoTest later sets it to null to make playback fail.
        interstitialViewModel.setActivity(this);
        rewardVideoAdViewModel = new RewardVideoAdViewModel(getApplication());
        rewardVideoAdViewModel.setActivity(this);
    }

    @Override
    protected void onDestroy() {
        bannerViewModel.destroyBanner();
        interstitialViewModel.destroyAd();
        rewardVideoAdViewModel.onCleared();
        super.onDestroy();
    }
}
