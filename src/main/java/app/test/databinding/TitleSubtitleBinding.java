/*
 * Binds a layout with a root ConstraintLayout and two TextViews, a title and a subtitle, found by
 * id. It has no variables, so executeBindings only clears the dirty flag. The constructor maps
 * three slots, passes the subtitle and then the title to the superclass, clears the root tag and
 * requests the first pass.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class TitleSubtitleBinding extends TwoTextBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Built in the field initializer, which runs before the static block that fills it.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public TitleSubtitleBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: the root at 0, the title at 1 and the subtitle at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private TitleSubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        // Slot 2 goes first because the superclass takes that view before the one in slot 1.
        super(bindingComponent, view, 0, (TextView) views[2], (TextView) views[1]);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        VIEW_IDS.put(R.id.title_tv, 1);
        VIEW_IDS.put(R.id.sub_title_tv, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
