/*
 * A Runnable that turns building textures on or off for one index on the owner's engine, printing
 * any Throwable instead of letting it propagate.
 */
package unnamed;

public final class BuildingTextureTask implements Runnable {

    public final GestureOwner owner ;
    public final boolean enable ;
    public final int index ;

    public BuildingTextureTask(int index, GestureOwner owner, boolean enable) {
        this.owner = owner ;
        this.enable = enable ;
        this.index = index ;
    }

    @Override
    public void run() {
        try {

            // Both branches pass the flag's own value, so this behaves the same as passing enable
            // directly.
            if (this.enable) {
                this.owner.engine.setBuildingTextureEnable(this.index, true);
            } else {
                this.owner.engine.setBuildingTextureEnable(this.index, false);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
