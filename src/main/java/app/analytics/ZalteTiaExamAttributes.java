package app.analytics;

/**
 * An exam action on a goal landing page: its category and the "category~goal" label.
 */
public class ZalteTiaExamAttributes {

    private String category = "";
    private String label = "";

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
