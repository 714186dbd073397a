package com.cn.quadelia.utils.sign;

import com.orhanobut.logger.Logger;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 加密工具包
 */
public class EncryptionUtils {

    private static String key = "YOUR_SIGN_KEY"; //key 固定密匙

    /**
     * 默认进行加密 key
     * @param domain 域名 （必传）
     * @param timestamp 时间戳 （必传）
     * @param pathinfo 接口路径 （必传）
     * @param params 该接口所需的参数 （必传）可为空
     */
    public static String getSign(String timestamp, String domain, String pathinfo, HashMap<String, String> params) {

        String[] strings = new String[params.keySet().size() + 4]; //字符组数大小
        strings[0] = "domain"; //域名
        strings[1] = "key"; //key 固定密匙
        strings[2] = "pathinfo"; //接口路径
        strings[3] = "timestamp"; //时间戳

        int i = 3;
        for (String param : params.keySet()) { //所需参数
            i = i + 1;
            strings[i] = param;
        }

        params.put("domain", domain);
        params.put("key", key);
        params.put("pathinfo", pathinfo);
        params.put("timestamp", timestamp);

        //按字典序排序
        Arrays.sort(strings);

        String url = "";
        for (int j = 0; j < strings.length; j++) {
            url += strings[j] + "=" + params.get(strings[j]);
            if(j < strings.length -1) {
                url += "&";
            }
        }

        url = MD5Util.encodeByMD5(url);
        Logger.t("sign\u52a0\u5bc6").d(url);

        return url;
    }

}
