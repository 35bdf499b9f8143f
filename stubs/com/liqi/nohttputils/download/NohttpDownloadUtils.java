// Stand-in for NoHttpUtils' file download (the library is not served): downloads one url into a folder through
// okhttp on a worker thread, resuming a partial file when asked, and reports start, progress and the end to the
// listener on the main thread.
package com.liqi.nohttputils.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.download.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NohttpDownloadUtils {

    private static final int WHAT = 0;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String url;
    private String fileName;
    private boolean range;
    private boolean deleteOld;
    private String fileFolder;
    private int readTimeout = 30;
    private int connectTimeout = 30;
    private int retryCount;
    private DownloadListener listener;

    public static NohttpDownloadUtils getNohttpDownloadBuild() {
        return new NohttpDownloadUtils();
    }

    public NohttpDownloadUtils addDownloadParameter(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
        return this;
    }

    /**
     * Resume a partial file of the same name instead of starting again.
     */
    public NohttpDownloadUtils setRange(boolean range) {
        this.range = range;
        return this;
    }

    /**
     * Remove a finished file of the same name before downloading.
     */
    public NohttpDownloadUtils setDeleteOld(boolean deleteOld) {
        this.deleteOld = deleteOld;
        return this;
    }

    public NohttpDownloadUtils setFileFolder(String fileFolder) {
        this.fileFolder = fileFolder;
        return this;
    }

    /** Seconds. */
    public NohttpDownloadUtils setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    /** Seconds. */
    public NohttpDownloadUtils setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public NohttpDownloadUtils setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public NohttpDownloadUtils setDownloadListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Nothing in this stub cancels a download, so the listener's onCancel is never called, unlike
     * NoHttp, where a download can be cancelled.
     */
    public void satart(Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File target = new File(fileFolder, fileName);
                File part = new File(fileFolder, fileName + ".part");
                if (deleteOld) {
                    target.delete();
                }
                if (!range) {
                    part.delete();
                }
                Exception last = null;
                for (int attempt = 0; attempt <= retryCount; attempt++) {
                    try {
                        download(target, part);
                        return;
                    } catch (IOException e) {
                        last = e;
                    }
                }
                final Exception error = last;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadError(WHAT, error);
                    }
                });
            }
        }).start();
    }

    private void download(final File target, File part) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .build();
        final long have = part.exists() ? part.length() : 0;
        Request.Builder request = new Request.Builder().url(url);
        if (have > 0) {
            request.header("Range", "bytes=" + have + "-");
        }
        Response response = client.newCall(request.build()).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            final boolean resumed = response.code() == 206;
            final long rangeSize = resumed ? have : 0;
            final long allCount = rangeSize + response.body().contentLength();
            final Headers headers = new Headers(response.headers().toMultimap());
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(WHAT, resumed, rangeSize, headers, allCount);
                }
            });
            part.getParentFile().mkdirs();
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(part, resumed);
            try {
                byte[] buffer = new byte[8192];
                long count = rangeSize;
                long start = System.currentTimeMillis();
                int lastProgress = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    count += n;
                    final int progress = allCount > 0 ? (int) (count * 100 / allCount) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        final long fileCount = count;
                        final long speed = (count - rangeSize) * 1000 / Math.max(1, System.currentTimeMillis() - start);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(WHAT, progress, fileCount, speed);
                            }
                        });
                    }
                }
            } finally {
                out.close();
            }
        } finally {
            response.close();
        }
        if (!part.renameTo(target)) {
            throw new IOException("cannot move " + part + " to " + target);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(WHAT, target.getPath());
            }
        });
    }
}
