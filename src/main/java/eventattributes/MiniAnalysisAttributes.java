/*
 * A plain mutable holder for the mini-analysis values: callers fill it through the setters and
 * read it back through the getters, with no logic between them.
 */
package eventattributes;

/** A test's mini analysis as its promotion page shows it: the test, its kind and the page it is seen on. */
public class MiniAnalysisAttributes {
    private String testId = "";
    private String testName = "";
    private String category = "";
    private String type = "";
    /**
     * marks is the only field with no default and the only one that is not a String. getMarks
     * returns null until setMarks is called, while each String getter returns an empty string
     * until its setter is called.
     */
    private Float marks;
    private String screen = "";
    private String targetName = "";
    private String source = "";

    public String getTestId() { return testId; }
    public void setTestId(String testId) { this.testId = testId; }
    public String getTestName() { return testName; }
    public void setTestName(String testName) { this.testName = testName; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public Float getMarks() { return marks; }
    public void setMarks(Float marks) { this.marks = marks; }
    public String getScreen() { return screen; }
    public void setScreen(String screen) { this.screen = screen; }
    public String getTargetName() { return targetName; }
    public void setTargetName(String targetName) { this.targetName = targetName; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
}
