/*
 * Contract for checking availability and for fetching an OpenChatRoomInfo for a request, each
 * returned as a non-null c.
 */
package app.openchat;

import androidx.annotation.NonNull;

import com.linecorp.linesdk.openchat.OpenChatRoomInfo;

import app.textutil.OpenChatRoomRequest;
import com.linecorp.linesdk.c;

public interface OpenChatRoomRepository {

    @NonNull
    c<Boolean> isAvailable();

    @NonNull
    c<OpenChatRoomInfo> fetchOpenChatRoom(@NonNull OpenChatRoomRequest request);
}
