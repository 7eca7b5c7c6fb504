/*
 * Builds the OTP login screen's binding. mapBindings fills 15 slots from the root, the id map and
 * three include entries, and the private constructor casts them into LoginOtpBinding's fields.
 * Three included bindings (user info, OTP-sent banner and SMS-timeout banner) are attached as
 * children. Invalidating, checking and executing bindings each fan out to all three after the
 * local dirtyFlags step. No variables or observed fields exist.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import com.dornerio.tbapp.customviews.PinEditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.login.R;

/**
 * Binding of layout fragment_login_otp: the root in slot 0, then the views and included layouts in the order of
 * their names; no variables.
 */
public class FragmentLoginOtpBinding extends LoginOtpBinding {

    private static final IncludedLayouts includes = new IncludedLayouts(15);
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The three include names are paired by position with slots 3, 9 and 14 and with their
        // layout ids. For example, otp_sent_to_all_message lands in slot 9, is cast to
        // MessageDialogBinding and becomes otpSentBanner.
        includes.setIncludes(0, new String[]{"include_user_info", "otp_sent_to_all_message", "otp_not_detected"}, new int[]{3, 9, 14}, new int[]{R.layout.include_user_info, R.layout.otp_sent_to_all_message, R.layout.otp_not_detected});
        viewsWithIds.put(R.id.call_otp_hint, 1);
        viewsWithIds.put(R.id.focus_indicator, 2);
        viewsWithIds.put(R.id.login_btn, 4);
        viewsWithIds.put(R.id.otp_detected_view, 5);
        viewsWithIds.put(R.id.otp_error_tv, 6);
        viewsWithIds.put(R.id.otp_et, 7);
        viewsWithIds.put(R.id.otp_loader, 8);
        viewsWithIds.put(R.id.otp_status_tv, 10);
        viewsWithIds.put(R.id.request_call_otp_tv, 11);
        viewsWithIds.put(R.id.request_otp_tv, 12);
        viewsWithIds.put(R.id.resend_otp_tv, 13);
    }

    /**
     * Starts at -1 and is set to 1 by invalidateAll in the constructor. A value of 0 means nothing
     * local is pending.
     */
    private long dirtyFlags = -1;

    public FragmentLoginOtpBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private FragmentLoginOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 5 are cast to plain View, so those layout elements may be of any view type.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (View) bindings[2]
                , (AbstractUserInfoEditBinding) bindings[3]
                , (Button) bindings[4]
                , (View) bindings[5]
                , (TextView) bindings[6]
                , (PinEditText) bindings[7]
                , (ImageView) bindings[8]
                , (MessageDialogBinding) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (CloseDialogBinding) bindings[14]);
        // Registering each child as contained makes its later rebind requests pass up to this
        // binding.
        setContainedBinding(this.includeUserInfo);
        setContainedBinding(this.otpSentBanner);
        setContainedBinding(this.smsTimeoutBanner);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        includeUserInfo.invalidateAll();
        otpSentBanner.invalidateAll();
        smsTimeoutBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true at the first dirty source: the local flag first, then each child in
            // order. It returns false only when all four are clean.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeUserInfo.hasPendingBindings()) {
            return true;
        }
        if (otpSentBanner.hasPendingBindings()) {
            return true;
        }
        if (smsTimeoutBanner.hasPendingBindings()) {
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
            // The flag is cleared under the lock before the children run. An invalidateAll
            // arriving during the pass therefore sets it again and is not lost.
            dirtyFlags = 0;
        }
        executeBindingsOn(includeUserInfo);
        executeBindingsOn(otpSentBanner);
        executeBindingsOn(smsTimeoutBanner);
    }
}
