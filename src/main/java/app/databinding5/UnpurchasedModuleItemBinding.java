/*
 * Binds an unpurchased-module item layout. The public constructor collects seven view slots with
 * ViewDataBinding.mapBindings, and the private constructor passes the root and six mapped views to
 * the superclass. Only the bundle variable is accepted, through setVariable or setBundle, which
 * stores it without marking anything dirty. executeBindings binds nothing and only clears the
 * flags that invalidateAll set.
 */
package app.databinding5;

import app.valtara.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;

public class UnpurchasedModuleItemBinding extends TestInactiveBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable private static final android.util.SparseIntArray viewsWithIds;
    /**
     * Starts at -1 so the binding counts as pending from construction until the first
     * executeBindings, even after invalidateAll replaces the value with 4.
     */
    private long mDirtyFlags = -1L;

    public UnpurchasedModuleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    @Override
    public void setBundle(@Nullable UnpurchasedCourseModuleListBundle UnpurchasedCourseModuleListBundle) {
        mBundle = UnpurchasedCourseModuleListBundle;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }

        requestRebind();
    }

    private UnpurchasedModuleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout; the other casts follow the superclass parameter
        // order, so bindings[6] (bottom_divider) comes second and bindings[3] (test_title_tv)
        // comes sixth.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (View)bindings[6], (ImageView)bindings[2], (androidx.constraintlayout.widget.ConstraintLayout)bindings[1], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[5]);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.item_cl, 1);
        viewsWithIds.put(R.id.imageView7, 2);
        viewsWithIds.put(R.id.test_title_tv, 3);
        viewsWithIds.put(R.id.test_date_tv, 4);
        viewsWithIds.put(R.id.type_text, 5);
        viewsWithIds.put(R.id.bottom_divider, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the bundle id; any other id is reported as unhandled so the caller
        // can tell the two cases apart.
        if (BR.bundle == variableId) {
            setBundle((UnpurchasedCourseModuleListBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
