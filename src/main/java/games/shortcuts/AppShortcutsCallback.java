/*
 * Binder callback for shortcut requests, delivering either a shortcut list or an Intent.
 */
package games.shortcuts;

import android.content.Intent;
import android.os.IInterface;

public interface AppShortcutsCallback extends IInterface {
	void onShortcutsResult(final AppShortcutList shortcutList);
	
	void onIntentResult(final Intent intent);
}
