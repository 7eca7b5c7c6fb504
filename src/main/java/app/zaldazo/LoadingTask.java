/*
 * Abstract loading step with a fixed tag. Subclasses define how it starts and how it ends, given a
 * success flag.
 */
package app.zaldazo;

public abstract class LoadingTask {
    private String tag;

    public LoadingTask(String tag) {
        this.tag = tag;
    }

    public abstract void startLoading();

    public abstract void endLoading(boolean success);

    public String getTag() {
        return tag;
    }


}
