// Stand-in for the Play Games SDK's activity behind its app shortcuts; it does nothing here.
package com.google.android.gms.games.internal.v2.appshortcuts;

import android.app.Activity;

public class PlayGamesAppShortcutsActivity extends Activity {
}
