/*
 * Maps a five-slot theme row into NavDrawerThemeItemBinding. Slot 0 is a RelativeLayout root, and
 * slots 1 to 4 are an ImageView, a TextView, a Switch and a TextView found by id. The root goes to
 * the superclass and is reached later through the inherited container field. No variables exist,
 * so binding only sets and clears a dirty flag.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ThemeSwitchBinding2 extends NavDrawerThemeItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The entries are not in slot order, because only the stored index matters. Indices 1 to 4
        // each appear once, which fits the slot count of 5.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.iv_themeIcon, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.switch_theme, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.tv_switch_state, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.tv_themeTitle, 2);
    }

    public ThemeSwitchBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ThemeSwitchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass fixes the argument order: the root at slot 0 is the second argument, and
        // the two TextViews at slots 4 and 2 come last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The container field must hold the slot-0 root passed above. Its inflation tag is cleared
        // before setRootTag records this binding on the root.
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only 0x1 is ever set. executeBindings resets it to 0, which is the only state
     * hasPendingBindings treats as clean.
     */
    private long dirtyFlags = -1L;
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
            dirtyFlags = 0x1L;
        }
        // This only schedules a pass; executeBindings will just clear the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
