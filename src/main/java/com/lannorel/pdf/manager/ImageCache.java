/*
 * Keeps bitmaps in memory under string keys, evicting the least recently used ones once their
 * total byte size passes one eighth of the heap limit.
 */
package com.lannorel.pdf.manager;

import android.graphics.Bitmap;
import android.util.LruCache;

public class ImageCache {

    private LruCache<String, Bitmap> lruCache;
    public ImageCache(){
        // maxMemory is in bytes, so a 256 MiB heap limit gives a capacity of 33554432 bytes.
        int maxMemory = (int)Runtime.getRuntime().maxMemory();
        int cacheMemory = maxMemory / 8;
        lruCache = new LruCache<String, Bitmap>(cacheMemory){
            // 在每次存入缓存的时候回调
            @Override
            public int sizeOf(String key, Bitmap value) {
                // Measures entries in bytes to match the capacity, for example 400 row bytes times
                // 200 rows gives 80000.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    /**
     * 添加到缓存
     */
    public void addBitmap(String key, Bitmap bitmap){
        // An existing entry is kept and the new bitmap ignored, and this lookup also marks that
        // entry as recently used.
        if(getBitmap(key) == null){
            lruCache.put(key, bitmap);
        }
    }

    /**
     * 清除缓存
     */
    public void clearCache(){
        if(lruCache != null){
            lruCache.evictAll();
        }
    }

    /**
     * 获取缓存中的bitmap
     */
    public Bitmap getBitmap(String key){
        return lruCache.get(key);
    }

    public void removeBitmapFromMemory(String key){
        lruCache.remove(key);
    }
}
