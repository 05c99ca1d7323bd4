// Stand-in for the Play Games SDK's popup settings (the "welcome back" and achievement popups):
// only whether popups are shown.
package games.callback;

public final class PopupSettings {
    public static final PopupSettings DEFAULT = new PopupSettings(true);
    public final boolean enabled;

    public PopupSettings(boolean enabled) {
        this.enabled = enabled;
    }
}
