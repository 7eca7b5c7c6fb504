/*
 * Base binding for the post_enrollment layout. It holds a plain included view, the binding of an
 * included layout and a course RecyclerView, and offers static inflate methods. inflate(inflater)
 * supplies the default DataBindingComponent and delegates to the two-argument form, which inflates
 * without a parent.
 */
package payment.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.payment.R;

public abstract class PostEnrollmentBinding extends ViewDataBinding {
  @NonNull
  public final View includeView;

  /**
   * Holds a nested binding object for the included layout, not a view.
   */
  @NonNull
  public final ReferEarnBindingBase referFriendBinding;

  @NonNull
  public final RecyclerView selectCourseRv;

  protected PostEnrollmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeView, ReferEarnBindingBase referFriendBinding, RecyclerView selectCourseRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeView = includeView;
    this.referFriendBinding = referFriendBinding;
    this.selectCourseRv = selectCourseRv;
  }

  @NonNull
  public static PostEnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  // component is the DataBindingComponent, passed as Object
  @Deprecated
  @NonNull
  public static PostEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToParent is false, so the caller must add the returned
    // binding's root to a view hierarchy.
    return ViewDataBinding.<PostEnrollmentBinding>inflateInternal(inflater, R.layout.post_enrollment, null, false, component);
  }
}
