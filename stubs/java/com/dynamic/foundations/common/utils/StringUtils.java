package com.dynamic.foundations.common.utils;

/**
 * Stands in for StringUtils of the private "dynamic foundations" library. Every method the app
 * calls (isEmpty, equals, isBlank, trimToEmpty, replace, split, join) is inherited from
 * commons-lang3 with the same signature and meaning.
 * <p/>
 * Note: split(String, "|") treats the separator as a set of characters and drops empty tokens.
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
