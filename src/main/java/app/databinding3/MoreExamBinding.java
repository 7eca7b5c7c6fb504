/*
 * Binds a CardView layout holding a ConstraintLayout, two TextViews and an arrow ImageView. The
 * public constructor lets mapBindings collect five views: the card at slot 0 and the four
 * id-matched views at slots 1 to 4. The private constructor passes those four to
 * BannerItemBinding, keeps the card, tags the root and schedules a first pass. There are no
 * variables or observed fields, so a binding pass only clears the dirty flags.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class MoreExamBinding extends BannerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.more_exam_cl, 1);
        sViewsWithIds.put(R.id.show_more_exam_tv, 2);
        sViewsWithIds.put(R.id.all_exams_tv, 3);
        sViewsWithIds.put(R.id.next_arrow_iv, 4);
    }
    private final androidx.cardview.widget.CardView card;

    public MoreExamBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MoreExamBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the superclass's parameter order: 3, 1, 4, 2. A wrong index to
        // a different type throws ClassCastException at the cast. Swapping slots 2 and 3, both
        // TextViews, would silently bind the wrong text.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            );
        this.card = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag mapBindings used to locate the card.
        this.card.setTag(null);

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
    // pending rebind flags; all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
