/*
 * Exposes the test list's single RecyclerView as a public final field that a subclass sets once at
 * construction. The class adds no binding behaviour.
 */
package scholarship.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout tb_select_scholarship_test_parent: the views with ids.
 */
public abstract class ScholarshipTestListBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView testRecycler;

    protected ScholarshipTestListBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.recyclerview.widget.RecyclerView testRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.testRecycler = testRecycler;
    }
}
