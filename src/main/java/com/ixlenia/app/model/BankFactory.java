/*
 * Maps bank ids, given as decimal strings, to drawable icon resources, with any unknown id falling
 * back to a default icon.
 */
package com.ixlenia.app.model;

import com.ixlenia.app.R;

import java.util.HashMap;
import java.util.Map;

public class BankFactory {

    /**
     * The map is public and mutable, so a put made elsewhere changes every later getIcon lookup.
     * The static block fills it once, when the class is first loaded.
     */
    public static Map<String, Integer> banks = new HashMap<>();

    static {
        banks.put("1", R.drawable.ic_bank_boc);
        banks.put("2", R.drawable.ic_bank_hxb);
        banks.put("3", R.drawable.ic_bank_icbc);
        banks.put("4", R.drawable.ic_bank_ccb);
        banks.put("5", R.drawable.ic_bank_abc);
        // Id 6 maps to the default icon itself, so getIcon cannot tell it apart from an unknown
        // id.
        banks.put("6", R.drawable.ic_bank_default);
        banks.put("7", R.drawable.ic_bank_bcm);
        banks.put("8", R.drawable.ic_bank_cmb);
        banks.put("9", R.drawable.ic_bank_spdb);
        banks.put("10", R.drawable.ic_bank_cmsb);
        banks.put("11", R.drawable.ic_bank_cib);
        banks.put("12", R.drawable.ic_bank_sdb);
        banks.put("13", R.drawable.ic_bank_ceb);
        banks.put("14", R.drawable.ic_bank_gdb);
        banks.put("15", R.drawable.ic_bank_citic);
        banks.put("16", R.drawable.ic_bank_hsbc);
        banks.put("17", R.drawable.ic_bank_citi);
        banks.put("18", R.drawable.ic_bank_scb);
        banks.put("19", R.drawable.ic_bank_bea);
        banks.put("20", R.drawable.ic_bank_abn);
        banks.put("21", R.drawable.ic_bank_sg);
        banks.put("22", R.drawable.ic_bank_bob);
        banks.put("23", R.drawable.ic_bank_bos);
        banks.put("24", R.drawable.ic_bank_bonj);
        banks.put("25", R.drawable.ic_bank_brcb);
        banks.put("26", R.drawable.ic_bank_srcb);
        banks.put("27", R.drawable.ic_bank_psbc);
        banks.put("28", R.drawable.ic_bank_pingan);
    }

    /**
     * An id that is not in the map, "29" for example, gives the default icon.
     */
    public static int getIcon(String id) {
        // Lookup is by exact string, so "01" or " 1" miss and get the default. A null id also
        // misses, because HashMap returns null when no null key was stored.
        Integer icon = banks.get(id);
        return icon == null ? R.drawable.ic_bank_default : icon;
    }
}
