/*
 * Maps the dialog's root and three id-tagged views (title, animation, subtitle) into a four-slot
 * array, and hands slots 1 to 3 to SubmissionBaseBinding2 in constructor order. There are no
 * variables or includes, so the only state is a single dirty bit. invalidateAll sets it and
 * schedules a pass, executeBindings clears it, and hasPendingBindings reads it under the same
 * lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.test.databinding.SubmissionBaseBinding2;
import com.dornerio.tbapp.R;

/**
 * Binding of layout fragment_test_submission_animation_dialog: the views of SubmissionBaseBinding2 in its order, no variables.
 */
public class SubmissionBindingImpl2 extends SubmissionBaseBinding2 {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The numbers are array slots, not positions in the layout. Slot 0 is the root, so the
        // three views take 1 to 3, and each number must match the cast the constructor applies to
        // that slot.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.animation_view, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
    }

    private long mDirtyFlags = -1L;

    public SubmissionBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SubmissionBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (com.airbnb.lottie.LottieAnimationView) bindings[2],
                (TextView) bindings[3]);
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
