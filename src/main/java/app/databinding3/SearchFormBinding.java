/*
 * Binding base for a search form. The constructor stores seven views in public final fields for
 * callers to use directly; they include the input field, a submit button, and label, helper and
 * error texts.
 */
package app.databinding3;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SearchFormBinding extends ViewDataBinding {
    /**
     * Arguments are stored in declaration order. The two ConstraintLayouts, formLayout and
     * inputLayout, share a type, so swapping them would still compile.
     */
    protected SearchFormBinding(Object bindingComponent, View view, int localFieldCount,
            EditText searchInput, ConstraintLayout formLayout, TextView labelText,
            TextView helperText, MaterialButton submitButton, TextView errorText,
            ConstraintLayout inputLayout) {
        super(bindingComponent, view, localFieldCount);
        this.searchInput = searchInput;
        this.formLayout = formLayout;
        this.labelText = labelText;
        this.helperText = helperText;
        this.submitButton = submitButton;
        this.errorText = errorText;
        this.inputLayout = inputLayout;
    }

    public final EditText searchInput;

    public final ConstraintLayout formLayout;

    public final TextView labelText;

    public final TextView helperText;

    public final MaterialButton submitButton;

    public final TextView errorText;

    public final ConstraintLayout inputLayout;

}
