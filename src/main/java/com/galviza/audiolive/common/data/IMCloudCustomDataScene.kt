/*
 * Maps the scene IDs of public messages to known scenes; CHANGE_AREA is the only one.
 */
package com.galviza.audiolive.common.data

enum class IMCloudCustomDataScene(private val sceneName: String){
    CHANGE_AREA("42");

    /**
     * Always compares with CHANGE_AREA's ID, whichever constant it is called on, so a null sceneId
     * gives false.
     */
    fun isChangeArea(sceneId:String?):Boolean{
        return sceneId == CHANGE_AREA.sceneName
    }
}
