/*
 * Binds the faculty card layout to FacultyCardBinding. mapBindings fills a nine-slot array with
 * the MaterialCardView root at slot 0 and eight id-mapped views, and the private constructor casts
 * and reorders them for the base constructor. The root is kept privately as cardView. With no
 * variables or observable fields, the dirty flag is the only state.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.base_tb_super.R;

public class FacultyCardBindingImpl extends FacultyCardBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots are numbered in the order listed, so image_parent_cv is slot 1 and parent_cv is
        // slot 2; both are passed on as CardViews.
        viewsWithIds.put(R.id.image_parent_cv, 1);
        viewsWithIds.put(R.id.parent_cv, 2);
        viewsWithIds.put(R.id.faculty_image_iv, 3);
        viewsWithIds.put(R.id.instructor_name, 4);
        viewsWithIds.put(R.id.coaching_name_tv, 5);
        viewsWithIds.put(R.id.selection_tv, 6);
        viewsWithIds.put(R.id.divider, 7);
        viewsWithIds.put(R.id.lessons_list_rv, 8);
    }
    private long dirtyFlags = -1L;
    private final MaterialCardView cardView;

    public FacultyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }
    private FacultyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor, not the slots; for example, slot 5,
        // coaching_name_tv, goes first as coachingNameTv.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (View) bindings[7]
            , (ImageView) bindings[3]
            , (CardView) bindings[1]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[8]
            , (CardView) bindings[2]
            , (TextView) bindings[6]
            );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1, so hasPendingBindings reports true until the first
        // executeBindings sets the flag to 0.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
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
