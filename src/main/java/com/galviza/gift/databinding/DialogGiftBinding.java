/*
 * Gives typed access to the 37 child views of the dialog_gift layout and to its ConstraintLayout
 * root. inflate builds the tree, attaches it to a parent only when asked, and passes the root to
 * bind; bind can also be called on an existing tree. bind resolves each child by id in
 * alphabetical order of id name. It stops at the first miss and throws with that id's resource
 * name; otherwise it builds the binding through the private constructor. Every field is final and
 * non-null once construction succeeds, so a binding never changes which views it points at.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.gift.widght.ComboView;
import com.galviza.gift.widght.LuckyGiftBannerV2View;
import com.galviza.gift.widght.LuckyGiftBannerView;
import com.galviza.gift.widght.LuckyGiftGuideView;
import com.soldaren.melnorix.R;

/**
 * View binding of dialog_gift.xml: the root and the views the code reads.
 */
public final class DialogGiftBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the view passed to bind and cast to ConstraintLayout, so
   * bind fails with ClassCastException if the layout root is another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceCoin;

  @NonNull
  public final TextView balanceTokens;

  @NonNull
  public final LinearLayout coin;

  @NonNull
  public final ComboView combo;

  /**
   * Typed as plain View, as guideMask is too, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View fakeSend;

  @NonNull
  public final SvgaView firstRechargeEnter;

  @NonNull
  public final FrameLayout flListUser;

  /**
   * A ConstraintLayout Group: setting its visibility also sets the visibility of every view it
   * references.
   */
  @NonNull
  public final Group groupGuideSend;

  @NonNull
  public final View guideMask;

  @NonNull
  public final LinearLayout llAllInRoom;

  @NonNull
  public final LinearLayout llSelectUser;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final LuckyGiftBannerView luckyBanner;

  /**
   * Both banner classes are required side by side. bind throws if either lucky_banner or
   * lucky_banner_v2 is absent from the tree.
   */
  @NonNull
  public final LuckyGiftBannerV2View luckyBannerV2;

  @NonNull
  public final LuckyGiftGuideView luckyGuide;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView profile;

  @NonNull
  public final ImageView selectBtn;

  @NonNull
  public final ImageView selectBtn1;

  @NonNull
  public final ImageView selectUserLogo;

  @NonNull
  public final TextView selectUserName;

  @NonNull
  public final TextView selectUserTips;

  @NonNull
  public final TextView send;

  @NonNull
  public final ImageView sendImg;

  /**
   * Held as a separate field from viewPager; nothing in this class links the two.
   */
  @NonNull
  public final CustomTabLayout tab;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final LinearLayout tokens;

  @NonNull
  public final ImageView topGiftAnim;

  @NonNull
  public final ImageView topGiftAvatar;

  @NonNull
  public final ImageView topGiftBg;

  @NonNull
  public final TextView topGiftDesc;

  @NonNull
  public final TextView topGiftText;

  @NonNull
  public final ConstraintLayout topGiftView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the root and then each child in field order. Many parameters share a type, such as
   * TextView or ImageView, so a swapped argument still compiles but points a field at the wrong
   * view.
   */
  private DialogGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balanceCoin, @NonNull TextView balanceTokens, @NonNull LinearLayout coin, @NonNull ComboView combo, @NonNull View fakeSend, @NonNull SvgaView firstRechargeEnter, @NonNull FrameLayout flListUser, @NonNull Group groupGuideSend, @NonNull View guideMask, @NonNull LinearLayout llAllInRoom, @NonNull LinearLayout llSelectUser, @NonNull FrameLayout loading, @NonNull LuckyGiftBannerView luckyBanner, @NonNull LuckyGiftBannerV2View luckyBannerV2, @NonNull LuckyGiftGuideView luckyGuide, @NonNull TextView num, @NonNull TextView profile, @NonNull ImageView selectBtn, @NonNull ImageView selectBtn1, @NonNull ImageView selectUserLogo, @NonNull TextView selectUserName, @NonNull TextView selectUserTips, @NonNull TextView send, @NonNull ImageView sendImg, @NonNull CustomTabLayout tab, @NonNull ImageView tipImage, @NonNull LinearLayout tokens, @NonNull ImageView topGiftAnim, @NonNull ImageView topGiftAvatar, @NonNull ImageView topGiftBg, @NonNull TextView topGiftDesc, @NonNull TextView topGiftText, @NonNull ConstraintLayout topGiftView, @NonNull TextView tvAll, @NonNull TextView tvTitle, @NonNull RecyclerView userList, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.balanceCoin = balanceCoin;
    this.balanceTokens = balanceTokens;
    this.coin = coin;
    this.combo = combo;
    this.fakeSend = fakeSend;
    this.firstRechargeEnter = firstRechargeEnter;
    this.flListUser = flListUser;
    this.groupGuideSend = groupGuideSend;
    this.guideMask = guideMask;
    this.llAllInRoom = llAllInRoom;
    this.llSelectUser = llSelectUser;
    this.loading = loading;
    this.luckyBanner = luckyBanner;
    this.luckyBannerV2 = luckyBannerV2;
    this.luckyGuide = luckyGuide;
    this.num = num;
    this.profile = profile;
    this.selectBtn = selectBtn;
    this.selectBtn1 = selectBtn1;
    this.selectUserLogo = selectUserLogo;
    this.selectUserName = selectUserName;
    this.selectUserTips = selectUserTips;
    this.send = send;
    this.sendImg = sendImg;
    this.tab = tab;
    this.tipImage = tipImage;
    this.tokens = tokens;
    this.topGiftAnim = topGiftAnim;
    this.topGiftAvatar = topGiftAvatar;
    this.topGiftBg = topGiftBg;
    this.topGiftDesc = topGiftDesc;
    this.topGiftText = topGiftText;
    this.topGiftView = topGiftView;
    this.tvAll = tvAll;
    this.tvTitle = tvTitle;
    this.userList = userList;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that was passed to bind, so all the views held in the fields lie beneath it.
    return rootView;
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent; the
    // parent is used only to generate layout params.
    View root = inflater.inflate(R.layout.dialog_gift, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. The root is added after inflation and keeps the
      // layout params inflate generated from parent.
      parent.addView(root);
    }
    // bind runs after any attaching, and it searches the same subtree either way, so the result
    // does not depend on attachToParent.
    return bind(root);
  }

  @NonNull
  public static DialogGiftBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a miss breaks out with id still set, and the code after the block runs only
    // in that case, because success returns inside.
    missingId: {
      // Lookups run in alphabetical order of id name. If both tab and user_list were absent, the
      // tab lookup comes first, so the exception names tab.
      id = R.id.balance_coin;
      // findChildViewById has a generic return type. A view that has this id but is of another
      // class fails with ClassCastException at this assignment; it does not come back as null.
      TextView balanceCoin = ViewBindings.findChildViewById(rootView, id);
      if (balanceCoin == null) {
        break missingId;
      }

      id = R.id.balance_tokens;
      TextView balanceTokens = ViewBindings.findChildViewById(rootView, id);
      if (balanceTokens == null) {
        break missingId;
      }

      id = R.id.coin;
      LinearLayout coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.combo;
      ComboView combo = ViewBindings.findChildViewById(rootView, id);
      if (combo == null) {
        break missingId;
      }

      id = R.id.fake_send;
      View fakeSend = ViewBindings.findChildViewById(rootView, id);
      if (fakeSend == null) {
        break missingId;
      }

      id = R.id.first_recharge_enter;
      SvgaView firstRechargeEnter = ViewBindings.findChildViewById(rootView, id);
      if (firstRechargeEnter == null) {
        break missingId;
      }

      id = R.id.fl_list_user;
      FrameLayout flListUser = ViewBindings.findChildViewById(rootView, id);
      if (flListUser == null) {
        break missingId;
      }

      // Found like any other child, because a Group is itself a View placed in the tree under its
      // own id.
      id = R.id.group_guide_send;
      Group groupGuideSend = ViewBindings.findChildViewById(rootView, id);
      if (groupGuideSend == null) {
        break missingId;
      }

      id = R.id.guide_mask;
      View guideMask = ViewBindings.findChildViewById(rootView, id);
      if (guideMask == null) {
        break missingId;
      }

      id = R.id.ll_all_in_room;
      LinearLayout llAllInRoom = ViewBindings.findChildViewById(rootView, id);
      if (llAllInRoom == null) {
        break missingId;
      }

      id = R.id.ll_select_user;
      LinearLayout llSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (llSelectUser == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lucky_banner;
      LuckyGiftBannerView luckyBanner = ViewBindings.findChildViewById(rootView, id);
      if (luckyBanner == null) {
        break missingId;
      }

      id = R.id.lucky_banner_v2;
      LuckyGiftBannerV2View luckyBannerV2 = ViewBindings.findChildViewById(rootView, id);
      if (luckyBannerV2 == null) {
        break missingId;
      }

      id = R.id.lucky_guide;
      LuckyGiftGuideView luckyGuide = ViewBindings.findChildViewById(rootView, id);
      if (luckyGuide == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.profile;
      TextView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.select_btn;
      ImageView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.select_btn1;
      ImageView selectBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn1 == null) {
        break missingId;
      }

      id = R.id.select_user_logo;
      ImageView selectUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (selectUserLogo == null) {
        break missingId;
      }

      id = R.id.select_user_name;
      TextView selectUserName = ViewBindings.findChildViewById(rootView, id);
      if (selectUserName == null) {
        break missingId;
      }

      id = R.id.select_user_tips;
      TextView selectUserTips = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTips == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.send_img;
      ImageView sendImg = ViewBindings.findChildViewById(rootView, id);
      if (sendImg == null) {
        break missingId;
      }

      id = R.id.tab;
      CustomTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tip_image;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.tokens;
      LinearLayout tokens = ViewBindings.findChildViewById(rootView, id);
      if (tokens == null) {
        break missingId;
      }

      id = R.id.top_gift_anim;
      ImageView topGiftAnim = ViewBindings.findChildViewById(rootView, id);
      if (topGiftAnim == null) {
        break missingId;
      }

      id = R.id.top_gift_avatar;
      ImageView topGiftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (topGiftAvatar == null) {
        break missingId;
      }

      id = R.id.top_gift_bg;
      ImageView topGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (topGiftBg == null) {
        break missingId;
      }

      id = R.id.top_gift_desc;
      TextView topGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (topGiftDesc == null) {
        break missingId;
      }

      id = R.id.top_gift_text;
      TextView topGiftText = ViewBindings.findChildViewById(rootView, id);
      if (topGiftText == null) {
        break missingId;
      }

      id = R.id.top_gift_view;
      ConstraintLayout topGiftView = ViewBindings.findChildViewById(rootView, id);
      if (topGiftView == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_list;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 37 lookups found a view. This is where the root is cast to
      // ConstraintLayout.
      return new DialogGiftBinding((ConstraintLayout) rootView, balanceCoin, balanceTokens, coin, combo, fakeSend, firstRechargeEnter, flListUser, groupGuideSend, guideMask, llAllInRoom, llSelectUser, loading, luckyBanner, luckyBannerV2, luckyGuide, num, profile, selectBtn, selectBtn1, selectUserLogo, selectUserName, selectUserTips, send, sendImg, tab, tipImage, tokens, topGiftAnim, topGiftAvatar, topGiftBg, topGiftDesc, topGiftText, topGiftView, tvAll, tvTitle, userList, viewPager);
    }
    // id still holds the id of the failed lookup, since each step sets id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, and no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
