/*
 * ARouter provider contract for room pop-ups. It covers a share dialog that reports back through a
 * Boolean callback, mini-card dialogs for any user or for the current user with decorations, and a
 * room theme preview. Only share requires a non-null FragmentManager, and the others accept null.
 */
package com.galviza.audiolive.common.service

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider

interface RoomPopService : IProvider {
    /**
     * 打开分享弹窗
     * @param manager fragmentManager
     * @param roomId 房间id
     */
    fun share(manager: FragmentManager, roomId: String?, lambda: (Boolean) -> Unit)

    /**
     * 迷你名片弹窗
     */
    fun popMiniCard(userId: String?, roomId: String?, source: String?, manager: FragmentManager?)

    /**
     * 本人迷你名片，包含装扮
     */
    fun preViewMyMiniCard(manager: FragmentManager?, roomTagId: String?)

    /**
     * 预览主题
     */
    fun previewRoomTheme(manager: FragmentManager?, themeId: String?)
}
