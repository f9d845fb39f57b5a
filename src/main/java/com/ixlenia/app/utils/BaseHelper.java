package com.ixlenia.app.utils;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;
import java.util.TreeMap;

/**
 * 名 称： BaseHelper
 * 说 明： 连连支付签名串
 */
public class BaseHelper {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * "k=v" pairs of the order's non-empty fields except sign, sorted by key and joined with "&",
     * e.g. "busi_partner=101001&money_order=0.01&no_order=1".
     */
    @SuppressWarnings("unchecked")
    public static String sortParam(PayOrder order) {
        // Jackson reads the getters, and PayOrder's NON_NULL setting already drops null fields at
        // this step.
        Map<String, Object> fields = MAPPER.convertValue(order, Map.class);
        // TreeMap orders the keys by String.compareTo, i.e. by char code, so "busi_partner" comes
        // before "money_order".
        Map<String, Object> sorted = new TreeMap<>(fields);
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            String value = entry.getValue() == null ? null : entry.getValue().toString();
            // sign is skipped because this string is what gets signed. Empty values are skipped as
            // well, although they remain in the JSON.
            if ("sign".equals(entry.getKey()) || value == null || value.length() == 0) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(value);
        }
        return builder.toString();
    }
}
