/*
 * Keeps a title TextView and a topic RecyclerView as public final fields, set once by the
 * constructor after it forwards the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TopicListBaseBinding extends ViewDataBinding {

    public final TextView titleText;

    public final RecyclerView topicList;

    protected TopicListBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
        RecyclerView topicList) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.topicList = topicList;
    }

}
