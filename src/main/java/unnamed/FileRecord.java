/*
 * Groups a manager object, a name and a File into one value whose three final fields are set only
 * in the constructor.
 */
package unnamed;

import java.io.File;

public final class FileRecord {//文件记录类

    public final com.amap.api.col._3sl.ax manager;

    public final String name;

    /**
     * 文件
     */
    public final File file;

    public FileRecord(com.amap.api.col._3sl.ax manager, String name, File file) {
        this.manager = manager;
        this.name = name;
        this.file = file;
    }
}
