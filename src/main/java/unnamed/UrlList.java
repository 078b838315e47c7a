/*
 * Single-element list holding the given holder's current imageUrl.
 */
package unnamed;

import java.util.ArrayList;

//图片url列表
public final class UrlList extends ArrayList<String> {

    public UrlList(ImageMessageHolder imageMessageHolder) {
        add(imageMessageHolder.imageUrl);
    }
}
