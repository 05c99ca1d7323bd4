package app.ui;

import T0.n_2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import eu.soltevo.jogodogalo.pro.MainActivity;

import game.ui.NoOpClickListener;

import j0.B_2;
import j0.C_2;
import j0.D_2;
import j0.N_2;
import j0.v_2;
import j0.x_2;
import j0.z_2;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

import k3.I_2;
import k3.J;

/**
 * Function of one argument whose behaviour is chosen by kind: 0 shows a snackbar, 1 configures
 * navigation options, 2 maps a back stack entry through a navigator, anything else completes a
 * future. The meaning of target and payload depends on kind.
 */
public final class ActionLambda extends c3.h implements b3.l_2 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionLambda(Object target, int kind, Object payload) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object h(Object obj) {
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                c3.g_2.e(str, "error");
                MainActivity mainActivity = (MainActivity) this.target;
                View view = (View) this.payload;
                c3.g_2.e(mainActivity, "context");
                // A detached view gets no snackbar; the call still returns normally.
                if (view.isAttachedToWindow()) {
                    int[] attrs = E2.k_2.C;
                    // Walk up to the nearest CoordinatorLayout, or the content frame, to host the snackbar.
                    ViewGroup viewGroup = null;
                    View candidate = view;
                    while (true) {
                        if (candidate instanceof CoordinatorLayout) {
                            viewGroup = (ViewGroup) candidate;
                            break;
                        }
                        // A FrameLayout with the content id ends the walk. Any other FrameLayout
                        // is only remembered and the climb continues, so the outermost one reached
                        // wins unless a CoordinatorLayout or the content frame turns up first.
                        if (candidate instanceof FrameLayout) {
                            if (candidate.getId() == 16908290) {
                                viewGroup = (ViewGroup) candidate;
                                break;
                            }
                            viewGroup = (ViewGroup) candidate;
                        }
                        ViewParent parent = candidate.getParent();
                        if (parent instanceof View) {
                            candidate = (View) parent;
                        } else {
                            candidate = null;
                        }
                        if (candidate == null) {
                            break;
                        }
                    }
                    // Thrown only when the path to the root holds neither a CoordinatorLayout nor
                    // a FrameLayout.
                    if (viewGroup == null) {
                        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                    }
                    Context context = viewGroup.getContext();
                    LayoutInflater from = LayoutInflater.from(context);
                    TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs);
                    int resourceId = obtainStyledAttributes.getResourceId(0, -1);
                    int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
                    // The attributes are read and recycled before inflating. The first layout is
                    // used only when both attributes resolve; if either is missing, the second one
                    // is used.
                    obtainStyledAttributes.recycle();
                    SnackbarContentLayout contentLayout = (SnackbarContentLayout) from.inflate(resourceId != -1
                            && resourceId2 != -1 ? 2131493032 : 2131492903, viewGroup, false);
                    E2.k_2 snackbar = new E2.k_2(context, viewGroup, contentLayout, contentLayout);
                    ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(str);
                    int duration = -2;
                    // Because k is set to -2 just above, the accessibility-timeout branch below is
                    // skipped and duration stays -2.
                    snackbar.k = -2;
                    Configuration configuration = mainActivity.getResources().getConfiguration();
                    c3.g_2.d(configuration, "getConfiguration(...)");
                    // The icon is only shown when the font is not enlarged.
                    boolean largeFont = configuration.fontScale >= 1.2;
                    if (!largeFont) {
                        TextView messageView = (TextView) snackbar.i.findViewById(2131296901);
                        Drawable drawable = E.a_2.b(view.getContext(), 2131165452);
                        if (drawable != null) {
                            // setCompoundDrawablesRelative draws with the bounds already set, so
                            // without this the icon would have no size.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        }
                        messageView.setCompoundDrawablesRelative(drawable, null, null, null);
                        messageView.setCompoundDrawablePadding(8);
                    }
                    ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setTextColor(E.b_2.a(view.getContext(), 2131034171));
                    NoOpClickListener listener = new NoOpClickListener();
                    CharSequence town = context.getText(2131951683);
                    Button contentView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
                    // The action button is shown and wired only for a non-empty label. B records
                    // which case applied, and the timeout calculation reads it.
                    if (!TextUtils.isEmpty(town)) {
                        snackbar.B = true;
                        contentView.setVisibility(0);
                        contentView.setText(town);
                        contentView.setOnClickListener(new E2.j_2(snackbar, listener));
                    } else {
                        contentView.setVisibility(8);
                        contentView.setOnClickListener(null);
                        snackbar.B = false;
                    }
                    n_2 manager = n_2.i();
                    int requestedDuration = snackbar.k;
                    if (requestedDuration != -2) {
                        AccessibilityManager accessibilityManager = snackbar.A;
                        if (Build.VERSION.SDK_INT >= 29) {
                            int flags = snackbar.B ? 4 : 0;
                            duration = accessibilityManager.getRecommendedTimeoutMillis(requestedDuration, flags | 3);
                        } else if (!snackbar.B || !accessibilityManager.isTouchExplorationEnabled()) {
                            duration = requestedDuration;
                        }
                    }
                    E2.f_2 callback = snackbar.t;
                    Object lock = manager.h;
                    // Every read and write of j and k here happens under the lock h.
                    synchronized (lock) {
                        // If this callback already owns the record in j, only its duration
                        // changes. Messages queued for that record are removed before s is called
                        // with it.
                        if (manager.j(callback)) {
                            E2.m_2 current = (E2.m_2) manager.j;
                            current.b = duration;
                            ((Handler) manager.i).removeCallbacksAndMessages(current);
                            manager.s((E2.m_2) manager.j);
                        } else {
                            E2.m_2 nextRecord = (E2.m_2) manager.k;
                            // Reuses the record in k when it already belongs to this callback, so
                            // it is not queued twice.
                            if (nextRecord != null && nextRecord.a.get() == callback) {
                                ((E2.m_2) manager.k).b = duration;
                            } else {
                                manager.k = new E2.m_2(duration, callback);
                            }
                            E2.m_2 current = (E2.m_2) manager.j;
                            // u runs only when there is no current record or b refuses it with 4.
                            if (current == null || !manager.b(current, 4)) {
                                manager.j = null;
                                manager.u();
                            }
                        }
                    }
                }
                return Q2.j_2.a;
            }
            case 1: {
                D_2 navOptionsScope = (D_2) obj;
                c3.g_2.e(navOptionsScope, "$this$navOptions");
                B_2 navOptionsBuilder = navOptionsScope.a;
                // Sets f and g to 0 and h and i to -1 before the destination is looked at.
                navOptionsBuilder.f = 0;
                navOptionsBuilder.g = 0;
                navOptionsBuilder.h = -1;
                navOptionsBuilder.i = -1;
                v_2 destination = (v_2) this.target;
                if (destination instanceof x_2) {
                    int destinationStatic = v_2.q;
                    // Walks the sequence built from the destination. Reaching the i of the current
                    // entry's destination stops the loop without setting d or e; these are set
                    // only if the walk ends without such a match.
                    Iterator ancestors = i3.f_2.X(destination, j0.b_2.p).iterator();
                    while (true) {
                        z_2 controller = (z_2) this.payload;
                        if (!ancestors.hasNext()) {
                            int graphStatic = x_2.u;
                            Iterator entries = i3.f_2.X(controller.f(), j0.b_2.q).iterator();
                            // An empty sequence from controller.f() throws rather than leaving d
                            // unset.
                            if (!entries.hasNext()) {
                                throw new NoSuchElementException("Sequence is empty.");
                            }
                            Object last = entries.next();
                            while (entries.hasNext()) {
                                last = entries.next();
                            }
                            navOptionsScope.d = ((v_2) last).o;
                            navOptionsScope.e = true;
                            break;
                        }
                        v_2 navDestination = (v_2) ancestors.next();
                        j0.g_2 currentEntry = (j0.g_2) controller.g.i();
                        v_2 currentDestination = currentEntry != null ? currentEntry.i : null;
                        if (c3.g_2.a(navDestination, currentDestination != null ? currentDestination.i : null)) {
                            break;
                        }
                    }
                }
                return Q2.j_2.a;
            }
            case 2: {
                j0.g_2 backStackEntry = (j0.g_2) obj;
                c3.g_2.e(backStackEntry, "backStackEntry");
                v_2 destination = backStackEntry.i;
                // This check also turns a null destination into null.
                if (!(destination instanceof v_2)) {
                    destination = null;
                }
                j0.g_2 result = null;
                if (destination != null) {
                    Bundle bundle = backStackEntry.a();
                    C_2 extras = (C_2) this.payload;
                    N_2 navigator = (N_2) this.target;
                    v_2 navigated = navigator.c(destination, bundle, extras);
                    // Returns null when there is no destination or the navigator gives none back.
                    // It returns the same entry when the navigator keeps the destination, and
                    // otherwise a new entry built with the rebuilt arguments.
                    if (navigated != null) {
                        if (navigated.equals(destination)) {
                            result = backStackEntry;
                        } else {
                            j0.j_2 state = navigator.b();
                            Bundle arguments = navigated.a(backStackEntry.a());
                            z_2 controller = state.h;
                            result = z1.i_2.h(controller.a, navigated, arguments, controller.g(), controller.o);
                        }
                    }
                }
                return result;
            }
            default: {
                Throwable throwable = (Throwable) obj;
                t.h completer = (t.h) this.target;
                if (throwable != null) {
                    // A CancellationException cancels the future; any other throwable is handed to
                    // i. The completer fields are cleared only when that call returns true.
                    if (throwable instanceof CancellationException) {
                        completer.d = true;
                        t.j_2 future = completer.b;
                        if (future != null && future.i.cancel(true)) {
                            completer.a = null;
                            completer.b = null;
                            completer.c = null;
                        }
                    } else {
                        completer.d = true;
                        t.j_2 future = completer.b;
                        if (future != null && future.i.i(throwable)) {
                            completer.a = null;
                            completer.b = null;
                            completer.c = null;
                        }
                    }
                } else {
                    Object jobState = ((k3.v_2) this.payload).B();
                    // A job whose state is still I_2 is treated as an error here rather than read.
                    if (jobState instanceof I_2) {
                        throw new IllegalStateException("This job has not completed yet");
                    }
                    if (jobState instanceof k3.k_2) {
                        // k3.k_2 carries a throwable in a, and that throwable is rethrown
                        // unchanged even when it is checked.
                        throw sneakyThrow(((k3.k_2) jobState).a);
                    }
                    J completedState;
                    if (jobState instanceof J) {
                        completedState = (J) jobState;
                    } else {
                        completedState = null;
                    }
                    // A J state is unwrapped to its inner I_2 when one is present.
                    if (completedState != null) {
                        I_2 inner = completedState.a;
                        if (inner != null) {
                            jobState = inner;
                        }
                    }
                    // d is set before the attempt, whether or not the future accepts the value.
                    completer.d = true;
                    t.j_2 future = completer.b;
                    if (future != null) {
                        t.i_2 delegate = future.i;
                        // null is passed as the expected prior value to t.g_2.m.h, so a null
                        // result is swapped for t.g_2.n.
                        Object value = jobState == null ? t.g_2.n : jobState;
                        if (t.g_2.m.h(delegate, null, value)) {
                            t.g_2.c(delegate);
                            completer.a = null;
                            completer.b = null;
                            completer.c = null;
                        }
                    }
                }
                return Q2.j_2.a;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable escapes without a throws clause. The
        // RuntimeException return type lets callers write throw, but the method never returns.
        throw (T) thrown;
    }
}
