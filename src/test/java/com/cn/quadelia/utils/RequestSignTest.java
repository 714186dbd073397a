/*
 * Recomputes the request signature by hand and compares it with the sign header that
 * CustomHTTP.setHashMap builds. It reads the private key field by reflection, takes the timestamp
 * the headers carry, joins the fields in sorted key order and hashes the result with its own MD5
 * helper.
 */
package com.cn.quadelia.utils;

import com.cn.quadelia.http.CustomHTTP;
import com.cn.quadelia.utils.sign.EncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * 请求签名：参数和domain、key、pathinfo、timestamp按键名排序拼成k=v&...，取MD5小写十六进制
 */
@RunWith(RobolectricTestRunner.class)
public class RequestSignTest {

    @Test
    public void signHeader() throws Exception {
        // The key is a private static field, so reflection reads it and get(null) needs no
        // instance; the expected text then follows whatever the key is.
        Field keyField = EncryptionUtils.class.getDeclaredField("key");
        keyField.setAccessible(true);
        String key = (String) keyField.get(null);

        HashMap<String, String> params = new HashMap<>();
        params.put("uid", "7");
        params.put("now_page", "2");
        Map<String, String> headers = CustomHTTP.setHashMap(false, "https://api.test.example/", "v1/goods/5", params);

        // The timestamp is made when the headers are built, so it is read back from them to make
        // the expected text match exactly.
        String timestamp = headers.get("timestamp");
        // The keys ascend as domain, key, now_page, pathinfo, timestamp, uid; the HashMap's own
        // order, where uid went in first, plays no part.
        String plain = "domain=https://api.test.example/&key=" + key + "&now_page=2&pathinfo=v1/goods/5"
                + "&timestamp=" + timestamp + "&uid=7";
        assertEquals(md5(plain), headers.get("sign"));
        // 未登录时token和cookie为""（不能为null）
        assertEquals("", headers.get("token"));
        assertEquals("", headers.get("cookie"));
    }

    private static String md5(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
            // OR-ing 0x100 forces three hex digits and substring(1) keeps the last two, so leading
            // zeros survive: byte 0x0a gives 0x10a, then "10a", then "0a".
            hex.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
        }
        return hex.toString();
    }
}
