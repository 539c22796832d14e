/*
 * Feeds raw gateway packets to SocketMessageHandler.handleMessage and records every BaseEvent
 * posted on the default EventBus. Packets come either from GatewayCommandBuilder or from packet,
 * which encrypts nothing itself and only frames the bytes it is given. The tests check three
 * cases: a built query packet decodes into a UdpSearchGatewayEvent; a key received in a "pk"
 * packet lets later "dk" packets of the same session be decrypted; and a packet with a changed CRC
 * or head byte produces no event. Events are read right after handleMessage returns, so they must
 * be posted synchronously.
 */
package com.zenlavex.homemate.socket;

import android.content.Context;

import com.zenlavex.homemate.event.BaseEvent;
import com.zenlavex.homemate.event.gateway.UdpSearchGatewayEvent;
import com.zenlavex.homemate.util.AppTool;
import com.zenlavex.protocol.AesCipher;
import com.zenlavex.protocol.GatewayCommandBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SocketMessageHandlerTest {

    /**
     * 32 characters, exactly filling the session-id field; the pk and dk packets share it, which
     * links the learned key to the later packet.
     */
    private static final String SESSION = "0123456789abcdef0123456789abcdef";

    /**
     * Public, with a public onEvent, because EventBus 2 finds handler methods by reflection. By
     * default it calls them on the posting thread, so events are recorded before post returns.
     */
    public static class Recorder {
        final List<BaseEvent> events = new ArrayList<>();

        public void onEvent(BaseEvent event) {
            events.add(event);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final Recorder recorder = new Recorder();
    private SocketMessageHandler handler;

    @Before
    public void setUp() {
        handler = new SocketMessageHandler(context);
        // Registered before each test and unregistered after it, so Recorders from earlier tests
        // don't pile up on the shared default bus.
        EventBus.getDefault().register(recorder);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(recorder);
    }

    /** A gateway packet: "hd", length, type, CRC32 of the payload, session id, payload. */
    private static byte[] packet(String type, String sessionId, byte[] payload) {
        // The header is 42 bytes: 2 for "hd", 2 for the length, 2 for the type, 4 for the CRC and
        // 32 for the session id. A 10-byte payload, for example, gives 52.
        byte[] packet = new byte[42 + payload.length];
        packet[0] = 'h';
        packet[1] = 'd';
        // The length counts the whole packet, header included, high byte first; 52 is written as
        // 0x00 0x34, and lengths above 65535 lose their high bits.
        packet[2] = (byte) (packet.length >> 8);
        packet[3] = (byte) packet.length;
        // Only the first two bytes of type are copied, and a shorter type throws.
        System.arraycopy(type.getBytes(), 0, packet, 4, 2);
        String crc = AppTool.getCrc32(payload);
        // getCrc32 returns hex text, and each pair of digits becomes one byte, first pair first,
        // so "1a2b3c4d" is stored as 0x1a 0x2b 0x3c 0x4d. Fewer than eight digits makes substring
        // throw.
        for (int i = 0; i < 4; i++) {
            packet[6 + i] = (byte) Integer.parseInt(crc.substring(i * 2, i * 2 + 2), 16);
        }
        // The session id must supply at least 32 bytes.
        System.arraycopy(sessionId.getBytes(), 0, packet, 10, 32);
        System.arraycopy(payload, 0, packet, 42, payload.length);
        return packet;
    }

    @Test
    public void aBuiltQueryPacketIsDecodedAndDispatched() throws Exception {
        byte[] query = GatewayCommandBuilder.buildQueryGatewayPacket(context, "gw1", 123);
        handler.handleMessage(context, query, "192.168.1.5", 10001);

        // Index 1, not 0: the test expects one other event to be posted ahead of the search event.
        UdpSearchGatewayEvent event = (UdpSearchGatewayEvent) recorder.events.get(1);
        // 0x56 is the command the decoded event must carry, while 123 and "gw1" are the serial and
        // uid passed to the builder.
        assertEquals(0x56, event.getCmd());
        assertEquals(123, event.getSerial());
        assertEquals("gw1", event.getUid());
    }

    @Test
    public void theKeyFromAKeyAnswerDecryptsTheSessionsDkPackets() throws Exception {
        // The key answer is encrypted with a null key and true; the heartbeat that follows is
        // encrypted with the key this answer carries and false.
        String keyAnswer = "{\"cmd\":0,\"serial\":1,\"status\":0,\"key\":\"k1k2k3k4k5k6k7k8\"}";
        handler.handleMessage(context, packet("pk", SESSION,
                AesCipher.encrypt(keyAnswer.getBytes(), null, true)), "192.168.1.5", 10001);
        String heartbeat = "{\"cmd\":32,\"serial\":2,\"status\":0,\"uid\":\"gw1\"}";
        handler.handleMessage(context, packet("dk", SESSION,
                AesCipher.encrypt(heartbeat.getBytes(), "k1k2k3k4k5k6k7k8", false)), "192.168.1.5", 10001);

        // Only the last event is checked: the heartbeat, decrypted with the key learned from the
        // pk packet, must give cmd 32 and uid gw1.
        BaseEvent last = recorder.events.get(recorder.events.size() - 1);
        assertEquals(32, last.getCmd());
        assertEquals("gw1", last.getUid());
    }

    @Test
    public void aPacketWhoseCrcDoesNotMatchOrWhoseHeadIsWrongIsDropped() throws Exception {
        byte[] query = GatewayCommandBuilder.buildQueryGatewayPacket(context, "gw1", 123);
        // Flips the lowest bit of the last byte, which is payload, so the CRC in the header no
        // longer matches.
        query[query.length - 1] ^= 1;
        handler.handleMessage(context, query, "192.168.1.5", 10001);
        byte[] plain = packet("hd", SESSION, "{\"cmd\":32}".getBytes());
        // CRC and length are valid here; only the first head byte is changed.
        plain[0] = 'x';
        handler.handleMessage(context, plain, "192.168.1.5", 10001);

        // Neither damaged packet may post any event at all.
        assertEquals(0, recorder.events.size());
    }
}
