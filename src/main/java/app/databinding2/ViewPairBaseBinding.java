/*
 * Holds three views of a layout as public final fields. A subclass sets them once through the
 * protected constructor after finding them by id.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of ExploreBinding: the views its layout holds, by id, and its variables.
 */
public abstract class ViewPairBaseBinding extends ViewDataBinding {
    public final android.view.View include13;
    public final android.widget.TextView titleTv;
    public final android.widget.TextView tvExplore;

    protected ViewPairBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.view.View include13
            , android.widget.TextView titleTv
            , android.widget.TextView tvExplore) {
        // The ViewDataBinding base takes the binding component, root and observed field count
        // before the view references are stored.
        super(bindingComponent, root, localFieldCount);
        this.include13 = include13;
        this.titleTv = titleTv;
        this.tvExplore = tvExplore;
    }
}
