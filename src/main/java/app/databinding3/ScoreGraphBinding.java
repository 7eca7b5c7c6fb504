/*
 * Binds a ConstraintLayout with fourteen looked-up views: six plain Views paired with six
 * TextViews, another plain View and a RecyclerView. All of them go to the base class, and so does
 * the root, which the base keeps as contentLayout and whose tag is cleared after the super call.
 * No variables are bound, so binding work reduces to setting and clearing a dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class ScoreGraphBinding extends CourseDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 7 hold the Views zero to five and slots 8 to 13 hold their TextViews, so each
     * TextView sits at its View's slot plus 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vertical_divider, 1);
        sViewsWithIds.put(R.id.zero, 2);
        sViewsWithIds.put(R.id.one, 3);
        sViewsWithIds.put(R.id.two, 4);
        sViewsWithIds.put(R.id.three, 5);
        sViewsWithIds.put(R.id.four, 6);
        sViewsWithIds.put(R.id.five, 7);
        sViewsWithIds.put(R.id.zero_tv, 8);
        sViewsWithIds.put(R.id.one_tv, 9);
        sViewsWithIds.put(R.id.two_tv, 10);
        sViewsWithIds.put(R.id.three_tv, 11);
        sViewsWithIds.put(R.id.four_tv, 12);
        sViewsWithIds.put(R.id.five_tv, 13);
        sViewsWithIds.put(R.id.graph_view_rv, 14);
    }
    private long dirtyFlags = -1;

    public ScoreGraphBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root at 0 plus ids 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ScoreGraphBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in its own order, not by slot: five at 7 and five_tv at
        // 13 come first, then four at 6 and four_tv at 12, then the root and the RecyclerView at
        // 14. Swapping a View slot with a TextView slot would fail its cast.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // The root reaches this class only through the base field, so its tag is cleared there
        // once super returns.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
