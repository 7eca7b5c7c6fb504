/*
 * Binds the player dialog layout, whose root is a ConstraintLayout, to its close icon, player
 * LinearLayout and fragment container, with no variables. The id table fixes slots 1 to 3 of a
 * four-slot array, with the root in slot 0. The private constructor passes those slots to the
 * parent in parameter order, not slot order. A dirty flag, read and written under the binding's
 * lock, reports whether a rebind is pending.
 */
package video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornerio.video_module.R;

public class PlayerDialogBindingImpl extends PlayerDialogBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_iv, 1);
    sViewsWithIds.put(R.id.player_view, 2);
    // exo_player_FCV sits in slot 3 yet is the second view argument below; swapping bindings[2]
    // and bindings[3] would make both casts fail.
    sViewsWithIds.put(R.id.exo_player_FCV, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
  private long mDirtyFlags = -1L;

  public PlayerDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PlayerDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.fragment.app.FragmentContainerView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared once the views are mapped, and setRootTag links the root view to
    // this binding.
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
