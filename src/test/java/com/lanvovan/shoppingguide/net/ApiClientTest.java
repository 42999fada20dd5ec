package com.lanvovan.shoppingguide.net;

import com.lanvovan.shoppingguide.AppTestSupport;
import com.lanvovan.shoppingguide.model.response.BaseResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.startServer();
    }

    private static Map<String, String> signed(String... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], ParamSigner.encode(keyValues[i + 1]));
        }
        return ParamSigner.sign(map, null);
    }

    private static BaseResponse<?> call(Map<String, String> params) {
        return ApiClient.getService("http://api.shopping.example/").fetchGoodsUrl(params).toBlocking().first();
    }

    @Test
    public void paramChangedAfterSigningIsRefused() {
        Map<String, String> params = signed("r", "ddq/miu", "id", "201");
        assertEquals(0, call(params).getStatus());
        params.put("id", ParamSigner.encode("202"));
        BaseResponse<?> response = call(params);
        assertNotEquals(0, response.getStatus());
        assertTrue(response.getMsg().length() > 0);
    }

    @Test
    public void unknownRouteIsAnError() {
        BaseResponse<?> response = call(signed("r", "ddq/nothing"));
        assertNotEquals(0, response.getStatus());
        assertTrue(response.getMsg().contains("ddq/nothing"));
    }

    @Test
    public void missingParameterIsAnError() {
        BaseResponse<?> response = call(signed("r", "ddq/every", "type", "1"));
        assertNotEquals(0, response.getStatus());
        assertTrue(response.getMsg().contains("rob"));
    }
}
