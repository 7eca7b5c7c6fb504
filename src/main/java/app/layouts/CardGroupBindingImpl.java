/*
 * Builds a CardGroupBinding from an inflated view tree. The static table maps eight view IDs to
 * array slots 1 to 8. The public constructor asks the data binding library to collect the tree
 * into a nine-slot array, and the private constructor casts each slot into the base fields. No
 * layout variables exist, so the binding cycle only moves dirtyFlags between set and cleared.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.ui.R;

public class CardGroupBindingImpl extends CardGroupBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These slot numbers must match the indices cast in the private constructor; slot 0 is
        // left for the root.
        sparseIntArray.put(R.id.mainCard, 1);
        sparseIntArray.put(R.id.cardBg, 2);
        sparseIntArray.put(R.id.groupName_TV, 3);
        sparseIntArray.put(R.id.totalExams_TV, 4);
        sparseIntArray.put(R.id.selectedCardHolder, 5);
        sparseIntArray.put(R.id.selectedGroupName_TV, 6);
        sparseIntArray.put(R.id.selectedTotalExams_TV, 7);
        sparseIntArray.put(R.id.bottom_arrow, 8);
    }

    public CardGroupBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // Nine is one root slot plus the eight mapped IDs. mapBindings runs before any field is
        // assigned.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private CardGroupBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Arguments follow the base constructor's order, not slot order: bottomArrow comes from
        // slot 8 and mainCard from slot 1.
        super(dataBindingComponent, view, 0, (ImageView) views[8], (ConstraintLayout) views[2], (TextView) views[3], (MaterialCardView) views[1], (ConstraintLayout) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[4]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.rootLayout = constraintLayout;
        // The root's tag is cleared only after mapBindings has read it, and setRootTag then links
        // this binding to the view.
        constraintLayout.setTag(null);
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
