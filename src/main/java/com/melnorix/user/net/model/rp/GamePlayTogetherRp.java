/*
 * A page of rooms together with a lastId string. Each nested item has public fields for cover,
 * ids, name, online count, game icon and an entry-permission code.
 */
package com.melnorix.user.net.model.rp;

import com.galviza.audiolive.common.data.IKeep;

import java.util.List;

public class GamePlayTogetherRp implements IKeep {

    public String lastId;

    public List<GamePlayTogetherItemRp> roomList;

    public static class GamePlayTogetherItemRp implements IKeep {

        public String roomCover;

        public String roomId;

        public String roomName;

        public int onlinePeopleNum;

        public String gameIcon;

        /**
         * Held as a long, unlike the String roomId, so the two cannot be compared directly.
         */
        public long roomSystemId;

        public int enterRoomPermission;

    }


}
