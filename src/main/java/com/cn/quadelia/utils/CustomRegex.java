/*
 * Parses money amounts, checks mainland mobile numbers, turns escaped line breaks into real ones
 * and masks names, identity card numbers and phone numbers. All three masking methods go through
 * hide, which keeps a prefix and a suffix and stars the middle.
 */
package com.cn.quadelia.utils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 金额、手机号和脱敏显示
 */
public class CustomRegex {

    private static final Pattern MONEY = Pattern.compile("-?\\d+(\\.\\d+)?");
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 取字符串中的金额，去掉千分位逗号，如"1,250.50"为1250.5、"¥25"为25；没有数字（""、null）时为0
     */
    public static double getMoney(String money) {
        if (money == null) {
            return 0;
        }
        Matcher matcher = MONEY.matcher(money.replace(",", ""));
        // find takes only the first match, so "-3.5 to 10" gives -3.5. The sign is kept only when
        // the minus sits directly before a digit.
        return matcher.find() ? Double.parseDouble(matcher.group()) : 0;
    }

    /**
     * 保留两位小数（四舍五入），如25为"25.00"
     */
    public static String doubleTo00(double money) {
        // valueOf goes through the double's shortest string form, so 2.675 gives "2.68", where new
        // BigDecimal(2.675) would give "2.67".
        return BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 大陆手机号：1开头第二位3-9，共11位数字
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 把文本中的"\n"字面量和&lt;br&gt;换成换行
     */
    public static String getStringLineFeed(String str) {
        if (str == null) {
            return "";
        }
        // The literal \r\n pair is tried before \n alone, so the pair becomes one line break
        // rather than a leftover \r plus one.
        return str.replaceAll("\\\\r\\\\n|\\\\n|<br\\s*/?>", "\n");
    }

    /**
     * 姓名脱敏：保留第一个字，如"张三丰"为"张**"
     */
    public static String nameNoHide(String name) {
        return hide(name, 1, 0);
    }

    /**
     * 身份证号脱敏：保留前3位和后4位
     */
    public static String idCardNoHide(String idCard) {
        return hide(idCard, 3, 4);
    }

    /**
     * 手机号脱敏：保留前3位和后4位，如"138****5678"
     */
    public static String phoneNoHide(String phone) {
        return hide(phone, 3, 4);
    }

    /**
     * 保留前start位和后end位，中间每位换成*；不够长时原样返回，null为""
     */
    private static String hide(String str, int start, int end) {
        if (str == null) {
            return "";
        }
        // A string whose length equals start + end also comes back unchanged, so a 7-character
        // phone number with 3 + 4 kept shows no stars.
        if (str.length() <= start + end) {
            return str;
        }
        StringBuilder builder = new StringBuilder(str.substring(0, start));
        for (int i = start; i < str.length() - end; i++) {
            builder.append('*');
        }
        return builder.append(str.substring(str.length() - end)).toString();
    }
}
