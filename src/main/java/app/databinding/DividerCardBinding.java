/*
 * Binds a card made of four edge dividers, an icon and a title under a ConstraintLayout root, with
 * no data variables. The public constructor collects a seven-slot array, the root at 0 and the six
 * ids at 1 to 6. The private constructor casts all seven views, root included, and hands them to
 * the superclass. Each rebind only clears a dirty flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_study_module.R;

public class DividerCardBinding extends ViewGroupBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.topDivider, 1);
        viewIdIndex.put(R.id.bottomDivider, 2);
        viewIdIndex.put(R.id.startDivider, 3);
        viewIdIndex.put(R.id.endDivider, 4);
        viewIdIndex.put(R.id.iconIv, 5);
        viewIdIndex.put(R.id.titleTv, 6);
    }

    public DividerCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the root plus six ids; the count has to reach the largest index, 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdIndex));
    }
    private DividerCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass order rather than slot order: bottomDivider (2), endDivider (4),
        // iconIv (5), root (0), startDivider (3), titleTv (6), topDivider (1).
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            );
        // Clears the tag on the view held in the inherited contentLayout field; setRootTag then
        // attaches this binding to the root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag: with no variables there is nothing to push into the views, and
            // hasPendingBindings returns false after this.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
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
