/*
 * Binds a test row layout that has no variables, so it only exposes its views and tracks pending
 * rebinds. mapBindings fills 5 slots. Slot 0 becomes rootLayout, and slots 1 to 4 go to
 * TestItemBindingBase in that type's parameter order.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;

public class TestItemBinding extends TestItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.goto_iv is slot 3 and is passed as the gotoIcon ImageView. Slot 0
        // needs no entry because the constructor takes it as rootLayout.
        sViewsWithIds.put(R.id.imageView7, 1);
        sViewsWithIds.put(R.id.test_title_tv, 2);
        sViewsWithIds.put(R.id.goto_iv, 3);
        sViewsWithIds.put(R.id.bottom_divider, 4);
    }

    /**
     * All bits are set until invalidateAll sets 0x1; executeBindings then resets the value to 0.
     */
    private long mDirtyFlags = -1L;

    public TestItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private TestItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on rootLayout before setRootTag puts this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
