/*
 * Kotlin Function0 with one shared INSTANCE, built in the static initializer with arity 0 so the
 * arity the Lambda reports matches invoke's empty parameter list.
 */
package game.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultResultSupplier extends Lambda<Object> implements Function0<Object> {
    /**
     * Shared zero-argument instance; invoke prints an empty line and returns Unit.
     */
    public static final DefaultResultSupplier INSTANCE;

    public DefaultResultSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        System.out.println("");
        return Unit.INSTANCE;
    }

    static {
    	INSTANCE = new DefaultResultSupplier(0);
    }
}
