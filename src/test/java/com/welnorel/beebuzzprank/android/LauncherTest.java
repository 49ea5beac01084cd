/*
 * Checks what the activity shows at start under Robolectric. The stage is as wide as the view, the
 * menu is up with its controls on screen, and the banner AdView in the content layout is aligned
 * bottom and centre. The banner is gone until the first frames run and stays shown after another
 * ad load.
 */
package com.welnorel.beebuzzprank.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.welnorel.beebuzzprank.BeeBuzzPrank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Each actor must be visible and its box must lie between 0 and the game's screen size. The
     * box uses getX, getY, getRight and getTop, which are in the coordinates of the actor's
     * parent. PlatformJobsTest uses this check too.
     */
    static void assertInside(BeeBuzzPrank game, Actor... actors) {
        for (Actor actor : actors) {
            assertTrue(actor.isVisible());
            assertTrue(actor.getX() >= 0 && actor.getY() >= 0);
            assertTrue(actor.getRight() <= game.screenW && actor.getTop() <= game.screenH);
        }
    }

    @Test
    public void startShowsTheMenuAndTheBannerAtTheBottomCentre() throws Exception {
        final User user = new User();
        final BeeBuzzPrank game = user.game;
        final BeeBuzzPrank.Menu menu = game.menu;
        // The cast truncates screenW before it is compared with the view's pixel width.
        assertEquals(user.driver.graphics.getView().getWidth(), (int) game.screenW);
        assertTrue(menu.isVisible());
        assertFalse(game.game.isVisible());
        assertInside(game, menu.bee, menu.start, menu.volume, menu.rate, menu.share, menu.ht);

        // The first child of the content view is the layout that holds both the game view and the
        // banner.
        final ViewGroup layout = (ViewGroup) ((ViewGroup) user.activity.findViewById(android.R.id.content)).getChildAt(0);
        AdView adView = null;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof AdView) adView = (AdView) layout.getChildAt(i);
        }
        // RelativeLayout stores its rules as an array indexed by verb, and TRUE in a slot means
        // that rule is on.
        final int[] rules = ((RelativeLayout.LayoutParams) adView.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        // Before any frame has run, no ad has loaded and the banner takes no space.
        assertEquals(View.GONE, adView.getVisibility());

        // One-tenth of a second of frames is enough for the banner to load and be made visible.
        user.seconds(0.1f);
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertTrue(adView.getHeight() > 0);
        // The banner's bottom edge touches the bottom of the layout, and its centre matches the
        // layout's centre under integer division.
        assertEquals(layout.getHeight(), adView.getBottom());
        assertEquals(layout.getWidth() / 2, (adView.getLeft() + adView.getRight()) / 2);

        // The ad view refreshes its ad on its own; the shown banner stays shown.
        adView.loadAd(new AdRequest.Builder().build());
        assertEquals(View.VISIBLE, adView.getVisibility());
        // The game's banner object still reports visible height after the reload.
        assertTrue(game.banner.getVisibleHeight() > 0);
    }
}
