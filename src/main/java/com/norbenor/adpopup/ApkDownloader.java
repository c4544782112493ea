/*
 * Downloads an installer package on the shared pool and hands it to the system installer. download
 * queues a task that holds the application context. run fetches the bytes, writes them to the
 * app's files directory under the name in SdkInitialize.apkName, and starts an ACTION_VIEW intent
 * for that file with the package-archive type.
 */
package com.norbenor.adpopup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 安装包下载：在线程池中下载到应用文件目录，再打开安装界面
 */
public class ApkDownloader implements Runnable {

    final Context context;
    final String url;

    ApkDownloader(Context contextRef, String apkUrl) {
        this.context = contextRef;
        this.url = apkUrl;
    }

    public static void download(Context context, String url, String appId) {
        // Keeping the application context rather than the caller's activity lets the task finish
        // after that screen has gone.
        AdThreadPoolHolder.getThreadPool().execute(new ApkDownloader(context.getApplicationContext(), url));
    }

    @Override
    public void run() {
        byte[] apkData = ImageCache.downloadBytes(url);
        if (apkData == null) {
            // A failed download ends silently; no file is written and no installer opens.
            return;
        }
        File apkFile = new File(context.getFilesDir(), SdkInitialize.apkName);
        try {
            FileOutputStream out = new FileOutputStream(apkFile);
            out.write(apkData);
            out.close();
        } catch (IOException e) {
            // A write error also ends silently, before any intent is sent.
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // Required because an application context is not an activity, and starting an activity
        // from it needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
