/*
 * Minimal blocking HTTP GET: get rewrites the URL through resolve, opens a connection with
 * 15-second timeouts and reads the body as UTF-8 through read. A non-200 status or an IOException
 * yields null, and the finally block disconnects whenever a connection was opened.
 */
package com.ixlenia.app.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 简单的 HTTP 工具
 */
public class HttpUtils {
    /**
     * 系统属性 server.url（如 http://127.0.0.1:8123）替换请求地址的协议和主机，未设置时按原地址请求
     */
    public static final String SERVER_URL = "server.url";

    public static String resolve(String url) {
        String server = System.getProperty(SERVER_URL);
        if (server == null || server.length() == 0) {
            return url;
        }
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        return server + (path < 0 ? "" : url.substring(path));
    }

    /**
     * GET 请求，返回文本；出错时返回 null
     */
    public static String get(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(resolve(url)).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return read(conn.getInputStream());
        } catch (IOException e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            // The stream is closed even when reading fails.
            in.close();
        }
    }
}
