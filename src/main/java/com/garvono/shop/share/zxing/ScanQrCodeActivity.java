/*
 * Shows a camera QR scanner and returns the decoded text to the caller. onResume registers the
 * battery monitor, then opens the camera right away if the preview surface still exists, or else
 * waits for surfaceCreated. initCamera2 opens the driver and builds a CaptureHandler, which
 * reports results back through handleDecode. That method beeps or vibrates, tears the camera down,
 * and finishes with RESULT_OK and a "code_result" extra. releaseCamera undoes everything onResume
 * and initCamera2 set up and runs on every pause, and the hasSurface flag is shared between the
 * lifecycle methods and the surface callbacks.
 */
package com.garvono.shop.share.zxing;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.garvono.shop.share.R;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.IOException;

import unnamed.AlbumResult;
import unnamed.AlbumSelectCallback;
import unnamed.AlbumWorkflow;
import unnamed.AppContextHolder;
import unnamed.AutoFocusManager;
import unnamed.BaseActivity;
import unnamed.BatteryMonitor;
import unnamed.BeepPlayer;
import unnamed.CameraHandle;
import unnamed.CameraManager;
import unnamed.CaptureHandler;
import unnamed.ClickListenerAdapter;
import unnamed.CloseClickListener;
import unnamed.ColorResources;
import unnamed.ConfirmDialog;
import unnamed.DecodeCallback;
import unnamed.DecodeThread;
import unnamed.LoadingDialog;
import unnamed.Logger2;
import unnamed.PreviewFrameCallback;

public class ScanQrCodeActivity extends BaseActivity implements DecodeCallback, SurfaceHolder.Callback {
    public BatteryMonitor batteryMonitor;
    public BeepPlayer beepManager;

    public CameraManager cameraManager;

    public boolean hasSurface;
    public CaptureHandler captureHandler;

    public SurfaceView previewView;
    public ViewfinderView viewfinderView;

    public ImageView closeButton;
    public TextView albumButton;
    public ConfirmDialog cameraListener;
    public final String tag = ScanQrCodeActivity.class.getSimpleName();

    public LoadingDialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_scan_qr_code);
        // Stays false until surfaceCreated fires, so the camera is never opened before a surface
        // exists.
        hasSurface = false;
        batteryMonitor = new BatteryMonitor(this);
        beepManager = new BeepPlayer(this);
        cameraManager = new CameraManager(getApplication());
        previewView = (SurfaceView) findViewById(R.id.capture_preview_view);
        viewfinderView = (ViewfinderView) findViewById(R.id.capture_viewfinder_view);
        closeButton = (ImageView) findViewById(R.id.img_close);
        albumButton = (TextView) findViewById(R.id.tv_album);
        closeButton.setOnClickListener(new CloseClickListener(this));
        albumButton.setOnClickListener(new ClickListenerAdapter(2, this));
        getIntent().getStringExtra("key_voice");
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        intent.getStringExtra("fromActivity");
    }

    @Override
    public final void onResume() {
        super.onResume();
        viewfinderView.setCameraManager(cameraManager);
        // Clearing the handler makes initCamera2 build a fresh CaptureHandler for this resume.
        captureHandler = null;
        beepManager.updatePreferences();
        BatteryMonitor monitor = batteryMonitor;
        // Uses the same lock as the unregister step in releaseCamera, so the registered flag and
        // the receiver registration stay in step.
        synchronized (monitor) {
            if (monitor.registered) {
                Log.w("yd0", "PowerStatusReceiver was already registered?");
            } else {
                monitor.context.registerReceiver(monitor.powerStatusReceiver,
                        new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                monitor.registered = true;
            }
            monitor.start();
        }
        SurfaceHolder surfaceHolder = previewView.getHolder();
        // If the surface survived the pause, surfaceCreated will not fire again, so the camera
        // must be opened here; otherwise this activity registers as the callback and opens it once
        // the surface appears.
        if (hasSurface) {
            initCamera2(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Every pause frees the camera, the decode thread and the receiver; onResume rebuilds
        // them.
        releaseCamera();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // The guard stops a repeated callback from running a second initialisation.
        if (!hasSurface) {
            hasSurface = true;
            initCamera2(holder);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for a new surfaceCreated instead of using
        // the destroyed holder.
        hasSurface = false;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        batteryMonitor.stop();
    }

    public final void handleDecode(Result barcode) {
        batteryMonitor.start();
        BeepPlayer player = beepManager;
        synchronized (player) {
            // The beep plays only when it is enabled and a MediaPlayer exists, and the vibration
            // (200 ms) is controlled by its own flag.
            if (player.beepEnabled) {
                MediaPlayer mediaPlayer = player.player;
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
            if (player.vibrateEnabled) {
                ((Vibrator) player.activity.getSystemService("vibrator")).vibrate(200L);
            }
        }
        // The camera and decode thread are stopped before the result is parsed and the activity
        // finishes.
        releaseCamera();
        // ResultParser turns the raw zxing Result into a parsed result, and its string form
        // becomes the returned text.
        String result = ResultParser.parseResult(barcode).toString();
        Intent intent = new Intent();
        intent.putExtra("code_result", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void releaseCamera() {
        CaptureHandler handler = captureHandler;
        if (null != handler) {
            // 3 marks the handler as done
            handler.state = 3;
            CameraManager manager = handler.cameraManager;
            synchronized (manager) {
                AutoFocusManager autoFocusManager = manager.autoFocusManager;
                // Autofocus is stopped first, then the preview, so no focus or frame callbacks
                // reach a camera that is shutting down.
                if (autoFocusManager != null) {
                    autoFocusManager.stop();
                    manager.autoFocusManager = null;
                }
                CameraHandle openCamera = manager.camera;
                if (openCamera != null && manager.previewing) {
                    openCamera.camera.stopPreview();
                    PreviewFrameCallback previewCallback = manager.previewCallback;
                    // Detaching the handler from the preview callback means any frame still in
                    // flight goes nowhere instead of reaching the stopping handler.
                    previewCallback.handler = null;
                    previewCallback.what = 0;
                    manager.previewing = false;
                }
            }
            DecodeThread decodeThread = handler.decodeThread;
            try {
                // Waiting on the latch makes sure decodeThread.handler has been created before the
                // quit message is sent to it.
                decodeThread.handlerInitLatch.await();
            } catch (InterruptedException ignored) {
            }
            Message.obtain(decodeThread.handler, R.id.quit).sendToTarget();
            try {
                // Waits at most 500 ms for the decode thread to exit, so a pause never blocks for
                // longer than that.
                handler.decodeThread.join(500L);
            } catch (InterruptedException ignored) {
            }
            // Pending success or failure messages are dropped so a late decode result cannot reach
            // the activity after release.
            handler.removeMessages(R.id.decode_succeeded);
            handler.removeMessages(R.id.decode_failed);
            captureHandler = null;
        }
        BatteryMonitor monitor = batteryMonitor;
        synchronized (monitor) {
            monitor.stop();
            // Unregisters only when the flag shows a registration, which avoids the exception
            // Android throws for a receiver that is not registered.
            if (monitor.registered) {
                monitor.context.unregisterReceiver(monitor.powerStatusReceiver);
                monitor.registered = false;
            } else {
                Log.w("yd0", "PowerStatusReceiver was never registered?");
            }
        }
        beepManager.close();
        CameraManager manager = cameraManager;
        synchronized (manager) {
            CameraHandle openCamera = manager.camera;
            if (openCamera != null) {
                openCamera.camera.release();
                // Clearing the camera and both framing rects means the next open starts fresh, and
                // ViewfinderView recomputes its preview rect from the new sizes.
                manager.camera = null;
                manager.framingRect = null;
                manager.framingRectInPreview = null;
            }
        }
        // When there is no surface, the callback added in onResume is removed so a later
        // surfaceCreated does not reopen the camera while paused.
        if (!hasSurface) {
            SurfaceHolder surfaceHolder = previewView.getHolder();
            surfaceHolder.removeCallback(this);
        }
    }

    public final void initCamera2(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        boolean open;
        synchronized (cameraManager) {
            // Reads the camera reference under the manager's lock, the same lock releaseCamera
            // uses to clear it.
            open = cameraManager.camera != null;
        }
        // A late surface callback can arrive after the camera is open; returning here keeps the
        // driver from being opened twice.
        if (open) {
            Log.w(tag, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (captureHandler == null) {
                captureHandler = new CaptureHandler(this, this, null, null, cameraManager);
            }
        } catch (IOException ioe) {
            Log.w(tag, ioe);
        } catch (RuntimeException e) {
            Log.w(tag, "Unexpected error initializing camera", e);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The volume keys control the torch (up turns it on, down turns it off), and returning
            // true stops them from changing the volume.
            case KeyEvent.KEYCODE_VOLUME_UP:
                cameraManager.setTorch(true);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                cameraManager.setTorch(false);
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static final int defaultValue = 0;

    public final void showAlbumPicker(View view) {
        // The callback receives the chosen image, and the AlbumResult instance is passed as the
        // cancel callback.
        AlbumSelectCallback callback = new AlbumSelectCallback(this, view);
        Widget.b builder = new Widget.b(this);
        builder.e = "选择图片";
        builder.f = "确定";
        builder.b = ColorResources.Impl.getColor(this, R.color.colorPrimary);
        builder.c = ColorResources.Impl.getColor(this, R.color.colorPrimary);
        builder.d = ColorResources.Impl.getColor(this, R.color.colorWhite);
        Widget widget = new Widget(builder);
        AlbumResult result = new AlbumResult();
        AlbumWorkflow helper = new AppContextHolder(this).createHelper();
        // Sets up a single-image pick from a three-column grid, with the in-picker camera and the
        // filters turned off.
        helper.cameraEnabled = false;
        helper.columnCount = 3;
        helper.selectLimit = 1;
        helper.sizeFilter = null;
        helper.mimeFilter = null;
        helper.filterVisible = false;
        helper.widget = widget;
        helper.resultCallback = callback;
        helper.cancelCallback = result;
        helper.start();
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Resets the window alpha to 1, fully opaque, after the dialog is dismissed.
            params.alpha = 1f;
            getWindow().setAttributes(params);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; its data is passed on unchanged as this
        // activity's own result. Other results are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
