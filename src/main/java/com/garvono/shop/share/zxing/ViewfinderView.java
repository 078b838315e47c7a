/*
 * Draws the overlay above the camera preview: a mask around the framing rect, a scan-line bitmap
 * that moves down the frame, a hint line of text below the frame, and candidate points from
 * decoding. Nothing is drawn until setCameraManager supplies a manager and that manager has both
 * resolutions, because the preview-space rect that scales the points is derived from them. Each
 * finished draw schedules another redraw of the frame area 120 ms later, which animates the line.
 * Points in possibleResultPoints are drawn large on one pass and small on the next, then dropped.
 */
package com.garvono.shop.share.zxing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.garvono.shop.share.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CameraConfigurationManager;
import unnamed.CameraManager;

public final class ViewfinderView extends View {

    public CameraManager cameraManager;

    public int scanLineY;


    public static final int textColor = Color.parseColor("#fffefe");
    /**
     * Static and overwritten by each constructor; it turns the dp sizes used in onDraw into
     * pixels.
     */
    public static float density;

    public final int maskColor;
    public final int resultPointColor;
    public final Bitmap scanLineBitmap;
    public final Paint paint;
    public ArrayList<ResultPoint> possibleResultPoints;
    public List<ResultPoint> lastPossibleResultPoints;

    public boolean scanLineStarted;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        scanLineBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.qrcode_scan_line);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        getResources();
        // This mask colour has zero alpha, so the areas outside the frame are painted fully
        // transparent.
        maskColor = Color.parseColor("#00000000");
        Color.parseColor("#b0000000");
        Color.parseColor("#ffcc0000");
        resultPointColor = Color.parseColor("#c0ffbd21");
        // Collects points for the next draw; onDraw swaps in a new list each time it draws the
        // current one.
        possibleResultPoints = new ArrayList<>(5);
        lastPossibleResultPoints = null;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        if (null == cameraManager) {
            // Not ready to draw.
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        CameraManager manager = cameraManager;
        Rect previewFrame;
        synchronized (manager) {
            // Map the framing rect into preview coordinates (rotated for portrait) and cache it
            if (manager.framingRectInPreview == null) {
                Rect framingRect = manager.getFramingRect();
                if (framingRect != null) {
                    Rect rect = new Rect(framingRect);
                    CameraConfigurationManager config = manager.configManager;
                    Point cameraResolution = config.cameraResolution;
                    Point screenResolution = config.screenResolution;
                    if (cameraResolution != null && screenResolution != null) {
                        // The x and y axes are swapped because a portrait screen is being mapped
                        // onto a landscape camera size. For example, a 1920x1080 camera and a
                        // 720x1280 screen turn left 100 into 100*1080/720 = 150, and top 300 into
                        // 300*1920/1280 = 450.
                        rect.left = rect.left * cameraResolution.y / screenResolution.x;
                        rect.right = rect.right * cameraResolution.y / screenResolution.x;
                        rect.top = rect.top * cameraResolution.x / screenResolution.y;
                        rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
                        manager.framingRectInPreview = rect;
                    }
                }
            }
            previewFrame = manager.framingRectInPreview;
        }
        if (frame != null && previewFrame != null) {
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            // On the first draw that has a frame, the line starts at the frame's top edge.
            if (!scanLineStarted) {
                scanLineStarted = true;
                scanLineY = frame.top;
            }
            // Draw the exterior (outside the framing rect) with the mask colour
            paint.setColor(maskColor);
            canvas.drawRect(0, 0, width, frame.top, paint);
            // The side and bottom strips start one pixel past frame.right and frame.bottom, so the
            // frame's edge pixels are left unmasked.
            canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
            canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
            canvas.drawRect(0, frame.bottom + 1, width, height, paint);
            paint.setAlpha(255);
            paint.setColor(getResources().getColor(R.color.colorAccent));
            // The line moves 15 px per draw and wraps back to the top. With top 300 and bottom
            // 800, the 34th step reaches 810 and resets to 300.
            scanLineY += 15;
            if (scanLineY >= frame.bottom) {
                scanLineY = frame.top;
            }
            Rect lineFrame = new Rect();
            // The line bitmap is stretched to 15 dp beyond each side of the frame and 36 dp tall.
            lineFrame.left = (int) (frame.left - 15 * density);
            lineFrame.right = (int) (frame.right + 15 * density);
            lineFrame.top = scanLineY;
            lineFrame.bottom = (int) (scanLineY + 36 * density);
            canvas.drawBitmap(scanLineBitmap, null, lineFrame, paint);
            // 绘制提示文字
            paint.setColor(textColor);
            paint.setTextSize(18 * density);
            paint.setAlpha(255);
            String tip = "请对准客户二维码";
            float middle = width / 2.0f;
            // Subtracting half the measured text width centres the hint horizontally; it sits 85
            // dp below the frame.
            float halfTextWidth = paint.measureText(tip) / 2.0f;
            canvas.drawText(tip, middle - halfTextWidth, frame.bottom + 85 * density, paint);
            // These ratios convert point coordinates from preview space back to screen space. For
            // example, a 600 px wide frame over a 900 px preview gives a scale of about 0.667, so
            // a point at x = 300 is drawn 200 px right of frame.left.
            float scaleX = frame.width() / (float) previewFrame.width();
            float scaleY = frame.height() / (float) previewFrame.height();
            ArrayList<ResultPoint> currentPossible = possibleResultPoints;
            List<ResultPoint> currentLast = lastPossibleResultPoints;
            int frameLeft = frame.left;
            int frameTop = frame.top;
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                // The current list becomes "last" and a new empty list takes new points, so each
                // point is drawn at radius 6 and alpha 160, then at radius 3 and alpha 80 on the
                // next draw, and is then gone.
                possibleResultPoints = new ArrayList<>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(160);
                paint.setColor(resultPointColor);
                // The list's lock is held while iterating over it.
                synchronized (currentPossible) {
                    for (ResultPoint point : currentPossible) {
                        canvas.drawCircle(
                                frameLeft + (int) (point.getX() * scaleX),
                                frameTop + (int) (point.getY() * scaleY),
                                6.0f, paint);
                    }
                }
            }
            if (currentLast != null) {
                paint.setAlpha(80);
                paint.setColor(resultPointColor);
                synchronized (currentLast) {
                    for (ResultPoint point : currentLast) {
                        canvas.drawCircle(
                                frameLeft + (int) (point.getX() * scaleX),
                                frameTop + (int) (point.getY() * scaleY),
                                3.0f, paint);
                    }
                }
            }
            // Only the frame plus a 6 px margin is redrawn, enough to cover the radius-6 circles
            // at the edges; the 120 ms delay gives roughly eight redraws per second.
            postInvalidateDelayed(120L,
                    frame.left - 6,
                    frame.top - 6,
                    frame.right + 6,
                    frame.bottom + 6);
        }
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }
}
