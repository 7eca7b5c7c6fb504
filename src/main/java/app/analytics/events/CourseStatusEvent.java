package app.analytics.events;

import com.dornerio.tbapp.analytics.AnalyticsRouter;

/**
 * One user profile property and its value. Callers name the provider it is meant for; only
 * WebEngage stores user properties, and AnalyticsRouter.setUserAttribute sends it there under
 * getName().
 */
public class CourseStatusEvent {

    public enum UserPropertyKey {
        USER_NAME("name"),
        USER_EMAIL("email"),
        USER_PHONE("phone"),
        USER_BIRTH_DATE("birthDate"),
        USER_LOCATION("location"),
        USER_RESERVATION_CATEGORY("reservationCategory"),
        USER_EDUCATION("education");

        private final String attributeName;

        UserPropertyKey(String attributeName) {
            this.attributeName = attributeName;
        }
    }

    private final UserPropertyKey type;
    private final Object value;

    public CourseStatusEvent(UserPropertyKey type, AnalyticsRouter.AnalyticsProvider provider, Object value) {
        this.type = type;
        this.value = value;
    }

    public UserPropertyKey getType() {
        return type;
    }

    /** The property name the provider stores the value under. */
    public String getName() {
        return type.attributeName;
    }

    public Object getValue() {
        return value;
    }
}
