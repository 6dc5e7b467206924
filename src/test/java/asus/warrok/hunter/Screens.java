package asus.warrok.hunter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Moves through the app's screens as the system would: what one screen starts, the next test step sees. */
final class Screens {
    private Screens() {
    }

    static Prefs prefs() {
        return new Prefs(RuntimeEnvironment.getApplication());
    }

    /** Starts the backend stand-in and points the app at it. */
    static BackendServer backend() throws IOException {
        BackendServer backend = new BackendServer(0);
        backend.start();
        prefs().setspstring("backendurl", backend.url());
        return backend;
    }

    /** An account that signed up but has not verified its email, made straight through the backend. */
    static void signedUp(BackendServer backend, String emailid, String password) throws IOException {
        post(backend, "signupdata.php", "username=hunter7&phoneno=9876543210&emailid=" + emailid + "&password=" + password);
    }

    /** An account that signed up and verified its email, made straight through the backend. */
    static void verifiedAccount(BackendServer backend, String emailid, String password) throws IOException {
        signedUp(backend, emailid, password);
        post(backend, "verifyaccountdata.php", "emailid=" + emailid + "&verifyotp=" + backend.mailedOtp(emailid));
    }

    static void post(BackendServer backend, String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        connection.getInputStream().readAllBytes();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that {@code from} started last, once its pauses have passed, now started itself. */
    static Activity follow(Activity from) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until done holds, as answers from Volley's threads arrive on it. */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
