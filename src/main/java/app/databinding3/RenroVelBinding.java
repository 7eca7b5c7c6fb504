/*
 * Binds a layout with a ConstraintLayout root, a ScrollView that contains an included state
 * layout, and six views found by id. mapBindings fills nine slots, and the private constructor
 * splits them among the parent's views, the included binding and the two containers this class
 * keeps itself. It declares one local field and invalidates with 2L. The included binding is
 * invalidated, checked for pending work and executed together with this one.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class RenroVelBinding extends GuidelinesBinding  {

    /**
     * Nine slots: root at 0, ScrollView at 1, loading view at 2, the include at 3, and ids at 4 to
     * 8.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDE_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    private static final android.util.SparseIntArray VIEW_ID_INDICES;
    // included layout and view ids with their slots in the bindings array
    static {
        // Index 1 puts the include inside the ScrollView, the view in slot 1, and stores its
        // binding in slot 3.
        INCLUDE_LAYOUTS.setIncludes(1, 
            new String[] {"layout_live_quiz_state"},
            new int[] {3},
            new int[] {R.layout.layout_live_quiz_state});
        VIEW_ID_INDICES = new android.util.SparseIntArray();
        VIEW_ID_INDICES.put(R.id.loading_state, 2);
        VIEW_ID_INDICES.put(R.id.guideline1, 4);
        VIEW_ID_INDICES.put(R.id.guideline2, 5);
        VIEW_ID_INDICES.put(R.id.quiz_ends_in_tv, 6);
        VIEW_ID_INDICES.put(R.id.start_quiz_btn, 7);
        VIEW_ID_INDICES.put(R.id.close_iv, 8);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private final android.widget.ScrollView scrollView;

    private long mDirtyFlags = -1L;
    public RenroVelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDE_LAYOUTS, VIEW_ID_INDICES));
    }
    private RenroVelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The 1 is the local field count passed to ViewDataBinding; the views follow the parent's
        // parameter order, starting with the close image at slot 8.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (DetailedCardBinding) bindings[3]
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[7]
        );

        // Registers the included quiz state. It must run after super has assigned renroVelState.
        setContainedBinding(this.renroVelState);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[1];
          // The ScrollView is kept as a field as well, and its layout tag is cleared like the
          // root's.
          this.scrollView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(renroVelState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (renroVelState.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 1, value 2; any non-zero value makes hasPendingBindings return true until
            // executeBindings resets it.
            mDirtyFlags = 2L;
        }
        // Also invalidates the include, so both report pending work until the next pass.
        renroVelState.invalidateAll();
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
