/*
 * Checks that a fully set-up MainActivity registers itself as Instance, has its banner container
 * in a window and has built all three ad models.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startHoldsContainerAndModels() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("com.catgm.kjyslmzz.mi", activity.getPackageName());
        assertSame(activity, MainActivity.Instance);
        // setup() runs the activity up to visible, which attaches the content view to its window.
        assertTrue(activity.bannerContainer.isAttachedToWindow());
        assertNotNull(activity.bannerViewModel);
        assertNotNull(activity.interstitialViewModel);
        assertNotNull(activity.rewardVideoAdViewModel);
    }
}
