package app.ui;

import D0.c_2;

import T2.i_2;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import base.Entry;
import base.UnitValue;

import coroutines.Coroutines;

import eu.soltevo.jogodogalo.pro.MainActivity;

import functions.Function1;

import handlers.ContinuationHelper;

import jvm.Intrinsics;
import jvm.Lambda;

import navigation.NavBackStackEntry;

import navigator.BackStackHolder;

import strings.Messages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * The fields mean different things per type. Type 0 holds the activity, the email and the dialog;
 * type 1 holds the back-stack holder, the fragment and the entry.
 */
public final class ResultHandler extends Lambda implements Function1 {
    public final int type;
    public final Object history;
    public final Object owner;
    public final Object overrideCallback;

    public ResultHandler(Object obj, Object obj2, Object obj3, int i) {
        super(1);
        this.type = i;
        this.owner = obj;
        this.history = obj2;
        this.overrideCallback = obj3;
    }

    @Override
    public final Object invoke(Object obj) {

        UnitValue unitValue = UnitValue.INSTANCE;

        switch (this.type) {
            case 0: {
                String str = (String) obj;

                MainActivity activity = (MainActivity) this.owner;

                // Shows the passed string as a short toast, since 0 is LENGTH_SHORT.
                Toast.makeText(activity, str, 0).show();
                // Saves the signed-up email synchronously with commit, then closes the sign-up
                // dialog.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("pref_game_eu.example.jogodogalo", 0);
                SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (edit != null) {
                    edit.putString("user_email", (String) this.history);
                }
                Boolean bool = null;
                if (edit != null) {
                    bool = Boolean.valueOf(edit.commit());
                }

                ((AlertDialog) this.overrideCallback).dismiss();
                return unitValue;
            }
            case 1: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;

                BackStackHolder backStackHolder = (BackStackHolder) this.owner;

                ArrayList list = backStackHolder.entries;
                boolean z = list instanceof Collection;
                boolean z2 = false;
                // Searches for a back-stack entry whose id equals the fragment's H. An empty list
                // leaves z2 false.
                if (!z || !list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (Intrinsics.areEqual(((Entry) it.next()).id, ((Fragment) this.history).H)) {
                            z2 = true;
                            break;
                        }
                    }
                }
                // The observer is added only when a lifecycle owner is given and no entry matched.
                if (lifecycleOwner != null && !z2) {
                    final Fragment fragment = (Fragment) this.history;

                    FragmentViewLifecycleOwner viewLifecycleOwner = fragment.mViewLifecycleOwner;
                    // The view lifecycle owner is null before onCreateView or after onDestroyView;
                    // reaching this then throws.
                    if (viewLifecycleOwner == null) {
                        throw new IllegalStateException(Messages.concat("Can't access the Fragment View's LifecycleOwner for ", fragment, " when getView() is null i.e., before onCreateView() or after onDestroyView()"));
                    }
                    viewLifecycleOwner.initialize();
                    LifecycleRegistry lifecycleRegistry = viewLifecycleOwner.mLifecycleRegistry;
                    // The observer is registered only when lifecycleRegistry.c is CREATED or
                    // later.
                    if (lifecycleRegistry.c.compareTo(Lifecycle.State.CREATED) >= 0) {
                        lifecycleRegistry.addObserver((LifecycleObserver) backStackHolder.factory.invoke((NavBackStackEntry) this.overrideCallback));
                    }
                }
                return unitValue;
            }
            default: {
                Throwable th = (Throwable) obj;

                // A null coroutine means nothing is resumed.
                c_2 createCoroutine = Coroutines.createCoroutine((Function1) this.owner, this.history, null);
                if (createCoroutine != null) {
                    ContinuationHelper.resumeWith((i_2) this.overrideCallback, createCoroutine);
                }

                return unitValue;
            }
        }
    }
}
