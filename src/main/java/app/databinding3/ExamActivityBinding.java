/*
 * Binds an activity layout that holds a FrameLayout and an included toolbar layout, which has its
 * own binding. Calls on this binding forward to that inner binding: invalidateAll invalidates it,
 * executeBindings runs its pending bindings, and hasPendingBindings reports the inner binding's
 * state as well as this one's.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class ExamActivityBinding extends BaseExamBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3); 
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // Declares that the root, slot 0, contains an include tagged toolbar_default, so
        // mapBindings stores that layout's binding in slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar_default"}, new int[] {1}, new int[] {R.layout.toolbar_default});
        sViewsWithIds.put(R.id.exam_activity_fl, 2);
    }
    
    private long dirtyFlags = -1L;
    
    private final ConstraintLayout rootLayout;
    
    public ExamActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(toolbarDefault);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags != 0L) return true;
        }
        if(toolbarDefault.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks this binding dirty. This class sets 2 rather than 1, and
            // only zero versus non-zero is tested here.
            this.dirtyFlags = 2L;
        }
        toolbarDefault.invalidateAll();
        requestRebind();
    }

    private ExamActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 1, (FrameLayout) objects[2]
            , (ToolbarActivityBinding) objects[1]
            );
        this.rootLayout = (ConstraintLayout) objects[0] ;
        this.rootLayout.setTag(null);
        // Registers the toolbar binding as contained in this one.
        setContainedBinding(toolbarDefault);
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
