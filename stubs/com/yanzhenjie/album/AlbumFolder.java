// Stand-in for the Album picker's folder (R8 field names: a name, b files, c checked).
package com.yanzhenjie.album;

import java.util.ArrayList;

public class AlbumFolder {
    public String a;
    public ArrayList<AlbumFile> b = new ArrayList<>();
    public boolean c;
}
