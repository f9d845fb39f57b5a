/*
 * Sends form-encoded POSTs on a shared background pool and hands the parsed JSON reply to a
 * listener on the main thread. post registers a Call under its tag, and a pool thread runs
 * Call.run(request, url, cls) to fill exactly one of respond, failure or networkError. The Call is
 * then posted to the main Handler, where it removes itself from its tag list and calls the
 * listener unless cancelRequest has marked it. The calls map is the state shared across threads
 * and is locked on itself.
 */
package com.ixlenia.app.manager.impl;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixlenia.app.ManagerFactory;
import com.ixlenia.app.manager.IBaseManager;
import com.ixlenia.app.manager.PreferenceKeyManager;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.request.BaseRequest;
import com.ixlenia.app.model.entity.respond.BaseRespond;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.utils.HttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 名 称： BaseManager
 * 说 明： 网络请求：表单 POST 请求对象的属性，JSON 返回解析为返回类；回调在主线程，
 * 按 tag 登记，cancelRequest 之后不再回调
 */
public abstract class BaseManager implements IBaseManager {
    public static final String TAG_DEFAULT = "TAG_DEFAULT";

    /**
     * Unknown JSON fields are skipped, so a reply with extra properties still maps onto cls.
     */
    private static final ObjectMapper mapper = new ObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    /**
     * Static, so every manager shares one unbounded pool whose threads are created on demand and
     * reused.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Read when the subclass is constructed, so it is null unless ManagerFactory.init has already
     * created the preference key manager.
     */
    protected PreferenceKeyManager preferenceKeyManager = ManagerFactory.getInstance()
        .getPreferenceKeyManager();

    /**
     * Maps each tag to its in-flight calls; every access synchronizes on the map, from the calling
     * thread and from the main thread.
     */
    private final Map<String, List<Call>> calls = new HashMap<>();

    protected void post(BaseRequest request, String url, Class<? extends BaseRespond> cls,
        BaseModel.OnDataLoadListener listener) {
        post(request, url, cls, listener, TAG_DEFAULT);
    }

    protected void post(final BaseRequest request, final String url,
        final Class<? extends BaseRespond> cls, final BaseModel.OnDataLoadListener listener,
        String tag) {
        // Registered before the task is queued, so a cancelRequest issued right after post still
        // reaches this call.
        final Call call = new Call(tag, listener);
        synchronized (calls) {
            if (!calls.containsKey(tag)) {
                calls.put(tag, new ArrayList<Call>());
            }
            calls.get(tag).add(call);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                call.run(request, url, cls);
                // Delivery always goes through the main Handler, even when the request fails at
                // once, so the listener never runs on a pool thread.
                handler.post(call);
            }
        });
    }

    @Override
    public void cancelRequest(String tag) {
        synchronized (calls) {
            // The whole list is removed, so posts made later under the same tag start a new list
            // and are not cancelled.
            List<Call> list = calls.remove(tag);
            if (list != null) {
                for (Call call : list) {
                    call.cancelled = true;
                }
            }
        }
    }

    private class Call implements Runnable {
        private final String tag;
        private final BaseModel.OnDataLoadListener listener;
        /**
         * Volatile because cancelRequest may set it on one thread while the main thread reads it.
         */
        private volatile boolean cancelled;
        private BaseRespond respond;
        private MsgRespond failure;
        private String networkError;

        Call(String tag, BaseModel.OnDataLoadListener listener) {
            this.tag = tag;
            this.listener = listener;
        }

        /**
         * 在后台线程请求并解析
         */
        void run(BaseRequest request, String url, Class<? extends BaseRespond> cls) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(HttpUtils.resolve(url)).openConnection();
                // 15 s to connect and 30 s per read; a timeout is an IOException and ends up in
                // networkError.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(form(request).getBytes("UTF-8"));
                out.close();
                int status = conn.getResponseCode();
                // Responses with status 400 or above carry their body on the error stream; a null
                // stream gives an empty body.
                InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
                String body = in == null ? "" : HttpUtils.read(in);
                // Any status other than 200 is a failure, including other 2xx codes such as 204.
                if (status != HttpURLConnection.HTTP_OK) {
                    failure = failure(body, String.valueOf(status), conn.getResponseMessage());
                    return;
                }
                try {
                    respond = mapper.readValue(body, cls);
                } catch (IOException e) {
                    // A 200 whose body does not map onto cls becomes a failure with code "200" and
                    // the parser message; the null body makes failure skip the server message.
                    failure = failure(null, String.valueOf(status), e.getMessage());
                }
            } catch (IOException e) {
                // Connection or I/O failure; String.valueOf turns a null message into the text
                // "null".
                networkError = String.valueOf(e.getMessage());
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        /**
         * 在主线程回调
         */
        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            synchronized (calls) {
                List<Call> list = calls.get(tag);
                if (list != null) {
                    // An emptied list stays in the map until cancelRequest removes the tag.
                    list.remove(this);
                }
            }
            // A cancelled call gets no callback at all, not even onFinish.
            if (cancelled || listener == null) {
                return;
            }
            // Exactly one of the three outcomes fires, always followed by onFinish.
            if (respond != null) {
                listener.onSuccess(respond);
            } else if (failure != null) {
                listener.onFail(failure);
            } else {
                listener.onNetworkError(networkError);
            }
            listener.onFinish();
        }
    }

    /**
     * 服务器的错误信息（返回体可解析时）或 HTTP 状态
     */
    private static MsgRespond failure(String body, String code, String message) {
        // The server body is used only when it parses and has a code; otherwise, for example a 500
        // with an HTML page, the result is code "500" with the HTTP status text.
        try {
            MsgRespond respond = mapper.readValue(body, MsgRespond.class);
            if (respond.getCode() != null) {
                return respond;
            }
        } catch (Exception e) {
            // 返回体不是 JSON，用 HTTP 状态
        }
        MsgRespond respond = new MsgRespond();
        respond.setCode(code);
        respond.setMessage(message);
        return respond;
    }

    @SuppressWarnings("unchecked")
    private static String form(BaseRequest request) throws IOException {
        StringBuilder builder = new StringBuilder();
        // A null request sends an empty body.
        if (request == null) {
            return "";
        }
        // Jackson turns the request's bean properties into a map; null values are skipped and keys
        // and values are URL-encoded in UTF-8, e.g. phone "138 1" plus a null field gives
        // "phone=138+1".
        Map<String, Object> params = mapper.convertValue(request, Map.class);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return builder.toString();
    }
}
