/*
 * Binds a test card layout by mapping seven slots from mapBindings into TestCardBaseBinding: slot
 * 0 is the root ConstraintLayout and slots 1 to 6 are the registered views. The constructor passes
 * them in the parent's order, so slot 6 (divider) comes second and slot 1 (test icon) fifth. After
 * construction the binding is dirty once, and with no variables or observed fields,
 * executeBindings only clears that flag.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class TestCardBinding2 extends TestCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    public TestCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TestCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,(ConstraintLayout)bindings[0]
                ,(View) bindings[6]
                ,(ImageView) bindings[4]
                ,(TextView) bindings[3]
                ,(AppCompatImageView) bindings[1]
                ,(TextView) bindings[2]
                ,(TextView) bindings[5]
        );
        this.mDirtyFlags = -1L;
        // rootLayout is the inherited field set by the super call.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: construction sets the flag to -1L, this call narrows it to 1, and the next
            // executeBindings sets it to 0, so hasPendingBindings then returns false.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.test_icon_iv, 1);
        sViewsWithIds.put(R.id.test_title_tv, 2);
        sViewsWithIds.put(R.id.ques_paper_count_TV, 3);
        sViewsWithIds.put(R.id.goAheadButton_IV, 4);
        sViewsWithIds.put(R.id.tests_count_tv, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
