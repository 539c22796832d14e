// Stand-in for the XM device SDK's config requests (not served).
package com.zaltaro.config.request;

public class ConfigRequestFactory {
}
