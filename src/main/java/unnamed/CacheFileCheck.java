package unnamed;

import java.io.File;

public final class CacheFileCheck extends ChainedHandler {
    public final String path;

    public CacheFileCheck(String path, ChainedHandler parent) {
        super(parent);
        this.path = path;
    }

    @Override
    public boolean evaluateSelf() {
        // True only for an existing directory with at least 30 entries. A missing path, a plain
        // file or any error gives false.
        String path = this.path;
        int lenght=0;
        try {
            File file = new File(path);
            if (file.exists()) {
                lenght = file.list().length;
            }
        } catch (Throwable e) {
            CrashReporter.logError(e, "fus", "gfn");
        }
        return lenght >= 30;
    }
}
