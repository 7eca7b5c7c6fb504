/*
 * Maps an inflated view tree into a thirteen-slot array, casts the twelve id-mapped views in slot
 * order and passes them to the base class, then marks itself dirty to schedule a rebind. The only
 * state is a dirty flag read and written under the instance lock. Because no variables exist,
 * executing the bindings only resets that flag to zero, after which hasPendingBindings reports
 * false.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding2.StudentsBindingBase;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.customviews.StudentsImgsCircleView;

/**
 * Binding of layout tbselect_download_selection_proof_item: the views of StudentsBindingBase in its order, no variables.
 */
public class TbselectDownloadSelectionProofItemBinding extends StudentsBindingBase {
    /**
     * Slot numbers 1 through 12 match the cast order in the private constructor; renumbering one
     * entry without the other passes the wrong view or breaks a cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.avatar_one, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.avatar_two, 4);
        sViewsWithIds.put(R.id.avatar_three, 5);
        sViewsWithIds.put(R.id.chip_layout, 6);
        sViewsWithIds.put(R.id.count_layout, 7);
        sViewsWithIds.put(R.id.count_view, 8);
        sViewsWithIds.put(R.id.subtitle_view, 9);
        sViewsWithIds.put(R.id.students_circle_view, 10);
        sViewsWithIds.put(R.id.footer_view, 11);
        sViewsWithIds.put(R.id.action_view, 12);
    }

    private long mDirtyFlags = -1L;

    public TbselectDownloadSelectionProofItemBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the root in slot 0 plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private TbselectDownloadSelectionProofItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings leaves a slot null when its id is absent from the tree, and casting null
        // passes null on to the base class.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (LinearLayout) bindings[6],
                (ConstraintLayout) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (StudentsImgsCircleView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting one bit is enough, because hasPendingBindings only tests for nonzero.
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
        // No variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
