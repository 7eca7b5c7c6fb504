package watchers;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher for an OTP or phone-number field of the given length that hands the field's
 * text on as a plain string, while typing and after each change.
 */
public abstract class OtpTextWatcher implements TextWatcher {

    protected final int otpLength;

    public OtpTextWatcher(int otpLength) {
        this.otpLength = otpLength;
    }

    public abstract void onTextChanged(String number);

    public abstract void afterTextChanged(String number);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChanged(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        afterTextChanged(s.toString());
    }
}
