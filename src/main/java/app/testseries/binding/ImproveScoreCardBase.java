/*
 * Abstract binding base for a card layout that holds an ImageView, a ConstraintLayout container
 * and a TextView button. The constructor passes the binding component, root and local field count
 * to ViewDataBinding, then stores the three views in the parameter order image, container, button.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImproveScoreCardBase extends ViewDataBinding {

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView viewCourseButton;

  protected ImproveScoreCardBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView courseImage, ConstraintLayout container, TextView viewCourseButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseImage = courseImage;
    this.container = container;
    this.viewCourseButton = viewCourseButton;
  }
}
