/*
 * Checks CxtjBusinessImpl.getFjNo against eight authority codes, pairing each code with its
 * expected level by index.
 */
package cn.com.talvonia.wslz.business.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CxtjBusinessImplTest {

    @Test
    public void fjNoGrowsWithEachSignificantPairAndIsThreeForNoAuthority() {
        String[] codes = {null, "137", "00000000000", "13700000000", "13701000000", "13701020000", "13701020100",
            "13701020101"};
        // Null, the three-digit code and all zeros give 3; from 13700000000 on, each code adds one
        // non-zero pair and 2.
        int[] levels = {3, 3, 3, 5, 7, 9, 11, 13};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(codes[i], levels[i], CxtjBusinessImpl.getFjNo(codes[i]));
        }
    }
}
