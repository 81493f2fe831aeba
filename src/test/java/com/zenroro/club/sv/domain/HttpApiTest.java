/*
 * Checks how HttpApi delivers answers to an HttpResponseCallback. A served path on HomeTestServer
 * is parsed into the callback's response class and reaches onSuccess; an unserved path and an
 * unreachable host both reach onFailure. The callbacks run off the test thread, so each one writes
 * into an AtomicReference, and waitFor polls until every expected value has landed.
 */
package com.zenroro.club.sv.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.loopj.android.http.RequestParams;
import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.bean.http.pay.PayProportionResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.home.HomeTestServer;

import net.config.HttpResponseCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class HttpApiTest {

    @Test
    public void answerReachesOnSuccessAndMissingPathOnFailure() throws Exception {
        HomeTestServer.start();
        // Holds either the parsed response or the error, whichever callback fired, so the later
        // cast to PayProportionResponse fails the test if onFailure ran instead.
        AtomicReference<Object> config = new AtomicReference<>();
        HttpApi.sendGet(DomainConfig.withApiHost("/cfg/initCfg"), new RequestParams(), new HttpResponseCallback(PayProportionResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                config.set(response);
            }

            @Override
            public void onFailure(Throwable error) {
                config.set(error);
            }
        });
        AtomicReference<Object> missing = new AtomicReference<>();
        // The same flow through sendRequest, with null as the first argument; the path is not
        // served, so the test expects onFailure.
        HttpApi.sendRequest(null, DomainConfig.withApiHost("/no/such/path"), new RequestParams(), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                missing.set(response);
            }

            @Override
            public void onFailure(Throwable error) {
                missing.set(error);
            }
        });
        // Both requests are in flight at once; the wait ends only when each callback has stored
        // something.
        HomeTestServer.waitFor(() -> config.get() != null && missing.get() != null);
        // Result 1 and cdlocation 600 are the values the test server answers for /cfg/initCfg,
        // read back through the parsed response.
        assertEquals(1, ((PayProportionResponse) config.get()).getResult());
        assertEquals(600, ((PayProportionResponse) config.get()).getData().getCdlocation());
        assertTrue(missing.get() instanceof Throwable);
    }

    @Test
    public void unreachableHostReachesOnFailure() throws Exception {
        // Points the API host at port 1 on loopback, where the test expects the connection to
        // fail; only onFailure is overridden.
        HomeTestServer.use("http://127.0.0.1:1");
        AtomicReference<Throwable> error = new AtomicReference<>();
        HttpApi.sendGet(DomainConfig.withApiHost("/cfg/initCfg"), new RequestParams(), new HttpResponseCallback(PayProportionResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                error.set(e);
            }
        });
        HomeTestServer.waitFor(() -> error.get() != null);
    }
}
