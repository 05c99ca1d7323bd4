/*
 * Holds Games sign-in options in final fields: flags, requested scopes, an optional Google
 * account, an optional account name and popup settings. Equality and hashing use flags, scopes,
 * account and account name only. popupSettings takes no part, so two options that differ only
 * there compare equal and hash alike.
 */
package app.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import games.callback.PopupSettings;

import java.util.ArrayList;

public final class SignInOptions implements Api.ApiOptions {
    public final GoogleSignInAccount account;
    public final String accountName;
    public final int flags;
    /**
     * The list is stored as given, so later changes the caller makes to it show through here.
     */
    public final ArrayList scopes;
    public final PopupSettings popupSettings;

    public SignInOptions(int flags, ArrayList scopes, GoogleSignInAccount account, String accountName, PopupSettings popupSettings) {
        this.flags = flags;
        this.scopes = scopes;
        this.account = account;
        this.accountName = accountName;
        this.popupSettings = popupSettings;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SignInOptions)) {
            return false;
        }
        SignInOptions signInOptions = (SignInOptions) object;
        if (this.flags == signInOptions.flags && this.scopes.equals(signInOptions.scopes)) {
            GoogleSignInAccount googleSignInAccount = signInOptions.account;
            GoogleSignInAccount googleSignInAccount2 = this.account;
            // The account is compared null-safely by hand and the name through Objects.equal, so
            // either may be null; scopes must be non-null or equals throws.
            if ((googleSignInAccount2 == null ? googleSignInAccount == null : googleSignInAccount2.equals(googleSignInAccount)) && Objects.equal(this.accountName, signInOptions.accountName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes scopes and flags, then the account, a fixed term of 9 and the account name, using
        // powers of 31; int overflow just wraps, and a null account or name adds 0.
        int m = this.scopes.hashCode() + ((this.flags + 486741695) * 961);
        GoogleSignInAccount googleSignInAccount = this.account;
        int hashCode = ((m * 923521 + (googleSignInAccount == null ? 0 : googleSignInAccount.hashCode())) * 29791 + 9) * 31;
        String str = this.accountName;
        return hashCode + (str != null ? str.hashCode() : 0);
    }
}
