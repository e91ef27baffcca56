package com.galviza.server.sample;

/**
 * Holds the service as the server listener; the reference is fixed at construction.
 */
public final class ServiceRef {

    public final CoreService service;

    public ServiceRef(CoreService service) {
        this.service = service;
    }
}
