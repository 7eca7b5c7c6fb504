/*
 * Exposes the main recycler view and a toolbar view to subclasses, which pass them in once at
 * construction with the base binding arguments.
 */
package app.lorvelin;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractMainListBinding extends ViewDataBinding {

    public final RecyclerView mainRv;
    public final View toolbar;

    protected AbstractMainListBinding(Object bindingComponent, View root, int localFieldCount,
     RecyclerView mainRv, View toolbar) {

        super(bindingComponent, root, localFieldCount);

        this.mainRv = mainRv;
        this.toolbar = toolbar;
    }

}
