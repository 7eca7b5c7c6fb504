/*
 * Binds a video thumbnail row with a card, a heading, two images and an included horizontal
 * divider, all handed to CardItemBinding3. The divider's child binding is registered as contained
 * and follows every invalidate, pending-check and execute call. The layout resources come from the
 * ui module's R class, while the view ids come from the app's R class.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.ui.R;

import app.layouts.SingleViewBinding;

public class VideoThumbBinding extends CardItemBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are 6 slots: root 0, the divider include at 1 and the four tagged views at 2 through
    // 5, matching the count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The divider sits directly under the root and takes slot 1, which the constructor casts to
    // SingleViewBinding.
    sIncludes.setIncludes(0, new String[] {"divider_horizontal"}, new int[] {1}, new int[] {R.layout.divider_horizontal});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.dornerio.tbapp.R.id.card_img, 2);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.img_video_thumb, 3);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.linearLayout5, 4);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.heading_text, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public VideoThumbBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private VideoThumbBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the superclass parameter order (2, 5, 3, 1, 4). Slots 3 and 4 are both
    // ImageViews, so swapping them would compile but bind the wrong image.
    super(bindingComponent, root, 1
        , (MaterialCardView) bindings[2]
        , (TextView) bindings[5]
        , (ImageView) bindings[3]
        , (SingleViewBinding) bindings[1]
        , (ImageView) bindings[4]
        );
    // The child is registered right after super returns, before the root is tagged and the first
    // rebind is requested.
    setContainedBinding(this.footerBinding);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending in hasPendingBindings, so this single bit is enough
        // to trigger the next pass.
        mDirtyFlags = 0x4L;
    }
    footerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (footerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Clearing the flag and then running the divider's bindings is the whole pass, since no views
    // here take bound values.
    ViewDataBinding.executeBindingsOn(this.footerBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
