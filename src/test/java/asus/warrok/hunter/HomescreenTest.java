/*
 * Robolectric tests of Homescreen as it starts in different stored states: logged out, logged in
 * with a username, and with ads removed. They check the toolbar, drawer, button labels and
 * visibility, the banner container, and which screen each main button opens.
 */
package asus.warrok.hunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomescreenTest {
    /** The README's start: the launcher intent opens Homescreen, logged out. */
    @Test
    public void launcherOpensHomescreenWithBannerForNonPurchaser() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher entry, so the test fails if another activity becomes
        // the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Homescreen.class.getName(), launch.getComponent().getClassName());
        Homescreen home = Screens.start(Homescreen.class, launch);

        assertNotNull(home.getSupportActionBar());
        assertTrue(home.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        assertEquals("Play", ((Button) home.findViewById(R.id.buttonplaygame)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.buttonearnmoney).getVisibility());
        LinearLayout banner = home.findViewById(R.id.banner_ads_view);
        // The banner is not in place right after start, so the test waits until the container
        // holds exactly one child and then checks that the child is a BannerView.
        Screens.await(() -> banner.getChildCount() == 1);
        assertTrue(banner.getChildAt(0) instanceof BannerView);
    }

    @Test
    public void loggedInShowsUsernameAndHidesEarnMoney() {
        Screens.prefs().setBoolean("logkey", true);
        Screens.prefs().setspstring("username", "hunter7");
        Homescreen home = Screens.start(Homescreen.class, null);

        assertEquals("hunter7", ((TextView) home.findViewById(R.id.tvusername)).getText().toString());
        // A logged-in user no longer gets the earn-money entry, and the play button's label
        // changes from Play to PlayGame.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.buttonearnmoney).getVisibility());
        assertEquals("PlayGame", ((Button) home.findViewById(R.id.buttonplaygame)).getText().toString());
    }

    @Test
    public void purchaserGetsNoBanner() {
        Screens.prefs().setIsRemoveAd(true);
        Homescreen home = Screens.start(Homescreen.class, null);
        // Runs pending main-thread work first, so a banner added late would still be counted.
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((LinearLayout) home.findViewById(R.id.banner_ads_view)).getChildCount());
    }

    @Test
    public void playOpensTheGame() {
        Homescreen home = Screens.start(Homescreen.class, null);
        home.findViewById(R.id.buttonplaygame).performClick();
        assertTrue(Screens.follow(home) instanceof UnityPlayerActivity);
        // Homescreen must be finishing once the game screen is started.
        assertTrue(home.isFinishing());
    }

    @Test
    public void earnMoneyOpensLogin() {
        Homescreen home = Screens.start(Homescreen.class, null);
        home.findViewById(R.id.buttonearnmoney).performClick();
        // With nothing stored, earn money leads to LoginActivity.
        assertTrue(Screens.follow(home) instanceof LoginActivity);
    }
}
