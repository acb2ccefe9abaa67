package io.fabric.sdk.android;

/**
 * Stands in for Kit of Fabric (the crash reporting SDK host): a part that Fabric.with starts.
 */
public abstract class Kit {
}
