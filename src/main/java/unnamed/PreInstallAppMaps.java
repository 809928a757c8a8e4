package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What PreloadPackageCollector learnt about the preload packages of parsed resources: per package
 * whether it can be recalled, and which are not installed and not recallable (fake preinstalls),
 * not installed but recallable (real preinstalls), or installed.
 */
public final class PreInstallAppMaps {
    /**
     * Keeps packages in the order they were first added.
     */
    public static final LinkedHashMap<String, Boolean> preInstallAppMap = new LinkedHashMap<>();
    /**
     * Sets backed by ConcurrentHashMap accept concurrent adds but reject null elements.
     */
    public static final Set<String> notRecalledSet = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public static final Set<String> recalledSet = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public static final Set<String> otherSet = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * No instances; only the static collections are used.
     */
    private PreInstallAppMaps() {
    }
}
