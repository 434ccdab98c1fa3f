/*
 * Finds printers on the local network by UDP broadcast and sends them a settings command. Each
 * public search method builds one BroadcastThread per selected channel (Ethernet, Wi-Fi or both)
 * and runs them together on a new thread pool bounded by the timeout. The threads all fill one
 * shared SearchResponse list, deduplicated by IP address, and the method returns it as a set, a
 * list or a comma-joined JSON string; search also hands the results to BXLNetwork.
 * sendSetNetWorkPrintersCmd instead runs several SenderCallables per channel that share one socket
 * and rebroadcast a fixed command until the pool's deadline cancels them. Each method shuts its
 * pool down and then waits for its threads to end before returning.
 */
package com.bixolon.commonlib.connectivity.searcher;

import com.bixolon.commonlib.BXLCommonConst;
import com.bixolon.commonlib.log.LogService;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Network Searcher
 */
public final class NetworkSearcher {
    /**
     * Bit flags for the deviceType arguments, tested with a mask, so 0x03 selects both channels.
     */
    public final static byte SEARCH_WIFI = 0x01;
    public final static byte SEARCH_ETHERNET = 0x02;

    /**
     * Ethernet payloads: BroadcastThread broadcasts the search request, and
     * sendSetNetWorkPrintersCmd broadcasts the set request.
     */
    private static final String WIRED_SEARCH_REQUEST = "FIND";
    private static final String WIRED_SEARCH_RESPONSE = "IMIN";
    private static final String WIRED_SET_REQUEST = "SETT";

    /**
     * Wi-Fi payloads, used the same way as the Ethernet ones.
     */
    private static final String WIRELESS_SEARCH_REQUEST = "__[I_F]__[PRT_REG]";
    private static final String WIRELESS_SEARCH_RESPONSE = "__[I_F]__[REG_RSP]";
    private static final String WIRELESS_SET_REQUEST = "__[I_F]__[PRT_SET]";

    private static final String TAG = "NetworkSearcher";
    /**
     * Fixed ports: each channel binds the local one and broadcasts to the remote one, and
     * sendSetNetWorkPrintersCmd binds the same local ports as the searches.
     */
    private static final int WIRED_LOCAL_PORT = 48780;
    private static final int WIRED_REMOTE_PORT = 48781;
    private static final int WIRELESS_LOCAL_PORT = 9000;
    private static final int WIRELESS_REMOTE_PORT = 3337;
    /**
     * Number of SenderCallables queued per channel, all sending the same datagram over one socket.
     */
    private static final int SET_BROADCAST_REPEAT_TIME = 5;
    /**
     * Milliseconds each SenderCallable sleeps between broadcasts.
     */
    private static final int SLEEP_TIME = 500;

    /**
     * <p>Search Network Printers.</p>
     *
     * @param timeout    - search time out(ms)
     * @param deviceType - search device Type(WI-FI or ETHERNET or BOTH)
     * @throws InterruptedException      when socket occurs exception
     * @throws SocketException           when socket occurs exception
     */
    public Set<CharSequence> search(int timeout, byte deviceType) throws SocketException, InterruptedException {
        // tasks holds one BroadcastThread per selected channel; searchResponseList is shared by
        // all of them and filled as replies arrive, which is why it is read under its own lock
        // below.
        final List<Callable<Void>> tasks = new LinkedList<Callable<Void>>();
        final List<SearchResponse> searchResponseList = new LinkedList<SearchResponse>();
        byte[] ethernetSearchRequest = WIRED_SEARCH_RESPONSE.getBytes();
        byte[] wifiSearchRequest;
        BroadcastThread receiverCallable;

        // A zero or negative timeout becomes 5000 ms; the same value bounds each BroadcastThread's
        // loop, the invokeAll deadline and each awaitTermination wait.
        if (timeout <= 0)
            timeout = 5000;

        // Find bxl printers is connected LAN
        if ((deviceType & SEARCH_ETHERNET) == SEARCH_ETHERNET) {
            receiverCallable = new BroadcastThread("0.0.0.0", WIRED_LOCAL_PORT, "255.255.255.255", WIRED_REMOTE_PORT, timeout, SEARCH_ETHERNET, ethernetSearchRequest, searchResponseList);
            tasks.add(receiverCallable);
        }

        // Find bxl printers is connected WIFI
        if ((deviceType & SEARCH_WIFI) == SEARCH_WIFI) {
            wifiSearchRequest = WIRELESS_SEARCH_RESPONSE.getBytes();
            receiverCallable = new BroadcastThread("0.0.0.0", WIRELESS_LOCAL_PORT, "255.255.255.255", WIRELESS_REMOTE_PORT, timeout, SEARCH_WIFI, wifiSearchRequest, searchResponseList);
            tasks.add(receiverCallable);
        }

        // If deviceType has neither bit set, tasks is empty, invokeAll returns at once and an
        // empty set is stored and returned.
        final ExecutorService executor = Executors.newCachedThreadPool();
        Set<CharSequence> searchedDeviceSet;
        boolean isSuccess;
        List<Future<Void>> futures = null;

        try {
            // invokeAll returns when every task has ended or the timeout elapses, cancelling any
            // task still running; replies a cancelled task already stored stay in the list and are
            // still reported.
            futures = executor.invokeAll(tasks, timeout, TimeUnit.MILLISECONDS);

            searchedDeviceSet = new HashSet<CharSequence>();
            // Check each futures
            for (Future<Void> future : futures) {
                try {
                    // get only reports how a task ended: a cancellation or a thrown exception (for
                    // example a port already bound) is logged, and the search goes on with
                    // whatever the other channel found.
                    future.get();
                } catch (CancellationException e) {
                    LogService.LogW(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, e.toString());
                } catch (ExecutionException e) {
                    LogService.LogW(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, e.toString());
                }
            }

            // Locked because a cancelled BroadcastThread may still be running and adding to the
            // list.
            synchronized (searchResponseList) {
                // Both arrays are sized to the whole list, and index $i advances only for an IP
                // not seen before, so they stay packed: with 3 responses of which 1 repeats an IP,
                // slots 0 and 1 are filled and slot 2 stays 0.
                final int[] wifiAvaliablePort = new int[searchResponseList.size()];
                final int[] wifiInactivityTime = new int[searchResponseList.size()];
                int $i = 0;

                for (SearchResponse unit : searchResponseList) {
                    if (searchedDeviceSet.add(unit.getIpAddress())) {
                        wifiAvaliablePort[$i] = unit.getPort();
                        wifiInactivityTime[$i] = unit.getInactivityTime();
                        $i++;
                    }
                }
                // The deduplicated addresses, ports and inactivity times are stored through
                // BXLNetwork before the caller gets the result.
                BXLNetwork.setSearchedAddress(searchedDeviceSet);
                BXLNetwork.setSearchedPort(wifiAvaliablePort);
                BXLNetwork.setSearchedInactivityTime(wifiInactivityTime);
            }

            // Callers get a read-only view of the same set just passed to BXLNetwork.
            searchedDeviceSet = Collections.unmodifiableSet(searchedDeviceSet);
        } finally {
            // Runs even when invokeAll throws; shutdown stops new tasks, then the loop waits in
            // timeout-sized steps until every pool thread has ended, giving up only if this thread
            // is interrupted.
            executor.shutdown();
            isSuccess = false;
            while (!isSuccess) {
                try {
                    isSuccess = executor.awaitTermination(timeout, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    LogService.LogW(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, e.getMessage());
                    break;
                }
            }
        }

        return searchedDeviceSet;
    }

    /**
     * <p>Send set command to Network Printers.</p>
     *
     * @param bulkTimeout - send time out(ms)
     * @param deviceType  - target device Type(WI-FI or ETHERNET or BOTH)
     * @throws InterruptedException      when socket occurs exception
     * @throws SocketException           when socket occurs exception
     */
    public void sendSetNetWorkPrintersCmd(int bulkTimeout, byte deviceType, SearchResponse unit) throws SocketException, InterruptedException {
        // unit supplies the wireless settings payload and is read only when the Wi-Fi bit is set;
        // bulkTimeout is used as given, with no 5000 ms default.
        final List<Callable<Void>> tasks = new LinkedList<Callable<Void>>();
        DatagramSocket sendSocket;
        SenderCallable senderCallable;
        ByteBuffer source;
        boolean isSuccess = false;

        // Send set command to bxl printers connected to LAN
        if ((deviceType & SEARCH_ETHERNET) == SEARCH_ETHERNET) {
            // One socket per channel, shared by all five SenderCallables of that channel; binding
            // a port already in use throws SocketException out of this method before any task
            // runs.
            sendSocket = new DatagramSocket(WIRED_LOCAL_PORT);
            byte[] ethernetSearchRequest = WIRED_SET_REQUEST.getBytes();

            for (int $i = 0; $i < SET_BROADCAST_REPEAT_TIME; $i++) {
                senderCallable = new SenderCallable(sendSocket, ethernetSearchRequest, WIRED_REMOTE_PORT);
                tasks.add(senderCallable);
            }
        }

        // Send set command to bxl printers connected to WIFI
        if ((deviceType & SEARCH_WIFI) == SEARCH_WIFI) {
            sendSocket = new DatagramSocket(WIRELESS_LOCAL_PORT);
            // The Wi-Fi datagram is the set request text followed by unit's wireless info buffer
            // up to its capacity, and the buffer is sized to exactly that sum, so source.array()
            // is the whole datagram: an 18-byte request plus a 100-byte info buffer gives a
            // 118-byte packet.
            source = ByteBuffer.allocate(WIRELESS_SET_REQUEST.getBytes().length + unit.getWirelessInfoToByteBuffer().capacity());
            source.put(WIRELESS_SET_REQUEST.getBytes(), 0, WIRELESS_SET_REQUEST.getBytes().length);
            source.put(unit.getWirelessInfoToByteBuffer().array(), 0, unit.getWirelessInfoToByteBuffer().capacity());

            for (int $i = 0; $i < SET_BROADCAST_REPEAT_TIME; $i++) {
                senderCallable = new SenderCallable(sendSocket, source.array(), WIRELESS_REMOTE_PORT);
                tasks.add(senderCallable);
            }
        }

        final ExecutorService executor = Executors.newCachedThreadPool();

        final List<Future<Void>> futures;
        try {
            // SenderCallables do not finish on their own, so they normally run until invokeAll's
            // deadline cancels them, and each future then reports CancellationException, which is
            // logged.
            futures = executor.invokeAll(tasks, bulkTimeout, TimeUnit.MILLISECONDS);
            for (Future<Void> future : futures) {
                try {
                    future.get();
                } catch (CancellationException e) {
                    LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, e.toString());
                } catch (ExecutionException e) {
                    LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, e.toString());
                }
            }
        } finally {
            // Same shutdown-and-wait as in search, in bulkTimeout-sized steps.
            executor.shutdown();
            isSuccess = false;
            while (!isSuccess) {
                try {
                    isSuccess = executor.awaitTermination(bulkTimeout, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, e.getMessage());
                    break;
                }
            }
        }
    }

    /**
     * Search WiFi Network Printers.
     *
     * @param bulkTimeout Timeout for seraching
     * @return List of Search Responce
     * @throws SocketException
     * @throws InterruptedException
     */
    public List<SearchResponse> searchWirelessPrinter(int bulkTimeout) throws SocketException, InterruptedException {
        // Wi-Fi-only search that returns the parsed responses themselves, already deduplicated by
        // IP inside BroadcastThread, instead of an address set.
        final List<Callable<Void>> tasks = new LinkedList<Callable<Void>>();
        final List<SearchResponse> searchResponseList = new LinkedList<SearchResponse>();
        byte[] wirelessSearchRequest = WIRELESS_SEARCH_RESPONSE.getBytes();
        BroadcastThread receiverCallable;

        if (bulkTimeout <= 0)
            bulkTimeout = 5000;

        receiverCallable = new BroadcastThread("0.0.0.0", WIRELESS_LOCAL_PORT, "255.255.255.255", WIRELESS_REMOTE_PORT, bulkTimeout, SEARCH_WIFI, wirelessSearchRequest, searchResponseList);
        tasks.add(receiverCallable);

        final ExecutorService executor = Executors.newCachedThreadPool();
        final List<Future<Void>> futures;
        // As in search, a task still running at the deadline is cancelled, and replies it already
        // stored remain in the list.
        futures = executor.invokeAll(tasks, bulkTimeout, TimeUnit.MILLISECONDS);
        // Check each futures
        for (Future<Void> future : futures) {
            try {
                future.get();
            } catch (CancellationException e) {
                LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, e.toString());
            } catch (ExecutionException e) {
                LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, e.toString());
            }
        }

        executor.shutdown();
        boolean isSuccess = false;
        while (!isSuccess) {
            try {
                isSuccess = executor.awaitTermination(bulkTimeout, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, e.getMessage());
                break;
            }
        }

        // The returned list is the one the task filled, not a copy.
        return searchResponseList;
    }

    /**
     * <p>Search Network Printers.</p>
     *
     * @param timeout    - search time out(ms)
     * @param deviceType - search device Type(WI-FI or ETHERNET or BOTH)
     * @throws InterruptedException      when socket occurs exception
     * @throws SocketException           when socket occurs exception
     */
    public String searchNetworkPrinter(int timeout, byte deviceType) throws SocketException, InterruptedException {
        // Runs the same broadcast search as search but returns the replies as text and does not
        // update BXLNetwork.
        final List<Callable<Void>> tasks = new LinkedList<Callable<Void>>();
        final List<SearchResponse> searchResponseList = new LinkedList<SearchResponse>();
        byte[] ethernetSearchRequest = WIRED_SEARCH_RESPONSE.getBytes();
        byte[] wifiSearchRequest;
        BroadcastThread receiverCallable;

        if (timeout <= 0)
            timeout = 5000;

        // Find bxl printers is connected LAN
        if ((deviceType & SEARCH_ETHERNET) == SEARCH_ETHERNET) {
            receiverCallable = new BroadcastThread("0.0.0.0", WIRED_LOCAL_PORT, "255.255.255.255", WIRED_REMOTE_PORT, timeout, SEARCH_ETHERNET, ethernetSearchRequest, searchResponseList);
            tasks.add(receiverCallable);
        }

        // Find bxl printers is connected WIFI
        if ((deviceType & SEARCH_WIFI) == SEARCH_WIFI) {
            wifiSearchRequest = WIRELESS_SEARCH_RESPONSE.getBytes();
            receiverCallable = new BroadcastThread("0.0.0.0", WIRELESS_LOCAL_PORT, "255.255.255.255", WIRELESS_REMOTE_PORT, timeout, SEARCH_WIFI, wifiSearchRequest, searchResponseList);
            tasks.add(receiverCallable);
        }

        final ExecutorService executor = Executors.newCachedThreadPool();
        final List<Future<Void>> futures;
        boolean isSuccess;

        JSONObject jsonObject;
        String rtnString = "";
        try {
            futures = executor.invokeAll(tasks, timeout, TimeUnit.MILLISECONDS);
            jsonObject = new JSONObject();
            // Check each futures
            for (Future<Void> future : futures) {
                try {
                    future.get();
                } catch (CancellationException e) {
                    LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, e.toString());
                } catch (ExecutionException e) {
                    LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, e.toString());
                }
            }

            String jsonStr;

            // Each response becomes one JSON object with macAddress, address, portNumber (as a
            // string) and systemName; objects are joined with commas and no surrounding brackets,
            // so two printers give {...},{...} and none gives an empty string.
            for (int $i = 0; $i < searchResponseList.size(); $i++) {
                try {
                    jsonObject = new JSONObject();
                    SearchResponse unit = searchResponseList.get($i);
                    jsonObject.put("macAddress", unit.getMacAddress());
                    jsonObject.put("address", unit.getIpAddress());
                    jsonObject.put("portNumber", Short.toString(unit.getPort()));
                    jsonObject.put("systemName", unit.getSystemName());
                    jsonStr = jsonObject.toString();
                    // An object whose exact text already occurs in rtnString is skipped, so an
                    // identical entry appears only once.
                    if (rtnString.indexOf(jsonStr) == -1) {
                        if (rtnString.length() > 0) {
                            rtnString += ",";
                        }
                        rtnString += jsonStr;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            executor.shutdown();
            isSuccess = false;
            while (!isSuccess) {
                try {
                    isSuccess = executor.awaitTermination(timeout, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, e.getMessage());
                    break;
                }
            }
        }

        return rtnString;
    }

    /**
     * One channel's search: broadcasts a request from localPort to remoteIp:remotePort and
     * collects parsed replies into the shared list until timeout milliseconds have passed.
     */
    public class BroadcastThread implements Callable<Void> {
        private final String localIp;
        private final int localPort;
        private final String remoteIp;
        private final int remotePort;
        private final int timeout;
        /**
         * SEARCH_ETHERNET or SEARCH_WIFI; it picks the request text and is passed to
         * SearchResponse.parser.
         */
        private final int searchType;

        byte[] searchResponse;
        /**
         * Shared with the other channel's BroadcastThread and read by the caller, so each access
         * in call holds its lock.
         */
        List<SearchResponse> searchResponseList;

        public BroadcastThread(String localIp, int localPort, String remoteIp, int remotePort, int timeout, int searchType, byte[] searchResponse, List<SearchResponse> searchResponseList) {
            this.localIp = localIp;
            this.localPort = localPort;
            this.remoteIp = remoteIp;
            this.remotePort = remotePort;
            this.timeout = timeout;
            this.searchType = searchType;
            this.searchResponse = searchResponse;
            this.searchResponseList = searchResponseList;
        }

        @Override
        public Void call() throws Exception {
            long startTime = 0;
            long endTime = 0;

            DatagramSocket receiveSocket = null;
            byte[] str;
            String sndPktMessage;
            DatagramPacket sendPacket;

            try {
                // Bound to the fixed local port on all interfaces; broadcast must be enabled
                // before sending to 255.255.255.255.
                receiveSocket = new DatagramSocket(localPort);
                receiveSocket.setBroadcast(true);
                if (!receiveSocket.getReuseAddress())
                    receiveSocket.setReuseAddress(true);
                // A 1 s receive timeout makes the loop wake at least once a second to check the
                // elapsed time and broadcast again, even when nothing answers.
                receiveSocket.setSoTimeout(1000);

                sndPktMessage = (searchType == SEARCH_ETHERNET) ? WIRED_SEARCH_REQUEST : WIRELESS_SEARCH_REQUEST;

                // Replies longer than 1024 bytes are cut to the buffer size by receive.
                str = new byte[1024];

                // The length is the character count, which equals the byte count only for
                // single-byte text such as these request strings.
                sendPacket = new DatagramPacket(sndPktMessage.getBytes(), sndPktMessage.length(), InetAddress.getByName(remoteIp), remotePort);
                startTime = System.currentTimeMillis();
                // Each pass sends one broadcast and then takes at most one reply, so each reply
                // received leads to another broadcast; the elapsed time is checked only after a
                // pass, so the loop can run up to about one second past timeout.
                do {
                    // Send packet
                    receiveSocket.send(sendPacket);

                    try {
                        final DatagramPacket receivePackets = new DatagramPacket(str, str.length);
                        receiveSocket.receive(receivePackets);

                        int pktLen = receivePackets.getLength();
                        if (pktLen > 0) {
                            LogService.LogD(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "RecvPacket : " + ((searchType == SEARCH_WIFI) ? "WI-FI" : "ETHERNET"));
                            // Copies only this datagram's bytes, so the parser never sees
                            // leftovers from a longer earlier reply in the reused buffer.
                            byte[] infoMsg = new byte[pktLen];
                            System.arraycopy(receivePackets.getData(), receivePackets.getOffset(), infoMsg, 0, pktLen);
                            boolean isFoundSameData = false;

                            SearchResponse searchResponse = new SearchResponse();
                            // Replies that do not parse for this searchType are dropped; an
                            // accepted one is added only if no stored response, from either
                            // channel, has the same IP address.
                            if (searchResponse.parser(infoMsg, searchType)) {
                                synchronized (searchResponseList) {
                                    for (SearchResponse unit : searchResponseList) {
                                        if (unit.getIpAddress().equals(searchResponse.getIpAddress())) {
                                            isFoundSameData = true;
                                            break;
                                        }
                                    }
                                    if (!isFoundSameData) {
                                        searchResponseList.add(searchResponse);
                                        LogService.LogD(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "SearchResponse: " + searchResponse.getIpAddress() + ":" + searchResponse.getPort());
                                    }
                                }
                            }
                        }
                    } catch (SocketTimeoutException e) {
                        // No reply within the socket timeout; keep broadcasting until the search timeout
                    }
                    endTime = System.currentTimeMillis();
                } while ((endTime - startTime) < timeout);
            } catch (Exception e) {
                // A port already bound or a failed send fails this channel's future, which the
                // search logs instead of taking it for a channel where no printer answered.
                throw e;
            } finally {
                // Closing releases the local port, so a later search or set command can bind it
                // again.
                if (receiveSocket != null) {
                    receiveSocket.disconnect();
                    receiveSocket.close();
                }
            }

            LogService.LogD(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "BroadcastThread END(" + searchType + ") : " + (endTime - startTime));
            return null;
        }
    }

    private class ReceiverCallable implements Callable<Void> {
        final int timeout;
        final byte[] searchResponse;
        final DatagramSocket socket;

        final List<SearchResponse> searchResponseList;

        public ReceiverCallable(DatagramSocket socket, byte[] searchResponse, int timeout, List<SearchResponse> searchResponseList) {
            this.socket = socket;
            this.searchResponse = searchResponse;
            this.timeout = timeout;
            this.searchResponseList = searchResponseList;
        }

        @Override
        public Void call() throws Exception {
            socket.setSoTimeout(timeout);

            try {
                while (!Thread.currentThread().isInterrupted()) {
                    final byte[] str = new byte[1024];
                    final DatagramPacket pkt = new DatagramPacket(str, str.length);
                    boolean isFoundSameData = false;

                    socket.receive(pkt);

                    SearchResponse searchResponse = new SearchResponse();

                    for (SearchResponse unit : searchResponseList) {
                        if (unit.getIpAddress().equals(searchResponse.getIpAddress())) {
                            isFoundSameData = true;
                            break;
                        }
                    }
                    if (!isFoundSameData) {
                        searchResponseList.add(searchResponse);
                        LogService.LogD(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "SearchResponse: " + searchResponse.getIpAddress() + ":" + searchResponse.getPort());
                    }
                }
            } finally {
                socket.close();
            }
            return null;
        }
    }

    /**
     * Rebroadcasts one datagram to remotePort every SLEEP_TIME ms until its thread is interrupted,
     * as happens when invokeAll cancels it at the deadline; an interrupt during sleep ends the
     * loop through InterruptedException.
     */
    private class SenderCallable implements Callable<Void> {
        final byte[] data;
        final int remotePort;
        final DatagramSocket socket;

        public SenderCallable(DatagramSocket socket, byte[] data, int remotePort) {
            this.socket = socket;
            this.data = data;
            this.remotePort = remotePort;
        }

        @Override
        public Void call() throws Exception {
            final DatagramPacket pkt;
            socket.setBroadcast(true);

            pkt = new DatagramPacket(data, data.length, InetAddress.getByName("255.255.255.255"), remotePort);

            try {
                while (!Thread.currentThread().isInterrupted()) {
                    socket.send(pkt);
                    Thread.sleep(SLEEP_TIME);
                }
            } finally {
                // The socket is shared, so closing it here also closes it for the other
                // SenderCallables of the same channel, and their next send fails.
                socket.close();
            }
            return null;
        }
    }
}
