package eventattributes;

/** The goal a "join now" tap asks to join, and the screen it was tapped on. */
public class JoinNowEventAttributes {
    private String goalId = "";
    private String goalName = "";
    private String screen = "";

    public String getGoalId() { return goalId; }
    public void setGoalId(String goalId) { this.goalId = goalId; }
    public String getGoalName() { return goalName; }
    public void setGoalName(String goalName) { this.goalName = goalName; }
    public String getScreen() { return screen; }
    public void setScreen(String screen) { this.screen = screen; }
}
