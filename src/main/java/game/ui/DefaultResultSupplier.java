package game.ui;

import Q2.j_2;

import b3.a_2;

import c3.h;

public final class DefaultResultSupplier extends h implements a_2 {
    /**
     * Shared zero-argument instance; b prints an empty line and returns j_2.a.
     */
    public static final DefaultResultSupplier INSTANCE;

    public DefaultResultSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object b() {
        System.out.println("");
        return j_2.a;
    }

    static {
    	INSTANCE = new DefaultResultSupplier(0);
    }
}
