/*
 * Keeps an on or off state for every FeatureFlag, decided by sampling: a flag is on when its ratio
 * from the config's capabilities list, or else its own sampleRate, is at least the value
 * RemoteConfig.randomPercent() returns. Construction and each onConfig call end in applyDefaults,
 * which fills every flag not yet set, so all flags have an entry afterwards. Each onConfig builds
 * a new map and draws fresh random values, so states can change between configs even when the
 * config itself does not.
 */
package com.soltefen.mobile.config2;

import com.soltefen.mobile.capture.FeatureFlag;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class CapabilityManager implements Component {


    public static final String FEATURE_KEY = "feature";
    public static final String RATIO_KEY = "ratio";
    public static final String CAPABILITIES_KEY = "capabilities";
    public static final Logger LOG = LogFactory.getLogger(CapabilityManager.class);
    public Map<FeatureFlag, Boolean> capabilityStates = new HashMap<>();
    public CapabilityManager() {
        applyDefaults();
    }


    public synchronized boolean isEnabled(FeatureFlag flag) {
        Boolean state = capabilityStates.get(flag);
        // A flag with no entry, a null flag included, reads as off.
        return state != null && state;
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.CAPABILITY_FEATURE_IDS;
    }
    @Override
    public synchronized void onConfig(AgentConfiguration config) {
        try {
            capabilityStates = new HashMap<>();
            Collection<Map<String, Object>> capabilities = config.getList(CAPABILITIES_KEY, null);
            if (capabilities == null) {
                applyDefaults();
                return;
            }
            for (Map<String, Object> e : capabilities) {
                String f = (String)e.get(FEATURE_KEY);
                try {
                    Integer flagRatio = (Integer) e.get(RATIO_KEY);
                    // A missing ratio counts as 0. An unknown feature name or a non-Integer ratio
                    // throws, so only that entry is skipped and applyDefaults later covers its
                    // flag. A repeated name keeps the state of its last entry.
                    int ratio = flagRatio == null ? 0 : flagRatio;
                    boolean isEnabled = ratio >= RemoteConfig.randomPercent();
                    capabilityStates.put(FeatureFlag.valueOf(f), isEnabled);
                } catch (Exception exp) {
                    LOG.log('w', "Failed parsing capability: %s", f);
                }
            }
            applyDefaults();
        } catch (Exception e) {
            capabilityStates.clear();
            applyDefaults();
            LOG.log('e', "exception when parsing features list", e);
        }
    }

    public final void applyDefaults() {
        for (FeatureFlag flag : FeatureFlag.values()) {
            if (!capabilityStates.containsKey(flag)) {
                boolean isEnabled = flag.sampleRate >= RemoteConfig.randomPercent();
                capabilityStates.put(flag, isEnabled);
            }
        }
    }
}
