// Stand-in for a Play Games SDK base class that ShortcutsBase extends; nothing of it is called.
package L1;

public class h {
}
