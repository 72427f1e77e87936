/*
 * Robolectric tests that drive banners only through JSBridge, as the game does; each call just
 * posts to the main looper, and the SDK stub posts its load answer there too, so
 * ShadowLooper.idleMainLooper runs the whole chain before the container's children and the
 * MMApplication log lines are counted.
 */
package demo;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.StandInFill;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private ViewGroup container;

    @Before
    public void start() {
        container = Robolectric.buildActivity(MainActivity.class).setup().get().bannerContainer;
    }

    /**
     * StandInFill.next is static and survives between tests, so it is reset to AD here or a later
     * test would inherit ERROR or NONE.
     */
    @After
    public void fillAgain() {
        StandInFill.next = StandInFill.AD;
    }

    @Test
    public void showThenHide() {
        JSBridge.showBanner();
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        assertEquals(1, Logs.count("MMApplication", "onAdShow"));
        JSBridge.hideBanner();
        ShadowLooper.idleMainLooper();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void showingAgainLeavesOneBannerAndHidingTwiceRemovesIt() {
        JSBridge.showBanner();
        ShadowLooper.idleMainLooper();
        JSBridge.showBanner();
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        JSBridge.hideBanner();
        // Both hides run in one idle; the second finds nothing shown and must still leave zero
        // children.
        JSBridge.hideBanner();
        ShadowLooper.idleMainLooper();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void hideWhileLoadingKeepsTheAdHidden() {
        JSBridge.showBanner();
        // Hide is queued before the load answer exists, so it runs first; the answer must then be
        // dropped, which the 'banner is close' log records.
        JSBridge.hideBanner();
        ShadowLooper.idleMainLooper();
        assertEquals(0, container.getChildCount());
        assertEquals(1, Logs.count("MMApplication", "banner is close"));
    }

    @Test
    public void noNewBannerSoonAfterDismissal() {
        JSBridge.showBanner();
        ShadowLooper.idleMainLooper();
        // A tap on the shown banner view dismisses it, so the show right after is expected to be
        // refused with a 'dismiss block' log.
        container.getChildAt(0).performClick();
        JSBridge.showBanner();
        ShadowLooper.idleMainLooper();
        assertEquals(0, container.getChildCount());
        assertEquals(1, Logs.count("MMApplication", "dismiss block"));
    }

    @Test
    public void loadErrorAndEmptyFillShowNothing() {
        StandInFill.next = StandInFill.ERROR;
        JSBridge.showBanner();
        ShadowLooper.idleMainLooper();
        StandInFill.next = StandInFill.NONE;
        JSBridge.showBanner();
        ShadowLooper.idleMainLooper();
        assertEquals(0, container.getChildCount());
        assertEquals(1, Logs.count("MMApplication", "banner load error : -1"));
        assertEquals(1, Logs.count("MMApplication", "banner list is empty"));
    }
}
