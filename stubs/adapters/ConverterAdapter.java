// Stand-in for the Play Games v2 SDK's achievements call: kind 10 gives the intent of the achievements
// screen from the in-memory service (games.GamesClient).
package adapters;

import games.GamesClient;

import java.util.concurrent.Callable;

public final class ConverterAdapter implements Callable<Object> {
    public final int kind;

    public ConverterAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        return GamesClient.screen(null);
    }
}
