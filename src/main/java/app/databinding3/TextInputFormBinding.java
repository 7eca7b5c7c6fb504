/*
 * Abstract data binding base for a single-field form: a Material TextInputLayout with its
 * AppCompatEditText, an error text view and a submit button.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputFormBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final TextView errorText;

    /**
     * Only references are stored. Nothing here reads or writes the input, so validation, error
     * display and submit handling are left to the code holding the binding.
     */
    protected TextInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton submitButton, TextInputLayout inputLayout, AppCompatEditText inputField
        , TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.errorText = errorText;
    }
}
