/*
 * Exposes four views and one included binding as public final fields, which a subclass fills once
 * through the protected constructor. There is no binding logic at this level.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SectionItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionText;

  @NonNull
  public final app.layouts.SingleViewBinding includedBinding;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Subclasses must pass the arguments in this order. The three TextViews share a type, so putting
   * them in the wrong positions raises no error.
   */
  protected SectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon, android.widget.TextView title, android.widget.TextView subtitle,
      android.widget.TextView actionText, app.layouts.SingleViewBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.actionText = actionText;
    this.includedBinding = includedBinding;
  }
}
