/*
 * Holds SMS codes keyed by phone number in one static MemCache shared by the whole process, and
 * getSmsCode reads back what putSmsCode stored.
 */
package com.zennemex.sp001.cache;

/**
 * 应用级全局缓存组件
 */
public class AppCache {

    private static MemCache<String,String> smsCache=new MemCache<>(10);

    public static void putSmsCode(String phone,String smsCode){
        // Entries expire after ten minutes.
        smsCache.put(phone, smsCode, 10*60*1000L);
    }

    public static String getSmsCode(String phone){
        return smsCache.get(phone);
    }

}
