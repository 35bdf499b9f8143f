/*
 * Runs a barcode and QR scanning screen on top of the library CaptureActivity. The screen is fixed
 * to portrait and uses a custom layout supplied through getLayoutId. initView makes the title's
 * left view close the screen. When the library reports a decoded result, handleDecode first lets
 * the base class act on it and then starts SaoResult with the decoded text in the text extra.
 */
package com.tt.yanzhum.home_ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.king.zxing.CaptureActivity;
import com.king.zxing.CaptureActivityHandler;
import com.king.zxing.ViewfinderView;
import com.king.zxing.camera.CameraManager;
import com.tt.yanzhum.R;

import java.util.Vector;

/**
 * 描述：扫描界面
 */
public class ScanActivity extends CaptureActivity {
    private boolean hasSurface;
    private boolean playBeep;
    private boolean vibrate;
    private String text = "";

    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;

    private static final float BEEP_VOLUME = 0.10f;
    CameraManager cameraManager;
    ViewfinderView viewfinderView;
    private CaptureActivityHandler handler;


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();
    }

    private void initView() {
        LinearLayout leftView = (LinearLayout) findViewById(R.id.burse_title_left);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public int getLayoutId() {
        // initView looks up burse_title_left after super.onCreate, so this layout must contain
        // that id or setting the back listener fails.
        return R.layout.activity_burse_scan;
    }


    @Override
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        super.handleDecode(rawResult, barcode, scaleFactor);
        // A null result starts nothing; otherwise the text extra key matches the one
        // SaoResult.initView reads.
        if (rawResult != null) {
            text = rawResult.getText();
            Intent intent = new Intent();
            intent.setClass(ScanActivity.this, SaoResult.class);
            intent.putExtra("text", text);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
