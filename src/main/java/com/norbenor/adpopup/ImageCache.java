/*
 * Groups the SDK's network and image helpers. downloadBytes is the single HTTP GET behind ad
 * descriptions, installer packages and status reports. loadCachedBitmap and loadDrawable read
 * images from the app's assets and keep decoded bitmaps in a static map keyed by asset name.
 * roundCorners masks a bitmap to rounded corners.
 */
package com.norbenor.adpopup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * 图片工具：下载字节，读取并缓存资源图片，圆角处理
 */
public class ImageCache {

    /**
     * Entries are never removed, so a cached bitmap stays for the life of the process.
     */
    private static final HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

    /**
     * 下载地址的全部字节，任何失败返回 null
     */
    public static byte[] downloadBytes(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Timeouts of 5 s to connect and 10 s to read keep a stalled server from holding a
            // pool thread indefinitely.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            try {
                // Any status but 200 counts as failure, including other 2xx codes such as 204.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                in.close();
                return out.toByteArray();
            } finally {
                // Runs on every path out of the inner block, including the early null return.
                connection.disconnect();
            }
        } catch (Exception e) {
            // Malformed URLs, timeouts and read errors all end here as null, so callers only need
            // to test for null.
            return null;
        }
    }

    /**
     * 读取该名称的资源图片，读过一次后保存在内存中
     */
    public static Bitmap loadCachedBitmap(Context context, String name) {
        Bitmap bitmap = bitmaps.get(name);
        // BitmapFactory returns null for undecodable data. That null is stored too, and because
        // get then returns null, a later call decodes the asset again.
        if (bitmap == null) {
            try {
                InputStream in = context.getAssets().open(name);
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (IOException e) {
                // A missing asset returns null without touching the map, so each later call
                // retries the open.
                return null;
            }
            bitmaps.put(name, bitmap);
        }
        return bitmap;
    }

    public static Drawable loadDrawable(Context context, String name) {
        // If the asset can't be read, the drawable wraps a null bitmap rather than failing.
        return new BitmapDrawable(context.getResources(), loadCachedBitmap(context, name));
    }

    /**
     * Draws an anti-aliased rounded rectangle the size of the source into a new ARGB_8888 bitmap.
     * It then draws the source with SRC_IN, so only pixels inside that shape remain; the source
     * bitmap is left as it was.
     */
    public static Bitmap roundCorners(Bitmap bitmap, int radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }
}
