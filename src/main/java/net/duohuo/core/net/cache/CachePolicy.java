package net.duohuo.core.net.cache;

public enum CachePolicy {
    /** The last good answer to the same request, used only when it fails. */
    POLICY_ON_NET_ERROR
}
