/*
 * Binder callback that completes one TaskCompletionSource. The mode picks the one result it
 * accepts: mode 0 takes a shortcut list and mode 1 an Intent. A null result fails the task with
 * API_NOT_CONNECTED. A result of the other kind, or any result under another mode, fails it with
 * DEVELOPER_ERROR. Incoming transactions reach these callbacks through w1, and a Status goes
 * straight to a failure.
 */
package games.shortcuts;

import J2.a_2;

import Z1.r_2;

import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppShortcutsCallbackStub extends a_2 implements AppShortcutsCallback {
	public final int mode;
	public final TaskCompletionSource completionSource;
	
	public AppShortcutsCallbackStub(TaskCompletionSource completionSource, int mode) {
		super("com.google.android.gms.games.internal.v2.appshortcuts.IAppShortcutsServiceCallback", 2);
		this.mode = mode;
			this.completionSource = completionSource;
	}
	
	@Override
	public void onShortcutsResult(final AppShortcutList shortcutList) {
		final ApiException error;
		// A TaskCompletionSource completes only once, so a stub handles a single result; a second
		// setResult or setException throws IllegalStateException.
		switch(mode) {
			case 0:
				if (shortcutList == null) {
					error = ApiExceptionUtil.fromStatus(new Status(CommonStatusCodes.API_NOT_CONNECTED));
					completionSource.setException(error);
				} else {
					completionSource.setResult(shortcutList);
				}
				break;
			default:
				error = ApiExceptionUtil.fromStatus(new Status(CommonStatusCodes.DEVELOPER_ERROR));
				completionSource.setException(error);
          break;
		}
    }
	
	@Override
	public void onIntentResult(final Intent intent) {
		switch(mode) {
			case 1:
				if (intent == null) {
  				  final ApiException error = ApiExceptionUtil.fromStatus(new Status(CommonStatusCodes.API_NOT_CONNECTED));
    				  completionSource.setException(error);
				} else {
					completionSource.setResult(intent);
				}
				break;
			default:
				  final ApiException error = ApiExceptionUtil.fromStatus(new Status(CommonStatusCodes.DEVELOPER_ERROR));
				  completionSource.setException(error);
                break;
		}
	}

	@Override
	public final boolean w1(int code, Parcel parcel, Parcel reply) {
        // Code 1 turns the received Status into an ApiException failure, and codes 2 and 3 pass
        // the received object to the matching callback; any other code returns false and touches
        // nothing.
        switch(code) {
			case 1:
				  final Status status = (Status) r_2.a(parcel, Status.CREATOR);
				  r_2.b(parcel);
				  final ApiException error = ApiExceptionUtil.fromStatus(status);
				  completionSource.setException(error);
				break;
			case 2:
				  final AppShortcutList shortcutList = (AppShortcutList) r_2.a(parcel, AppShortcutList.CREATOR);
				  r_2.b(parcel);
				  onShortcutsResult(shortcutList);
				break;	
			case 3:
				  final Intent intent = (Intent) r_2.a(parcel, Intent.CREATOR);
				  r_2.b(parcel);
				  onIntentResult(intent);						
				break;
			default:
				return false;
		}
        return true;
    }
}
