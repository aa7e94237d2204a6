/*
 * Static wrapper around MMKV's default instance, with most values stored under the name() of a K.
 * initSP must run first, because every accessor uses kv, which stays null until then. All
 * accessors are synchronized on the SP class, so the read-modify-write set helpers cannot
 * interleave with other SP calls. Missing values read back as an empty string, 0L, an empty set or
 * the boolean default the caller passes.
 */
package com.dradebex.app.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class SP {

    private static MMKV kv;
    public static String rootDir;

    public static void initSP(Context context){
        // initialize returns MMKV's root storage directory, which is kept in rootDir and logged.
        rootDir = MMKV.initialize(context);
        MyLog.d(SP.class, "MMKV: " + rootDir);
        kv = MMKV.defaultMMKV();
    }

    public static synchronized String getS(K k) {
        return kv.getString(k.name(), "");
    }

    public static synchronized void setS(K k,String s) {
        kv.putString(k.name(), s);
    }
    public static synchronized Long getL(K k) {
        return kv.getLong(k.name(), 0L);
    }

    public static synchronized void setL(K k,Long l) {
        kv.putLong(k.name(), l);
    }
    public static synchronized Boolean getB(K k,boolean b) {
        return kv.getBoolean(k.name(), b);
    }

    public static synchronized void setB(K k,boolean  b) {
        kv.putBoolean(k.name(), b);
    }



    /**
     * Stored under a plain String key, not a K name, as a Bundle of string pairs; an empty map
     * stores an empty Bundle.
     */
    public static synchronized void setMap(String key, HashMap<String,String> value) {
        Bundle bundle = new Bundle();
        for (String k : value.keySet()) {
            bundle.putString(k, value.get(k));
        }
        kv.encode(key, bundle);
    }
    public static synchronized void setParcelableData(String key, Parcelable value) {
        kv.encode(key, value);
    }

    public static synchronized <T extends Parcelable> T getParcelableData(K k, Class<T> type) {
        return kv.decodeParcelable(k.name(),type);
    }



    /**
     * Read, change, write back: adding a string already present leaves the set as it was, and
     * removing an absent one rewrites the same set.
     */
    public static synchronized void addStringSet(K k, String s) {
        Set<String> values = getStringSet(k);
        values.add(s);
        setStringSet(k,values);
    }
    public static synchronized void removeStringSet(K k, String s) {
        Set<String> values = getStringSet(k);
        values.remove(s);
        setStringSet(k,values);
    }


    public static synchronized void setStringSet(K key,Set<String> set) {
        kv.encode(key.name(), set);
    }

    public static synchronized Set<String> getStringSet(K k) {
        // The default is a new HashSet, so a missing key gives an empty set that addStringSet can
        // add to.
        return kv.getStringSet(k.name(), new HashSet<>());
    }



    /**
     * Uses the same key and string storage as setS, so getS and getJsonData read the same value.
     */
    public static synchronized void setJsonData(K k,String s) {
        kv.encode(k.name(), s);
    }

    public static synchronized String getJsonData(K k) {
        return kv.getString(k.name(), "");
    }


    /**
     * Varargs; a call with no keys removes nothing.
     */
    public static synchronized void remove(K ...keys){
        for(K k : keys){
            kv.remove(k.name());
        }
    }

}
