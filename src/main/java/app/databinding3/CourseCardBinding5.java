/*
 * Binds a card layout whose root LinearLayout contains an included shadow layout and three views
 * found by id, with no variables. mapBindings fills a five-slot array, and the private constructor
 * splits it among the parent's three views, the included binding and the root. Because the shadow
 * is a separate binding, invalidateAll, hasPendingBindings and executeBindings each forward to it,
 * so the card counts as dirty, and is rebound, whenever the include is.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

import app.layouts.SingleViewOnlyBinding;

public class CourseCardBinding5 extends TextAndButtonBinding  {

    /**
     * Five slots: the root at 0, the include at 1, and the id-mapped views at 2 to 4.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDE_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    private static final android.util.SparseIntArray VIEW_ID_INDICES;
    // included layout and view ids with their slots in the bindings array
    static {
        // Index 0 places the include under the view in slot 0, the root; its layout name and
        // resource put its binding into slot 1.
        INCLUDE_LAYOUTS.setIncludes(0, 
            new String[] {"include_card_top_shadow"},
            new int[] {1},
            new int[] {R.layout.include_card_top_shadow});
        VIEW_ID_INDICES = new android.util.SparseIntArray();
        VIEW_ID_INDICES.put(com.dornerio.tbapp.R.id.moduleNameTv, 2);
        VIEW_ID_INDICES.put(com.dornerio.tbapp.R.id.viewCourseTv, 3);
        VIEW_ID_INDICES.put(com.dornerio.tbapp.R.id.courseNameTv, 4);
    }

    private final android.widget.LinearLayout rootLayout;

    private final SingleViewOnlyBinding topShadowBinding;

    private long mDirtyFlags = -1L;
    public CourseCardBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDE_LAYOUTS, VIEW_ID_INDICES));
    }
    private CourseCardBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The parent takes its views in its own order, so slots 4, 2 and 3 are passed rather than
        // 2, 3, 4.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[3]
        );
        this.topShadowBinding = (SingleViewOnlyBinding) bindings[1];
        // Makes this binding the include's container, so rebind requests from the shadow layout go
        // through this binding.
        setContainedBinding(this.topShadowBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs any pending work on the include in the same pass.
        ViewDataBinding.executeBindingsOn(topShadowBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topShadowBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        topShadowBinding.invalidateAll();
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
