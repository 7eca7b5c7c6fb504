package scholarship.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of WhyScholarshipBindingImpl: the views its layout holds, by id, and its variables.
 */
public abstract class ScholarshipTestParentBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView whyScholarshipRv;

    protected ScholarshipTestParentBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView whyScholarshipRv) {
        super(bindingComponent, root, localFieldCount);
        this.whyScholarshipRv = whyScholarshipRv;
    }
}
