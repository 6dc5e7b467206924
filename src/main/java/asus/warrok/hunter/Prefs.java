package asus.warrok.hunter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Wraps one private SharedPreferences file named by the app_name string, so every instance reads
 * and writes the same keys.
 */
public class Prefs {
    private final SharedPreferences sharedPreferences;
    /**
     * Every setter writes through this one editor and applies at once. apply() saves to disk
     * asynchronously, while later reads in this process already see the new value.
     */
    private final SharedPreferences.Editor editor;

    public Prefs(Context context) {
        this.sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        this.editor = sharedPreferences.edit();
    }

    public boolean isRemoveAd() {
        return getBoolean("isRemoveAd", false);
    }

    public void setIsRemoveAd(boolean isRemoveAd) {
        editor.putBoolean("isRemoveAd", isRemoveAd);
        editor.apply();
    }

    public void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key, boolean value) {
        return sharedPreferences.getBoolean(key, value);
    }
    public void setspstring(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }
    public String getspstring(String key, String value) {
        return sharedPreferences.getString(key, value);
    }
    public void setspint(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    public int getspint(String key, int value) {
        return sharedPreferences.getInt(key, value);
    }
    /**
     * A set "backendurl" (such as http://127.0.0.1:8080/) takes the place of the scheme and host of
     * a backend URL; unset, the URL stays as it is.
     */
    public String backendurl(String url) {
        String base = getspstring("backendurl", null);
        return base == null ? url : base + url.replaceFirst("^https://[^/]+/", "");
    }
    /**
     * What the preferences keep of a password in place of the password itself: a random salt and
     * the password's PBKDF2 hash, both in Base64, joined by ':'.
     */
    public static String passwordhash(String password) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
