/*
 * Binds a courses layout under a linear layout root: a Compose view, a course recycler, a view-all
 * block and its label are located by id into a five-slot array. The private constructor passes
 * slots 1 to 4 to the superclass and keeps the root linear layout itself. The layout has no
 * variables, so rebinding only clears dirtyFlags.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.tb_super.R;

public class CoursesFragmentBinding extends ListComposeBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    static {
        // Slot numbers here must match the casts in the private constructor; for example,
        // view_all_courses_tv goes to slot 4, which is cast to TextView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.composeView, 1);
        viewIdMap.put(R.id.courses_rv, 2);
        viewIdMap.put(R.id.view_all_cl, 3);
        viewIdMap.put(R.id.view_all_courses_tv, 4);
    }
    // views
    private final LinearLayout rootLayout25;

    private long dirtyFlags = -1L;

    public CoursesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return  (dirtyFlags != 0) ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private CoursesFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[1], (RecyclerView) bindings[2], (ConstraintLayout) bindings[3], (TextView) bindings[4]);
        this.rootLayout25 = (LinearLayout) bindings[0];
        this.rootLayout25.setTag(null); 
        // root names the constructor's View parameter here, which shadows any field of that name.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
