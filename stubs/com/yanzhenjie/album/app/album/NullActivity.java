// Stand-in for the Album picker's "nothing found" screen; leaving it returns to the picker, which then closes.
package com.yanzhenjie.album.app.album;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class NullActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows text only; the library's screen also offers buttons to take a photo or a video.
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("没有找到图片");
        setContentView(message);
    }
}
