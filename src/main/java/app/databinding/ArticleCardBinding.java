/*
 * Binds an inflated card layout to typed view references, with no data variables. The public
 * constructor has the library walk the view tree once through mapBindings and fill an 11-slot
 * array: slot 0 is the root and slots 1 to 10 come from the id table below. The private
 * constructor casts each slot and hands the views to the superclass. After construction the
 * binding only tracks one dirty flag: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and nothing is ever written into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_study_module.R;

public class ArticleCardBinding extends ProgressCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; a view whose id is not listed here gets
     * no slot.
     */
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.mainImageCv, 1);
        viewIdIndex.put(R.id.mainIv, 2);
        viewIdIndex.put(R.id.titleTv, 3);
        viewIdIndex.put(R.id.menuIv, 4);
        viewIdIndex.put(R.id.progressCl, 5);
        viewIdIndex.put(R.id.progressPb, 6);
        viewIdIndex.put(R.id.subTitleTv, 7);
        viewIdIndex.put(R.id.divider, 8);
        viewIdIndex.put(R.id.groupTitleTv, 9);
        viewIdIndex.put(R.id.bookmarkIv, 10);
    }

    public ArticleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the root plus the ten ids above, so the count must reach the highest index, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdIndex));
    }
    private ArticleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's parameter order, not in slot order: bookmarkIv (slot
        // 10) is passed first and the root (slot 0) ninth. Each cast throws ClassCastException if
        // the layout holds a view of another type at that id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tag this view carried for mapping, then setRootTag attaches this
        // binding to the root so it can be fetched from the view later.
        this.progressCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 sets every bit, so the binding reports pending work even before the constructor's
     * invalidateAll narrows the flag to 1.
     */
    private long dirtyFlags = -1;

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
            dirtyFlags = 1;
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
