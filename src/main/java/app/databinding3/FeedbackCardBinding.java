/*
 * Binds a card layout with a thumbnail container, an image, a Lottie animation, a title, feedback
 * text, a call-to-action card and two text buttons, and has no variables. mapBindings fills a
 * nine-slot array from viewIdMap. The private constructor passes slots 1 to 8 to LottieCardBinding
 * in the order that class expects and keeps slot 0, the CardView root. The flags only track
 * whether a full rebind is pending.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerio.tbapp.R;

public class FeedbackCardBinding extends LottieCardBinding  {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap;

  /**
   * Set to 0x1 by invalidateAll in the constructor and cleared to 0 by executeBindings.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final CardView root;


  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.thumbnail, 1);
    viewIdMap.put(R.id.imageView21, 2);
    viewIdMap.put(R.id.animationView, 3);
    viewIdMap.put(R.id.titleTv, 4);
    viewIdMap.put(R.id.feedback_tv, 5);
    viewIdMap.put(R.id.smt_cta, 6);
    viewIdMap.put(R.id.button_tv, 7);
    viewIdMap.put(R.id.back_tv, 8);
  }

  public FeedbackCardBinding(@NonNull DataBindingComponent _bindingComponent,
      @NonNull View root) {
    // 9 slots: the root at 0 and the eight mapped ids at 1 to 8.
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 9, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so the pass just marks the binding clean, and hasPendingBindings
      // then returns false.
      this.dirtyFlags = 0;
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
    // Schedules executeBindings instead of running it inline.
    requestRebind();
  }

  private FeedbackCardBinding(DataBindingComponent _bindingComponent, View root,
      Object[] bindings) {
    // The order follows the superclass parameters, not the slot numbers: slot 3, the animation
    // view, comes first, and slot 1, the thumbnail container, comes seventh.
    super(_bindingComponent, root, 0
        , (LottieAnimationView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (ImageView) bindings[2]
        , (CardView) bindings[6]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[4]
        );
    this.root = (CardView) bindings[0];
    // Clears the tag the root carried into mapBindings; setRootTag then ties the root view to this
    // binding.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no bindable variables, so each id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
