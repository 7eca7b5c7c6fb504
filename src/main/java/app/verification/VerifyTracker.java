/*
 * Analytics hooks for the verification screen: shown and result events for each channel, plus the
 * verified student record.
 */
package app.verification;

import com.dornerio.tbapp.models.events.EventGsonStudent;

public interface VerifyTracker {
    void trackSmsShown();

    void trackCallShown();

    void trackCallResult(boolean numberChanged);

    void trackSmsResult(boolean numberChanged);

    void trackStudent(EventGsonStudent student);
}
