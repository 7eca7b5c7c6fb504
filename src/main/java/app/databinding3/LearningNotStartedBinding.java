/*
 * Binds a layout shown before learning starts: a title, an image, a message and a MaterialButton
 * under a ConstraintLayout root. The views are exposed as typed references and no data is bound to
 * them. mapBindings fills five slots and the private constructor casts them into the superclass in
 * its parameter order, keeping slot 0 as rootLayout. A locked dirtyFlags value ties invalidateAll,
 * hasPendingBindings and executeBindings together.
 */
package app.databinding3;

import android.view.View;

import com.dornerio.tbapp.R;

public class LearningNotStartedBinding extends LearningNotStartedBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // Listed order sets slot numbers 1 to 4; these are array indexes, not resource ids.
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.learning_not_started_iv, 2);
        sViewsWithIds.put(R.id.not_started_learning_tv, 3);
        sViewsWithIds.put(R.id.start_learning_mb, 4);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

        /**
         * -1 keeps every bit set, so a new binding reports pending work.
         */
        private long dirtyFlags = -1;

    public LearningNotStartedBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 5 slots: the root and four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
        private LearningNotStartedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the title, is passed last and slot 2, the image, first, because the order
        // follows the superclass constructor rather than the array.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called at the end of construction so the first scheduled pass runs after every field is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
