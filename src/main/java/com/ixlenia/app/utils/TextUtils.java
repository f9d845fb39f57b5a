package com.ixlenia.app.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextUtils {
    /**
     * regex must contain a capture group; returns group 1 of the first match, or null when nothing
     * matches.
     */
    public static String findByRegex(String content, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }
    public static Map<String, String> getServerVersionInfo(String xml) {
        Map<String, String> resultMap = new HashMap<String, String>();
        if (xml != null) {
            // The tag regex has no DOTALL, so values cannot span lines. Dropping the line breaks
            // (CRLF or a lone "\n") lets such values match.
            xml = xml.replace("\r\n", "").replace("\n", "");
            resultMap.put("minversion", findValueByTagName(xml, "minversion"));
            resultMap.put("addtion",findValueByTagName(xml, "addtion"));
            // version and url are read only inside the "andriod" element, spelled as in the server
            // XML.
            // Without that element the map has no version, so no update is offered.
            xml = findValueByTagName(xml, "andriod");
            if (xml != null) {
                resultMap.put("version", findValueByTagName(xml, "version"));
                resultMap.put("url", findValueByTagName(xml, "url"));
            }
        }
        return resultMap;
    }
    public static String findValueByTagName(String xml, String tagName) {
        // Non-greedy, so the first closing tag ends the value. Tags with attributes do not match.
        String tagNameRegex = "<%s>(.*?)</%s>";
        return findByRegex(xml, String.format(tagNameRegex, tagName, tagName));
    }
}
