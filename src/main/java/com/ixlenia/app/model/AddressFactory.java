/*
 * Picks the web page address to show for a product type. Instruction pages exist for four types
 * and overview pages for two; any type without a case yields null.
 */
package com.ixlenia.app.model;

import com.ixlenia.app.model.entity.Product;

public class AddressFactory {

    /**
     * A type with no case here falls through to null. A null productType throws
     * NullPointerException at the switch.
     */
    public static String getInstructionAddress(Product.Type productType) {
        String address = null;
        switch (productType) {
            case TYPE_QDT:
                address = "https://m.lending-app.example/product/m/productm-qdt.html";
                break;
            case TYPE_HJTYB:
                address = "https://m.lending-app.example/product/m/productm-hjtyb.html";
                break;
            case TYPE_ZLB:
                address = "https://m.lending-app.example/product/m/productm-zlb.html";
                break;
            case TYPE_YBB:
                address = "https://m.lending-app.example/product/m/productm-ybb.html";
                break;
        }
        return address;
    }

    /**
     * Only ZLB and QDT have an overview page, so callers must handle null for every other type.
     */
    public static String getOutlineAddress(Product.Type productType) {
        String address = null;
        switch (productType) {
            case TYPE_ZLB:
                address = "https://m.lending-app.example/product/m/overview-zlb.html";
                break;
            case TYPE_QDT:
                address = "https://m.lending-app.example/product/m/overview-qdt.html";
                break;
        }
        return address;
    }
}
