/*
 * Binds a layout with no variables to a frame container, an index text, a review-mark image and a
 * question text under a relative-layout root. The public constructor has mapBindings fill a
 * five-slot array from VIEW_IDS. The private constructor passes slots 1 to 4, in slot order, to
 * the superclass and keeps the root. A dirty flag guarded by this object's lock records whether a
 * rebind is pending. It is set by invalidateAll and cleared by executeBindings.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuestionLabelBinding extends FrameCardBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slots 1 to 4; slot 0 is the root, so mapBindings gets 5.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.question_label, 1);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.question_label_index, 2);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.question_label_review_mark, 3);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.question_text, 4);
    }

    /**
     * Slot 0, held here because none of the superclass parameters takes the root.
     */
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public QuestionLabelBinding(DataBindingComponent bindingComponent, View componentRoot) {
        this(bindingComponent, componentRoot, mapBindings(bindingComponent, componentRoot, 5, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Without variables there is nothing to apply, so only the flag is reset.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // Schedules executeBindings through the base class once the flag is set.
        requestRebind();
    }

    private QuestionLabelBinding(DataBindingComponent bindingComponent, View componentRoot, Object[] bindings) {
        // The casts must match the view types in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, componentRoot, 0, (FrameLayout)bindings[1], (TextView)bindings[2], (ImageView)bindings[3], (TextView)bindings[4]);
        // Replaced with 1 when invalidateAll runs below.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the plain tag on the root before setRootTag attaches this binding to it.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(componentRoot);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable is registered.
        return false;
    }
}
