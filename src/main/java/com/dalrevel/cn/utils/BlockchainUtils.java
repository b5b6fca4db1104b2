/*
 * Maps a coin symbol to its icon resource and to the number of decimal places it is shown with,
 * both returned in a two-element int array.
 */
package com.dalrevel.cn.utils;

import com.blankj.utilcode.util.ObjectUtils;
import com.dalrevel.cn.R;

/**
 * @des 获取区块货币的图标
 */

public class BlockchainUtils {

    /**
     * 获取币图标
     * symbol：币类型，如BTC、USDT...
     * 返回值intArray[0]：币图标资源id
     * 返回值intArray[1]：币的最大精度
     */
    public static int[] getPurseIcon(String symbol) {
        // Defaults apply to any symbol not matched below, including null: icon 0, which is no
        // resource, and precision 2.
        int precision = 2;
        int purseIcon = 0;

        if (ObjectUtils.equals(symbol, "USDT")) {
            purseIcon = R.mipmap.ic_usdt;
            precision = 8;
        } else {
            if (ObjectUtils.equals(symbol, "EOS")) {
                purseIcon = R.mipmap.ic_eos;
                precision = 4;
            } else {
                if (ObjectUtils.equals(symbol, "BCH")) {
                    purseIcon = R.mipmap.ic_bch;
                    precision = 8;
                } else {
                    if (ObjectUtils.equals(symbol, "BTC")) {
                        purseIcon = R.mipmap.ic_btc;
                        precision = 8;
                    } else {
                        if (ObjectUtils.equals(symbol, "ETH")) {
                            purseIcon = R.mipmap.ic_eth;
                            precision = 5;
                        }
                    }
                }
            }
        }
        // For example, "EOS" gives {R.mipmap.ic_eos, 4} and "XRP" gives {0, 2}. Matching is
        // case-sensitive, so "eth" also gives {0, 2}.
        return new int[]{purseIcon, precision};
    }
}
