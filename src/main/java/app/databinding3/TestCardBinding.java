/*
 * Binds a card layout to ProgressBinding. It holds an inner ConstraintLayout, an
 * AppCompatImageView, two TextViews and a ProgressBar, under a MaterialCardView root kept
 * privately. Mapping fills six slots, and the private constructor casts them in the parent's
 * parameter order and schedules a first bind. No data is bound: the only dirty flag is set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.R;

public class TestCardBinding extends ProgressBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The inner container is slot 1. Slot 0 is the card itself, cast below as a
        // MaterialCardView.
        viewsWithIds.put(R.id.container, 1);
        viewsWithIds.put(R.id.test_icon_iv, 2);
        viewsWithIds.put(R.id.test_title_tv, 3);
        viewsWithIds.put(R.id.test_progress_pb, 4);
        viewsWithIds.put(R.id.test_total_count_tv, 5);
    }
    private long dirtyFlags = -1;
    private final MaterialCardView rootCard;

    public TestCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, for indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags= 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            else {
                return false;
            }
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags= 1;
        }
        this.requestRebind();
    }

    private TestCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order puts the ProgressBar (slot 4) before the text in slot 3.
        super(bindingComponent, root, 0, ((ConstraintLayout)bindings[1]), ((AppCompatImageView)bindings[2]), ((ProgressBar)bindings[4]), ((TextView)bindings[3]), ((TextView)bindings[5]));
        this.rootCard= ((MaterialCardView)bindings[0]);
        // Drops the tag that mapping read from the card root.
        this.rootCard.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so binding a variable here has no effect and returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
