package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.service.media.MediaBrowserService;

import java.util.List;

/**
 * Remote source that returns parcels by key, and answers a client's root hints with the browser
 * root (null rejects the client).
 */
public interface RemoteDataService {

    void queryParcels(String key, Listener<List<Parcel>> listener);

    MediaBrowserService.BrowserRoot sendBundle(Bundle bundle, String key, int flags);

}
