/*
 * Calls HttpMethods.getCartNum against the ShopStandIn rule and checks what reaches the observer.
 * Well-formed replies arrive as a parsed envelope, whether or not their code marks success, and a
 * body that is not JSON reaches onError. getCartNum() blocks in await until one of the two
 * references is set, so each test reads a settled result.
 */
package com.tt.yanzhum.http;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.home_ui.bean.CartNum;

import io.reactivex.observers.DisposableObserver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class HttpMethodsTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    /**
     * Written from the observer's thread and read on the test thread, so both are held in atomic
     * references.
     */
    private final AtomicReference<HttpResult<CartNum>> reply = new AtomicReference<>();
    private final AtomicReference<Throwable> error = new AtomicReference<>();

    private void getCartNum() throws Exception {
        Map<String, String> params = new Hashtable<>();
        params.put("token", "abc");
        HttpMethods.getInstance().getCartNum(new DisposableObserver<HttpResult<CartNum>>() {
            @Override
            public void onNext(HttpResult<CartNum> result) {
                reply.set(result);
            }

            @Override
            public void onError(Throwable e) {
                error.set(e);
            }

            @Override
            public void onComplete() {
            }
        }, params);
        // await returns once onNext or onError has fired; onComplete sets nothing.
        await(() -> reply.get() != null || error.get() != null);
    }

    @Test
    public void fetchesAndParsesAReplyFromTheShopServer() throws Exception {
        shop.reply("v4.cart/getCartNumsByUserId", "{\"code\":1,\"msg\":\"\",\"data\":{\"nums\":3}}");
        getCartNum();
        assertTrue(reply.get().isOk());
        assertEquals(3, reply.get().getData().getNums());
        // The log entry joins the method, the path and the form parameters, here only the token.
        assertEquals("POST /v4.cart/getCartNumsByUserId token=abc", shop.requests().get(0));
    }

    @Test
    public void aFailingCodeIsNotOkAndKeepsTheServersMessage() throws Exception {
        shop.reply("v4.cart/getCartNumsByUserId", "{\"code\":0,\"msg\":\"请先登录\",\"data\":null}");
        getCartNum();
        // A code of 0 gives isOk false, while getMessage still returns the server's msg.
        assertFalse(reply.get().isOk());
        assertEquals("请先登录", reply.get().getMessage());
    }

    @Test
    public void aReplyThatIsNotTheEnvelopeReachesOnError() throws Exception {
        shop.reply("v4.cart/getCartNumsByUserId", "<html>502</html>");
        getCartNum();
        assertTrue(error.get() != null);
    }
}
