/*
 * Holds a subject card's root and body layouts, title and subtitle texts and an icon as final
 * fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SubjectCardBinding extends ViewDataBinding {
  /**
   * root2 fills the field root, while root itself is the View passed to the superclass.
   */
  protected SubjectCardBinding(Object component, View root, int flags,
                              ConstraintLayout root2, ConstraintLayout body, TextView title,
                              ImageView icon, TextView subtitle) {
    super(component, root, flags);
    this.root = root2; this.body = body; this.title = title;
    this.icon = icon; this.subtitle = subtitle;
  }

  public final ConstraintLayout root;
  public final ConstraintLayout body;
  public final TextView title;
  public final ImageView icon;
  public final TextView subtitle;
}
