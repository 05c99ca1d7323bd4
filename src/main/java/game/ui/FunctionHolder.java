package game.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FunctionHolder {

    public final Lambda<?> function;

    public FunctionHolder(final int kind, final Function1<?, ?> function) {
        // kind is ignored; function must be a Lambda, or the cast throws ClassCastException.
        this.function = (Lambda<?>) function;
    }
}
