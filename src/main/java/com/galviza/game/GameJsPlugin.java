/*
 * Handles JavaScript bridge calls from game pages by dispatching on the action string: reloading
 * or closing the page, reading the login token, setting orientation, posting event-bus messages
 * and forwarding analytics. Calls that need the host go through the GameWebView's gameListener,
 * which the hosting screen sets; unknown actions fall to the base plugin. Every handled action
 * returns true unless an exception escapes. The ludoJoin, showMiniCard, logEvent and
 * firebasePayEvent branches catch their own exceptions, so a malformed payload is logged and still
 * reaches the final return true.
 */
package com.galviza.game;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.netease.plugin.webcontainer.jsbridge.LDJSParams;
import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;
import com.galviza.audiolive.common.data.FamilyH5TaskData;
import com.galviza.audiolive.common.report.FirebaseEvent;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.user.UserInfoService;
import com.galviza.audiolive.common.webview.GameWebView;

import app.analytics3.AnalyticsLogger;
import app.analytics3.EventTracker;

import event.ForcedEvent;
import event.TextEvent;

import app.util2.JsonUtils;
import app.util2.RxBus;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameJsPlugin extends LDJSPlugin {
   @Override
   public boolean execute(String action, LDJSParams params, LDJSCallbackContext callbackContext) throws JSONException {
       if ("reload".equals(action)) {
           // Needs no GameWebView, so reload works in any web view hosting this plugin.
           callbackContext.webView.reload();
           return true;
      }else if ("closeGame".equals(action)) {
         WebView webView = callbackContext.webView;
         // If the view is not a GameWebView, or it has no listener, nothing closes, yet control
         // reaches the final return true, so the page cannot tell the close was ignored.
         if (webView instanceof GameWebView) {
            GameWebView.GameListener listener = ((GameWebView)webView).gameListener;
            if (listener != null) {
                listener.onGameClose();
                return true;
            }
         }
      }else if ("getToken".equals(action)) {
         String token = UserInfoService.INSTANCE.getToken();
         // A null or empty token still answers the page, but through error() with token set to "",
         // so the script can tell logged-out from logged-in.
         if (TextUtils.isEmpty(token)) {
            JSONObject error = new JSONObject();
            error.put("token", "");
            callbackContext.error(error);
         }else{
            JSONObject success = new JSONObject();
            success.put("token", token);
            callbackContext.success(success);
         }
      }else if ("setOrientation".equals(action)) {
         WebView webView = callbackContext.webView;
         // The cast runs before the view-type check and outside any try. A missing or non-integer
         // orientation therefore throws out of execute, even when the view is not a GameWebView.
         int orientation = (Integer)params.jsonParamForkey("orientation");
         if (webView instanceof GameWebView) {
            ((GameWebView) webView).setOrientation(orientation);
            return true;
         }
      }else if ("ludoJoin".equals(action)) {
         // The try turns a non-string userId into a logged stack trace instead of an exception out
         // of execute.
         try {
            String uid = (String)params.jsonParamForkey("userId");
            WebView webView = callbackContext.webView;
            if (webView instanceof GameWebView) {
               GameWebView.GameListener listener = ((GameWebView)webView).gameListener;
                if (listener != null) {
                    listener.updateJoinUsers(uid);
                    return true;
                }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else if ("gameHide".equals(action)) {
         // Fire-and-forget: whichever subscriber handles ForcedEvent does the hiding, and no
         // listener or view check is made here.
         RxBus.Holder.INSTANCE.post(new ForcedEvent(true));
         return true;
      } else if ("showMiniCard".equals(action)) {
          try {
              String uid = (String)params.jsonParamForkey("userId");
              // Only a non-empty user id is posted as a TextEvent; an empty one ends at the final
              // return true.
              if (!TextUtils.isEmpty(uid) ) {
                  RxBus.Holder.INSTANCE.post(new TextEvent(uid));
                  return true;
              }
          } catch (Exception e) {
              e.printStackTrace();
          }
      }
      else if ("logEvent".equals(action)) {
          try {
              String string = (String) params.jsonParamForkey("event");
              // alsoReportSS is optional and defaults to false when the page omits it.
              boolean alsoReportSS = (Boolean) params.jsonParamForkey("alsoReportSS", Boolean.FALSE);
              if (!TextUtils.isEmpty(string)) {
                  // The same JSON string may be parsed twice: first as a ReportBuilder to read
                  // eventName, then as FamilyH5TaskData for the family-task case.
                  ReportBuilder reportBuilder = JsonUtils.fromJson2(string, ReportBuilder.class);
                  // Unparseable JSON or a missing eventName drops the event silently, and the page
                  // still gets true.
                  if(reportBuilder == null || TextUtils.isEmpty(reportBuilder.eventName)){
                      return true;
                  }
                  // family_task_show skips ReportBuilder entirely. Only refer, family_id and
                  // family_showid are forwarded through EventTracker.trackMap; any other fields in
                  // the payload are dropped.
                  if (TextUtils.equals(reportBuilder.eventName, "family_task_show")) {
                      //H5游戏上报特殊处理
                      FamilyH5TaskData data = JsonUtils.fromJson2(string, FamilyH5TaskData.class);
                      HashMap<String, Object> params2 = new HashMap();
                      params2.put("refer", data.refer);
                      params2.put("family_id", data.family_id);
                      params2.put("family_showid", data.family_showid);

                      EventTracker.trackMap(data.eventName, params2);
                  } else {
                      // Events sent without a refer are tagged "webGame" before sending.
                      if(TextUtils.isEmpty(reportBuilder.refer)){
                          //默认使用webGame
                          reportBuilder.refer("webGame");
                      }
                      String eventName = reportBuilder.eventName;
                      // The send flag is true when the page asked for it or the event is
                      // ludo_start or ludo_result. For example, {"eventName":"ludo_result"} with
                      // alsoReportSS false is still sent with true.
                      reportBuilder.send(alsoReportSS || "ludo_start".equals(eventName) || "ludo_result".equals(eventName));
                  }
                  return true;
              }
          } catch (Exception e) {
              e.printStackTrace();
          }
      }
      else if ("firebasePayEvent".equals(action)) {
          try {
              String string = (String) params.jsonParamForkey("event");
              if (!TextUtils.isEmpty(string)) {
                  com.blankj.utilcode.util.LogUtils.d("logEvent: " + string);
                  // Maps the page's payload onto a Firebase purchase event: currency, transaction
                  // id, item id and value are copied under the standard Firebase parameter keys.
                  FirebaseEvent event = JsonUtils.fromJson2(string, FirebaseEvent.class);
                  if (event != null) {
                      Bundle params2 = new Bundle();
                      params2.putString(FirebaseAnalytics.Param.CURRENCY, event.getCurrency());
                      params2.putString(FirebaseAnalytics.Param.TRANSACTION_ID, event.getTransactionId());
                      params2.putString(FirebaseAnalytics.Param.ITEM_ID, event.getItemId());
                      params2.putDouble(FirebaseAnalytics.Param.VALUE, event.getValue());
                      AnalyticsLogger.logEvent(FirebaseAnalytics.Event.PURCHASE, params2);
                  }

                  // Returns true even when parsing gave null and nothing was logged.
                  return true;
              }
          } catch (Exception e) {
              e.printStackTrace();
          }
      }
      else {
          // Actions this class does not know are left to the base plugin, which decides the return
          // value.
          return super.execute(action, params, callbackContext);
      }

      // Shared exit for branches that did not return earlier, including ignored closeGame and
      // ludoJoin calls and caught exceptions.
      return true;
   }
}
