/*
 * Holds a profile row's root LinearLayout, avatar image, content layout, and name and description
 * texts as final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileItemBinding extends ViewDataBinding {
  /**
   * root2 is stored as the field root, while the plain root parameter is the View handed to the
   * superclass.
   */
  protected ProfileItemBinding(Object component, View root, int flags,
                              LinearLayout root2, ImageView avatar, ConstraintLayout content,
                              TextView name, TextView description) {
    super(component, root, flags);
    this.root = root2; this.avatar = avatar; this.content = content;
    this.name = name; this.description = description;
  }

  public final LinearLayout root;
  public final ImageView avatar;
  public final ConstraintLayout content;
  public final TextView name;
  public final TextView description;
}
