/*
 * Gives callers direct access to the nine id'd views of a scholarship test item through public
 * final fields, which a subclass sets once at construction. testItemCard and userCard are typed as
 * plain View, so only View methods are available on them without a cast. The class itself does no
 * binding.
 */
package scholarship.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout scholarship_test_item: the views with ids.
 */
public abstract class ScholarshipTestItemBinding extends ViewDataBinding {

    public final android.widget.ImageView registerIcon;
    public final android.widget.TextView registerText;
    public final android.widget.TextView testDetailsText;
    public final android.widget.ImageView testIcon;
    public final android.view.View testItemCard;
    public final android.widget.TextView testText;
    public final android.widget.TextView timeText;
    public final android.view.View userCard;
    public final android.widget.TextView userText;

    /**
     * The parameters run in field order, which is alphabetical by name. Several are TextViews, so
     * a subclass that passes them out of order still compiles.
     */
    protected ScholarshipTestItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView registerIcon,
            android.widget.TextView registerText,
            android.widget.TextView testDetailsText,
            android.widget.ImageView testIcon,
            android.view.View testItemCard,
            android.widget.TextView testText,
            android.widget.TextView timeText,
            android.view.View userCard,
            android.widget.TextView userText) {
        super(bindingComponent, root, localFieldCount);
        this.registerIcon = registerIcon;
        this.registerText = registerText;
        this.testDetailsText = testDetailsText;
        this.testIcon = testIcon;
        this.testItemCard = testItemCard;
        this.testText = testText;
        this.timeText = timeText;
        this.userCard = userCard;
        this.userText = userText;
    }
}
