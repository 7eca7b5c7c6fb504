/*
 * Binds a practice list item: a ConstraintLayout root holding two cards with inner layouts, a logo
 * image, text views and two buttons, with no variables. mapBindings fills an eleven-slot array,
 * and the private constructor passes the slots to the superclass in that class's own parameter
 * order. invalidateAll then requests a rebind, and executeBindings only clears the flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.R;

public class PracticeItemBinding extends BasePracticeItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.practice_item_cv, 1);
        sViewsWithIds.put(R.id.practice_item_cl, 2);
        sViewsWithIds.put(R.id.practice_logo_cv, 3);
        sViewsWithIds.put(R.id.practice_logo_cl, 4);
        sViewsWithIds.put(R.id.practice_logo_iv, 5);
        sViewsWithIds.put(R.id.entity_type_tv, 6);
        sViewsWithIds.put(R.id.name_header_tv, 7);
        sViewsWithIds.put(R.id.questions_count_tv, 8);
        sViewsWithIds.put(R.id.okay_btn, 9);
        sViewsWithIds.put(R.id.ignore_btn, 10);
    }

    private long dirtyFlags = -1L;

    public PracticeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private PracticeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The arguments follow the superclass's parameter order, not slot order. For example, slot
        // 6 (entity_type_tv) comes first and slot 0, the root, comes last, so a change to the id
        // table must be matched here.
        super(bindingComponent, view, 0, (TextView) objects[6], (TextView) objects[10], (TextView) objects[7], (MaterialButton) objects[9], (ConstraintLayout) objects[2], (MaterialCardView) objects[1], (ConstraintLayout) objects[4], (MaterialCardView) objects[3], (ImageView) objects[5], (TextView) objects[8], (ConstraintLayout) objects[0]);
        // Clears the tag on the superclass's rootLayout, then tags the view passed in with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
