package games.shortcuts;

import android.content.Context;

import com.google.android.gms.games.internal.v2.appshortcuts.PlayGamesAppShortcutsActivity;

public final class AppShortcutsClient extends A1.g_2 {
	public static final T0.e API; 
	
	static {
		final C2.e key = new C2.e(1);
		final F1.b_2 builder = new F1.b_2(1);
        // Built once when the class loads, so every client shares this API instance.
        API = new T0.e("GamesAppShortcuts.API", builder, key);
	}
	
	public AppShortcutsClient(Context context, PlayGamesAppShortcutsActivity activity, T0.e api, A1.b_2 options, A1.f_2 settings) {
		super(context, activity, api, options, settings);
	}
}
