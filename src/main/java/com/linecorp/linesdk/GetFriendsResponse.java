/*
 * One page of friends, with the token for requesting the next page; toString quotes the token and
 * prints 'null' when there is none.
 */
package com.linecorp.linesdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class GetFriendsResponse {
    @NonNull
    public ArrayList friends;

    @Nullable
    public String nextPageRequestToken;

    @Override
    public String toString() {
        return "GetFriendsResponse{" +
                "friends=" + friends +
                ", nextPageRequestToken='" + nextPageRequestToken + '\'' +
                '}';
    }
}
