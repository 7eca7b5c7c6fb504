package app.analytics;

/**
 * Attributes of a plain screen-tracking event (the courses tab sets them before sending
 * events.TrackingEvent): its category, its action, which names the event, and whether the user
 * caused it.
 */
public class EventBuilder {

    private String category;
    private String action;
    private boolean nonInteraction;

    public String getCategory() { return category; }

    public void setCategory(String category) { this.category = category; }

    public String getAction() { return action; }

    public void setAction(String action) { this.action = action; }

    public boolean isNonInteraction() { return nonInteraction; }

    public void setNonInteraction(boolean nonInteraction) { this.nonInteraction = nonInteraction; }
}
