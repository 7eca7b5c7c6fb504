package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of EnrollNowBinding2: the views its layout holds, by id, and its variables.
 */
public abstract class EnrollBaseBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton enrollNowBtn;

    protected EnrollBaseBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.button.MaterialButton enrollNowBtn) {
        super(bindingComponent, root, localFieldCount);
        this.enrollNowBtn = enrollNowBtn;
    }
}
