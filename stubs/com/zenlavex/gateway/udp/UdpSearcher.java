// Stand-in for the HomeMate SDK's UDP gateway broadcast search (LAN sockets, not run here): every search ends at once with no gateway found.
package com.zenlavex.gateway.udp;

import android.content.Context;

import com.zenlavex.gateway.model.GatewayInfo;

import java.util.ArrayList;
import java.util.List;

public class UdpSearcher {

    public interface UdpSearchListener {
        void onUdpSearch(GatewayInfo gatewayInfo);

        void onUdpSearchGatewayResult(List<GatewayInfo> gatewayInfos);
    }

    public UdpSearcher(Context context) {
    }

    public void start(UdpSearchListener listener) {
        listener.onUdpSearchGatewayResult(new ArrayList<GatewayInfo>());
    }

    public void stop() {
    }
}
