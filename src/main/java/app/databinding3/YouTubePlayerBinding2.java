/*
 * Binds a layout holding a YouTubePlayerView inside a root ConstraintLayout. mapBindings fills two
 * slots, the root at 0 and the player with id youtube_player at 1, and both go to the superclass.
 * The constructor clears the tag on constraintLayout2 and schedules a first pass. Nothing is
 * data-bound, so the binding only tracks whether that pass has run; the player itself is not
 * touched here.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.dornerio.tbapp.R;

public class YouTubePlayerBinding2 extends YouTubePlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes                   = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds                         = new SparseIntArray();
    private long mDirtyFlags              = -1;

    static {
        sViewsWithIds.put(R.id.youtube_player, 1);
    }
    public YouTubePlayerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 is the root plus the single id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private YouTubePlayerBinding2(DataBindingComponent bindingComponent, View $root, Object[] $bindings) {
        // The player's type comes from the imported player library. The cast fails if the layout
        // uses another kind of view for youtube_player.
        super(bindingComponent, $root, 0
                , (ConstraintLayout) $bindings[0]
                , (YouTubePlayerView) $bindings[1]
        );
        this.constraintLayout2.setTag(null);
        setRootTag($root);
        invalidateAll();
    }

    /**
     * Rebinds all the variables and all the views
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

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
