/*
 * A Runnable that passes one building-enable flag for an index to the owner's engine, catching and
 * printing any Throwable so the failure does not escape the thread running it.
 */
package unnamed;

public final class BuildingEnableTask implements Runnable {

    public final GestureOwner owner ;
    public final int index ;
    public final boolean enable ;

    public BuildingEnableTask(int index, GestureOwner owner, boolean enable) {
        this.owner = owner ;
        this.index = index ;
        this.enable = enable ;
    }

    @Override
    public void run() {
        try {
            this.owner.engine.setBuildingEnable(this.index , this.enable) ;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
