package digitalread18.news.prajavani18;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

/**
 * Disk cache of string values in one directory, bounded to maxSize bytes, least recently used out
 * first. The directory and journal are opened on first use, so a screen whose CacheManager already
 * shares an open cache of the same directory leaves the files alone, and a directory that cannot be
 * made fails each get and put with an IOException instead of the screen's start.
 */
public class DiskCache {
    private final File directory;
    private final int appVersion;
    private final long maxSize;
    private DiskLruCache cache;

    public DiskCache(File directory, int appVersion, long maxSize) throws IOException {
        this.directory = directory;
        this.appVersion = appVersion;
        this.maxSize = maxSize;
    }

    File getDirectory() {
        return directory;
    }

    private synchronized DiskLruCache cache() throws IOException {
        if (cache == null) {
            cache = DiskLruCache.open(directory, appVersion, 1, maxSize);
        }
        return cache;
    }

    /**
     * The value stored under name, or null when there is none. Names follow DiskLruCache's rule:
     * [a-z0-9_-], 1 to 64 characters.
     */
    String get(String name) throws IOException {
        DiskLruCache.Snapshot snapshot = cache().get(name);
        if (snapshot == null) {
            return null;
        }
        try {
            return snapshot.getString(0);
        } finally {
            snapshot.close();
        }
    }

    void put(String name, String value) throws IOException {
        DiskLruCache.Editor editor = cache().edit(name);
        editor.set(0, value);
        editor.commit();
    }
}
