/*
 * Runs under Robolectric to test how sign-in options compare, what the builder gives by default,
 * and whether the client factory hooks a popup listener into the activity tracker. Equality and
 * hash codes must depend on the flags, account and name but ignore the popup settings. Only a
 * client whose popups are on may get the current activity.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ClientSettings;

import common.GamesListener;

import games.callback.ActivityTracker;
import games.callback.GamesClient;
import games.callback.PopupSettings;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static SignInOptions options(int flags, GoogleSignInAccount account, String name, boolean popups) {
        // Each call makes a new scope list, so options that compare equal do not share a list.
        return new SignInOptions(flags, new ArrayList<>(Arrays.asList("games")), account, name, new PopupSettings(popups));
    }

    @Test
    public void optionsEqualAndHashOnFlagsScopesAccountAndNameButNotPopups() {
        GoogleSignInAccount account = GoogleSignInAccount.createDefault();
        SignInOptions a = options(1, account, "p", true);
        SignInOptions b = options(1, account, "p", false);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, options(2, account, "p", true));
        // A null account must differ from a set one, while the two all-null options in the last
        // check stay equal, so equals has to handle null on both sides.
        assertNotEquals(a, options(1, null, "p", true));
        assertNotEquals(a, options(1, account, "q", true));
        // Changing only the name must change the hash as well.
        assertNotEquals(a.hashCode(), options(1, account, "q", true).hashCode());
        assertEquals(options(1, null, null, true), options(1, null, null, true));
    }

    @Test
    public void builderDefaultsShareTheScopesList() {
        SignInOptionsBuilder builder = new SignInOptionsBuilder();
        SignInOptions built = builder.build();
        // Pins the default flags to this exact value.
        assertEquals(4368, built.flags);
        assertTrue(built.scopes.isEmpty());
        assertNull(built.account);
        assertNull(built.accountName);
        assertSame(PopupSettings.DEFAULT, built.popupSettings);
        // An element added to the builder's list after build appears in the built options, so
        // build hands over the same list rather than a copy.
        builder.scopes.add("games");
        assertEquals(1, built.scopes.size());
    }

    private static GamesClient build(SignInOptions options) {
        Context context = RuntimeEnvironment.getApplication();
        GamesListener listener = new GamesListener() {
            @Override public void onConnected(Bundle hint) {}
            @Override public void onConnectionSuspended(int cause) {}
            @Override public void onConnectionFailed(ConnectionResult result) {}
        };
        // The same no-op listener serves as both connection callbacks; the test looks only at the
        // client's popup listener.
        return (GamesClient) new SignInClientFactory().buildClient(context, Looper.getMainLooper(), ClientSettings.createDefault(context), options, listener, listener);
    }

    @Test
    public void factoryRegistersThePopupListenerOnlyWhenPopupsAreOn() {
        // Obtained before the activity is set up; the client with popups on is expected to get
        // that activity through this tracker.
        ActivityTracker tracker = ActivityTracker.getInstance(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GamesClient off = build(options(0, null, null, false));
        // With popups off, the listener never receives an activity.
        assertNull(off.listener.activity);
        // null options take the builder's defaults, whose popups are on
        GamesClient on = build(null);
        assertSame(activity, on.listener.activity);
        // Only the listener of the popups-on client joins the tracker's listeners.
        assertTrue(tracker.listeners.contains(on.listener));
        assertFalse(tracker.listeners.contains(off.listener));
    }
}
