/*
 * Tests NetworkConfig.parse and buildAdapters on hand-written JSON, naming each built adapter
 * "name@source". It covers which list a source selects, how parsing stops at an incomplete entry,
 * and which networks the engine setting leaves out.
 */
package com.belladex.core;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkConfigTest {

    /**
     * One complete network entry with fixed ids; an entry with a missing field is written out by
     * hand instead.
     */
    private static String entry(String name, int priority) {
        return "{\"name\":\"" + name + "\",\"appid\":\"a\",\"appkey\":\"k\",\"priority\":" + priority + "}";
    }

    /** "name@source" of each adapter built from the JSON. */
    private static List<String> built(String json) {
        List<String> names = new ArrayList<>();
        // The adapters are built for a fresh adapters.AdManager with a NoOpDelegate, and each is
        // cast to BaseAdapter to read its name and source.
        for (Object adapter : NetworkConfig.parse(json).buildAdapters(
                new com.belladex.adapters.AdManager(new NoOpDelegate()))) {
            com.belladex.adapters.BaseAdapter built = (com.belladex.adapters.BaseAdapter) adapter;
            names.add(built.getAdUnitName() + "@" + built.getSource());
        }
        return names;
    }

    @After
    public void tearDown() {
        // The engine is static in core.AdManager, so it is set back to native before the next
        // test.
        AdManager.setEngine("native");
    }

    @Test
    public void sourceChoosesTheListAndAnEmptyOwnListFallsBack() {
        String lists = "\"networks\":[" + entry("admob", 0) + "],\"belladexNetworks\":[" + entry("vungle", 0) + "]";
        assertEquals(List.of("admob@0"), built("{\"source\":0," + lists + "}"));
        assertEquals(List.of("vungle@1"), built("{\"source\":1," + lists + "}"));
        // An empty belladexNetworks under source 1 falls back to networks, and the adapter then
        // carries source 0, not the requested 1.
        assertEquals(List.of("admob@0"),
                built("{\"source\":1,\"networks\":[" + entry("admob", 0) + "],\"belladexNetworks\":[]}"));
    }

    @Test
    public void missingFieldEndsParsingAndUnknownNamesAreLeftOut() {
        String json = "{\"source\":0,\"networks\":[" + entry("chartboost", 0) + "," + entry("nosuchnet", 0) + ","
                + entry("startapp", 1) + ",{\"name\":\"revmob\",\"appid\":\"a\"}," + entry("inmobi", 1) + "]}";
        // nosuchnet is skipped and parsing goes on, but revmob lacks appkey and priority, so
        // parsing ends there and inmobi after it is never built; startapp keeps source 0 at
        // priority 1.
        assertEquals(List.of("chartboost@0", "startapp@0"), built(json));
    }

    @Test
    public void unityEngineLeavesInMobiOutAndOnlyKnownEnginesAreTaken() {
        String json = "{\"source\":0,\"networks\":[" + entry("inmobi", 0) + "," + entry("revmob", 0) + "]}";
        assertEquals(List.of("inmobi@0", "revmob@0"), built(json));
        AdManager.setEngine("unity");
        assertEquals(List.of("revmob@0"), built(json));
        // An unknown engine throws and leaves the engine at unity.
        assertThrows(RuntimeException.class, () -> AdManager.setEngine("flash"));
        assertEquals("unity", AdManager.getEngine());
    }
}
