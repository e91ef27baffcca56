package family.model

import com.galviza.func.family.member.FamilyMemberInfo

/**
 * Posted on RxBus when a member's "kick out" action is picked in the inactive-members list;
 * the member page asks to confirm and removes [member].
 */
class MemberSelectEvent {
    lateinit var member: FamilyMemberInfo
}
