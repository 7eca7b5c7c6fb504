/*
 * Binds a section heading's title, subtitle, separator, view-all text and one included label
 * binding to the fields of ReviewItemBinding, and keeps no variables. The public constructor has
 * mapBindings walk the root into six slots and passes them up. It then links the included binding
 * as a child of this one and calls invalidateAll. After that, hasPendingBindings is decided by one
 * dirty bit (cleared by executeBindings) plus the include's own pending state, and each pass also
 * runs the include's bindings when the include is present.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

/**
 * Binding of layout item_live_test_section_heading: the section title, its subtitle, a separator,
 * the "view all" text and the included live label (layout_live_test_text); no variables.
 */
public class LivePanelSectionBinding extends ReviewItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 is the include, and 2 to 5 are the id'd views; setIncludes
        // says the root (index 0) holds one layout_live_test_text include, mapped into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_live_test_text"}, new int[] {1},
                new int[] {R.layout.layout_live_test_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.view_all_tv, 5);
    }

    private long mDirtyFlags = -1L;

    public LivePanelSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LivePanelSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SingleTextBinding5) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (View) bindings[4], (TextView) bindings[5]);
        // Links the included binding to this one, so a rebind the child requests is routed through
        // this binding.
        setContainedBinding(this.includedLayout);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit marks the whole binding stale; it replaces the field's all-ones start
            // value.
            mDirtyFlags = 0x1L;
        }
        // The include is absent from a layout that has not been regenerated with it yet.
        if (includedLayout != null) {
            includedLayout.invalidateAll();
        }
        // Schedules executePendingBindings rather than binding at once, so repeated calls before
        // the next frame fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With its own flag clear, this binding is pending only if the include exists and has
        // pending work; a missing include counts as nothing pending.
        return includedLayout != null && includedLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        if (includedLayout != null) {
            // Runs the child's pending bindings in this same pass, after this binding's own flag
            // has been cleared.
            executeBindingsOn(includedLayout);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused and callers get false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
