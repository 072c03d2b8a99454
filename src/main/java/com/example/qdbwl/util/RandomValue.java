package com.example.qdbwl.util;

import java.util.Random;

/**
 * Made-up lines for the home page's marquee: a masked phone number that borrowed an amount.
 */
public class RandomValue {
    private static final Random RANDOM = new Random();
    private static final String[] PREFIXES = {"133", "135", "138", "150", "158", "177", "186", "189"};

    /**
     * 随机的手机号，中间四位隐藏
     */
    public static String getRandomInfo() {
        // nextInt(10000) gives 0 to 9999, and %04d pads it to four digits: 7 gives "0007", as in
        // "138****0007".
        return PREFIXES[RANDOM.nextInt(PREFIXES.length)] + "****" + String.format("%04d", RANDOM.nextInt(10000));
    }

    /**
     * 随机的借款信息
     */
    public static String getRandomInfo2() {
        // The amount is 1000 to 50000 in steps of 1000; a draw of 4 gives "成功借款5000元".
        return getRandomInfo() + " 成功借款" + (1 + RANDOM.nextInt(50)) * 1000 + "元";
    }
}
