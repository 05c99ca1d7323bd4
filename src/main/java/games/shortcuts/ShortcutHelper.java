/*
 * Static wrappers: one sets an EditorInfo's accepted content MIME types to the given array, and
 * the other adds dynamic shortcuts, dropping ShortcutManager's boolean result.
 */
package games.shortcuts;

import android.content.pm.ShortcutManager;
import android.view.inputmethod.EditorInfo;

import java.util.List;

public abstract class ShortcutHelper {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] types) {
        editorInfo.contentMimeTypes = types;
    }

    public static void addDynamicShortcuts(ShortcutManager shortcutManager, List list) {
        shortcutManager.addDynamicShortcuts(list);
    }
}
