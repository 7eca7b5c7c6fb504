/*
 * Resolves three views by id into slots 1 to 3 and casts them to text, image and card types for
 * the base class; pending work is tracked with one dirty bit that only invalidation sets.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout pyp_search_exam_card: the views of CardItemBindingBase in its order, no variables.
 */
public class ExamCardBinding extends CardItemBindingBase {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids come from com.dornerio.tbapp.R, not the test module's R; the slot numbers must
        // line up with the constructor's casts.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.card_view, 3);
    }

    private long mDirtyFlags = -1L;

    public ExamCardBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus the three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ExamCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ImageView) bindings[2],
                (MaterialCardView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root so it can later be looked up from the view.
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
        // Returns false for every id, since this binding accepts no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
