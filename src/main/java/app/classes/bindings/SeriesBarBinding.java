package app.classes.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.masterclass.R;

/**
 * Binding for the series bar; the root ConstraintLayout is kept privately and has no id entry.
 */
public class SeriesBarBinding extends SeriesBarBaseBinding{

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public SeriesBarBinding(DataBindingComponent bindingComponent, View root) {
        // The size 6 covers the root at index 0 plus ids 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private SeriesBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The series title is index 3 but comes first in the argument list; each cast must follow
        // the index given in viewIds, not the argument position.
        super(bindingComponent, root,  0,
                (TextView) bindings[3],
                (TextView) bindings[1],
                (LinearLayout) bindings[2],
                (MaterialButton) bindings[4],
                (MaterialButton) bindings[5]);

        // Index 0 is always the root view, mapped without an id.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag so setRootTag can store this binding in its place.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.mc_video_bar_subtitle_tv, 1);
        viewIds.put(R.id.mc_video_bar_title_ll, 2);
        viewIds.put(R.id.mc_video_bar_series_title_tv, 3);
        viewIds.put(R.id.mc_video_bar_view_series_tv, 4);
        viewIds.put(R.id.mc_video_join_series_btn, 5);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables are bound, so only the pending state is cleared.
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks pending; requestRebind schedules executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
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
