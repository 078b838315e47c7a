/*
 * Declares the six presenter lifecycle hooks, extending LifecycleCallback.
 */
package unnamed;

public interface PresenterLifecycle extends LifecycleCallback {
   void onCreate();

   void onStart();

   void onDestroy();

   void onPause();

   void onResume();

   void onStop();
}
