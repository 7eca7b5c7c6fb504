/*
 * Abstract binding base that keeps four TextViews in public final fields, assigned in the
 * protected constructor in parameter order; the subclass decides which layout view fills each
 * field.
 */
package app.databinding7;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {
  public final TextView timeTv;

  public final TextView announcementTv;

  public final TextView readMoreTv;

  public final TextView dismissTv;

  protected FourTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView timeTv, TextView announcementTv, TextView readMoreTv,
      TextView dismissTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeTv = timeTv;
    this.announcementTv = announcementTv;
    this.readMoreTv = readMoreTv;
    this.dismissTv = dismissTv;
  }
}
