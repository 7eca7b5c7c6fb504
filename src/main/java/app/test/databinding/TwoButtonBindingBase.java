/*
 * Holds a positive and a negative MaterialButton and a message TextView as public final fields
 * supplied by a subclass. The two buttons share a type, so swapping their constructor arguments
 * compiles but reverses their roles.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TwoButtonBindingBase extends ViewDataBinding {
    @NonNull
    public final MaterialButton positiveButton;
    @NonNull
    public final MaterialButton negativeButton;
    @NonNull
    public final TextView messageText;
    protected TwoButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton positiveButton, MaterialButton negativeButton, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageText = messageText;
    }
}
