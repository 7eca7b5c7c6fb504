package cache;

import com.dornerio.tbapp.models.testSeriesSections.models.Section;
import com.dornerio.tbapp.models.testSeriesSections.models.Subsection;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What the test-series section screen has loaded so far, keyed by subsection id: the pages of
 * items (under "page&lt;number&gt;"), whether more pages may follow, the last page number, and
 * the sections and subsections seen.
 */
public class SectionCache {

    private HashMap<String, HashMap<String, ArrayList<Object>>> pageMap;
    private HashMap<String, Boolean> hasMoreMap;
    private HashMap<String, Integer> pageNumberMap;
    private HashMap<String, Section> sectionMap;
    private HashMap<String, Subsection> subsectionMap;

    public HashMap<String, HashMap<String, ArrayList<Object>>> getPageMap() {
        return pageMap;
    }

    public void setPageMap(HashMap<String, HashMap<String, ArrayList<Object>>> pageMap) {
        this.pageMap = pageMap;
    }

    public HashMap<String, Boolean> getHasMoreMap() {
        return hasMoreMap;
    }

    public void setHasMoreMap(HashMap<String, Boolean> hasMoreMap) {
        this.hasMoreMap = hasMoreMap;
    }

    public HashMap<String, Integer> getPageNumberMap() {
        return pageNumberMap;
    }

    public void setPageNumberMap(HashMap<String, Integer> pageNumberMap) {
        this.pageNumberMap = pageNumberMap;
    }

    public HashMap<String, Section> getSectionMap() {
        return sectionMap;
    }

    public void setSectionMap(HashMap<String, Section> sectionMap) {
        this.sectionMap = sectionMap;
    }

    public HashMap<String, Subsection> getSubsectionMap() {
        return subsectionMap;
    }

    public void setSubsectionMap(HashMap<String, Subsection> subsectionMap) {
        this.subsectionMap = subsectionMap;
    }
}
