/*
 * Pins the CustomRegex helpers to fixed input and output pairs: money parsing and two-decimal
 * formatting, the mobile number check, and masking of phone, name and ID card. Each test only
 * feeds values in and compares, so a failing line names exactly which input the helper now treats
 * differently.
 */
package com.cn.quadelia.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 提现、支付、登录用到的金额/手机号/脱敏规则
 */
public class CustomRegexTest {

    @Test
    public void money() {
        // user_balance 可能带千分位，空值按0算
        assertEquals(1250.5, CustomRegex.getMoney("1,250.50"), 0);
        // Both the empty string and null parse to 0, so a missing balance needs no check before it
        // is used in arithmetic.
        assertEquals(0, CustomRegex.getMoney(""), 0);
        assertEquals(0, CustomRegex.getMoney(null), 0);
        assertEquals(25, CustomRegex.getMoney("25"), 0);
        assertEquals("25.00", CustomRegex.doubleTo00(25));
        // Round trip: "1,250.50" parses to 1250.5 and formats back as "1250.50", so the thousands
        // separator is never put back into the output.
        assertEquals("1250.50", CustomRegex.doubleTo00(CustomRegex.getMoney("1,250.50")));
        // 提现费率 0.006 × 1000 = 6
        assertEquals("6.00", CustomRegex.doubleTo00(1000 * CustomRegex.getMoney("0.006")));
        // 0.125 formats as "0.13": a five in the third decimal place rounds up here.
        assertEquals("0.13", CustomRegex.doubleTo00(0.125));
    }

    @Test
    public void mobile() {
        assertTrue(CustomRegex.checkMobile("13812345678"));
        assertTrue(CustomRegex.checkMobile("19912345678"));
        // The number is 11 digits and starts with 1, yet it is refused, so the second digit is
        // checked too and 2 is not accepted there.
        assertFalse(CustomRegex.checkMobile("12812345678"));
        // Ten digits and twelve digits (next line) both fail, so the length must be exactly 11.
        assertFalse(CustomRegex.checkMobile("1381234567"));
        assertFalse(CustomRegex.checkMobile("138123456789"));
        assertFalse(CustomRegex.checkMobile(""));
    }

    @Test
    public void masking() {
        // Masking keeps the first 3 and last 4 digits with four stars between; the ID card below
        // keeps the same ends with 11 stars across its 18 characters, and a name keeps only its
        // first character.
        assertEquals("138****5678", CustomRegex.phoneNoHide("13812345678"));
        assertEquals("张*", CustomRegex.nameNoHide("张三"));
        assertEquals("110***********1234", CustomRegex.idCardNoHide("110101199001011234"));
        // A null phone masks to "", not to null.
        assertEquals("", CustomRegex.phoneNoHide(null));
    }
}
