/*
 * Turns the server's JSON configuration into AdConfig entries, and later into live adapters. parse
 * picks the JSON array from the "source" field and reads name, appid, appkey and priority for each
 * entry. On a JSONException it keeps the entries read so far, so a bad reply gives a partial or
 * empty config rather than null. buildAdapters maps each entry through createAdapter, drops
 * unknown names and networks whose classes cannot be loaded, and returns a new list in config
 * order; sorting by priority is left to the caller.
 */
package com.belladex.core;

import android.os.Build;

import com.belladex.adapters.AdColonyAdapter;
import com.belladex.adapters.AdMobAdapter;
import com.belladex.adapters.AppLovinAdapter;
import com.belladex.adapters.ChartboostAdapter;
import com.belladex.adapters.InMobiAdapter;
import com.belladex.adapters.RevMobAdapter;
import com.belladex.adapters.StartAppAdapter;
import com.belladex.adapters.VungleAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkConfig {
    /**
     * AdConfig objects, in the order they appear in the JSON array.
     */
    private List networks;

    private NetworkConfig(List networks) {
        this.networks = networks;
    }

    /**
     * parent becomes the callback target of every adapter. Each call creates new adapter instances
     * rather than reusing earlier ones.
     */
    public final List buildAdapters(com.belladex.adapters.AdManager parent) {
        ArrayList adapters = new ArrayList();

        for (AdConfig adConfig : (List<AdConfig>) networks) {
            com.belladex.adapters.BaseAdapter adapter =
                    createAdapter(adConfig, parent);
            if (adapter != null) {
                // InMobi is skipped on Unity with API level 21 and above. The engine is read now, so
                // an engine set after the config arrives doesn't change this filter.
                boolean inMobiConflict = adapter.getAdUnitName().equals("inmobi")
                        && AdManager.getEngine().equals("unity")
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
                if (!inMobiConflict) {
                    adapters.add(adapter);
                }
            }
        }
        return adapters;
    }

    /**
     * Matches the name case-sensitively against the known networks, and an unrecognised name
     * returns null. NoClassDefFoundError is caught so that a network whose classes cannot be
     * loaded is logged and skipped instead of aborting buildAdapters.
     */
    private static com.belladex.adapters.BaseAdapter createAdapter(AdConfig adConfig,
                                                                  com.belladex.adapters.AdManager parent)  {
        try {
            if (adConfig.getName().equals("chartboost")) {
                return new ChartboostAdapter(adConfig, parent);
            } else if (adConfig.getName().equals("admob")) {
                return new AdMobAdapter(adConfig, parent);
            } else if (adConfig.getName().equals("applovin")) {
                return new AppLovinAdapter(adConfig, parent);
            } else if (adConfig.getName().equals("adcolony")) {
                return new AdColonyAdapter(adConfig, parent);
            } else if (adConfig.getName().equals("inmobi")) {
                return new InMobiAdapter(adConfig, parent);
            } else if (adConfig.getName().equals("vungle")) {
                return new VungleAdapter(adConfig, parent);
            } else if (adConfig.getName().equals("revmob")) {
                return new RevMobAdapter(adConfig, parent);
            } else if (adConfig.getName().equals("startapp")) {
                return new StartAppAdapter(adConfig, parent);
            } else {
                return null;
            }
        } catch (NoClassDefFoundError e) {
            com.belladex.adapters.AdManager.logDebug("Unable to load " + adConfig.getName()
                    + " adapter. Make sure you included the required libraries for this network.");
        }

        // Reached only after the caught error.
        return null;
    }

    /**
     * Example: {"source":1,"belladexNetworks":[],"networks":[...]} yields entries from "networks"
     * with source 0. With source 2 and an empty "belladexNetworks" the result is an empty list,
     * because the fallback applies only to source 1.
     */
    public static NetworkConfig parse(String jsonMessage) {
        List networksList = new ArrayList();

        try {
            String rootTag;
            JSONObject jsonObject = new JSONObject(jsonMessage);
            // A missing "source" throws here, before any entry is read, so the config comes back
            // empty.
            int source = jsonObject.getInt("source");
            // Source 0 reads "networks". Any other value reads "belladexNetworks".
            if (source == 0) {
                rootTag = "networks";
            } else {
                rootTag = "belladexNetworks";
            }
            // If source is 1 and "belladexNetworks" is empty, parsing falls back to "networks" and
            // source 0, which each AdConfig then carries. A missing "belladexNetworks" throws for
            // any nonzero source, giving an empty config.
            if (source == 1 && jsonObject
                    .getJSONArray("belladexNetworks").length() == 0) {
                source = 0;
                rootTag = "networks";
            }
            JSONArray jsonArray = jsonObject.getJSONArray(rootTag);

            // An entry that lacks any of the four fields stops the loop at that entry; earlier
            // entries are kept.
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject network = jsonArray.getJSONObject(i);
                String networkName = network.getString("name");
                String appId = network.getString("appid");
                String adUnitId = network.getString("appkey");
                int priority = network.getInt("priority");
                // The source stored here is the value after any rewrite, so all AdConfig objects
                // from one parse share one source value.
                AdConfig adConfig =
                        new AdConfig(networkName, appId,
                                adUnitId, priority, source);
                networksList.add(adConfig);
            }
        } catch (JSONException e) {
            // The error is only printed. parse never returns null, so a failure shows up as fewer
            // adapters or none.
            e.printStackTrace();
        }
        return new NetworkConfig(networksList);
    }
}
