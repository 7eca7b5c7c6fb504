/*
 * Holds a goal dashboard quick-link click as get/set pairs: the goal's id and title, the clicked
 * text and the screen.
 */
package app.analytics;

/**
 * A click on a quick link of the goal dashboard.
 */
public class ZalteTiaClickAttributes {

    /**
     * All four fields start as empty strings, so getters return "" until set. Only an explicit
     * null from a setter makes them null.
     */
    private String goalId = "";
    private String goalTitle = "";
    private String clickText = "";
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

    public String getClickText() {
        return clickText;
    }

    public void setClickText(String clickText) {
        this.clickText = clickText;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }
}
