package game.ui;

import b3.l_2;

import c3.h;

public final class FunctionHolder {

    public final h function;

    public FunctionHolder(final int kind, final l_2 function) {
        // kind is ignored; function must be an h, or the cast throws ClassCastException.
        this.function = (h) function;
    }
}
