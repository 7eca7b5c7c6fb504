/*
 * Maps an inflated review item into a seven-slot array, casts the six id-mapped views, from the
 * card to the rating bar, for the base class, then marks itself dirty so a rebind is scheduled. A
 * dirty flag under the instance lock is the only state, and with no variables a rebind does
 * nothing but clear it.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import app.databinding2.StudentReviewBaseBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout tbselect_student_reviews_item: the views of StudentReviewBaseBinding in its order, no variables.
 */
public class TbselectStudentReviewsItemBinding extends StudentReviewBaseBinding {
    /**
     * The slot order here sets which base-class parameter gets each view; slot 1 is the card and
     * slot 6 the rating bar.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tbselect_student_reviews_cv, 1);
        sViewsWithIds.put(R.id.student_image_iv, 2);
        sViewsWithIds.put(R.id.student_name_text, 3);
        sViewsWithIds.put(R.id.course_text, 4);
        sViewsWithIds.put(R.id.course_name_text, 5);
        sViewsWithIds.put(R.id.rating_bar, 6);
    }

    /**
     * The initial -1 makes the binding count as pending until the flag is reset.
     */
    private long mDirtyFlags = -1L;

    public TbselectStudentReviewsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven is the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TbselectStudentReviewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (RatingBar) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Ties the binding to the root view so the view can return it later.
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
        // Returns false for any id, since none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
