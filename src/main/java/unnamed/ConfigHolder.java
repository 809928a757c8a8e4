/*
 * Mutable holder for a named, typed configuration with a map of ModuleConfig entries keyed by
 * string and a list of UserProfile services.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigHolder {
    public String name;
    public String type;
    public Map<String, ModuleConfig> modules = new HashMap<>(16);
    public List<UserProfile> services = new ArrayList<>(16);

    /**
     * Returns null when no module is stored under key. putModule with an existing key replaces the
     * earlier module.
     */
    public ModuleConfig getModule(String key) {
        return this.modules.get(key);
    }

    public List<UserProfile> getServices() {
        return this.services;
    }

    public void putModule(String key, ModuleConfig module) {
        this.modules.put(key, module);
    }

    /**
     * Replaces the list reference itself, so a null argument makes getServices return null.
     */
    public void setServices(List<UserProfile> list) {
        this.services = list;
    }

    public String getType() {
        return this.type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
