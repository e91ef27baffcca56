/*
 * Holds one gift row: sender and receiver ids, names and avatars, the gift id and image, and a
 * count. Only giftCount can change, so repeated sends can merge.
 */
package room.gift

data class GiftRecordModel(val senderId: String? = null,
                           val senderName: String? = null,
                           val senderHeader: String? = null,
                           val receiverId: String? = null,
                           val receiverName: String? = null,
                           val receiverHeader: String? = null,
                           val giftId: String? = null,
                           val giftUrl: String? = null,
                           var giftCount: Int = 0)
