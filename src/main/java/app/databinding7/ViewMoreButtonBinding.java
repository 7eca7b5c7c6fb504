/*
 * Abstract binding base exposing one MaterialButton as a final public field, set once through the
 * protected constructor by a subclass that finds it in the layout.
 */
package app.databinding7;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewMoreButtonBinding extends ViewDataBinding {
  public final MaterialButton viewMoreBtn;

  protected ViewMoreButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton viewMoreBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewMoreBtn = viewMoreBtn;
  }
}
