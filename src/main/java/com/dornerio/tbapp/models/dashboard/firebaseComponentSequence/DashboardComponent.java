/*
 * Describes one dashboard layout as a type name and its list of Component entries. It also carries
 * a built-in JSON string with default layouts for several types, each an object with a type and a
 * components array whose objects hold a component name. These keys match the type, components and
 * component fields. The string is only stored and returned here, so a caller has to parse it to
 * get DashboardComponent and Component objects.
 */
package com.dornerio.tbapp.models.dashboard.firebaseComponentSequence;

import java.util.ArrayList;

public class DashboardComponent {
    /**
     * A JSON array of four layout objects, each listing component names in sequence; the lists
     * differ between types, e.g. latest quizzes appears only in the first and last. Every inner
     * quote is escaped as \" inside this single Java literal, so edits have to keep that escaping
     * intact.
     */
    String defaultSequence = "[{\"type\":\"default\",\"components\":[{\"component\":\"banner\"},{\"component\":\"quick bar\"},{\"component\":\"referral coupon\"},{\"component\":\"ca news cards\"},{\"component\": \"super pitch or recent\"},{\"component\":\"continue practice\"},{\"component\":\"suggested practice\"},{\"component\":\"masterclass lessons\"},{\"component\":\"upcoming live coaching\"},{\"component\":\"your exams\"},{\"component\":\"enrolled test series\"},{\"component\":\"suggested test series\"},{\"component\":\"paused tests\"},{\"component\":\"latest quizzes\"},{\"component\":\"continue practice or practice\"},{\"component\":\"complete your profile\"},{\"component\":\"are you preparing for exams below\"},{\"component\":\"article section\"},{\"component\":\"professional skills\"}]},{\"type\":\"testbook_pass\",\"components\":[{\"component\":\"banner\"},{\"component\":\"quick bar\"},{\"component\":\"referral coupon\"},{\"component\":\"ca news cards\"},{\"component\": \"super pitch or recent\"},{\"component\":\"continue practice\"},{\"component\":\"suggested practice\"},{\"component\":\"enrolled test series\"},{\"component\":\"masterclass lessons\"},{\"component\":\"upcoming live coaching\"},{\"component\":\"referral card\"},{\"component\":\"suggested test series\"},{\"component\":\"your exams\"},{\"component\":\"paused tests\"},{\"component\":\"complete your profile\"},{\"component\":\"professional skills\"}]},{\"type\":\"testbook_pass_and_select\",\"components\":[{\"component\":\"banner\"},{\"component\":\"quick bar\"},{\"component\":\"referral coupon\"},{\"component\":\"ca news cards\"},{\"component\": \"super pitch or recent\"},{\"component\":\"continue practice\"},{\"component\":\"suggested practice\"},{\"component\":\"your live coaching\"},{\"component\":\"enrolled test series\"},{\"component\":\"masterclass lessons\"},{\"component\":\"upcoming live coaching\"},{\"component\":\"referral card\"},{\"component\":\"suggested test series\"},{\"component\":\"your exams\"},{\"component\":\"paused tests\"},{\"component\":\"complete your profile\"},{\"component\":\"professional skills\"}]},{\"type\":\"testbook_pass_expired\",\"components\":[{\"component\":\"banner\"},{\"component\":\"quick bar\"},{\"component\":\"referral coupon\"},{\"component\":\"ca news cards\"},{\"component\": \"super pitch or recent\"},{\"component\":\"continue practice\"},{\"component\":\"suggested practice\"},{\"component\":\"your exams\"},{\"component\":\"enrolled test series\"},{\"component\":\"masterclass lessons\"},{\"component\":\"upcoming live coaching\"},{\"component\":\"suggested test series\"},{\"component\":\"paused tests\"},{\"component\":\"latest quizzes\"},{\"component\":\"complete your profile\"},{\"component\":\"professional skills\"}]}]";
    ArrayList<Component> components = null;
    String type;

    /**
     * Returns null when no list has been set, since the field starts as null.
     */
    public ArrayList<Component> getComponents() {
        return this.components;
    }

    public String getDefaultSequence() {
        return this.defaultSequence;
    }

    public String getType() {
        return this.type;
    }

    public void setComponents(ArrayList<Component> components) {
        this.components = components;
    }

    public void setType(String type) {
        this.type = type;
    }
}
