/*
 * Singleton that wraps a sub cloud made from the main LantaRenTRTCService's TRTCCloud, joins rooms
 * only as an audience member, and forwards SDK listener events to one delegate. init must store
 * credentials before enterRoom, and the sub cloud exists only while the main cloud does. Entering
 * and leaving are asynchronous: the callbacks are stored and fired later from onEnterRoom and
 * onExitRoom. mTempRoomId holds the requested room until success, when it becomes mCurrentRoomId.
 * Together with mIsInRoom, this lets a repeat enter of the same room succeed at once.
 */
package com.tencent.trtcvoiceroom.model.impl.trtc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mars.xlog.Log;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtcvoiceroom.model.impl.base.TXCallback;

import java.util.ArrayList;

public class LantaRenSubTRTCService extends TRTCCloudListener {

  /**
   * Lazily created; getInstance is synchronized so concurrent first calls build only one instance.
   */
  private static LantaRenSubTRTCService mInstance;
  private String            TAG = LantaRenSubTRTCService.class.getName();
  public int                mSdkAppId;
  public String             mUserId;
  public String             mUserSigTRTC;
  private TRTCCloudDef.TRTCParams mTRTCParams;
  private TRTCCloud         mSubTRTCCloud;
  
  private Handler           mMainHandler;

  private LantaRenTRTCServiceDelegate mDelegate;
  private boolean           mIsInRoom;
  private String            mCurrentRoomId;

  /**
   * Passed to every enterRoom call; nothing here changes it.
   */
  private int scene = TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM;

  public static synchronized LantaRenSubTRTCService getInstance() {
    if (mInstance == null) {
      mInstance = new LantaRenSubTRTCService();
    }
    return mInstance;
  }

  /**
   * Runs once per sub cloud and only if the main cloud exists; otherwise mSubTRTCCloud stays null
   * and the mute and volume methods do nothing.
   */
  public void createSubCloud(){
    Log.i(TAG,"createSubCloud.mSubTRTCCloud:"+mSubTRTCCloud+" getTRTCCloud="+LantaRenTRTCService.getInstance().getTRTCCloud());
    if (mSubTRTCCloud == null ){
      if(LantaRenTRTCService.getInstance().getTRTCCloud()!=null){
        mSubTRTCCloud = LantaRenTRTCService.getInstance().getTRTCCloud().createSubCloud();
        // The handler lives exactly as long as the sub cloud, so it is non-null whenever
        // mSubTRTCCloud is.
        mMainHandler = new Handler(Looper.getMainLooper());
      }
    }
  }

  /**
   * The sub cloud is released through the main cloud that made it; if that main cloud is already
   * gone, the reference is kept.
   */
  public void destroySubCloud(){
    if (mSubTRTCCloud != null ){
      if(LantaRenTRTCService.getInstance().getTRTCCloud()!=null){
        LantaRenTRTCService.getInstance().getTRTCCloud().destroySubCloud(mSubTRTCCloud);
        mSubTRTCCloud = null;
        mMainHandler.removeCallbacksAndMessages(null);
        mMainHandler = null;
      }
    }
  }

  /*****************************************TRTC（Subcloud） API******************************************/

  public void init(int sdkAppId, String userId, String userSigTRTC) {
    // Logs only whether the signature is empty, never its value.
    Log.i(TAG, "init.rtcAppId:" + sdkAppId + " userId:" + userId + " userSigTRTC:" + TextUtils.isEmpty(userSigTRTC));
    this.mSdkAppId = sdkAppId;
    this.mUserId = userId;
    this.mUserSigTRTC = userSigTRTC;
  }

  /**
   * 这里进房只支持 TRTCRoleAudience（听众模式）
   */
  public void enterRoom(String roomId, TXCallback callback) {
    Log.i(TAG, "enterRoom.roomId:"+roomId);
    // The role is always audience here; callers cannot pick another.
    enterRoomImpl(mSdkAppId, roomId, mUserId, mUserSigTRTC, TRTCCloudDef.TRTCRoleAudience, callback);
  }

  public void exitRoom(TXCallback callback) {
    Log.i(TAG,"sub退房");
    // Drops a pending enter callback so a late onEnterRoom no longer reports to the earlier
    // caller.
    mEnterRoomCallback = null;
    if (mSubTRTCCloud != null) {
      mMainHandler.removeCallbacksAndMessages(null);
      mExitRoomCallback = callback;
      mSubTRTCCloud.exitRoom();
    }
    // State is reset right away, before the SDK confirms; onExitRoom resets it again and fires the
    // stored callback.
    mIsInRoom = false;
    mCurrentRoomId = null;
  }

  private TXCallback mEnterRoomCallback;
  private void enterRoomImpl(int rtcAppId, String roomId, String userId, String userSig, int role, TXCallback callback) {
    createSubCloud();
    // A zero app id or any empty string fails synchronously with code -1. createSubCloud has
    // already run by then, so the sub cloud may exist even on this path.
    if (rtcAppId == 0 || TextUtils.isEmpty(roomId) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
      Log.e(TAG, "enter trtc room fail. params invalid. room id:" + roomId + " user id:" + userId + " sign is empty:" + TextUtils.isEmpty(userSig));
      if (callback != null) {
        callback.onCallback(-1, "enter trtc room fail. params invalid. room id:" + roomId + " user id:" + userId + " sign is empty:" + TextUtils.isEmpty(userSig));
      }
      return;
    }

    // Already in this same room: reports code 0 at once without entering again. For example, after
    // entering "1234", a second enterRoom("1234") calls back with 0.
    if (mIsInRoom && !TextUtils.isEmpty(mCurrentRoomId) && TextUtils.equals(mCurrentRoomId, roomId)) {
      if (callback != null) {
        callback.onCallback(0, "enter trtc");
      }
      return;
    }
    mEnterRoomCallback = callback;
    // Kept until onEnterRoom confirms success, then copied to mCurrentRoomId.
    mTempRoomId = roomId;

    mTRTCParams = new TRTCCloudDef.TRTCParams();
    mTRTCParams.sdkAppId = rtcAppId;
    mTRTCParams.userId = userId;
    mTRTCParams.userSig = userSig;
    mTRTCParams.role = role;
    // The room id must be a decimal integer string: "1234" becomes 1234, while "abc" makes
    // Integer.valueOf throw NumberFormatException.
    mTRTCParams.roomId = Integer.valueOf(roomId);
    // Set before entering so this object receives onEnterRoom and the other events.
    mSubTRTCCloud.setListener(this);
    mSubTRTCCloud.enterRoom(mTRTCParams, scene);
    // Starts volume reports every 300 ms for the new room.
    enableAudioEvaluation(true);
  }


  private TXCallback mExitRoomCallback;

  public boolean isInRoom() {
    return mIsInRoom;
  }

  private String mTempRoomId;

  /****************************静音与取消静音*****************************/
  /**
   * 切断或恢复某个用户的声音
   */
  public void muteRemoteAudio(String userId, boolean mute) {
    Log.i(TAG, "mute remote audio, user id:" + userId + " mute:" + mute);
    if (mSubTRTCCloud != null) {
      mSubTRTCCloud.muteRemoteAudio(userId, mute);
    }
  }

  /**
   * 切断或恢复所有远端用户的声音
   */
  public void muteAllRemoteAudio(boolean mute) {
    Log.i(TAG, "mute all remote audio, mute:" + mute);
    if (mSubTRTCCloud != null) {
      mSubTRTCCloud.muteAllRemoteAudio(mute);
    }
  }

  public void setDelegate(LantaRenTRTCServiceDelegate delegate) {
    Log.i(TAG, "init delegate:" + delegate);
    this.mDelegate = delegate;
  }

  public void removeDelegate(LantaRenTRTCServiceDelegate delegate) {
    // Clears only if it is the same delegate, so an old owner cannot remove a newer one.
    if (mDelegate == delegate) {
      mDelegate = null;
    }
  }

  /**
   * 开启音量大小回调
   */
  public void enableAudioEvaluation(boolean enable) {
    if (null != mSubTRTCCloud) {
      // 300 gives volume callbacks every 300 ms; 0 turns them off.
      mSubTRTCCloud.enableAudioVolumeEvaluation(enable ? 300 : 0);
    }
  }

  @Override
  public void onEnterRoom(long result) {
    super.onEnterRoom(result);
    Log.i(TAG, "onEnterRoom.result="+result);
    // Only a positive result counts as success. Zero or a negative result is failure, and that
    // value is passed on as the code; for example, -100 gives onCallback(-100, "enter room fail").
    mIsInRoom = result > 0;
    if (mIsInRoom) {
      mCurrentRoomId = mTempRoomId;
    }
    if (mEnterRoomCallback != null) {
      if (result > 0) {
        mIsInRoom = true;
        mEnterRoomCallback.onCallback(0, "enter room success.");
      } else {
        mIsInRoom = false;
        mEnterRoomCallback.onCallback((int)result, "enter room fail");
      }
    }
  }
  @Override
  public void onRemoteUserEnterRoom(String userId) {
    super.onRemoteUserEnterRoom(userId);
    Log.i(TAG, "on user enter, user id:" + userId);
    if (mDelegate != null) {
      mDelegate.onTRTCAnchorEnter(userId);
    }
  }

  @Override
  public void onRemoteUserLeaveRoom(String userId, int reason) {
    // The reason is not passed on; the delegate only learns which user left.
    Log.i(TAG, "on user exit, user id:" + userId);
    if (mDelegate != null) {
      mDelegate.onTRTCAnchorExit(userId);
    }
  }


  @Override
  public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
    Log.i(TAG, "onError: " + errorCode);
    if (null != mDelegate) {
      mDelegate.onError(errorCode, errorMsg);
    }
  }

  @Override
  public void onUserAudioAvailable(String userId, boolean available) {
    Log.i(TAG, "on user audio available, user id:" + userId + " available:" + available);
    if (mDelegate != null) {
      mDelegate.onTRTCAudioAvailable(userId, available);
    }
  }

  @Override
  public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
    // Empty volume lists are not forwarded.
    if (mDelegate != null && userVolumes.size() != 0) {
      mDelegate.onUserVoiceVolume(userVolumes, totalVolume);
    }
  }

  @Override
  public void onExitRoom(int reason) {
    super.onExitRoom(reason);
    Log.i(TAG,"sub退房回调 reason : "+reason);
    mIsInRoom = false;
    mCurrentRoomId = null;
    // Fires at most once per exitRoom call, then is cleared. An exit that exitRoom did not start
    // only resets the state.
    if (mExitRoomCallback != null) {
      mExitRoomCallback.onCallback(0, "exit room success.");
      mExitRoomCallback = null;
    }
  }
}
