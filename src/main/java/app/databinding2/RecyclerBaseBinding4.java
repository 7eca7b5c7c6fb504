package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class of MultipleCoursesBinding: the views its layout holds, by id, and its variables.
 */
public abstract class RecyclerBaseBinding4 extends ViewDataBinding {
    public final RecyclerView tbselectMultipleCoursesRv;

    protected RecyclerBaseBinding4(Object bindingComponent, View root, int localFieldCount
            , RecyclerView tbselectMultipleCoursesRv) {
        super(bindingComponent, root, localFieldCount);
        this.tbselectMultipleCoursesRv = tbselectMultipleCoursesRv;
    }
}
