/*
 * Binds the video-module card layout. The public constructor collects twenty-four view slots with
 * ViewDataBinding.mapBindings, and the private constructor casts twenty-three of them into
 * VideoModuleBaseBinding, keeping slot 0 as its own root ConstraintLayout. No variables or
 * observed fields are bound, so setVariable declines every id and executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.base_course.R;

public class VideoModuleBinding extends VideoModuleBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags;

    public VideoModuleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 24 is the highest index in viewsWithIds, 23, plus one for the root in slot 0; adding a
        // view to the map means raising this count to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 1 replaces the constructor's -1, leaving one pending bit until
            // executeBindings runs.
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    private VideoModuleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's alphabetical parameter order, so the slot numbers jump
        // around: bindings[22] (auto_start_timer_cl) comes first and bindings[3] (timeline_iv)
        // becomes timelineView.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout)bindings[22], (ImageView)bindings[6], (LinearLayout)bindings[16], (TextView)bindings[12], (TextView)bindings[4], (MaterialCardView)bindings[5], (TextView)bindings[11], (ImageView)bindings[2], (TextView)bindings[17], (TextView)bindings[15], (ImageView)bindings[1], (ImageView)bindings[10], (ProgressBar)bindings[23], (androidx.constraintlayout.widget.ConstraintLayout)bindings[19], (ImageView)bindings[21], (ImageView)bindings[7], (TextView)bindings[8], (View)bindings[3], (TextView)bindings[20], (TextView)bindings[14], (ImageView)bindings[13], (ProgressBar)bindings[9], (TextView)bindings[18]);
        dirtyFlags = -1L;
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        // Clears the root's tag after mapping, then setRootTag stores this binding on the root
        // view so it can later be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Slot numbers here must match the indices the constructor reads; for instance
        // quiz_start_pb at 23 is cast to the ProgressBar quizStartPb.
        viewsWithIds.put(R.id.number_oval_iv, 1);
        viewsWithIds.put(R.id.locked_iv, 2);
        viewsWithIds.put(R.id.timeline_iv, 3);
        viewsWithIds.put(R.id.entity_count_tv, 4);
        viewsWithIds.put(R.id.item_cv, 5);
        viewsWithIds.put(R.id.backdrop_iv, 6);
        viewsWithIds.put(R.id.time_rectangle_iv, 7);
        viewsWithIds.put(R.id.time_tv, 8);
        viewsWithIds.put(R.id.video_progress_bar, 9);
        viewsWithIds.put(R.id.play_iv, 10);
        viewsWithIds.put(R.id.live_now_tag, 11);
        viewsWithIds.put(R.id.duration_tv, 12);
        viewsWithIds.put(R.id.video_logo_iv, 13);
        viewsWithIds.put(R.id.video_logo_class_tv, 14);
        viewsWithIds.put(R.id.module_name_tv, 15);
        viewsWithIds.put(R.id.download_state_view, 16);
        viewsWithIds.put(R.id.module_description_tv, 17);
        viewsWithIds.put(R.id.video_watching_now_tv, 18);
        viewsWithIds.put(R.id.start_activity_cl, 19);
        viewsWithIds.put(R.id.video_cta_tv, 20);
        viewsWithIds.put(R.id.start_entity_iv, 21);
        viewsWithIds.put(R.id.auto_start_timer_cl, 22);
        viewsWithIds.put(R.id.quiz_start_pb, 23);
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
