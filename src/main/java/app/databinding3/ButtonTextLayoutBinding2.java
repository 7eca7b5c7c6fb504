/*
 * Keeps final references to a text view and a Material button, which a subclass passes in once at
 * construction so callers reach both as fields; a null argument is stored as null.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonTextLayoutBinding2 extends ViewDataBinding {
    public final TextView textView;
    public final MaterialButton button;

    protected ButtonTextLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView textView, MaterialButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.button = button;
    }
}
