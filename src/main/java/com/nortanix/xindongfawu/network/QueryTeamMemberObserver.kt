/*
 * Turns a group detail reply into two callbacks: the do-not-disturb flag and a member list.
 * Members come from three lists in the reply: users, organization users and sell users. Each
 * member is wrapped as a UserInfoWithTeam with the TeamMember adapter for its list, and each
 * adapter gets the same QueryGroupBean. The current user, matched by AppCache.userId, is left out
 * of all three lists.
 */
package com.nortanix.xindongfawu.network

import com.netease.yunxin.kit.chatkit.model.UserInfoWithTeam
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.nortanix.base.model.QueryGroupBean
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.bean.ChatGroupDetailBean

class QueryTeamMemberObserver(
    private val disturbCallback: FetchCallback<Int>,
    private val memberCallback: FetchCallback<List<UserInfoWithTeam>>,
    private val bean: QueryGroupBean
) :
    BaseObserver<ChatGroupDetailBean>() {
    override fun onSuccess(t: ChatGroupDetailBean?) {
        val list = arrayListOf<UserInfoWithTeam>()
        // The flag is sent first and is sent even when t is null, falling back to 0.
        disturbCallback.onSuccess(t?.ydTalkSession?.isDisturb ?: 0)
        t?.ydUsersList?.forEach {
            // A null entry has a null userId, which differs from AppCache.userId unless that is
            // null too, so such entries are added with an empty id, name and avatar.
            if (it?.userId != AppCache.userId) {
                list.add(
                    UserInfoWithTeam(
                        UserInfo(
                            it?.userId ?: "",
                            it?.nickname ?: "",
                            it?.avatar ?: ""
                        ),
                        YdUserTeamMember(it, bean)
                    )
                )
            }
        }
        t?.ydOrganizationUsersList?.forEach {
            if (it?.userId != AppCache.userId) {
                list.add(
                    UserInfoWithTeam(
                        UserInfo(
                            it?.userId ?: "",
                            it?.nickname ?: "",
                            it?.avatar ?: ""
                        ),
                        YdOrganizationUserTeamMember(it,bean)
                    )
                )
            }
        }
        t?.ydSellUsersList?.forEach {
            if (it?.userId != AppCache.userId) {
                list.add(
                    UserInfoWithTeam(
                        UserInfo(
                            it?.userId ?: "",
                            it?.nickname ?: "",
                            it?.avatar ?: ""
                        ),
                        YdSellUserTeamMember(it,bean)
                    )
                )
            }
        }
        // A null reply still calls back, with an empty list. The list holds users first, then
        // organization users, then sell users.
        memberCallback.onSuccess(list)
    }
}
