/*
 * Holds the root container, icon and text of one similar-doubt row, each set once through the
 * protected constructor.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSimilarDoubtItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView similarDoubtIcon;

  @NonNull
  public final TextView similarDoubtText;

  /**
   * In the implementation, rootLayout receives the same view as _root. It is stored typed as
   * ConstraintLayout so callers avoid a cast.
   */
  protected BaseSimilarDoubtItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView similarDoubtIcon, TextView similarDoubtText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.similarDoubtIcon = similarDoubtIcon;
    this.similarDoubtText = similarDoubtText;
  }
}
