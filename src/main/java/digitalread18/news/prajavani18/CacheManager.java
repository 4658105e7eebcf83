package digitalread18.news.prajavani18;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Keeps values as JSON in a DiskCache. Every screen opens the same cache directory, and all of
 * them share one manager for it, so what one screen puts another gets, in the same run and after
 * a restart.
 */
public class CacheManager {
    private static CacheManager instance;
    private final DiskCache diskCache;
    private final Gson gson = new Gson();

    CacheManager(DiskCache diskCache) {
        this.diskCache = diskCache;
    }

    public static synchronized CacheManager getInstance(DiskCache diskCache) {
        if (instance == null || !instance.diskCache.getDirectory().equals(diskCache.getDirectory())) {
            instance = new CacheManager(diskCache);
        }
        return instance;
    }

    public void put(String key, Object value) {
        try {
            diskCache.put(name(key), gson.toJson(value));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives back the value put under key, read as type, or null for a key never put. The type
     * alone decides what is read; the class argument is not used.
     */
    public <T> T get(String key, Class<?> classOfT, Type type) {
        try {
            String json = diskCache.get(name(key));
            return json == null ? null : gson.<T>fromJson(json, type);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Keys are any strings, whole page addresses among them; the disk cache takes only short
     * lower-case names, so each key is stored under the hex MD5 of its text.
     */
    private static String name(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
