package com.zennemex.sp001.cache;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In-memory cache whose entries expire after their own time to live. It holds at most capacity
 * entries; putting one more drops the oldest.
 */
public class MemCache<K,V> {

    private final Map<K,Entry<V>> entries;

    public MemCache(final int capacity){
        entries=new LinkedHashMap<K,Entry<V>>(){
            @Override
            protected boolean removeEldestEntry(Map.Entry<K,Entry<V>> eldest) {
                return size()>capacity;
            }
        };
    }

    public synchronized void put(K key,V value,long ttlMillis){
        // Removed first, so a key put again counts as the newest.
        entries.remove(key);
        entries.put(key,new Entry<>(value,SystemClock.elapsedRealtime()+ttlMillis));
    }

    /**
     * Returns the value until its time has passed, then null.
     */
    public synchronized V get(K key){
        Entry<V> entry=entries.get(key);
        if(entry==null){
            return null;
        }
        if(SystemClock.elapsedRealtime()>=entry.expiresAt){
            entries.remove(key);
            return null;
        }
        return entry.value;
    }

    private static class Entry<V> {
        final V value;
        final long expiresAt;

        Entry(V value,long expiresAt){
            this.value=value;
            this.expiresAt=expiresAt;
        }
    }
}
