/*
 * Maps the inflated like/dislike strip into its three view fields and keeps one dirty flag for the
 * data binding runtime. The public constructor has mapBindings walk the root's tree into a
 * four-slot array. The private constructor hands slots 1 to 3 to the base class and takes the root
 * from slot 0. invalidateAll then schedules one executeBindings, which only clears the flag
 * because the layout binds no variables.
 */
package app.doubt.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout feedback_image_solution_layout: the root in slot 0, then the views and included layouts in the order
 * of the base's fields; no variables.
 */
public class FeedbackImageSolutionLayoutBinding extends EmiHowItWorksBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each view id maps to the slot its view lands in, and these numbers must match the
        // indexes the private constructor reads.
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.dislike_button, 1);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.like_button, 2);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.moderator_actions, 3);
    }

    @NonNull
    private final View rootView;

    private long dirtyFlags = -1L;

    public FeedbackImageSolutionLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 is the top slot, 3, plus one; a new slot without a larger count would fall
        // outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private FeedbackImageSolutionLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (View) bindings[2]
                , (View) bindings[3]
        );
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
