package app.analytics;

/**
 * An entity of a select course opened: its type and the "type~course~kind~module" detail.
 */
public class SelectCourseEntityAttributes {

    private String type = "";
    private String typeDetail = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeDetail() {
        return typeDetail;
    }

    public void setTypeDetail(String typeDetail) {
        this.typeDetail = typeDetail;
    }
}
