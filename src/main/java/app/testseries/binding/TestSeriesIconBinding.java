/*
 * Binds a layout whose constraint layout root nests a constraint layout, two linear layouts, an
 * image view and five text views. mapBindings walks the root once into a ten-slot array. Nine
 * child views are cast and passed to the superclass, and the root is kept in a private field.
 * Construction ends with invalidateAll, and the rebind it schedules only clears the dirty flag.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.base_test_series_module.R;

public class TestSeriesIconBinding extends ItemSectionBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.icon_cl, 1);
        viewIdToIndex.put(R.id.icon_ll, 2);
        viewIdToIndex.put(R.id.icon_iv, 3);
        viewIdToIndex.put(R.id.title_tv, 4);
        viewIdToIndex.put(R.id.total_test_tv, 5);
        viewIdToIndex.put(R.id.free_test_count_tv, 6);
        viewIdToIndex.put(R.id.language_info, 7);
        viewIdToIndex.put(R.id.syllabus_info_tooltip_ll, 8);
        // Nine ids take slots 1 to 9 and the root takes slot 0, giving the array size of 10 used
        // below.
        viewIdToIndex.put(R.id.syllabus_info_tooltip_tv, 9);
    }
    // views
    private final ConstraintLayout rootLayout;

    public TestSeriesIconBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdToIndex));
    }
    private TestSeriesIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's parameter order, not slot order. Slot 6, the free test
        // count text, comes first, and slots 4 and 5, the title and total test texts, come last.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // The root is not among the views passed to the superclass, so this class keeps its own
        // reference before clearing the root's tag.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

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
            dirtyFlags = 0x0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
