/*
 * Binds an eight-slot test row with a RelativeLayout root in slot 0 and seven views found by id in
 * slots 1 to 7. These are two LinearLayouts, three TextViews and two ImageViews, all handed to
 * TwoColumnBinding. The root is not among the base's arguments, so it is kept in a private field
 * of its own. Nothing is bound to data, so the methods only maintain mDirtyFlags around scheduled
 * passes.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public class TestItemBinding2 extends TwoColumnBinding {

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private  final RelativeLayout rootLayout;


    public TestItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indices 0 to 7; test_onClick at slot 7 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TestItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // TwoColumnBinding's parameter list sets the argument order, so the slots are passed as 6,
        // 5, 1, 3, 2, 7, 4.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.passTitleTv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.test_icon, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.test_heading, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.test_subheading, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.linear_layout_test, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.linear_layout_description, 6);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.test_onClick, 7);
    }
    
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings only compares the flag with zero, so the 0x2 written here
                // means pending just as 0x1 would.
                mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
