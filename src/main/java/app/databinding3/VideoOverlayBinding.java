/*
 * Binds a ConstraintLayout with a plain View, two ImageButtons, an ImageView and a TextView,
 * passing them to the base class. The constructor maps the views by id, tags the root and calls
 * invalidateAll; since the binding holds no variables, executeBindings writes nothing and only
 * clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class VideoOverlayBinding extends ActionBarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 come from these ids; slot 0 is the root.
        sViewsWithIds.put(R.id.video_overlay_bottom_gradient_view, 1);
        sViewsWithIds.put(R.id.overlay_back_btn, 2);
        sViewsWithIds.put(R.id.overlay_remind_btn, 3);
        sViewsWithIds.put(R.id.overlay_instructor_iv, 4);
        sViewsWithIds.put(R.id.mc_video_timer_left_tv, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private long dirtyFlags = -1;

    public VideoOverlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideoOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mc_video_timer_left_tv from slot 5 is passed first and the View from slot 1 last,
        // following the base signature.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // setRootTag records this binding on the root so it can be found again from the view.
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
            // Read under the lock so that a flag set by invalidateAll on another thread is seen.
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
