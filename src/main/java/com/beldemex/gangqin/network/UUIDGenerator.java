/*
 * Static helpers that return random version 4 UUID strings in lower case, in upper case, without
 * hyphens, or several in an array.
 */
package com.beldemex.gangqin.network;

import java.util.UUID;

public class UUIDGenerator {
    
    // 生成随机UUID (v4)
    public static String generateUUID() {
        return UUID.randomUUID().toString().toLowerCase();
    }
    
    // 生成随机UUID并转换为大写
    public static String generateUUIDUpperCase() {
        return UUID.randomUUID().toString().toUpperCase();
    }

    // 生成去除连字符的UUID
    public static String generateUUIDWithoutHyphens() {
        // Built on the lower-case form, so the result is 32 lower-case hex characters.
        return generateUUID().replace("-", "");
    }
    
    // 生成多个唯一的UUID
    public static String[] generateUUIDs(int count) {
        // A count of zero or less yields an empty array instead of failing on array creation.
        if (count <= 0) {
            return new String[0];
        }
        
        String[] uuids = new String[count];
        for (int i = 0; i < count; i++) {
            uuids[i] = generateUUID();
        }
        return uuids;
    }
}
