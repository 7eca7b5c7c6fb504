/*
 * Holds a goal page visit as get/set pairs: the goal's id and title, the screen, and one boolean
 * flag.
 */
package app.analytics;

/**
 * A goal page visited from the goal dashboard.
 */
public class PageVisitedAttributes {

    private String goalId = "";
    private String goalTitle = "";
    /**
     * As a primitive, zalteTia reads false until setZalteTia is called, while the string fields
     * start empty rather than null.
     */
    private boolean zalteTia;
    private String screen = "";

    public String getGoalId() {
        return goalId;
    }

    public void setGoalId(String goalId) {
        this.goalId = goalId;
    }

    public String getGoalTitle() {
        return goalTitle;
    }

    public void setGoalTitle(String goalTitle) {
        this.goalTitle = goalTitle;
    }

    public boolean isZalteTia() {
        return zalteTia;
    }

    public void setZalteTia(boolean zalteTia) {
        this.zalteTia = zalteTia;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }
}
