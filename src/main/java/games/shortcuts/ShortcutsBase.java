/*
 * Declares no members; all its behaviour is inherited.
 */
package games.shortcuts;

import L1.h;

public final class ShortcutsBase extends h {
}
