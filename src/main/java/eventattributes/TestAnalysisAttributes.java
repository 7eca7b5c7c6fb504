/*
 * A mutable holder for the analysis-opened values. Each getter returns what its setter last
 * stored, or an empty string if that setter was never called.
 */
package eventattributes;

/** A test's analysis opened: the test, its type and whether the full analysis is shown. */
public class TestAnalysisAttributes {
    private String testId = "";
    private String testName = "";
    private String testType = "";
    /**
     * isFullAnalysis is a String rather than a boolean, so a reader gets back exactly the text the
     * caller stored.
     */
    private String isFullAnalysis = "";

    public String getTestId() { return testId; }
    public void setTestId(String testId) { this.testId = testId; }
    public String getTestName() { return testName; }
    public void setTestName(String testName) { this.testName = testName; }
    public String getTestType() { return testType; }
    public void setTestType(String testType) { this.testType = testType; }
    public String getIsFullAnalysis() { return isFullAnalysis; }
    public void setIsFullAnalysis(String isFullAnalysis) { this.isFullAnalysis = isFullAnalysis; }
}
