/*
 * Keeps final references to a card's ConstraintLayout, a separator, a caption and a thumbnail,
 * after handing the component, root and field count to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintCardBinding2 extends ViewDataBinding {

  public final ConstraintLayout cardLayout;
  public final View separator;
  public final TextView captionText;
  public final ImageView thumbnailImage;
  /**
   * Views are stored in parameter order and are not null-checked.
   */
  protected ConstraintCardBinding2(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout cardLayout, View separator, TextView captionText,
      ImageView thumbnailImage) {
    super(bindingComponent, root, localFieldCount);

    this.cardLayout = cardLayout;
    this.separator = separator;
    this.captionText = captionText;
    this.thumbnailImage = thumbnailImage;
  }

     }
