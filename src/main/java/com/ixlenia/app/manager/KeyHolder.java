/*
 * Process-wide holder for two string values, unique and sign, created once when the class loads;
 * any caller reaches the same instance through getInstance and may read or replace either value.
 */
package com.ixlenia.app.manager;

public class KeyHolder {

    private static KeyHolder instance = new KeyHolder();

    private String unique;
    private String sign;

    private KeyHolder() {
        unique = "";
        sign = "";
    }

    public static KeyHolder getInstance() {
        return instance;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUnique() {
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

}
