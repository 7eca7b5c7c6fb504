/*
 * Abstract data binding base for a layout with one Material button and two text views, exposed as
 * final public fields so screen code reaches them without looking views up by id.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonTwoTextBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    protected ButtonTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button, TextView textOne, TextView textTwo) {
        // ViewDataBinding must be constructed first; it keeps the root view and sizes its
        // observed-field tracking from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }
}
