/*
 * Checks how the managers report a request's outcome to a BaseModel.OnDataLoadListener. Each test
 * sends a request to the BackendServer that JobTestBase starts, and a Recorder listener logs every
 * callback, noting when one ran off the main looper. waitFor then idles the main looper until
 * onFinish is logged. The cases cover a normal reply, a refusal by the server, an unreachable
 * server and a cancelled request tag.
 */
package com.ixlenia.app.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.ManagerFactory;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.request.AccountRequest;
import com.ixlenia.app.model.entity.request.PhoneVerifyRequest;
import com.ixlenia.app.model.entity.request.ProductDetailRequest;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.PhoneVerifyRespond;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class BaseManagerTest extends JobTestBase {

    /** Records each callback with the thread it ran on. */
    private static class Recorder implements BaseModel.OnDataLoadListener<Object> {
        final List<String> calls = new ArrayList<>();
        Object reply;

        private void record(String call, Object value) {
            // A callback that runs off the main looper is logged with the suffix " off main", so
            // the equality checks on the call list also prove that success, fail and network ran
            // on the main thread.
            calls.add(call + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off main"));
            // Keeps the value from the last success, fail or network callback, because onFinish
            // never overwrites it.
            reply = value;
        }

        @Override public void onSuccess(Object respond) { record("success", respond); }
        @Override public void onFail(MsgRespond respond) { record("fail", respond); }
        @Override public void onNetworkError(String msg) { record("network", msg); }
        /**
         * onFinish is logged without the thread suffix, so its thread is never checked.
         */
        @Override public void onFinish() { calls.add("finish"); }
    }

    private UserManagerImpl users() {
        return (UserManagerImpl) ManagerFactory.getInstance().getUserManager();
    }

    @Test
    public void aReplyReachesOnSuccessThenOnFinishOnTheMainThread() {
        server.addUser("13800000001", "secret1");
        PhoneVerifyRequest request = new PhoneVerifyRequest();
        request.setPhone("13800000001");
        Recorder recorder = new Recorder();
        users().verifyPhoneNo(request, recorder);
        waitFor(() -> recorder.calls.contains("finish"));
        assertEquals(List.of("success", "finish"), recorder.calls);
        // The test expects code 400 for a phone that the server already holds, as added above.
        assertEquals("400", ((PhoneVerifyRespond) recorder.reply).getCode());
    }

    @Test
    public void aRefusedRequestReachesOnFailWithTheServersMessage() {
        ProductDetailRequest request = new ProductDetailRequest();
        // No product is seeded under this id, so the server refuses the request instead of
        // replying.
        request.setId("no-such-product");
        Recorder recorder = new Recorder();
        ManagerFactory.getInstance().getProductManager().getProductDetail(request, recorder);
        waitFor(() -> recorder.calls.contains("finish"));
        assertEquals(List.of("fail", "finish"), recorder.calls);
        assertNotNull(((MsgRespond) recorder.reply).getMessage());
    }

    @Test
    public void anUnreachableServerReachesOnNetworkError() {
        // The server is stopped before the request goes out, so the connection fails and no reply
        // is parsed.
        server.stop();
        Recorder recorder = new Recorder();
        users().verifyPhoneNo(new PhoneVerifyRequest(), recorder);
        waitFor(() -> recorder.calls.contains("finish"));
        assertEquals(List.of("network", "finish"), recorder.calls);
    }

    @Test
    public void nothingReachesTheListenerAfterCancelRequest() throws Exception {
        Recorder cancelled = new Recorder();
        Recorder other = new Recorder();
        users().verifyPhoneNo(new PhoneVerifyRequest(), cancelled);
        users().getUserAccount(new AccountRequest(), other,
            "TAG_ACCOUNT");
        // The untagged verifyPhoneNo call is expected to be filed under TAG_DEFAULT. Cancelling
        // that tag must drop it while the TAG_ACCOUNT request keeps running.
        users().cancelRequest("TAG_DEFAULT");
        waitFor(() -> other.calls.contains("finish"));
        // The test first waits for the other reply, then sleeps and idles once more. This gives
        // any late callback of the cancelled request time to be posted and run before the check
        // that none, not even onFinish, arrived.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled.calls.isEmpty());
    }
}
