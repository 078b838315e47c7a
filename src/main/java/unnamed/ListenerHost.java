/*
 * RemoteDataService that also accepts a Listener through setListener.
 */
package unnamed;

public interface ListenerHost extends RemoteDataService {
    void setListener(Listener listener);
}
