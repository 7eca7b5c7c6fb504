/*
 * Keeps a single title TextView in a final field, passed once by a concrete subclass through the
 * protected constructor after ViewDataBinding is set up.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    protected TextOnlyBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull android.widget.TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
