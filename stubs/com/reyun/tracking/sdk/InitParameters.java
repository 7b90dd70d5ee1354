// Stand-in for the tracking SDK's init parameters.
package com.reyun.tracking.sdk;

public class InitParameters {
    public String appKey;
    public String channelId;
    public String assetFileName;
    public String oaidLibraryString;
}
