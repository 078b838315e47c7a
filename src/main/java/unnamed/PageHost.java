/*
 * Lets a host expose a controller that receives start, stop, destroy and bind calls, with
 * ViewFactory abstracting lookup of views by id.
 */
package unnamed;

import android.view.View;

public interface PageHost {

    PageController getController();

    interface PageController {
        void onStart();

        void onStop();

        void onDestroy();

        void onBind(ViewFactory vf, LoadMoreState state);
    }

    interface ViewFactory {
        View findViewById(int id);
    }
}
