// Stand-in for the Play Games v2 SDK's games API: a() gives the holder whose field i is the
// leaderboards client (Z1.d_2); the field a is the API's Feature.
package M1;

import com.google.android.gms.common.Feature;

public final class n_2 {
    public static final Feature a = new Feature("games", 1L);
    public final Z1.d_2 i = new Z1.d_2();

    public static n_2 a() {
        return new n_2();
    }
}
