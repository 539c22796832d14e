/*
 * Sends and receives UDP text messages over one socket. open() creates the socket and a background
 * thread that receives into a single reused packet and passes each datagram's text to the
 * UdpListener. sendTo queues every outgoing message on a thread pool that writes through the same
 * socket. The listener should be set before open(), since the receive thread calls it without a
 * check; a receive error closes the socket and ends the loop, after which open() can start over.
 */
package com.torsano.oeshop.reactnative.wifi.connector.udp;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UdpClient {

    public static final String TAG = "";

    private DatagramSocket socket;
    private DatagramPacket packet;
    private final ExecutorService executor;

    private Context context;
    private byte[] buffer = new byte[1024];

    private boolean receiving = false;
    private Thread receiveThread;
    private UdpListener listener;

    private long createTime;

    public UdpClient(Context context) {
        this.context = context;
        // The pool holds five threads per available processor, for example 20 on a four-core
        // device.
        executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 5);
        createTime = System.currentTimeMillis();
    }

    public void open() {
        // Does nothing while a socket is already open, so repeated calls start only one receive
        // thread.
        if (socket != null) return;
        try {
            socket = new DatagramSocket();
            if (packet == null)
                packet = new DatagramPacket(buffer, buffer.length);
            startReceiveThread();

        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    private void startReceiveThread() {

        receiveThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "receive thread is running");
                receiveLoop();
            }
        });
        receiving = true;
        receiveThread.start();
    }

    private void receiveLoop() {
        while (receiving) {

            try {
                if (socket != null) {
                    Log.d(TAG, "block in receive ");
                    // Blocks until a datagram arrives; closing the socket from another thread
                    // makes it throw, which ends the loop through the catch.
                    socket.receive(packet);
                }

                Log.d(TAG, "接收数据包成功");

            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "");
                close();
                listener.onReceiveError(e.getLocalizedMessage());
                break;
            }

            if (packet == null || packet.getLength() == 0) {
                Log.d(TAG, "handleReceiveMsg 收到的数据包为空");
                listener.onReceiveEmptyMsg();
                continue;
            }

            // 使用真实的长度
            String msg = new String(packet.getData(), 0, packet.getLength());
            Log.d(TAG, "" + msg + " from " + packet.getAddress().getHostAddress() + ":" + packet.getPort());
            listener.onReceiveUdpMsg(msg);

            // 恢复包长度，供下一次接收
            if (packet != null) {
                // receive shrinks the packet length to the last datagram, so it is restored to the
                // full buffer before the next call.
                packet.setLength(buffer.length);
            }

        }
    }

    private void close() {
        receiving = false;
        // Clearing packet makes the next open() build a fresh one.
        packet = null;
        if (receiveThread != null)
            receiveThread.interrupt();
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    public void send(final String msg) {
        // An empty host resolves to the loopback address, so send delivers to port 10240 on this
        // device.
        sendTo(msg, "", 10240);
    }

    public void setListener(UdpListener ll) {
        listener = ll;
    }

    /**
     * 在线程池中通过已打开的socket发送udp报文
     */
    public void sendTo(final String msg, final String host, final int port) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    Log.d(TAG, "run send message " + msg + "" + host + ", port : " + port);
                    InetAddress address = InetAddress.getByName(host);
                    byte[] data = msg.getBytes();
                    DatagramPacket pkt = new DatagramPacket(data, data.length, address, port);

                    // Messages sent while no socket is open are dropped without notice.
                    if (socket != null)
                        socket.send(pkt);
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                    Log.d(TAG, "run " + Log.getStackTraceString(e));
                } catch (IOException e) {
                    Log.d(TAG, "run " + Log.getStackTraceString(e));
                    e.printStackTrace();
                }
            }
        });
    }


}
