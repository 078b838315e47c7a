/*
 * Runs on a background thread and brings the offline-map records in OfflineStore into line with
 * the files on disk, then copies the result onto OfflineMapManager's city objects. First it
 * gathers the names of installed maps, from .dat files and from map folders that hold the needed
 * .ans files, and the names of downloaded .zip archives. Next it deletes stored items whose files
 * cannot be matched. It then rebuilds items for installed names that have no record, using
 * .zip.tmp.dt description files. Last, it updates state, version and name lists on each matching
 * city and calls the manager's callbacks.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.col._3sl.ax;
import com.amap.api.maps.offlinemap.City;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class OfflineMapUpdateTask extends Thread {
    public final Context context;
    public final OfflineStore offlineStore;

    public OfflineMapUpdateTask(Context context) {
        this.context = context;
        // The store is looked up once, here, and syncOfflineMaps uses it both for reading and for
        // deleting or adding items.
        this.offlineStore = OfflineStore.getInstance(context);
    }

    @Override
    public final void run() {
        // Catching Throwable means any failure in the sync only prints a stack trace, after which
        // the thread ends.
        try {
            syncOfflineMaps();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The order of the phases matters. localNames and zipNames must be complete before items are
     * checked against them. Renames made while matching, at the set calls, decide which installed
     * names count as already known in the restore loop.
     */
    public final void syncOfflineMaps() {
        ArrayList<String> localNames = new ArrayList<>();
        ArrayList items = this.offlineStore.getAllItems();
        // The base names of .dat files under the data path's vmap/ and map/ folders count as
        // installed; for example, beijing.dat gives beijing.
        collectDatNames(localNames, "vmap/");
        collectDatNames(localNames, "map/");
        // A subfolder of the map path's map/ folder also counts as installed, but only if its
        // contents show a complete set of files.
        File mapDir = new File(MapCameraUtils.getMapPath(this.context) + "map/");
        if (mapDir.exists()) {
            File[] dirs = mapDir.listFiles();
            if (dirs != null) {
                for (File dir : dirs) {
                    if (dir.isDirectory()) {
                        String name = dir.getName();
                        if (!TextUtils.isEmpty(name)) {
                            String[] fileNames = dir.list();
                            // Empty or unreadable folders, and names already gathered from .dat
                            // files, are skipped.
                            if (!(fileNames == null || fileNames.length <= 0 || localNames.contains(name))) {
                                boolean complete = false;
                                // The folder named a0 needs only m1.ans, while every other folder
                                // needs both m1.ans and m3.ans. For example, a folder holding only
                                // m1.ans is added when it is a0 and left out otherwise.
                                if (name.equals("a0")) {
                                    for (String fileName : fileNames) {
                                        if ("m1.ans".equals(fileName)) {
                                            complete = true;
                                            break;
                                        }
                                    }
                                } else {
                                    boolean hasM1 = false;
                                    boolean hasM3 = false;
                                    for (String fileName : fileNames) {
                                        if ("m1.ans".equals(fileName)) {
                                            hasM1 = true;
                                        }
                                        if ("m3.ans".equals(fileName)) {
                                            hasM3 = true;
                                        }
                                    }
                                    if (hasM1 && hasM3) {
                                        complete = true;
                                    }
                                }
                                if (complete) {
                                    localNames.add(name);
                                }
                            }
                        }
                    }
                }
            }
        }
        // zipNames holds the base names of the .zip files in the download path; for example,
        // shanghai.zip gives shanghai.
        ArrayList<String> zipNames = new ArrayList<>();
        File downloadDir = new File("" + MapCameraUtils.getDownloadPath(this.context));
        if (downloadDir.exists()) {
            File[] downloadFiles = downloadDir.listFiles();
            if (downloadFiles != null) {
                for (File downloadFile : downloadFiles) {
                    if (downloadFile.getName().endsWith(".zip")) {
                        String zipName = downloadFile.getName();
                        int lastIndexOf = zipName.lastIndexOf('.');
                        if (lastIndexOf >= 0 && lastIndexOf < zipName.length()) {
                            zipNames.add(zipName.substring(0, lastIndexOf));
                        }
                    }
                }
            }
        }
        // Each stored item with a title is checked here, and any item whose files cannot be found
        // is deleted from the store.
        Iterator it = items.iterator();
        while (it.hasNext()) {
            OfflineMapItem item = (OfflineMapItem) it.next();
            if (!(item == null || item.title == null)) {
                int state = item.state;
                // States 4 and 7 are checked against installed names. States 0 and 1, and state 3
                // with a non-zero completeCode, are checked against zip names. Items in any other
                // state are left as they are.
                if (state != 4 && state != 7) {
                    if (state == 0 || state == 1) {
                        // The first test is for a zip named by the item's code or by its pinyin.
                        boolean found = zipNames.contains(item.code) || zipNames.contains(item.pinyin);
                        if (!found) {
                            // The fallback is a zip named after the last part of the item's url.
                            // On a match, that list entry is replaced with the pinyin, so no other
                            // item can claim the same zip through its url.
                            String urlName = DensityUtil.getNameFromUrl(item.url);
                            if (urlName != null) {
                                int index = zipNames.indexOf(urlName);
                                if (index != -1) {
                                    zipNames.set(index, item.pinyin);
                                    found = true;
                                }
                            }
                        }
                        if (!found) {
                            this.offlineStore.deleteItem(item);
                        }
                    } else if (state == 3 && item.completeCode != 0) {
                        boolean found = zipNames.contains(item.code) || zipNames.contains(item.pinyin);
                        if (!found) {
                            String urlName = DensityUtil.getNameFromUrl(item.url);
                            if (urlName != null) {
                                int index = zipNames.indexOf(urlName);
                                if (index != -1) {
                                    zipNames.set(index, item.pinyin);
                                    found = true;
                                }
                            }
                        }
                        if (!found) {
                            this.offlineStore.deleteItem(item);
                        }
                    }
                } else {
                    // Installed items are matched by pinyin first. Failing that, they are matched
                    // by the name taken from the url.
                    boolean found = localNames.contains(item.pinyin);
                    if (!found) {
                        String urlName = DensityUtil.getNameFromUrl(item.url);
                        if (urlName != null) {
                            int index = localNames.indexOf(urlName);
                            if (index != -1) {
                                // Writing the pinyin back into localNames lets the restore loop
                                // below find this item by pinyin, so no duplicate record is
                                // rebuilt for it.
                                localNames.set(index, item.pinyin);
                                found = true;
                            }
                        }
                    }
                    if (!found) {
                        this.offlineStore.deleteItem(item);
                    }
                }
            }
        }
        // Every installed name that equals no stored item's pinyin gets an attempt to rebuild its
        // record from a download description file.
        for (String localName : localNames) {
            Iterator it2 = items.iterator();
            boolean known = false;
            while (true) {
                if (!it2.hasNext()) {
                    break;
                } else if (localName.equals(((OfflineMapItem) it2.next()).pinyin)) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                // The installed name quanguo is looked up as quanguogaiyaotu, both in the city
                // search and in the file-name match.
                if (localName.equals("quanguo")) {
                    localName = "quanguogaiyaotu";
                }
                // Rebuild the item from the description file of an unfinished download
                Context context = this.context;
                // If there is no manager, no file is searched and nothing is restored.
                OfflineMapManager manager = OfflineMapManager.getInstance(context);
                OfflineMapItem restored = null;
                if (manager != null) {
                    City city = manager.findCity(localName);
                    // When no city is found, adcode is empty, and the length check below then
                    // leaves matching by name only.
                    String adcode = city == null ? "" : city.getAdcode();
                    File[] files = new File(MapCameraUtils.getDownloadPath(context)).listFiles();
                    if (files != null) {
                        for (File file : files) {
                            // A file qualifies if it ends in .zip.tmp.dt and its name contains
                            // either the city's adcode or the installed name; for example,
                            // beijing.zip.tmp.dt matches beijing.
                            if (((adcode.length() > 0 && file.getName().contains(adcode))
                                    || file.getName().contains(localName))
                                    && file.getName().endsWith(".zip.tmp.dt")) {
                                // The whole file is read as UTF-8 and its lines are joined with no
                                // separator, so the JSON must not depend on line breaks.
                                StringBuffer content = new StringBuffer();
                                FileInputStream stream = null;
                                BufferedReader reader = null;
                                try {
                                    stream = new FileInputStream(file);
                                    reader = new BufferedReader(new InputStreamReader(stream, "utf-8"));
                                    String line;
                                    while ((line = reader.readLine()) != null) {
                                        content.append(line);
                                    }
                                } catch (FileNotFoundException e) {
                                    CrashReporter.logError(e, "Util", "readFile fileNotFound");
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    CrashReporter.logError(e, "Util", "readFile io");
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        if (stream != null) {
                                            stream.close();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } finally {
                                        if (reader != null) {
                                            try {
                                                reader.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                                String text = content.toString();
                                // A new item is made for each matching file, so restored always
                                // refers to the attempt on the last matching file.
                                restored = new OfflineMapItem();
                                try {
                                    // Empty content skips parsing and leaves the new item as it
                                    // was created.
                                    if (text != null && !"".equals(text)) {
                                        // getJSONObject throws when the file key is missing. That
                                        // case, and any malformed JSON, lands in the Throwable
                                        // catch below.
                                        JSONObject fileObject = new JSONObject(text).getJSONObject("file");
                                        if (fileObject != null) {
                                            restored.title = fileObject.optString("title");
                                            restored.code = fileObject.optString("code");
                                            restored.url = fileObject.optString("url");
                                            restored.fileName = fileObject.optString("fileName");
                                            // The JSON key names differ from the field names. For
                                            // example, lLocalLength fills localLength, and mState
                                            // fills state.
                                            restored.localLength = fileObject.optLong("lLocalLength");
                                            restored.remoteLength = fileObject.optLong("lRemoteLength");
                                            restored.state = fileObject.optInt("mState");
                                            restored.version = fileObject.optString("version");
                                            restored.localPath = fileObject.optString("localPath");
                                            restored.vMapFileNames = fileObject.optString("vMapFileNames");
                                            restored.isSheng = fileObject.optInt("isSheng");
                                            restored.completeCode = fileObject.optInt("mCompleteCode");
                                            restored.cityCode = fileObject.optString("mCityCode");
                                            String pinyin;
                                            // A pinyin value is used only when the key exists and
                                            // its text is not an empty array, and surrounding
                                            // spaces are trimmed.
                                            if (fileObject.has("pinyin")
                                                    && !"[]".equals(fileObject.getString("pinyin"))) {
                                                pinyin = fileObject.optString("pinyin").trim();
                                            } else {
                                                pinyin = "";
                                            }
                                            restored.pinyin = pinyin;
                                            // With no pinyin, the url's last path part without its
                                            // extension is used instead; for example, a url ending
                                            // in /hangzhou.zip gives hangzhou. If that part has no
                                            // dot, substring throws, and the exception is caught
                                            // below.
                                            if ("".equals(pinyin)) {
                                                // Fall back to the file name of the download url
                                                String url = restored.url;
                                                String urlName = url.substring(url.lastIndexOf("/") + 1);
                                                restored.pinyin = urlName.substring(0, urlName.lastIndexOf("."));
                                            }
                                        }
                                    }
                                } catch (Throwable e) {
                                    CrashReporter.logError(e, "UpdateItem", "readFileToJSONObject");
                                    e.printStackTrace();
                                }
                                // The first file that yields a title ends the search. Otherwise,
                                // the loop goes on to the next matching file.
                                if (restored.title != null) {
                                    break;
                                }
                            }
                        }
                    }
                }
                // restored is null only when there is no manager or no file matched. If no file
                // produced a title, the last attempt is still added.
                if (restored != null) {
                    this.offlineStore.addItem(restored);
                }
            }
        }
        // In the final phase, every stored item in the manager's store that has a title and a
        // non-empty code is copied onto the city of the same title.
        OfflineMapManager manager = OfflineMapManager.getInstance(this.context);
        if (manager != null) {
            Iterator it3 = manager.store.getAllItems().iterator();
            while (it3.hasNext()) {
                OfflineMapItem storedItem = (OfflineMapItem) it3.next();
                // storedItem.code is dereferenced without a null check, so every stored item that
                // has a title is expected to have a code.
                if (storedItem != null && storedItem.title != null && storedItem.code.length() > 0) {
                    int storedState = storedItem.state;
                    // States 4, 7 and negative values are kept, and every other state becomes 3.
                    // For example, 0 becomes 3, while 7 stays 7.
                    if (!(storedState == 4 || storedState == 7 || storedState < 0)) {
                        storedItem.state = 3;
                    }
                    ax city = manager.findCity(storedItem.title);
                    if (city != null) {
                        String version = storedItem.version;
                        // When OfflineMapManager.latestVersion is newer than the stored version,
                        // the city is given 7 in place of the stored state, and completeCode is
                        // not copied.
                        if (version != null && OfflineMapManager.isNewerVersion(OfflineMapManager.latestVersion, version)) {
                            city.l(7);
                        } else {
                            city.l(storedItem.state);
                            city.setCompleteCode(storedItem.completeCode);
                        }
                        // Only a non-empty version is copied, so an empty stored version leaves
                        // the city's version as it was.
                        if (version != null && version.length() > 0) {
                            city.setVersion(storedItem.version);
                        }
                        OfflineStore store = manager.store;
                        String code = storedItem.code;
                        ArrayList names;
                        // Checking readiness and running the adcode query happen under one lock on
                        // the store. When the store is not ready, names stays empty.
                        synchronized (store) {
                            names = new ArrayList();
                            if (store.isReady()) {
                                String query = AdcodeFilter.buildAdcodeFilter(code);
                                ArrayList results = OfflineStore.database.query(AdcodeFilter.class, query);
                                ArrayList resultNames = new ArrayList();
                                if (results.size() > 0) {
                                    Iterator it4 = results.iterator();
                                    while (it4.hasNext()) {
                                        resultNames.add(((AdcodeFilter) it4.next()).name);
                                    }
                                }
                                names.addAll(resultNames);
                            }
                        }
                        // The names are joined with a trailing semicolon after each one; for
                        // example, a and b give a;b;. An empty list gives an empty string.
                        StringBuffer stringBuffer = new StringBuffer();
                        Iterator it5 = names.iterator();
                        while (it5.hasNext()) {
                            stringBuffer.append((String) it5.next());
                            stringBuffer.append(";");
                        }
                        city.t = stringBuffer.toString();
                        // The manager's callback runs once for each city that is updated, if a
                        // callback is set.
                        if (manager.callback != null) {
                            manager.callback.onCityUpdated(city);
                        }
                    }
                }
            }
            // The verify callback runs once after all items have been handled, and anything it
            // throws is logged rather than passed on.
            OfflineMapManager.VerifyCallback verifyCallBack = manager.verifyCallback;
            if (verifyCallBack != null) {
                try {
                    verifyCallBack.onVerified();
                } catch (Throwable throwable) {
                    CrashReporter.logError(throwable, "OfflineDownloadManager", "verifyCallBack");
                }
            }
        }
    }

    /**
     * Adds to names the base name of every .dat file in the data path plus subDir, skipping names
     * already present. A missing folder adds nothing.
     */
    public final void collectDatNames(ArrayList<String> names, String subDir) {
        File file = new File(MapCameraUtils.getDataPath(this.context) + subDir);
        if (!file.exists()) {
            return;
        }
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File datFile : listFiles) {
                if (datFile.getName().endsWith(".dat")) {
                    String name = datFile.getName();
                    int lastIndexOf = name.lastIndexOf('.');
                    if (lastIndexOf >= 0 && lastIndexOf < name.length()) {
                        String baseName = name.substring(0, lastIndexOf);
                        if (!names.contains(baseName)) {
                            names.add(baseName);
                        }
                    }
                }
            }
        }
    }
}
