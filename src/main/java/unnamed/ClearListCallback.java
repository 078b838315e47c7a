/*
 * Empties the List it is given; a non-List argument throws ClassCastException.
 */
package unnamed;

import java.util.List;

public final class ClearListCallback implements FactoryPools.Consumer2 {
    @Override
    public void accept(Object arg) {
        ((List) arg).clear();
    }
}
