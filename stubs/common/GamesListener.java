// Stand-in for the Play Games SDK's connection listener that its games client reports to.
package common;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public interface GamesListener extends ConnectionCallbacks, OnConnectionFailedListener {
}
