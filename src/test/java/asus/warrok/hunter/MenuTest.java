/*
 * Robolectric tests of Homescreen's toolbar menu. Each test picks an item by calling
 * onOptionsItemSelected directly and checks the screen or intent it starts. Payments is checked
 * logged out, and logged in against a BackendServer for a verified and an unknown email; updates
 * and share are checked against the store link built from the package name.
 */
package asus.warrok.hunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Matches the URL that UpdatesActivity builds from getPackageName() for package
     * asus.warrok.hunter.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=asus.warrok.hunter";

    /** Picks an item of Homescreen's menu, as shown in its toolbar. */
    private static Homescreen pick(int item) {
        Homescreen home = Screens.start(Homescreen.class, null);
        // Pending main-thread work runs before the toolbar's menu is read, so the item is looked
        // up after the menu is in place.
        ShadowLooper.idleMainLooper();
        MenuItem menuItem = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(item);
        // An empty title fails here, and so does a missing item, since findItem would return null.
        assertFalse(menuItem.getTitle().toString().isEmpty());
        home.onOptionsItemSelected(menuItem);
        return home;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void paymentsLoggedOutAsksToLogIn() {
        PaymentsActivity payments = (PaymentsActivity) Screens.follow(pick(R.id.payments));
        assertEquals("Please login to Earn money", text(payments, R.id.tvusername));
        // Logged out, the score, earnings and request button are all hidden, not just emptied.
        for (int hidden : new int[] {R.id.tvtotalscore, R.id.tvearnings, R.id.buttonrequestpayment}) {
            assertEquals(View.INVISIBLE, payments.findViewById(hidden).getVisibility());
        }
    }

    private static PaymentsActivity loggedInPayments(String emailid) {
        Screens.prefs().setBoolean("logkey", true);
        Screens.prefs().setspstring("username", "hunter7");
        Screens.prefs().setspstring("emailid", emailid);
        // Score 42 is stored; the screen shows it as Total Score: 42 while earnings read 0.
        Screens.prefs().setspint("score", 42);
        return (PaymentsActivity) Screens.follow(pick(R.id.payments));
    }

    @Test
    public void paymentRequestOfAVerifiedAccountIsTakenAndReturnsHome() throws Exception {
        BackendServer backend = Screens.backend();
        try {
            Screens.verifiedAccount(backend, "hunter@mail.example", "secret123");
            PaymentsActivity payments = loggedInPayments("hunter@mail.example");
            assertEquals("hunter7", text(payments, R.id.tvusername));
            assertEquals("Total Score: 42", text(payments, R.id.tvtotalscore));
            assertEquals("Earnings :0", text(payments, R.id.tvearnings));

            payments.findViewById(R.id.buttonrequestpayment).performClick();
            Screens.await(() -> !payments.pd.isShowing());
            // The status text carries the backend's answer, and an accepted request then returns
            // to Homescreen.
            assertEquals("res1Payment request received", text(payments, R.id.tvstatus));
            assertTrue(Screens.follow(payments) instanceof Homescreen);
        } finally {
            // The server is stopped in finally because these tests start it themselves rather than
            // in an @Before.
            backend.stop();
        }
    }

    @Test
    public void paymentRequestOfAnUnknownEmailShowsTheAnswerAndStays() throws Exception {
        BackendServer backend = Screens.backend();
        try {
            PaymentsActivity payments = loggedInPayments("nobody@mail.example");
            payments.findViewById(R.id.buttonrequestpayment).performClick();
            Screens.await(() -> !payments.pd.isShowing());
            assertEquals("res0No verified account for nobody@mail.example", text(payments, R.id.tvstatus));
            // A refused request leaves PaymentsActivity open with the answer shown.
            assertFalse(payments.isFinishing());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void updatesShowsTheVersionAndOpensTheStorePage() {
        UpdatesActivity updates = (UpdatesActivity) Screens.follow(pick(R.id.updates));
        // The version comes from the package's versionName, which is 1.0 in the test build.
        assertEquals("Installed version 1.0", text(updates, R.id.tvstatus));
        updates.findViewById(R.id.buttonupdateapp).performClick();
        Intent store = shadowOf(updates).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }

    @Test
    public void shareOffersTheStoreLink() {
        // Share starts a chooser that wraps a plain-text ACTION_SEND whose text is the store link.
        Intent chooser = shadowOf(pick(R.id.shareappmenu)).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
