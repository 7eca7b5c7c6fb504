/*
 * Holds the views of a panel: a ConstraintLayout root, a FrameLayout, a header LinearLayout with a
 * title, four LinearLayout rows, three labels, an icon and a footer text. A concrete subclass
 * passes all thirteen views once through the protected constructor, and they stay in final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ReminderPanelBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final LinearLayout row4;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final android.widget.TextView label3;

    @NonNull
    public final android.widget.LinearLayout row3;

    @NonNull
    public final android.widget.LinearLayout row1;

    @NonNull
    public final android.widget.LinearLayout row2;

    @NonNull
    public final android.widget.TextView label1;

    @NonNull
    public final android.widget.TextView label2;

    @NonNull
    public final android.widget.LinearLayout headerLayout;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The argument order (headerLayout, titleText, root1, frame, row1, row2, label1, row3, label2,
     * row4, label3, icon, footerText) differs from the field order, so a subclass must follow this
     * list. The panel root is named root1 because root is already the View handed to super, and it
     * is stored in the field root. Rows and labels share types, so the compiler cannot catch a
     * swap among them.
     */
    protected ReminderPanelBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull LinearLayout headerLayout, @NonNull android.widget.TextView titleText, @NonNull androidx.constraintlayout.widget.ConstraintLayout root1, @NonNull android.widget.FrameLayout frame, @NonNull android.widget.LinearLayout row1, @NonNull android.widget.LinearLayout row2, @NonNull TextView label1, @NonNull LinearLayout row3, @NonNull TextView label2, @NonNull LinearLayout row4, @NonNull TextView label3, @NonNull android.widget.ImageView icon, @NonNull TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.row4 = row4;
        this.footerText = footerText;
        this.icon = icon;
        this.root = root1;
        this.label3 = label3;
        this.row3 = row3;
        this.row1 = row1;
        this.row2 = row2;
        this.label1 = label1;
        this.label2 = label2;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
    }
}
