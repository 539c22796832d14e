// Stand-in for the HomeMate SDK part that talks to gateways and the vendor cloud (not served).
package com.zenlavex.homemate.api;

public class DeviceApi {
}
