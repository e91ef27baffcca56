/*
 * One page of groups plus an optional next-page token; toString quotes the token and prints 'null'
 * when it is absent.
 */
package com.linecorp.linesdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class GetGroupsResponse {
    @NonNull
    public ArrayList groups;

    @Nullable
    public String nextPageRequestToken;

    @Override
    public String toString() {
        return "GetFriendsResponse{" +
                "groups=" + groups +
                ", nextPageRequestToken='" + nextPageRequestToken + '\'' +
                '}';
    }
}
