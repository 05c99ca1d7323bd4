/*
 * Robolectric tests of the shortcut parcelables and of AppShortcutsCallbackStub. roundTrip writes
 * a ShortcutInfo, PersistableShortcut or AppShortcutList in SafeParcel form, collects the field id
 * of each header it wrote, and rebuilds the object through ShortcutCreator, so each test checks
 * both the wire numbering and the values read back. The callback test completes
 * TaskCompletionSources through the stub and reads the ApiException status codes they fail with.
 */
package games.shortcuts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PersistableBundle;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest {
    /** Writes the parcelable, lists the field ids it wrote, then reads it back with its creator. */
    private static Object roundTrip(Parcelable p, List<Integer> ids) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        // Rewinds so the reader starts at the object header just written.
        parcel.setDataPosition(0);
        // validateObjectHeader returns the end position of the object, so the loop stops after the
        // object's last field.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            // Each header holds a field id and size, and skipUnknownField jumps over the body, so
            // only the ids are collected, in wire order.
            int header = SafeParcelReader.readHeader(parcel);
            ids.add(SafeParcelReader.getFieldId(header));
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Rewinds again because the creator must read from the object header.
        parcel.setDataPosition(0);
        try {
            // The int given to ShortcutCreator picks the type it builds: 24 for AppShortcutList,
            // 25 for PersistableShortcut, 26 for anything else (here ShortcutInfo). The parcel is
            // recycled in finally only after the object is built.
            return ((Parcelable.Creator<?>) new ShortcutCreator(p instanceof AppShortcutList ? 24 : p instanceof PersistableShortcut ? 25 : 26)).createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void parcelsKeepTheirFieldIds() {
        List<Integer> ids = new ArrayList<>();
        ShortcutInfo info = (ShortcutInfo) roundTrip(new ShortcutInfo(7L, "label", 3, new ComponentName("p", "p.A"), "act"), ids);
        // The five constructor values are expected as ids 1 to 5, and each must come back
        // unchanged.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), ids);
        assertEquals(7L, info.shortcutId);
        assertEquals("label", info.shortLabel);
        assertEquals(3, info.rank);
        assertEquals("p.A", info.activity.getClassName());
        assertEquals("act", info.action);

        ids.clear();
        PersistableBundle extras = new PersistableBundle();
        extras.putString("k", "v");
        PersistableShortcut shortcut = (PersistableShortcut) roundTrip(new PersistableShortcut("id", extras, null, false), ids);
        // a null Boolean is left out
        assertEquals(Arrays.asList(1, 2, 4), ids);
        assertEquals("id", shortcut.shortcutId);
        assertEquals("v", shortcut.extras.getString("k"));
        assertNull(shortcut.longLived);
        assertEquals(false, shortcut.enabled);

        ids.clear();
        AppShortcutList list = (AppShortcutList) roundTrip(new AppShortcutList(new ArrayList<>(Arrays.asList("a")),
                new ArrayList<>(Arrays.asList(new ShortcutInfo(1L, "s", 0, null, null))), new ArrayList<>(), new ArrayList<>(Arrays.asList("d"))), ids);
        // The third list is empty but still written, so all four ids appear; the read-back
        // collections are copied into ArrayLists before they are compared.
        assertEquals(Arrays.asList(1, 2, 3, 4), ids);
        assertEquals(Arrays.asList("a"), new ArrayList<>(list.firstList));
        assertEquals("s", ((ShortcutInfo) list.secondList.iterator().next()).shortLabel);
        assertEquals(0, list.thirdList.size());
        assertEquals(Arrays.asList("d"), new ArrayList<>(list.fourthList));
    }

    private static int status(TaskCompletionSource<?> source) {
        // A task that succeeded, or failed with something other than ApiException, makes this
        // helper throw instead of returning a code.
        return ((ApiException) source.getTask().getException()).getStatusCode();
    }

    @Test
    public void callbackFailsWith17ForNullAnd10ForTheWrongMode() {
        // The stub's int selects the answer it waits for: 0 a shortcut list, 1 an intent. A null
        // answer fails with 17, an answer of the other kind with 10.
        TaskCompletionSource<Object> lists = new TaskCompletionSource<>();
        new AppShortcutsCallbackStub(lists, 0).onShortcutsResult(null);
        assertEquals(17, status(lists));
        TaskCompletionSource<Object> intents = new TaskCompletionSource<>();
        new AppShortcutsCallbackStub(intents, 1).onIntentResult(null);
        assertEquals(17, status(intents));
        TaskCompletionSource<Object> wrong = new TaskCompletionSource<>();
        new AppShortcutsCallbackStub(wrong, 1).onShortcutsResult(new AppShortcutList(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>()));
        assertEquals(10, status(wrong));
        TaskCompletionSource<Object> wrong2 = new TaskCompletionSource<>();
        new AppShortcutsCallbackStub(wrong2, 0).onIntentResult(new Intent());
        assertEquals(10, status(wrong2));
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
        Intent intent = new Intent("x");
        new AppShortcutsCallbackStub(ok, 1).onIntentResult(intent);
        // A matching intent is passed through as the same object, not a copy.
        assertSame(intent, ok.getTask().getResult());
    }
}
