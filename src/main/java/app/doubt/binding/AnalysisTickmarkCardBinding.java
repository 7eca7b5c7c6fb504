package app.doubt.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Tick-mark card shown on a doubt that has been answered, in the test analysis.
 */
public abstract class AnalysisTickmarkCardBinding extends ViewDataBinding {

    protected AnalysisTickmarkCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
