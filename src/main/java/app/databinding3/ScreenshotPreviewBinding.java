/*
 * Maps a seven-slot layout whose root is a CoordinatorLayout into CardPairButtonBinding. Slots 1
 * to 6 are two MaterialCardViews, two ImageViews, a TextView and a MaterialButton, all found by
 * id. There are no variables or includes, so binding consists of a flag that construction sets and
 * executeBindings clears.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScreenshotPreviewBinding extends CardPairButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's value is its slot index. The public constructor passes 7 to mapBindings
        // because the root fills slot 0 ahead of these six.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.saved_cv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.screenshot_preview_card, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.screenshot_taken_iv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.saved_to_notes_tv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.view_tv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.green_tick_iv, 6);
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ScreenshotPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ScreenshotPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are both MaterialCardViews and go to the second and fourth parameters.
        // Swapping those two casts would compile and run, but each card would land in the other's
        // field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's inflation tag is cleared first, and setRootTag then stores this binding on
        // the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only 0x1 is ever set, and any nonzero value makes hasPendingBindings return true.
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
        // The rebind is only scheduled here; executeBindings runs later and just clears the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so any id is refused and the method returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
