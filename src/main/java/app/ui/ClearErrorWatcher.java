/*
 * Clears the error indicator on an EditText whenever its text changes, and is meant to be attached
 * as a TextWatcher to that same field. The variant chooses which private handler afterTextChanged
 * and beforeTextChanged delegate to. onTextChanged calls setError(null) for every variant, and
 * that call is the watcher's only effect on the field.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class ClearErrorWatcher implements TextWatcher {
    /**
     * Any value other than 0 or 1, negatives included, takes the default branch in each callback.
     */
    public final int variant;
    public final EditText editText;

    /**
     * The editText passed here is the field whose error is cleared, so it should be the same field
     * the watcher is registered on.
     */
    public ClearErrorWatcher(EditText editText, int variant) {
        this.variant = variant;
        this.editText = editText;
    }

    private final void privateOnInputEvent(Editable editable) {
    }


    private final void privateOnDestroy(Editable editable) {
    }


    private final void privateOnInputSubmitted(Editable editable) {
    }


    private final void onTextChangedOverlap1(int i, int i2, int i3, CharSequence charSequence) {
    }


    private final void onTextChangedOverlap2(int i, int i2, int i3, CharSequence charSequence) {
    }


    private final void onTextChangedOverlap3(int i, int i2, int i3, CharSequence charSequence) {
    }


    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.variant) {
            case 0:
                privateOnInputEvent(editable);
                return;
            case 1:
                privateOnDestroy(editable);
                return;
            default:
                privateOnInputSubmitted(editable);
                return;
        }
    }


    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.variant) {
            case 0:
                onTextChangedOverlap1(i, i2, i3, charSequence);
                return;
            case 1:
                onTextChangedOverlap2(i, i2, i3, charSequence);
                return;
            default:
                onTextChangedOverlap3(i, i2, i3, charSequence);
                return;
        }
    }


    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // All three branches are identical, so the variant makes no difference here. Passing null
        // to setError removes both the error message and its icon on each keystroke.
        switch (this.variant) {
            case 0:
                this.editText.setError(null);
                return;
            case 1:
                this.editText.setError(null);
                return;
            default:
                this.editText.setError(null);
                return;
        }
    }

}
