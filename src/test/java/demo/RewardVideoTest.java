/*
 * Robolectric tests of reward videos through JSBridge, read through what ConchJNI.RunJS logs: the
 * script the game would be sent on success or failure.
 */
package demo;

import static org.junit.Assert.assertEquals;

import com.xiaomi.ad.mediation.StandInFill;

import demo.ui.rewardvideoad.RewardVideoAdViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    private ActivityController<MainActivity> start;
    private RewardVideoAdViewModel model;

    @Before
    public void start() {
        start = Robolectric.buildActivity(MainActivity.class).setup();
        model = start.get().rewardVideoAdViewModel;
    }

    @After
    public void fillAgain() {
        StandInFill.next = StandInFill.AD;
    }

    /**
     * Matches the full call, so told("Fail") counts only lines starting with
     * AndroidUtil.watchRewardVideoFail().
     */
    private static int told(String result) {
        return Logs.count("ConchJNI", "AndroidUtil.watchRewardVideo" + result + "()");
    }

    @Test
    public void eachRewardTellsTheGameAndTheHeldAdIsDestroyedWithTheActivity() {
        JSBridge.watchRewardVideo();
        // Both requests queue before one idle and each plays in full, so the game hears Success
        // twice and both held ads are destroyed with the activity.
        JSBridge.watchRewardVideo();
        ShadowLooper.idleMainLooper();
        assertEquals(2, told("Success"));
        assertEquals(0, told("Fail"));
        start.destroy();
        assertEquals(2, Logs.count("MMAdSdk", "reward video destroyed"));
    }

    @Test
    public void loadAndPlaybackErrorsTellFailureAndNoAdTellsNothing() {
        StandInFill.next = StandInFill.ERROR;
        JSBridge.watchRewardVideo();
        ShadowLooper.idleMainLooper();
        assertEquals(-1, model.getAdError().getValue().errorCode);
        assertEquals(1, told("Fail"));

        StandInFill.next = StandInFill.AD;
        // With no activity the stubbed ad reports onAdError at show time, a playback failure that
        // should tell the game Fail a second time.
        model.setActivity(null);
        JSBridge.watchRewardVideo();
        ShadowLooper.idleMainLooper();
        assertEquals(2, told("Fail"));

        StandInFill.next = StandInFill.NONE;
        // NONE delivers a null ad: the model records -100 but the game hears nothing, so Fail
        // stays at two.
        JSBridge.watchRewardVideo();
        ShadowLooper.idleMainLooper();
        assertEquals(-100, model.getAdError().getValue().errorCode);
        assertEquals(2, told("Fail"));
        assertEquals(0, told("Success"));
    }
}
