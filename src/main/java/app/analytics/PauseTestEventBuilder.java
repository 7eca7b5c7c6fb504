/*
 * Carries the attributes of a paused test as get/set pairs with no logic between them. They cover
 * the category, action and label pair, the test's id, name, category, type and target titles, the
 * attempt number, and the user and purchase types. Nothing here checks or combines values, so
 * whatever a setter receives is what the getter later returns.
 */
package app.analytics;

/**
 * Attributes of a test being paused (the test screen's pause sheet sets them before sending
 * PauseTestEvent). Unset values stay null and are left out of the event.
 */
public class PauseTestEventBuilder {

    private String category;
    private String action;
    private String testId;
    private String testName;
    private String testCategory;
    private String label;
    private String targetTitles;
    private String testType;
    /**
     * Being an int, attemptNumber is never null like the String fields. It reads 0 until
     * setAttemptNumber is called, so 0 cannot be told apart from "not set".
     */
    private int attemptNumber;
    private String userType;
    private String purchaseType;

    public String getCategory() { return category; }

    public void setCategory(String category) { this.category = category; }

    public String getAction() { return action; }

    public void setAction(String action) { this.action = action; }

    public String getTestId() { return testId; }

    public void setTestId(String testId) { this.testId = testId; }

    public String getTestName() { return testName; }

    public void setTestName(String testName) { this.testName = testName; }

    public String getTestCategory() { return testCategory; }

    public void setTestCategory(String testCategory) { this.testCategory = testCategory; }

    public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }

    public String getTargetTitles() { return targetTitles; }

    public void setTargetTitles(String targetTitles) { this.targetTitles = targetTitles; }

    public String getTestType() { return testType; }

    public void setTestType(String testType) { this.testType = testType; }

    public int getAttemptNumber() { return attemptNumber; }

    public void setAttemptNumber(int attemptNumber) { this.attemptNumber = attemptNumber; }

    public String getUserType() { return userType; }

    public void setUserType(String userType) { this.userType = userType; }

    public String getPurchaseType() { return purchaseType; }

    public void setPurchaseType(String purchaseType) { this.purchaseType = purchaseType; }
}
