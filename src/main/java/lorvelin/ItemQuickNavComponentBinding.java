/*
 * Finds the four views of a quick navigation item and hands them to EntityBindingBase. The
 * constructor then clears the root's tag, registers this binding on the root and marks it dirty.
 * setVariable and onFieldChange reject every input, so the only rebinds are those that
 * invalidateAll requests.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.lorvelin.EntityBindingBase;
import com.airbnb.lottie.LottieAnimationView;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_quick_nav_component: the views of EntityBindingBase in its order, no variables.
 */
public class ItemQuickNavComponentBinding extends EntityBindingBase {
    /**
     * bottom_section goes to 1, entity_icon to 2, entity_text to 3 and live_dot_animation to 4;
     * slot 0 is the root, so the array has 5 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom_section, 1);
        sViewsWithIds.put(R.id.entity_icon, 2);
        sViewsWithIds.put(R.id.entity_text, 3);
        sViewsWithIds.put(R.id.live_dot_animation, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemQuickNavComponentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemQuickNavComponentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the type the layout must supply; for example, slot 4 is cast to
        // LottieAnimationView, so the view with id live_dot_animation must be that widget or a
        // subclass, or construction throws ClassCastException.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (LottieAnimationView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every id, telling callers that no layout variable was recognized; the
     * value passed in is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
