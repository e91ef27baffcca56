/*
 * Kotlin callback that runs one of several unrelated handlers chosen by kind; first and second
 * hold captured values that each case casts back to its own types. Kind 0 shows an in-app push on
 * a resumed activity. Kinds 1 to 3 forward to badge preview, package update and diamond exchange,
 * and any other kind reports SVGA playback progress for a room seat. Arguments that do not match
 * the kind fail with ClassCastException.
 */
package com.galviza.audiolive.common.helper;

import android.text.TextUtils;

import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.audiolive.common.data.badge.BadgeSimpleData;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.utils.AppHelper;
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.popwidget.ItemProfileFragment;
import com.galviza.func.lantaren.ui.room.adapter.LantaRenSeatAdapter;
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;
import com.galviza.wallet.api.CoinListResponse;
import com.galviza.wallet.fragment.DialogPopFragment;
import com.galviza.wallet.fragment.DiamondsFragment;

import app.data.model.BannerInfo;
import push.LocalizedPush;
import push.PushContent;
import push.PushData;
import com.opensource.svgaplayer.SVGAVideoEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemActionTask implements Function1 {
  public final int kind;

  public final Object first;

  public final Object second;

  public ItemActionTask(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object p0) {
    switch (this.kind) {
      case 0: {
        BaseActivity activity = (BaseActivity) this.first;
        InnerPushHelper helper = (InnerPushHelper) this.second;
        PushEvent event = (PushEvent) p0;
        // A push that arrives while the activity is not resumed is dropped, not queued.
        if (activity.isResume()) {
          PushData data = event != null ? event.data : null;
          LocalizedPush localized = data != null ? data.getLocalized() : null;
          String language = AppHelper.getLanguage();
          PushContent content = null;
          // Any language other than the five listed, including null, falls back to English; with
          // no localized block, content stays null and nothing is shown.
          if (localized != null) {
            // pick the push text matching the app language
            if ("ar".equals(language)) {
              content = localized.getAr();
            } else if ("tr".equals(language)) {
              content = localized.getTr();
            } else if ("hi".equals(language)) {
              content = localized.getHi();
            } else if ("id".equals(language)) {
              content = localized.getId();
            } else if ("zh-Hant".equals(language)) {
              content = localized.getZhHant();
            } else {
              content = localized.getEn();
            }
          }
          if (content != null) {
            // If a push is already showing, the new one is posted 100 ms later instead of at once,
            // and applyStyle is told that it is delayed.
            boolean delayed = helper.isShowing();
            String itemId = data != null ? data.getItemId() : null;
            // Every shown push is reported with the host class name as refer; a room
            // recommendation also sends a room_recommend_show event.
            new ReportBuilder().eventName("common_inner_push").actionParam(content.getActionParam())
                .refer(helper.host.getClass().getSimpleName()).itemId(itemId).send();
            if (content.isRoomRecommend()) {
              ReportBuilder builder = new ReportBuilder().eventName("room_recommend_show").refer("B");
              Long roomId = content.getRoomId();
              builder.itemId(roomId != null ? roomId.toString() : null).label(String.valueOf(content.getLabel()))
                  .extra3(content.getExtra()).send();
            }
            helper.getBinding().root.postDelayed(new androidx.media3.common.util.g_2(content, 3, helper, itemId), delayed ? 100L : 0L);
            helper.applyStyle(content.getType(), delayed);
          }
        }
        return Unit.INSTANCE;
      }
      case 1:
        return ItemProfileFragment.previewBadge((RoomInfo) this.first, (ItemProfileFragment) this.second, (BadgeSimpleData) p0);
      case 2:
        return DialogPopFragment.updateNewPackage((CoinListResponse) p0, (DialogPopFragment) this.first, (BannerInfo) this.second);
      case 3:
        return DiamondsFragment.exchangeWithBalance((DiamondsFragment) this.first, (String) this.second, (Long) p0);
      default: {
        LantaRenSeatAdapter.ViewHolder holder = (LantaRenSeatAdapter.ViewHolder) this.first;
        LantaRenSeatEntity seat = (LantaRenSeatEntity) this.second;
        SVGAVideoEntity videoItem = (SVGAVideoEntity) p0;
        LantaRenSeatAdapter adapter = holder.adapter;
        try {
          // Converts the current frame to milliseconds; for example, frame 45 at 30 fps gives
          // 1500.
          long progress = videoItem.currentFrame * 1000L / videoItem.getFps();
          // Progress is sent only when the holder has an adapter with a view model and the seat
          // has a user id; any exception in this block is swallowed.
          if (adapter != null && !TextUtils.isEmpty(seat.userId)) {
            LantaRenViewModel viewModel = adapter.viewModel;
            if (viewModel != null) {
              viewModel.updateSeatSvgaProgress(progress, seat.userId);
            }
          }
        } catch (Exception e) {
        }
        return null;
      }
    }
  }
}
