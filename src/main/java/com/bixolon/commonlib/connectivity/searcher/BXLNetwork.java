/*
 * Holds search settings and the last known printer addresses in static fields that every caller
 * shares, and turns them into printer lookups. The setters fix the total wait in milliseconds and
 * a connection-mode byte, and most lookups pass that byte to a new NetworkSearcher. A wait of zero
 * or less is replaced with 3000 ms when a lookup runs. getNetworkPrinters(int) can return the
 * stored addresses, search the network, or ping each stored address and write back the ones that
 * answer. SocketException and InterruptedException from NetworkSearcher are logged instead of
 * thrown, and the result stays null.
 */
package com.bixolon.commonlib.connectivity.searcher;

import com.bixolon.commonlib.BXLCommonConst;
import com.bixolon.commonlib.log.LogService;

import java.io.IOException;
import java.net.SocketException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class BXLNetwork extends Thread {
    private static final String TAG = "BXLNetwork";

    // 서치 설정값 변경 함수 setWifiSearchOption()을 통해 설정 변경하지 않을 시 setWifiSearchOption(3, 1) 설정과 동일
    public static int timeout;
    /**
     * The port and inactivity-time arrays stay null until their setters run. The getters return
     * the same array that was stored, so a caller who changes it changes what later readers see.
     */
    static int[] searchedPortSet = null;
    static int[] searchedInactivityTimeSet = null;
    /**
     * Connection-mode byte that is passed to NetworkSearcher by both getNetworkPrinters methods
     * and by setWirelessPrinterInfo. Every setWifiSearchOption call rewrites it.
     */
    public static byte mWire = 0x03;

    public static final int SEARCH_WIFI_SETTINGS_NEVER = 0x00;
    public static final int SEARCH_WIFI_IF_NO_DEVICE = 0x01;
    public static final int SEARCH_WIFI_ALWAYS = 0x02;
    /**
     * Starts as an empty set rather than null. The first SEARCH_WIFI_IF_NO_DEVICE lookup therefore
     * finds it empty and runs a network search.
     */
    static Set<CharSequence> searchedAddressSet = new HashSet<CharSequence>();
    
    /**
     * Network Search Option
     * @param count  검색 반복 횟수
     * @param second 1회 검색 대기 시간 (초)
     */
    public static void setWifiSearchOption(int count, float second) {
        LogService.LogI(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "setWifiSearchOption(" + count + ", " + second + ")");
        // The cast applies to second before the multiplication, so its fraction is dropped. For
        // example, count 3 and second 2.5 give 3 * (2 * 1000) = 6000 ms.
        timeout = count * ((int) second * 1000);
        // This overload always resets the connection mode to 0x03, undoing any value set by the
        // three-argument overload.
        mWire = 0x03;
    }

    /**
     * Network Search Option
     * @param count  검색 반복 횟수
     * @param second 1회 검색 대기 시간 (초)
     * @param mWire  검색 대상 연결 방식
     */
    public static void setWifiSearchOption(int count, float second, byte mWire) {
        LogService.LogI(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "setWifiSearchOption(" + count + ", " + second + ")");
        timeout = count * ((int) second * 1000);
        BXLNetwork.mWire = mWire;
    }

    public static void setSearchedAddress(Set<CharSequence> addressSet) {
        LogService.LogW(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "setSearchedAddress(" + addressSet + ")");
        // Stores the caller's set itself, not a copy. A later pruning pass in getNetworkPrinters
        // replaces the stored reference with a new set instead of editing this one.
        BXLNetwork.searchedAddressSet = addressSet;
    }
    
    public static Set<CharSequence> getSearchedAddress() {
        return BXLNetwork.searchedAddressSet;
    }

    public static void setSearchedPort(int[] array) {
        LogService.LogW(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "setSearchedPort : " + array.length);
        BXLNetwork.searchedPortSet = array;
    }

    public static int[] getSearchedPort() {
        return BXLNetwork.searchedPortSet;
    }

    public static void setSearchedInactivityTime(int[] array) {
        LogService.LogW(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "setSearchedInactivityTime : " + array.length);
        BXLNetwork.searchedInactivityTimeSet = array;
    }

    public static int[] getSearchedInactivityTime() {
        return BXLNetwork.searchedInactivityTimeSet;
    }
    
    /**
     * Wifi Printer 연결 위해 ipAddress 획득하는 함수.
     * 
     * @param WifiSearchOption 검색 옵션<br>
     *        SEARCH_WIFI_SETTINGS_NEVER : 저장된 주소 목록을 그대로 반환함<br>
     *        SEARCH_WIFI_IF_NO_DEVICE   : 저장된 주소가 없는 경우 네트워크 장치 검색, 있는 경우 ping으로 응답하는 주소만 남김<br>
     *        SEARCH_WIFI_ALWAYS         : 저장된 주소와 무관하게 네트워크 장치 검색
     * 
     * @return Wifi Printer IpAddress Set. 없거나 실패한 경우 Null 반환함
     */
    public static Set<CharSequence> getNetworkPrinters(int WifiSearchOption) {
        LogService.LogI(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "getNetworkPrinters(" + timeout + ")");
        
        Set<CharSequence> Result = null;
        // A zero or negative total falls back to 3000 ms and is written to the field, so later
        // calls also use it.
        if(timeout <= 0)
            timeout = 3000;
        
        switch (WifiSearchOption) {
            case SEARCH_WIFI_SETTINGS_NEVER: 
                // Returns the stored set unchanged, even if it is empty, and sends nothing over
                // the network.
                Result = (getSearchedAddress() != null) ? getSearchedAddress() : null;                
            break;
            case SEARCH_WIFI_IF_NO_DEVICE:
                if(getSearchedAddress().isEmpty()){
                    try {
                        NetworkSearcher findHosts = new NetworkSearcher();
                        // If search throws SocketException or InterruptedException, the error is
                        // logged and Result stays null.
                        Result = findHosts.search(timeout, mWire);
                    } catch (SocketException | InterruptedException e) {
                        LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, e.getMessage());
                    }
                } else {
                    // Takes a snapshot of the stored addresses. Because toArray fills a String[],
                    // every element must be a String, or it throws ArrayStoreException.
                    String[] item = getSearchedAddress().toArray( new String[getSearchedAddress().size()]);
                    String msg;
                    for (int i = 0; i < getSearchedAddress().size(); i++) {
                        // Each address gets one ping with a 3-second wait. Any non-zero exit
                        // clears that slot, including -1 when the process could not run.
                        int retVal = testPing(item[i], 3);
                        if (retVal != 0) {
                            item[i] = null;
                        }
                        msg = "item[" + i + "] = " + item[i];
                        LogService.LogI(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, msg);
                    }
                    HashSet<CharSequence> temp = new HashSet<CharSequence>();

                    // The stored set has not been replaced yet, so its size still matches the
                    // snapshot length.
                    for (int i = 0; i < getSearchedAddress().size(); i++) {
                        if (item[i] != null) {
                            temp.add(item[i]);
                        }
                    }
                    // The addresses that answered replace the stored set. With {A, B} stored and
                    // only B silent, both the stored set and the result become {A}. If none
                    // answer, the set is empty and the next call searches.
                    setSearchedAddress(temp);
                    Result = temp;
                }                
            break;
                
            case SEARCH_WIFI_ALWAYS: 
                try {
                    NetworkSearcher findHosts = new NetworkSearcher();
                    Result = findHosts.search(timeout, mWire);
                } catch (SocketException | InterruptedException e) {
                    LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, e.getMessage());
                }      
            break;
            // Any other option value returns null.
            default: break;
        }
        return Result;
    }

    public static void setWirelessPrinterInfo(SearchResponse printerInfo) {
        LogService.LogI(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "setNetworkPrinters()");

        if (timeout <= 0)
            timeout = 3000;

        try {
            NetworkSearcher findHosts = new NetworkSearcher();
            // Sends printerInfo through NetworkSearcher and returns nothing. A SocketException or
            // InterruptedException is only logged.
            findHosts.sendSetNetWorkPrintersCmd(timeout, mWire, printerInfo);
        } catch (SocketException | InterruptedException e) {
            LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, e.getMessage());
        }
    }

    public static List<SearchResponse> getWirelessPrintersInfo() {
        LogService.LogI(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "getNetworkPrinters(" + timeout + ")");

        List<SearchResponse> Result = null;
        if (timeout <= 0)
            timeout = 3000;

        try {
            NetworkSearcher findHosts = new NetworkSearcher();
            // Only the timeout is passed here, not mWire. A failure leaves Result null.
            Result = findHosts.searchWirelessPrinter(timeout);
        } catch (SocketException | InterruptedException e) {
            LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, e.getMessage());
        }
        return Result;
    }

    public static String getNetworkPrinters() {
        LogService.LogI(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "getNetworkPrinters(" + timeout + ")");

        String Result = null;
        if (timeout <= 0)
            timeout = 3000;

        try {
            NetworkSearcher findHosts = new NetworkSearcher();
            // Returns a single String from NetworkSearcher instead of a set, or null on failure.
            Result = findHosts.searchNetworkPrinter(timeout, mWire);
        } catch (SocketException | InterruptedException e) {
            LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, e.getMessage());
        }
        return Result;
    }

    /**
     * The timeout parameter is the ping wait in seconds, and it hides the static millisecond field
     * of the same name.
     */
    private static int testPing(String testIp, int timeout) {
        LogService.LogI(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "testPing(" + testIp + timeout + ")");
        
        Process process = null;
        Runtime runtime = Runtime.getRuntime();
        String cmd = "ping -c 1 -W " + timeout + " " + testIp;

        LogService.LogI(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "cmd : " + cmd);
        int exitValue = -1;

        try {
            // Runs the system ping for one packet and blocks until it exits; ping exits with 0
            // only when a reply arrives. An IOException or interruption is logged, and -1 is
            // returned.
            process = runtime.exec(cmd);
            process.waitFor();
            exitValue = process.exitValue();
        } 
        catch (IOException | InterruptedException e) { 
            LogService.LogE(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "runtime.exec() : " + e.getMessage());            
        }

        return exitValue;
    }
}
