package com.galviza.server.sample;

import com.yanzhenjie.andserver.Server;

import java.net.InetAddress;

import network.LocalAddressUtils;

/**
 * Listener of the service's server: reports start (with the device's LAN address), stop and errors to
 * the PC-upload screen through ServerManager's broadcast. The service reference is fixed at construction.
 */
public final class ServiceRef implements Server.ServerListener {

    private static final int CMD_SERVICE = 1;
    private static final int CMD_ERROR = 2;
    private static final int CMD_CLOSE = 4;

    public final CoreService service;

    public ServiceRef(CoreService service) {
        this.service = service;
    }

    @Override
    public void onStarted() {
        InetAddress address = LocalAddressUtils.getLocalAddress();
        ServerManager.sendCommand(service, CMD_SERVICE, address != null ? address.getHostAddress() : null);
    }

    @Override
    public void onStopped() {
        ServerManager.sendCommand(service, CMD_CLOSE, null);
    }

    @Override
    public void onException(Exception e) {
        ServerManager.sendCommand(service, CMD_ERROR, e.getMessage());
    }
}
