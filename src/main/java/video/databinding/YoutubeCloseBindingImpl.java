/*
 * Binds a RelativeLayout-rooted layout that has only a YouTubePlayerView to the
 * YoutubeLayoutBinding fields, with no variables. Its id table maps youTubePlayerView to slot 1 of
 * a two-slot array. Slot 0, the root, is kept in rootContainer rather than in the parent's root
 * field.
 */
package video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornerio.video_module.R;

public class YoutubeCloseBindingImpl extends YoutubeLayoutBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.youTubePlayerView, 1);
  }
  @NonNull
  private final android.widget.RelativeLayout rootContainer;
  private long mDirtyFlags = -1L;

  public YoutubeCloseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private YoutubeCloseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // closeIv and root are passed as null, so on this binding only youTubePlayerView and
    // rootContainer hold views, and code that reads closeIv or root through the parent type gets
    // null.
    super(bindingComponent, root, 0
        , null
        , null
        , (com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView) bindings[1]
        );
    this.rootContainer = (android.widget.RelativeLayout) bindings[0];
    this.rootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
    // With no variables, executing bindings only marks that nothing is pending.
    synchronized(this) {
      mDirtyFlags = 0;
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
