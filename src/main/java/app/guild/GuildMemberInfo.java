/*
 * Model that Gson fills from JSON, with each SerializedName fixing the JSON key its field is read
 * from. With no setters or constructors, fields get values only through deserialization, and each
 * getter returns null when its key was absent from the JSON.
 */
package app.guild;

import com.google.gson.annotations.SerializedName;

public final class GuildMemberInfo {
   /**
    * The four guild fields are read from keys that differ from the field names; a field can be
    * renamed freely, but changing an annotation value changes which JSON key is read.
    */
   @SerializedName("guileId")
   private String guildId;
   @SerializedName("guileManagerId")
   private String guildManagerId;
   @SerializedName("guileManagerName")
   private String guildManagerName;
   @SerializedName("guileName")
   private String guildName;
   @SerializedName("headAvatar")
   private String headAvatar;
   @SerializedName("nickName")
   private String nickName;
   @SerializedName("userId")
   private String userId;
   @SerializedName("userViewId")
   private String userViewId;

   public final String getGuildId() {
      return this.guildId;
   }

   public final String getGuildManagerId() {
      return this.guildManagerId;
   }

   public final String getGuildManagerName() {
      return this.guildManagerName;
   }

   public final String getGuildName() {
      return this.guildName;
   }

   public final String getHeadAvatar() {
      return this.headAvatar;
   }

   public final String getNickName() {
      return this.nickName;
   }

   public final String getUserViewId() {
      return this.userViewId;
   }
}
