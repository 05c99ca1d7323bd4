package app.ui;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import eu.soltevo.jogodogalo.pro.MainActivity;
import eu.soltevo.jogodogalo.pro.R;

import game.ui.NoOpClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function of one argument whose behaviour is chosen by kind: 0 shows a snackbar. The meaning of
 * target and payload depends on kind.
 */
public final class ActionLambda extends Lambda implements Function1 {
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
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String error = (String) obj;
                Intrinsics.checkNotNullParameter(error, "error");
                MainActivity mainActivity = (MainActivity) this.target;
                View view = (View) this.payload;
                Intrinsics.checkNotNullParameter(mainActivity, "context");
                // A detached view gets no snackbar; the call still returns normally.
                if (view.isAttachedToWindow()) {
                    // Snackbar hosts itself in the nearest CoordinatorLayout or the content frame
                    // and shows until it is dismissed.
                    Snackbar snackbar = Snackbar.make(view, error, Snackbar.LENGTH_INDEFINITE);
                    Configuration configuration = mainActivity.getResources().getConfiguration();
                    Intrinsics.checkNotNullExpressionValue(configuration, "getConfiguration(...)");
                    // The icon is only shown when the font is not enlarged.
                    boolean largeFont = configuration.fontScale >= 1.2;
                    if (!largeFont) {
                        TextView messageView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                        Drawable drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_error);
                        if (drawable != null) {
                            // setCompoundDrawablesRelative draws with the bounds already set, so
                            // without this the icon would have no size.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        }
                        messageView.setCompoundDrawablesRelative(drawable, null, null, null);
                        messageView.setCompoundDrawablePadding(8);
                    }
                    snackbar.setTextColor(ContextCompat.getColor(view.getContext(), R.color.red));
                    NoOpClickListener listener = new NoOpClickListener();
                    // The action dismisses the snackbar and does nothing else.
                    snackbar.setAction(mainActivity.getText(R.string.dismiss), listener);
                    snackbar.show();
                }
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
