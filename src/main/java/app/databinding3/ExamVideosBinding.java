/*
 * Maps an exam-videos screen onto RecyclerTwoViewBinding: a list, two plain views and a toolbar
 * include at slot 3. The constructor casts the 5-slot array from mapBindings and links the toolbar
 * binding as a child. The dirty-flag methods then keep this binding and the toolbar in step.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class ExamVideosBinding extends RecyclerTwoViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Five slots. Only the toolbar at slot 3 is registered as an include, so mapBindings
        // builds a binding object for that slot alone.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0,
            new String[] {"toolbar_exam_videos"},
            new int[] {3},
            new int[] {R.layout.toolbar_exam_videos});
        // include_no_videos and include9 are mapped by id, not as includes, so slots 1 and 2 hold
        // plain Views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.include_no_videos, 1);
        viewsWithIds.put(R.id.include9, 2);
        viewsWithIds.put(R.id.exam_video_list_rv, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public ExamVideosBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ExamVideosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in base-parameter order: the list from 4, then views 2 and 1, then the
        // toolbar binding from 3.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[4]
            , (View) bindings[2]
            , (View) bindings[1]
            , (ToolbarTitleBinding) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Rebind requests from the toolbar now pass through this binding.
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // A full invalidation reaches the toolbar as well.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar alone keeps this binding reporting true.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Binds the toolbar after this binding's flag has been cleared.
        ViewDataBinding.executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
