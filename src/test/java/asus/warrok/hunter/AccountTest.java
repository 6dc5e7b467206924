/*
 * Robolectric tests that drive the account screens through real clicks against a BackendServer,
 * obtained from Screens.backend before each test and stopped after it. Helpers type into fields,
 * click a button and wait until the screen's progress dialog is down, which marks the backend's
 * answer as handled. The tests walk sign-up, OTP verification, login, resend, forgot password and
 * reset password. They also check the form rules that stop a post, an unreachable backend and the
 * forgot-password attempt limit, reading the stored preferences where the screens leave state.
 */
package asus.warrok.hunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String EMAIL = "hunter@mail.example";
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = Screens.backend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String status(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tvstatus)).getText().toString();
    }

    /** Clicks, then waits for the backend's answer to take the progress dialog down. */
    private static void submit(Activity screen, int button, Supplier<ProgressDialog> pd) {
        screen.findViewById(button).performClick();
        // The dialog is read through a supplier because the screen creates it only after the
        // click; reading it earlier would give null or a previous dialog.
        Screens.await(() -> !pd.get().isShowing());
    }

    /** Logs in with EMAIL and returns the screen that the answer opens. */
    private static Activity logIn(LoginActivity login, String password) {
        type(login, R.id.edemailid, EMAIL);
        type(login, R.id.edpassword, password);
        submit(login, R.id.buttonlogin, () -> login.pd);
        assertFalse("the answer shows before the next screen opens", login.isFinishing());
        // follow returns the next screen opened, which the tests cast to Homescreen for a verified
        // account and to VerifyAccountActivity for an unverified one.
        return Screens.follow(login);
    }

    @Test
    public void signUpVerifyThenLogInShowsTheUsername() {
        Homescreen home = Screens.start(Homescreen.class, null);
        home.findViewById(R.id.buttonearnmoney).performClick();
        LoginActivity login = (LoginActivity) Screens.follow(home);
        login.findViewById(R.id.tvcreateaccount).performClick();
        SignUpActivity signup = (SignUpActivity) Screens.follow(login);

        type(signup, R.id.edusername, "hunter7");
        type(signup, R.id.edemailid, EMAIL);
        type(signup, R.id.edpassword, "secret123");
        type(signup, R.id.edphoneno, "9876543210");
        submit(signup, R.id.buttonsignup, () -> signup.pd);
        // Sign-up alone does not log in: logkey is stored as false, which the true default would
        // otherwise hide.
        assertFalse(Screens.prefs().getBoolean("logkey", true));
        VerifyAccountActivity verify = (VerifyAccountActivity) Screens.follow(signup);

        // VerifyAccountActivity.init filled and locked the email from the stored emailid, so only
        // the OTP is typed.
        assertEquals(EMAIL, verify.binding.edemailid.getText().toString());
        assertFalse(verify.binding.edemailid.isEnabled());
        type(verify, R.id.edotp, backend.mailedOtp(EMAIL));
        submit(verify, R.id.buttonsubmit, () -> verify.pd);
        login = (LoginActivity) Screens.follow(verify);

        Homescreen loggedIn = (Homescreen) logIn(login, "secret123");
        assertEquals("hunter7", ((TextView) loggedIn.findViewById(R.id.tvusername)).getText().toString());
        assertEquals("hunter7", Screens.prefs().getspstring("username", null));
        assertEquals(EMAIL, Screens.prefs().getspstring("emailid", null));
        // The stored password must not contain the plain text, and the default makes a missing
        // value fail too.
        assertFalse(Screens.prefs().getspstring("password", "secret123").contains("secret123"));
        assertEquals(0, Screens.prefs().getspint("score", -1));
        assertTrue(Screens.prefs().getBoolean("logkey", false));
    }

    @Test
    public void unverifiedLoginGoesToVerifyWhereResendMailsANewOtpAndAWrongOneIsRefused() throws Exception {
        // The account is signed up but not verified, so logging in lands on VerifyAccountActivity
        // instead of Homescreen.
        Screens.signedUp(backend, EMAIL, "secret123");
        String first = backend.mailedOtp(EMAIL);
        VerifyAccountActivity verify = (VerifyAccountActivity) logIn(Screens.start(LoginActivity.class, null), "secret123");

        submit(verify, R.id.tvresendotp, () -> verify.pd);
        // Resend posts no OTP and keeps the screen whatever the status; the mailed OTP must now
        // differ from the first one.
        assertEquals("New Otp sent to " + EMAIL, status(verify));
        assertNotEquals(first, backend.mailedOtp(EMAIL));

        // The first OTP was replaced by the resend, so it is refused and the screen stays open.
        type(verify, R.id.edotp, first);
        submit(verify, R.id.buttonsubmit, () -> verify.pd);
        assertEquals("Wrong Otp", status(verify));
        assertFalse(verify.isFinishing());

        type(verify, R.id.edotp, backend.mailedOtp(EMAIL));
        submit(verify, R.id.buttonsubmit, () -> verify.pd);
        assertTrue(Screens.follow(verify) instanceof LoginActivity);
    }

    @Test
    public void forgotPasswordMailsAnOtpThatLetsTheUserSetANewPassword() throws Exception {
        Screens.verifiedAccount(backend, EMAIL, "secret123");
        LoginActivity login = Screens.start(LoginActivity.class, null);
        login.findViewById(R.id.tvforgotpassword).performClick();
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) Screens.follow(login);
        assertEquals(View.INVISIBLE, forgot.findViewById(R.id.edotp).getVisibility());

        type(forgot, R.id.edemailid, EMAIL);
        submit(forgot, R.id.buttonsubmit, () -> forgot.pd);
        ForgotPasswordActivity otpScreen = (ForgotPasswordActivity) Screens.follow(forgot);
        assertEquals(View.VISIBLE, otpScreen.findViewById(R.id.edotp).getVisibility());

        // Types an OTP sure to differ from the mailed one: if the mail holds 000000 it types
        // 111111, otherwise 000000.
        type(otpScreen, R.id.edotp, "000000".equals(backend.mailedOtp(EMAIL)) ? "111111" : "000000");
        submit(otpScreen, R.id.buttonsubmit, () -> otpScreen.pd);
        assertEquals("Wrong Otp", status(otpScreen));
        assertFalse(otpScreen.isFinishing());

        type(otpScreen, R.id.edotp, backend.mailedOtp(EMAIL));
        submit(otpScreen, R.id.buttonsubmit, () -> otpScreen.pd);
        // The screen is still open when the answer is read, and the reset screen it opens carries
        // the email over.
        assertFalse(otpScreen.isFinishing());
        ResetPasswordActivity reset = (ResetPasswordActivity) Screens.follow(otpScreen);
        assertEquals(EMAIL, ((TextView) reset.findViewById(R.id.edemailid)).getText().toString());

        type(reset, R.id.edpassword, "newsecret1");
        type(reset, R.id.edconfirmpassword, "newsecret1");
        submit(reset, R.id.buttonresetpassword, () -> reset.pd);
        assertFalse(reset.isFinishing());
        login = (LoginActivity) Screens.follow(reset);
        assertTrue(logIn(login, "newsecret1") instanceof Homescreen);
    }

    @Test
    public void formRulesStopThePostAndSayWhy() {
        LoginActivity login = Screens.start(LoginActivity.class, null);
        type(login, R.id.edpassword, "secret123");
        login.findViewById(R.id.buttonlogin).performClick();
        assertEquals("Error Emailid Empty", status(login));
        // A value without @ passes the empty check but fails the email pattern.
        type(login, R.id.edemailid, "hunter");
        login.findViewById(R.id.buttonlogin).performClick();
        assertEquals("Enter Valid Emailid", status(login));
        type(login, R.id.edemailid, EMAIL);
        type(login, R.id.edpassword, "short");
        login.findViewById(R.id.buttonlogin).performClick();
        assertEquals("Error Password minimum 8 characters", status(login));
        // pd stays null only if no send began, which shows that validation stopped the post.
        assertNull(login.pd);

        SignUpActivity signup = Screens.start(SignUpActivity.class, null);
        type(signup, R.id.edusername, "hunter7");
        type(signup, R.id.edemailid, EMAIL);
        type(signup, R.id.edpassword, "secret123");
        type(signup, R.id.edphoneno, "98765");
        signup.findViewById(R.id.buttonsignup).performClick();
        assertEquals("Error Phoneno 10 digits required", status(signup));
        assertNull(signup.pd);

        ResetPasswordActivity reset = Screens.start(ResetPasswordActivity.class, null);
        type(reset, R.id.edpassword, "secret123");
        type(reset, R.id.edconfirmpassword, "secret124");
        reset.findViewById(R.id.buttonresetpassword).performClick();
        assertEquals("Error Password Mismatch", status(reset));
        assertNull(reset.pd);

        // Seeding emailid makes the locked email valid, so the empty OTP is the only rule that
        // fails.
        Screens.prefs().setspstring("emailid", EMAIL);
        VerifyAccountActivity verify = Screens.start(VerifyAccountActivity.class, null);
        verify.findViewById(R.id.buttonsubmit).performClick();
        assertEquals("Error Otp cannot Empty", status(verify));
        assertNull(verify.pd);

        // Back from login goes to Homescreen rather than to a previous screen.
        login.onBackPressed();
        assertEquals(Homescreen.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnreachableBackendTakesEachDialogDown() {
        // With the server stopped every post fails; submit returns only if the error listener
        // takes the dialog down, and no screen may finish.
        backend.stop();
        Screens.prefs().setspstring("emailid", EMAIL);
        // ftotpkey is seeded alongside emailid before ResetPasswordActivity starts, so that screen
        // reaches its post and creates a dialog for submit to wait on.
        Screens.prefs().setspstring("ftotpkey", "123456");
        SignUpActivity signup = Screens.start(SignUpActivity.class, null);
        type(signup, R.id.edusername, "hunter7");
        type(signup, R.id.edemailid, EMAIL);
        type(signup, R.id.edpassword, "secret123");
        type(signup, R.id.edphoneno, "9876543210");
        submit(signup, R.id.buttonsignup, () -> signup.pd);

        ResetPasswordActivity reset = Screens.start(ResetPasswordActivity.class, null);
        type(reset, R.id.edpassword, "newsecret1");
        type(reset, R.id.edconfirmpassword, "newsecret1");
        submit(reset, R.id.buttonresetpassword, () -> reset.pd);

        // PaymentsActivity is opened logged in, so its request button is shown and posts.
        Screens.prefs().setBoolean("logkey", true);
        PaymentsActivity payments = Screens.start(PaymentsActivity.class, null);
        submit(payments, R.id.buttonrequestpayment, () -> payments.pd);
        assertFalse(signup.isFinishing() || reset.isFinishing() || payments.isFinishing());
    }

    @Test
    public void forgotPasswordAllowsThreeRequests() {
        ForgotPasswordActivity forgot = Screens.start(ForgotPasswordActivity.class, null);
        type(forgot, R.id.edemailid, "nobody@mail.example");
        // Each of the three requests reaches the backend and shows its answer for the unknown
        // email.
        for (int request = 1; request <= 3; request++) {
            submit(forgot, R.id.buttonsubmit, () -> forgot.pd);
            assertEquals("No account for nobody@mail.example", status(forgot));
        }
        ProgressDialog third = forgot.pd;
        // The fourth click is refused locally: the limit message shows, no new dialog replaces the
        // third, and the stored count stays 3.
        forgot.findViewById(R.id.buttonsubmit).performClick();
        assertEquals("You have crossed attempts limits", status(forgot));
        assertSame(third, forgot.pd);
        assertEquals(3, Screens.prefs().getspint("ftattempts", 0));
    }
}
