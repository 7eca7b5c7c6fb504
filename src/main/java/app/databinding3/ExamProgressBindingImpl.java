/*
 * Binds a layout to the nine view fields of PracticeQuestionsBinding. The static sViewsWithIds
 * table maps each view id to a slot in the ten-entry array that ViewDataBinding.mapBindings fills
 * from the root. The private constructor casts slots 1 to 9 into the superclass and keeps slot 0,
 * a MaterialCardView absent from the table, for itself. With no variables and no observed fields,
 * the binding cycle only sets mDirtyFlags to 1 in invalidateAll, clears it in executeBindings and
 * reports it in hasPendingBindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.R;

public class ExamProgressBindingImpl extends PracticeQuestionsBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each index here must stay under the 10 slots that mapBindings allocates, or it would
        // point outside the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.childLayout, 1);
        sViewsWithIds.put(R.id.date_tv, 2);
        sViewsWithIds.put(R.id.progress_tv, 3);
        sViewsWithIds.put(R.id.progress_pb, 4);
        sViewsWithIds.put(R.id.today, 5);
        sViewsWithIds.put(R.id.arrow_iv, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.child, 8);
        sViewsWithIds.put(R.id.loadingLayout, 9);
    }
    private final MaterialCardView cardView;

    /**
     * All bits are set at first. The constructor's invalidateAll replaces this with 1, and only
     * executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1L;

    public ExamProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ExamProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 6 goes first and
        // slot 1 third, so editing either list means rechecking every cast.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[7]
                , (LinearLayout) bindings[9]
                , (ProgressBar) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        this.cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
