package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;

/**
 * Remote source that returns parcels by key and accepts bundles.
 */
public interface RemoteDataService {

    void queryParcels(String key, Listener<List<Parcel>> listener);

    void sendBundle(Bundle bundle, String key, int flags);

}
