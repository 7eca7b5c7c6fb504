/*
 * Finds five views of a feedback form (an animation, a message, a container, a list and a footer)
 * and hands them to LottieListBinding. mapBindings fills a six-slot array from the id table, and
 * the constructor then clears the root's tag, registers the binding and marks it dirty. Rebinds
 * evaluate nothing and only reset the flag.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.lorvelin.LottieListBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.dornerio.tbapp.R;

/**
 * Binding of layout layout_super_feedback_form: the views of LottieListBinding in its order, no variables.
 */
public class LayoutSuperFeedbackFormBinding extends LottieListBinding {
    /**
     * animation_view goes to 1, message_text to 2, container_layout to 3, item_list to 4 and
     * footer_text to 5, with the root in 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.animation_view, 1);
        sViewsWithIds.put(R.id.message_text, 2);
        sViewsWithIds.put(R.id.container_layout, 3);
        sViewsWithIds.put(R.id.item_list, 4);
        sViewsWithIds.put(R.id.footer_text, 5);
    }

    private long mDirtyFlags = -1L;

    public LayoutSuperFeedbackFormBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 is the five mapped views plus the root, and it must exceed the highest slot
        // used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutSuperFeedbackFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 5 are both TextView, so swapping message_text and footer_text in the id
        // table would pass the casts but reverse the two texts in the superclass.
        super(bindingComponent, root, 0,
                (LottieAnimationView) bindings[1],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[3],
                (RecyclerView) bindings[4],
                (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    /**
     * Always returns false, consistent with the 0 observable fields passed to the base
     * constructor, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
