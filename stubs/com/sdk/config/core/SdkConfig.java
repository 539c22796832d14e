// Stand-in for the XM device SDK's config (not served).
package com.sdk.config.core;

public class SdkConfig {
}
