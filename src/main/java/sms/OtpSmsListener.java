package sms;

/** Receives the body of an SMS that an OTP screen's reader caught, to pick the OTP out of it. */
public interface OtpSmsListener {
    void readOtpFromMessage(String messageText);

    /** The sign-up reader's name for the same hand-over. */
    default void onSmsReceived(String message) {
        readOtpFromMessage(message);
    }
}
