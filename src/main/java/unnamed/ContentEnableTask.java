/*
 * A Runnable that sets all content on or off for one index, with no exception handling; it does
 * nothing when the owner's engine is null.
 */
package unnamed;

public final class ContentEnableTask implements Runnable {

    public final GestureOwner owner ;
    public final boolean enable ;
    public final int index ;

    public ContentEnableTask(int index, GestureOwner owner, boolean enable) {
        this.owner = owner ;
        this.enable = enable ;
        this.index = index ;
    }

    @Override
    public void run() {
        if (this.owner.engine != null) {

            if (this.enable) {
                // 打开
                this.owner.engine.setAllContentEnable(this.index, true);

            } else {
                this.owner.engine.setAllContentEnable(this.index, false);
            }

            // Runs whatever enable is, so after each run simple 3D is disabled for this index.
            this.owner.engine.setSimple3DEnable(this.index, false);
        }
    }
}
