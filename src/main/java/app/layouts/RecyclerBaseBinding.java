package app.layouts;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of ImproveScoreBinding: the views its layout holds, by id, and its variables.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView improveYourScoreWithRv;

    protected RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView improveYourScoreWithRv) {
        super(bindingComponent, root, localFieldCount);
        this.improveYourScoreWithRv = improveYourScoreWithRv;
    }
}
