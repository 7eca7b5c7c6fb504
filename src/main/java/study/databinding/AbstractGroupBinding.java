/*
 * Gives typed access to a group panel's title, close icon, divider and list. A subclass locates
 * the views, and this constructor passes the base values to ViewDataBinding before storing them.
 */
package study.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractGroupBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final TextView groupTitleTextView;

  protected AbstractGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, View divider, RecyclerView groupList, TextView groupTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.divider = divider;
    this.groupList = groupList;
    this.groupTitleTextView = groupTitleTextView;
  }
}
