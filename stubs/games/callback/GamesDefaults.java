// Stand-in for the Play Games SDK's shared defaults object; the project only names its instance.
package games.callback;

public final class GamesDefaults {
    public static final GamesDefaults INSTANCE = new GamesDefaults();
}
