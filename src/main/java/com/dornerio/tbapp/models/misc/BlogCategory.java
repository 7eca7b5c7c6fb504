/*
 * Models a blog category that can be linked into a tree. createTreeFromMap walks a map of
 * categories keyed by id and collects those whose parent is "0" as roots. It also fills each
 * category's child list by looking up its child ids in the same map. The expanded and checked
 * flags hold view state and start false. clone copies fields shallowly, so clones share child
 * lists with the original.
 */
package com.dornerio.tbapp.models.misc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BlogCategory implements Cloneable{
    String id;
    public String ttid;
    String name;
    int posts_count;
    public boolean following;
    String parent;
    String[] children;
    List<BlogCategory> childrenCategories;
    boolean isExpanded = false;
    boolean isChecked = false;

    public BlogCategory(String id, String ttid, String name, int posts_count, boolean following, String parent, String[] children, List<BlogCategory> childrenCategories) {
        this.id = id;
        this.ttid = ttid;
        this.name = name;
        this.posts_count = posts_count;
        this.following = following;
        this.parent = parent;
        this.children = children;
        this.childrenCategories = childrenCategories;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    protected void test(){

    }

    /**
     * Returns ttid, not the id field.
     */
    public String getId(){
        return ttid;
    }

    public String getParent() {
        return parent;
    }

    public List<BlogCategory> getChildren() {
        return childrenCategories;
    }

    public String[] getChildrenIds(){
        return children;
    }

    /**
     * Empties the child list in place, so a clone sharing that list loses its children too.
     */
    public void removeChildren(){
        if(childrenCategories!=null){
            childrenCategories.clear();
        }
    }

    /**
     * Creates the child list lazily on the first add; duplicates are not filtered.
     */
    public void addChild(BlogCategory category) {
        if(childrenCategories==null){
            childrenCategories = new ArrayList<>();
        }
        childrenCategories.add(category);
    }

    public String getName() {
        return name;
    }

    /**
     * Expects a non-null children array. Each id is looked up in the map and the result is
     * appended, which is null when the map lacks that id.
     */
    private static void addChildrenFromIdsForCategory(BlogCategory blogCategory, Map<String, BlogCategory> mapOfCategories){
        String[] children = blogCategory.getChildrenIds();
        for(String child: children){
            blogCategory.addChild(mapOfCategories.get(child));
        }
    }

    /**
     * Roots are categories whose parent equals "0", and a null parent throws. For {a: parent "0",
     * children ["b"]; b: parent "a"} it returns [a] with b appended to a's children. Children are
     * appended rather than replaced, so a second call on the same map repeats them. Root order
     * follows the map's iteration order.
     */
    public static List<BlogCategory> createTreeFromMap(Map<String, BlogCategory> mapOfCategories){
        Iterator it = mapOfCategories.entrySet().iterator();
        List<BlogCategory> treeCategories = new ArrayList<>();

        while(it.hasNext()){
            Map.Entry<String, BlogCategory> pair = (Map.Entry) it.next();
            BlogCategory category = pair.getValue();
            if(category.getParent().equals("0")){
                treeCategories.add(category);
            }
            if(category.getChildrenIds()==null || category.getChildrenIds().length==0){
                continue;
            }
            addChildrenFromIdsForCategory(category, mapOfCategories);
        }

        return treeCategories;
    }

    /**
     * Replaces the list reference instead of copying the list.
     */
    public void setNewChildren(ArrayList<BlogCategory> newChildren) {
        childrenCategories = newChildren;
    }

    /**
     * Shallow copy: the clone shares the children array and the child list with the original.
     */
    @Override
    public BlogCategory clone() throws CloneNotSupportedException {
        return (BlogCategory) super.clone();
    }
}
