/*
 * GoogleApi client for the app-shortcuts API. The static initializer defines API, pairing a fresh
 * ClientKey with a builder that creates an AppShortcutsGmsClient; GoogleApi calls that builder
 * when it needs a connection.
 */
package games.shortcuts;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.games.internal.v2.appshortcuts.PlayGamesAppShortcutsActivity;

public final class AppShortcutsClient extends GoogleApi<Api.ApiOptions> {
	public static final Api<Api.ApiOptions> API;
	
	static {
		final Api.ClientKey<AppShortcutsGmsClient> key = new Api.ClientKey<>();
		final Api.AbstractClientBuilder<AppShortcutsGmsClient, Api.ApiOptions> builder = new Api.AbstractClientBuilder<AppShortcutsGmsClient, Api.ApiOptions>() {
			@Override
			public AppShortcutsGmsClient buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
				// The options argument is ignored; only the context, looper, settings and the two
				// connection listeners reach the client.
				return new AppShortcutsGmsClient(context, looper, 1, settings, callbacks, failureListener);
			}
		};
        API = new Api<>("GamesAppShortcuts.API", builder, key);
	}
	
	/**
	 * The activity argument is unused, and the client is built from the Api passed in rather than
	 * the static API field.
	 */
	public AppShortcutsClient(Context context, PlayGamesAppShortcutsActivity activity, Api<Api.ApiOptions> api, Api.ApiOptions options, GoogleApi.Settings settings) {
		super(context, api, options, settings);
	}
}
