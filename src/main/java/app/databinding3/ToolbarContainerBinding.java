/*
 * Concrete data binding for a toolbar page built on ToolbarPageBaseBinding. mapBindings fills a
 * six-slot array from the root with two tagged layouts, one included title layout and three views
 * found by id. The private constructor casts the slots into the base class fields, clears the
 * binding tags and links the title layout's child binding. invalidateAll, hasPendingBindings and
 * executeBindings then handle this binding's flag and forward to that one child.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

@SuppressWarnings("unchecked")
public class ToolbarContainerBinding extends ToolbarPageBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the view in slot 1 includes the toolbar_mutiple_textviews layout, and its
        // binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                1,
                new String[] {"toolbar_mutiple_textviews"},
                new int[] {2},
                new int[] {R.layout.toolbar_mutiple_textviews});
        // The toolbar, the navigation icon and the frame layout are found by id and placed in
        // slots 3, 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_actionbar, 3);
        sViewsWithIds.put(R.id.toolbar_navigation_iv, 4);
        sViewsWithIds.put(R.id.course_video_activity_fl, 5);
    }
    private long mDirtyFlags = -1L;

    public ToolbarContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolbarContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count for the single included binding, so invalidateAll uses
        // 0x2, the bit just above it.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (app.layouts.ToolbarTitleBaseBinding) bindings[2]
                );
        // Clears the marker tags these two layouts carried for mapping.
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Linking the title binding routes its rebind requests through this binding.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is marked dirty before the rebind is scheduled, so the same pass refreshes it.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is clear, so pending work in the title layout
        // alone still reports true.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title layout's pending bindings right after this binding clears its own flag.
        executeBindingsOn(titleLayout);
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
