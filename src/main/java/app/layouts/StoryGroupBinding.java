/*
 * Binds a story group layout with a FrameLayout root and five children with ids. They are mapped
 * into a six-slot array, and the icon, title, pin, foreground and vod views are passed to
 * StoryBaseBinding. The root is kept privately only so its tag can be cleared before setRootTag
 * links this binding to it. No variables are declared, so invalidateAll, hasPendingBindings and
 * executeBindings manage a dirty flag and nothing else.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class StoryGroupBinding extends StoryBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put( R.id.group_icon, 1);
        viewsWithIds.put( R.id.story_foreground, 2);
        viewsWithIds.put( R.id.pin_icon, 3);
        viewsWithIds.put( R.id.vod_icon, 4);
        // Slots 1 to 5 go to these ids and slot 0 to the root, so mapBindings is asked for 6.
        viewsWithIds.put( R.id.group_title, 5);
    }
    private final android.widget.FrameLayout rootLayout;

    public StoryGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StoryGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow StoryBaseBinding's parameter order, not slot order: group_icon (slot 1)
        // fills storyIcon, group_title (slot 5) fills titleText, and story_foreground (slot 2)
        // fills foregroundView.
        super(bindingComponent, root, 0
                , (com.dornerio.tbapp.base.utils.customView.PeltedorRoundImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (com.dornerio.tbapp.base.utils.customView.PeltedorRoundImageView) bindings[3]
                , (android.view.View) bindings[2]
                , (android.widget.ImageView) bindings[4]
                );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the FrameLayout's mapping tag before the binding is attached to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the layout stale, so hasPendingBindings reports true until executeBindings
                // runs.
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

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
