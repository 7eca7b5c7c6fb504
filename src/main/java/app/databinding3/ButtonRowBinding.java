/*
 * Holds a button and two text views for a layout; a concrete binding passes the found views up
 * through the protected constructor. Each reference is final and set once, and the local field
 * count is handed on to ViewDataBinding for observable tracking.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class ButtonRowBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView caption;

    protected ButtonRowBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                               @NonNull MaterialButton button, @NonNull TextView label, @NonNull TextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.label = label;
        this.caption = caption;
    }
}
