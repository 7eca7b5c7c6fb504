package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of TitleBinding4: the views its layout holds, by id, and its variables.
 */
public abstract class TextBaseBinding extends ViewDataBinding {
    public final TextView titleTv;

    protected TextBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleTv) {
        super(bindingComponent, root, localFieldCount);
        this.titleTv = titleTv;
    }
}
