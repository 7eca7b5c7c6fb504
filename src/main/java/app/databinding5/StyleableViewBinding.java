/*
 * Exposes a root ConstraintLayout, a MaterialCardView, a MaterialButton and an ImageView as public
 * final fields. It also holds a StyleableViewModel that a subclass writes through setViewModel and
 * getViewModel returns. The constructor stores the four views after ViewDataBinding has
 * initialised the root.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.models.masterclassmodule.StyleableViewModel;

public abstract class StyleableViewBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final MaterialCardView cardView;

  public final MaterialButton actionButton;

  public final ImageView styleableIv;

  /**
   * Null until a subclass's setViewModel stores a model.
   */
  protected StyleableViewModel mViewModel;
  public StyleableViewModel getViewModel() { return mViewModel; }

  protected StyleableViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, MaterialCardView cardView, MaterialButton actionButton,
      ImageView styleableIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.actionButton = actionButton;
    this.styleableIv = styleableIv;
  }

  public abstract void setViewModel(StyleableViewModel viewModel);
}
