/*
 * Binds a layout whose ConstraintLayout root holds an inner ConstraintLayout, and that inner
 * layout includes a horizontal divider layout. The root also holds a tag view, index and name
 * TextViews and an arrow ImageView. The divider's binding is passed to the parent class and
 * registered as a child. Every invalidate, pending check and execute pass here is forwarded to it.
 * No variables or observed fields are handled.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class ExamItemBinding extends FooterBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Seven slots: the root at 0, the inner layout at 1, its divider include at 3, and the IDs
        // at 2, 4, 5 and 6. Layout resources use the ui R class and view IDs use the select R
        // class.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(1, new String[] {"divider_horizontal"}, new int[] {3}, new int[] {R.layout.divider_horizontal});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.dornerio.tbapp.select.R.id.demo_tag, 2);
        viewsWithIds.put(com.dornerio.tbapp.select.R.id.indexTV, 4);
        viewsWithIds.put(com.dornerio.tbapp.select.R.id.nameTV, 5);
        viewsWithIds.put(com.dornerio.tbapp.select.R.id.examArrow, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ExamItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private ExamItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.layouts.SingleViewBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        setContainedBinding(this.cardContent);
        // contentLayout comes from the parent class; its tag is cleared here, just as the root's
        // is below.
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(cardContent);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (cardContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is 1 << 1, one place above the one local field slot passed to super.
            dirtyFlags = 0x2;
        }
        cardContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
