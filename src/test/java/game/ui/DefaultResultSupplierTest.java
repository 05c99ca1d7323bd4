/*
 * Captures System.out in a buffer, calls DefaultResultSupplier.INSTANCE.invoke(), and checks that
 * it returns Kotlin's Unit singleton and printed nothing but one line separator.
 */
package game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import kotlin.Unit;

import org.junit.Test;

public class DefaultResultSupplierTest {
    @Test
    public void invokePrintsAnEmptyLineAndGivesUnit() {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            assertSame(Unit.INSTANCE, DefaultResultSupplier.INSTANCE.invoke());
        } finally {
            // The old stream is restored in finally so a failing call cannot leave later tests
            // writing into the buffer.
            System.setOut(old);
        }
        assertEquals(System.lineSeparator(), out.toString());
    }
}
