// Stand-in for the app's netcheck module (com.galviza.netcheck, not in the tree): what a
// NetCheckTask reports to when its check of one host is done. The real interface is not known;
// this shape is guessed (the app's app.memory.NetCheckCallback is expected to implement it).
package com.galviza.netcheck.service;

public interface NetCheckListener {
    /**
     * @param host    the host that was checked
     * @param success whether the host resolved and answered over HTTP(S)
     * @param report  a readable multi-line report of the steps (DNS, TCP, HTTP) and their timings
     */
    void onNetCheckFinished(String host, boolean success, String report);
}
