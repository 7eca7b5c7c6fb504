/*
 * Holds the details of a module opened from a goal course as plain get/set pairs: the goal, the
 * module, its type and the course it belongs to. Every field starts as an empty string, so a
 * getter returns "" instead of null until its setter runs. A setter passed null stores null.
 */
package app.analytics;

/**
 * A module of a goal course opened from the goal dashboard.
 */
public class ModuleClickAttributes {

    /**
     * The goal, the module and the course each come as an id paired with a readable name. Only
     * type stands alone.
     */
    private String goalId = "";
    private String goalTitle = "";
    private String moduleId = "";
    private String moduleName = "";
    private String type = "";
    private String courseId = "";
    private String courseName = "";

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

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}
