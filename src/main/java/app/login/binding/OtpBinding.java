/*
 * Builds the binding for layout fragment_signup_otp. mapBindings fills 14 slots from the root, the
 * id map and three includes, and the private constructor casts them into the base class fields.
 * The three included bindings (OTP-not-detected, OTP-sent message and signup user info) are
 * registered as children. invalidateAll, hasPendingBindings and executeBindings all handle the
 * local dirtyFlags first, then those children in that order.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import com.dornerio.tbapp.customviews.PinEditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.login.R;

/**
 * Binding of layout fragment_signup_otp: the root in slot 0, then the views and included layouts in the order of
 * their names; no variables.
 */
public class OtpBinding extends AbstractOtpBinding {

    private static final IncludedLayouts includes = new IncludedLayouts(14);
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Include names pair by position with slots 2, 3 and 4 and with their layout ids. For
        // example, otp_not_detected goes to slot 2 and is cast to CloseDialogBinding, the same
        // type FragmentLoginOtpBinding uses for its smsTimeoutBanner.
        includes.setIncludes(0, new String[]{"otp_not_detected", "otp_sent_to_all_message", "include_signup_user_info"}, new int[]{2, 3, 4}, new int[]{R.layout.otp_not_detected, R.layout.otp_sent_to_all_message, R.layout.include_signup_user_info});
        // cta_separator and otp_bottom_bar are cast to plain View, so any view type fits those
        // ids.
        viewsWithIds.put(R.id.cta_separator, 1);
        viewsWithIds.put(R.id.otp_bottom_bar, 5);
        viewsWithIds.put(R.id.otp_detected_iv, 6);
        viewsWithIds.put(R.id.otp_error_tv, 7);
        viewsWithIds.put(R.id.otp_et, 8);
        viewsWithIds.put(R.id.otp_header_tv, 9);
        viewsWithIds.put(R.id.otp_status_tv, 10);
        viewsWithIds.put(R.id.request_call_otp_tv, 11);
        viewsWithIds.put(R.id.request_otp_tv, 12);
        viewsWithIds.put(R.id.waiting_otp_iv, 13);
    }

    private long dirtyFlags = -1;

    public OtpBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // 14 must match IncludedLayouts(14): the root, ten views and three includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private OtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (CloseDialogBinding) bindings[2]
                , (MessageDialogBinding) bindings[3]
                , (UserInfoBinding) bindings[4]
                , (View) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (PinEditText) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (ImageView) bindings[13]);
        setContainedBinding(this.includeOtpNotDetected);
        setContainedBinding(this.includeOtpSentMessage);
        setContainedBinding(this.includeSignupUserInfo);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Children are marked dirty before this binding schedules its pass, so one pass reaches
        // all three.
        includeOtpNotDetected.invalidateAll();
        includeOtpSentMessage.invalidateAll();
        includeSignupUserInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked only when the local flag is clear, and the first dirty one ends the
        // check.
        if (includeOtpNotDetected.hasPendingBindings()) {
            return true;
        }
        if (includeOtpSentMessage.hasPendingBindings()) {
            return true;
        }
        if (includeSignupUserInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs each child's pending bindings in include order, after clearing the local flag.
        executeBindingsOn(includeOtpNotDetected);
        executeBindingsOn(includeOtpSentMessage);
        executeBindingsOn(includeSignupUserInfo);
    }
}
