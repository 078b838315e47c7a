// Stand-in for the NetEase IM SDK image attachment: a local file, its size read from the file header.
package com.netease.nimlib.sdk.msg.attachment;

import android.graphics.BitmapFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageAttachment implements MsgAttachment {
    private final String path;
    private final String name;
    private final int width;
    private final int height;

    public ImageAttachment(String path, String name) {
        this.path = path;
        this.name = name;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        this.width = Math.max(options.outWidth, 0);
        this.height = Math.max(options.outHeight, 0);
    }

    public String getPath() {
        return path;
    }

    /**
     * Always null in this stub because nothing is uploaded, while the SDK fills the URLs after the
     * file is uploaded on send.
     */
    public String getUrl() {
        return null;
    }

    public String getThumbUrl() {
        return null;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("path", path).put("name", name).put("w", width).put("h", height).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
