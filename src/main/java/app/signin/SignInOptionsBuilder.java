/*
 * Collects sign-in options in mutable public fields, starting at flags 4368, no account or name,
 * an empty scope list and default popup settings. build passes this same scopes list to
 * SignInOptions.
 */
package app.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import games.callback.PopupSettings;

import java.util.ArrayList;

public final class SignInOptionsBuilder {
    public final ArrayList scopes = new ArrayList();
    public int flags = 4368;
    public GoogleSignInAccount account = null;
    public String accountName = null;
    public PopupSettings popupSettings = PopupSettings.DEFAULT;

    public final SignInOptions build() {
        return new SignInOptions(this.flags, this.scopes, this.account, this.accountName, this.popupSettings);
    }
}
