/*
 * Owns four views of a dialog layout as public final fields, taken by id from the mapped array. It
 * also keeps a dirty flag that the base class uses to decide when to run a pass. Construction
 * fills the fields, tags the root with this binding and invalidates. The pass clears the flag and
 * writes nothing, and every variable id is rejected.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

/**
 * Binds the request-a-call success sheet (request_a_call_success_dialog_fragment): the sheet's
 * container, the sub heading, the curriculum download button and the close image.
 */
public class DialogBaseBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts, and it is passed to mapBindings as is.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Filled in the static block below, with ids mapped to slots 1 to 4.
     */
    private static final SparseIntArray viewsWithIds;

    public final ConstraintLayout reqCallSuccessDialogCl;
    public final TextView subHeadingView;
    public final TextView downloadCurriculumButton;
    public final ImageView imageView;

    /**
     * Starts with all bits set, so a pass counts as pending until the first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // The ids come from the select package's R class, and the slot order here fixes which
        // array index each field reads.
        viewsWithIds.put(R.id.req_call_success_dialog_cl, 1);
        viewsWithIds.put(R.id.sub_heading_view, 2);
        viewsWithIds.put(R.id.download_curriculum_button, 3);
        viewsWithIds.put(R.id.image_view, 4);
    }

    public DialogBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Uses a size of 5 for the root plus four ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewsWithIds));
    }

    private DialogBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // The 0 means there are no observable fields to track.
        super(bindingComponent, view, 0);
        this.reqCallSuccessDialogCl = (ConstraintLayout) boundViews[1];
        this.subHeadingView = (TextView) boundViews[2];
        this.downloadCurriculumButton = (TextView) boundViews[3];
        this.imageView = (ImageView) boundViews[4];
        ((View) boundViews[0]).setTag(null);
        // Puts this binding in the root's tag after the layout tag at slot 0 has been cleared.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag, and nothing else happens since no expression is bound.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns from inside the lock, so the read is consistent with writes made under the
            // same lock.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit this class uses, and requestRebind then schedules the pass.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, so no variable can be set through this binding.
        return false;
    }
}
