/*
 * Robolectric tests of the interstitial path through JSBridge and of px2dip; StandInFill.next
 * picks whether the load yields an ad, an error or null, and the stubbed ad plays through shown,
 * complete and closed inside one idle.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.util.DisplayMetrics;

import com.xiaomi.ad.mediation.StandInFill;

import demo.ui.interstitialad.InterstitialViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    private final String shown = "Ad shown";

    @After
    public void fillAgain() {
        StandInFill.next = StandInFill.AD;
    }

    @Test
    public void showThenDestroyWithTheActivity() {
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        JSBridge.showInterstitial();
        ShadowLooper.idleMainLooper();
        assertEquals(1, Logs.count("MMApplication", shown));
        assertEquals(1, Logs.count("MMApplication", "Ad closed"));
        // The whole showing happens within that idle, so afterwards the model's ad LiveData is
        // expected to be empty again.
        assertNull(start.get().interstitialViewModel.getAd().getValue());
        start.destroy();
        // One 'interstitial destroyed' log means the ad's onDestroy ran once, during the
        // activity's destroy.
        assertEquals(1, Logs.count("MMAdSdk", "interstitial destroyed"));
    }

    @Test
    public void loadErrorAndNoAdLandInAdError() {
        InterstitialViewModel model = Robolectric.buildActivity(MainActivity.class).setup().get().interstitialViewModel;
        StandInFill.next = StandInFill.ERROR;
        JSBridge.showInterstitial();
        ShadowLooper.idleMainLooper();
        assertEquals(-1, model.getAdError().getValue().errorCode);
        StandInFill.next = StandInFill.NONE;
        JSBridge.showInterstitial();
        ShadowLooper.idleMainLooper();
        // -1 is StandInFill.ERROR_CODE from the SDK; -100 is what the model is expected to report
        // for a null ad, which the NONE fill delivers.
        assertEquals(-100, model.getAdError().getValue().errorCode);
        assertEquals(0, Logs.count("MMApplication", shown));
    }

    @Test
    public void px2dipRoundsToNearestDipAndTakesNoDensityAsOne() {
        Application app = RuntimeEnvironment.getApplication();
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        metrics.density = 2;
        // 301 px at density 2 is 150.5 dp and rounds up to 151; 300.8 px is 150.4 dp and rounds
        // down to 150.
        assertEquals(151, InterstitialViewModel.px2dip(app, 301));
        assertEquals(150, InterstitialViewModel.px2dip(app, 300.8f));
        // A density of zero, and below it one of -1, is expected to count as 1, so 7 px stays 7.
        metrics.density = 0;
        assertEquals(7, InterstitialViewModel.px2dip(app, 7));
        metrics.density = -1;
        assertEquals(7, InterstitialViewModel.px2dip(app, 7));
    }
}
