// Part of the update-check library's replacement: a dialog with the update text; "下载" saves the
// new package from the given address into the app's files ("AllenVersionPath/"), "取消" closes.
// It must be named in the manifest, as the library's own dialog activity was.
package com.allenliu.versionchecklib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VersionDialogActivity extends Activity {
    static final String EXTRA_DOWNLOAD_URL = "downloadUrl";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_MESSAGE = "updateMsg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String url = getIntent().getStringExtra(EXTRA_DOWNLOAD_URL);
        new AlertDialog.Builder(this)
                .setTitle(getIntent().getStringExtra(EXTRA_TITLE))
                .setMessage(getIntent().getStringExtra(EXTRA_MESSAGE))
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(url);
                    }
                })
                .setNegativeButton("取消", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Unlike the library, which goes on to install the package it downloads, this stub only saves
     * it as update.apk and reports the path or the error in a toast.
     */
    private void download(final String url) {
        final File dir = new File(getFilesDir(), "AllenVersionPath");
        final android.content.Context app = getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    dir.mkdirs();
                    File file = new File(dir, "update.apk");
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    message = "已下载: " + file.getPath();
                } catch (IOException | IllegalArgumentException e) {
                    message = "下载失败: " + e.getMessage();
                }
                final String text = message;
                new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(app, text, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }, "version-download").start();
    }
}
