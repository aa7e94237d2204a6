package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dradebex.app.system.DTManger;
import com.dradebex.app.utils.AppsFlyerManager;
import com.dradebex.backend.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * The start reports the install referrer (none on this host: no Play Store) without an ad id (no Play services);
 * the server says the install is not from an ad, so AppsFlyer and the analytics start; login reports their ids (data_tower).
 */
public class StartupReportingJobTest extends AppTest {
    @Test
    public void startReportsRefererAndLoginReportsDataTower() {
        BackendServer server = AppDriver.backend();
        AppDriver.signInAsGuest();
        JsonObject referer = server.lastBody("/api/v1/common/report/referer");
        assertNotNull(referer);
        assertEquals("", referer.get("google_referer").getAsString());
        assertFalse(referer.has("gaid"));
        assertTrue(AppDriver.waitUntil(() -> AppsFlyerManager.af_id != null && DTManger.dt_id != null, 5_000));
        assertTrue(AppDriver.waitUntil(() -> server.lastBody("/api/v1/user/report/data_tower") != null, 5_000));
        JsonObject dataTower = server.lastBody("/api/v1/user/report/data_tower");
        assertEquals(DTManger.dt_id, dataTower.get("dt_id").getAsString());
        assertEquals(AppsFlyerManager.af_id, dataTower.get("af_id").getAsString());
        assertTrue(dataTower.has("google_referer"));
    }
}
