/*
 * An RxBus event that carries a photo list, storing the list reference as given rather than
 * copying it.
 */
package com.melnorix.user.model;

import java.util.List;

import app.util2.RxBus;

public final class PhotoListWrapper extends RxBus.BusEvent {

    public final List<PhotoModel> photos;

    public PhotoListWrapper(List<PhotoModel> list) {
        photos = list;
    }
}
