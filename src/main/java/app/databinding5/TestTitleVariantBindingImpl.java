/*
 * Binds the variant test title row, which has ids but no expressions or variables. mapBindings
 * fills a 5-slot array from the id table, and the constructor passes each slot to
 * TestTitleVariantBaseBinding by parameter position. The root ConstraintLayout is slot 0. Rebind
 * passes only clear the dirty flag, so the binding offers typed access to the row's views.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;

public class TestTitleVariantBindingImpl extends TestTitleVariantBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and has no entry, so 4 ids plus the root give the count 5 for
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView7, 1);
        sViewsWithIds.put(R.id.test_title_tv, 2);
        sViewsWithIds.put(R.id.goto_iv, 3);
        sViewsWithIds.put(R.id.bottom_divider, 4);
    }
    // bit set of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public TestTitleVariantBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TestTitleVariantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.test_title_tv is put at 2, so bindings[2] is cast to TextView and passed
        // as testTitleText.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // rootLayout is slot 0, the inflated root; its tag is cleared before setRootTag records
        // this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one pending bit; executeBindings clears it without touching any view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
