/*
 * Holds a title TextView and a MaterialButton, passed once by a subclass through the protected
 * constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextButtonBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    /**
     * The parameter spells android.widget.TextView in full while the field uses the import; both
     * name the same class, so any TextView fits.
     */
    protected TextButtonBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull android.widget.TextView titleText, @NonNull com.google.android.material.button.MaterialButton actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
    }
}
