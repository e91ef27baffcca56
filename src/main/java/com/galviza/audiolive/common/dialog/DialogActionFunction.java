/*
 * A Kotlin no-argument function used by many unrelated screens. The type code fixed at
 * construction picks one of thirty branches. Each branch casts the untyped target to the class it
 * expects and either builds or reads something for it (a view binding, a fragment argument, an
 * animator, a view model factory) or performs an action and returns Unit. Branches share nothing;
 * the only state is the target and the code, so callers must pair them correctly.
 */
package com.galviza.audiolive.common.dialog;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.dispatch2.AppUtils2;
import app.model2.MessageRecordAlt;
import app.util2.RxBus;

import com.soldaren.melnorix.R;
import com.tencent.mars.xlog.Log;
import com.galviza.audiolive.common.data.PkInfo;
import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.databinding.DialogRecRoomV2Binding;
import com.galviza.audiolive.common.databinding.FragmentCommonBottomMenuBinding;
import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding;
import com.galviza.audiolive.common.dialog.packet.BaseOpenPacketDialogFragment;
import com.galviza.audiolive.common.emoji.EmojiListFragment;
import com.galviza.audiolive.common.utils.ToastUtils2;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.active.ActiveFragment;
import com.galviza.audiolive.fragment.RoomFragment;
import com.galviza.audiolive.fragment.friend.MatchFriendsAnimator;
import com.galviza.audiolive.fragment.friend.ShowViewOnStartListener;
import com.galviza.func.actcenter.dialog.BottomSheetStartTimePickerDialog;
import com.galviza.func.actcenter.ui.EventDetailsActivity;
import com.galviza.func.backpack.BackpackFragment;
import com.galviza.func.family.invite.list.FamilyContactListFragment;
import com.galviza.func.family.ui.FamilyMainFragment;
import com.galviza.func.gonghui.ui.apply.GuildApplyListFragment;
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment;
import com.galviza.func.gonghui.ui.join.MyAgencyFragment;
import com.galviza.func.match.chat.AudioChatActivity;
import com.galviza.func.lantaren.dialog.NewbieSeedDialogFragment;
import com.galviza.func.lantaren.ui.invite.InviteUserListFragment;
import com.galviza.func.lantaren.ui.pk.PkResultDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.GiftRecordFragmentBottomSheet;
import com.galviza.func.lantaren.ui.popwidget.ItemProfileFragment;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.RankBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.ShareBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.room.LocalMusicSelectActivity;

import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogActionFunction implements Function0 {
    public final int type;
    /**
     * Held as Object, so a target of the wrong class for its code fails with ClassCastException
     * inside invoke.
     */
    public final Object target;

    public DialogActionFunction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Branch numbers are a fixed contract with the call sites; renumbering one breaks every
        // caller that builds this class with that code.
        switch (this.type) {
            case 0:
                // Inflates without a parent and without attaching, so the caller decides where the
                // root goes.
                View menuView = ((BottomCommonMenuFragment)this.target).getLayoutInflater().inflate(R.layout.fragment_common_bottom_menu, null, false);
                TextView titleView = (TextView) ViewBindings.findChildViewById(menuView, com.appsflyer.R.id.title);
                // The binding needs a title view; if the layout lacks it, the branch throws
                // instead of returning a half-built binding.
                if (titleView == null) {
                    Resources resources = menuView.getResources();
                    String resourceName = resources.getResourceName(com.appsflyer.R.id.title);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                } else {
                    // The root is cast to LinearLayout, so the layout's root must be one.
                    return new FragmentCommonBottomMenuBinding((LinearLayout)menuView, titleView);
                }
            case 1:
                // Returns null when the fragment has no arguments; otherwise returns the string
                // under "is_anchor", which is itself null if the key is absent.
                return ((CallBottomDialogFragment)this.target).getArguments() != null ? ((CallBottomDialogFragment)this.target).getArguments().getString("is_anchor") : null;
            case 2:
                return LevelUpgradeDialog.createBinding((LevelUpgradeDialog)this.target);
            case 3:
                return PreviewTitlesBottomSheetDialogFragment.createBinding((PreviewTitlesBottomSheetDialogFragment)this.target);
            case 4:
                // Inflates dialog_rec_room_v2 without a parent, then checks each required child in
                // a fixed order before building the binding.
                View dialogView = ((RecRoomDialog)this.target).getLayoutInflater().inflate(R.layout.dialog_rec_room_v2, null, false);
                // missingId is moved to each id just before its lookup, so when a lookup returns
                // null the chain stops with missingId naming that first missing view. For example,
                // if cl_content and cl_out are found but iv_bg is absent, the error reports iv_bg.
                int missingId = R.id.cl_content;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(dialogView, R.id.cl_content);
                if (constraintLayout != null) {
                    missingId = R.id.cl_out;
                    constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(dialogView, R.id.cl_out);
                    if (constraintLayout != null) {
                        missingId = R.id.iv_bg;
                        ImageView bgImage = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.iv_bg);
                        if (bgImage != null) {
                            missingId = R.id.iv_close;
                            ImageView closeImage = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.iv_close);
                            if (closeImage != null) {
                                missingId = R.id.iv_header;
                                EffectsHeaderView headerView = (EffectsHeaderView) ViewBindings.findChildViewById(dialogView, R.id.iv_header);
                                if (headerView != null) {
                                    missingId = R.id.sfl;
                                    View sflView = ViewBindings.findChildViewById(dialogView, R.id.sfl);
                                    if (sflView != null) {
                                        // The binding's root is the inflated view itself, cast to
                                        // ConstraintLayout and stored in the variable that held
                                        // cl_out.
                                        constraintLayout = (ConstraintLayout) dialogView;
                                        // The sfl child is an included layout, so it gets its own
                                        // binding nested inside the parent binding.
                                        AutoItemMarkAllBinding markAllBinding = AutoItemMarkAllBinding.bind(sflView);
                                        missingId = R.id.tv_accept;
                                        TextView acceptText = (TextView) ViewBindings.findChildViewById(dialogView, R.id.tv_accept);
                                        if (acceptText != null) {
                                            missingId = R.id.tv_dl_tips;
                                            TextView dlTipsText = (TextView) ViewBindings.findChildViewById(dialogView, R.id.tv_dl_tips);
                                            if (dlTipsText != null) {
                                                missingId = R.id.tv_name;
                                                TextView nameText = (TextView) ViewBindings.findChildViewById(dialogView, R.id.tv_name);
                                                if (nameText != null) {
                                                    missingId = R.id.tv_refuse;
                                                    TextView refuseText = (TextView) ViewBindings.findChildViewById(dialogView, R.id.tv_refuse);
                                                    if (refuseText != null) {
                                                        missingId = R.id.tv_tv;
                                                        TextView tvText = (TextView) ViewBindings.findChildViewById(dialogView, R.id.tv_tv);
                                                        if (tvText != null) {
                                                            missingId = R.id.user_age;
                                                            View userAgeView = ViewBindings.findChildViewById(dialogView, R.id.user_age);
                                                            if (userAgeView != null) {
                                                                // user_age is likewise an included layout wrapped in
                                                                // its own binding.
                                                                UserItemAgeCommonBinding userAgeBinding = UserItemAgeCommonBinding.bind(userAgeView);
                                                                return new DialogRecRoomV2Binding(constraintLayout, closeImage, headerView, markAllBinding, acceptText, dlTipsText, nameText, userAgeBinding);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when a lookup returned null; the message carries the resource name
                // of that id.
                String missingResourceName = dialogView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
            case 5:
                // From here, most cases delegate to a static helper on the target's own class,
                // passing the target as the only argument.
                return SurpriseBoxResultDialog.readResultMaxCount((SurpriseBoxResultDialog)this.target);
            case 6:
                return WebViewBottomSheetDialog.readTopRadius((WebViewBottomSheetDialog)this.target);
            case 7:
                return BaseOpenPacketDialogFragment.fetchRedInfo((BaseOpenPacketDialogFragment)this.target);
            case 8:
                return EmojiListFragment.getTypeArg((EmojiListFragment)this.target);
            case 9:
                return ActiveFragment.inflateBinding((ActiveFragment)this.target);
            case 10:
                return RoomFragment.createBinding((RoomFragment)this.target);
            case 11:
                // Builds a fade-in of incoming_view from alpha 0 to 1 over 500 ms with no repeats.
                // The animator is returned unstarted, so the caller must start it.
                ObjectAnimator animator = ObjectAnimator.ofFloat(((MatchFriendsAnimator)this.target).getBinding().getRoot().findViewById(R.id.incoming_view), "alpha", new float[]{0.0F, 1.0F});
                animator.setDuration(500L);
                animator.setRepeatCount(0);
                // The listener is given the same incoming_view, looked up again from the binding
                // root.
                animator.addListener(new ShowViewOnStartListener(((MatchFriendsAnimator)this.target).getBinding().getRoot().findViewById(R.id.incoming_view)));
                return animator;
            case 12:
                BottomSheetStartTimePickerDialog pickerDialog = (BottomSheetStartTimePickerDialog)this.target;
                // Five parts are read in the order year, month, day, hour, minute. A null or
                // shorter array skips building and posting the date, but the dialog is still
                // dismissed below.
                if (pickerDialog.getTimeParts() != null && pickerDialog.getTimeParts().length > 4) {
                    int[] timeParts = pickerDialog.getTimeParts();
                    String year = String.valueOf(timeParts[0]);
                    // Month through minute go through padTwoDigits, while the year is used as its
                    // plain decimal value.
                    String month = BottomSheetStartTimePickerDialog.padTwoDigits(timeParts[1]);
                    String day = BottomSheetStartTimePickerDialog.padTwoDigits(timeParts[2]);
                    String hour = BottomSheetStartTimePickerDialog.padTwoDigits(timeParts[3]);
                    String minute = BottomSheetStartTimePickerDialog.padTwoDigits(timeParts[4]);
                    // Builds year-month-day here; appendAll then adds a space and hour:minute,
                    // giving the form year-month-day hour:minute.
                    String date = year + "-" + month + "-" + day;
                    date = AppUtils2.appendAll(date, " ", hour, ":", minute);
                    ThreadPoolExecutor executor = RxBus.executor;
                    MessageRecordAlt record = new MessageRecordAlt(date);
                    // The formatted date is wrapped in a MessageRecordAlt and posted on the RxBus
                    // singleton for whatever listens for it.
                    RxBus.SingletonHolder.INSTANCE.post(record);
                    Log.d("BottomSheetTimePickerDialog", "timePicker save time, date: " + date);
                }

                // dismissAllowingStateLoss avoids the exception that a plain dismiss throws once
                // the host's state has been saved.
                pickerDialog.dismissAllowingStateLoss();
                // Action branches return Unit.INSTANCE so invoke always yields a value, as a
                // Kotlin function must.
                return Unit.INSTANCE;
            case 13:
                // Calls the activity's unsubscribeCurrentEvent helper for its side effect and
                // returns Unit rather than a result.
                EventDetailsActivity.unsubscribeCurrentEvent((EventDetailsActivity)this.target); return Unit.INSTANCE;
            case 14:
                return BackpackFragment.inflateBinding((BackpackFragment)this.target);
            case 15:
                return FamilyContactListFragment.inflateBinding((FamilyContactListFragment)this.target);
            case 16:
                // Shows the family_exp_retaion string as a toast; the fragment is used only to
                // resolve the string.
                ToastUtils2.showToastText(((FamilyMainFragment)this.target).getString(R.string.family_exp_retaion));
                return Unit.INSTANCE;
            case 17:
                return GuildApplyListFragment.createBinding((GuildApplyListFragment)this.target);
            case 18:
                return GuildMainTabFragment.createBinding((GuildMainTabFragment)this.target);
            case 19:
                return MyAgencyFragment.guildIdOf((MyAgencyFragment)this.target);
            case 20:
                return AudioChatActivity.inflateViewBinding((AudioChatActivity)this.target);
            case 21:
                return NewbieSeedDialogFragment.provideLazyValue((NewbieSeedDialogFragment)this.target);
            case 22:
                // Returns a view model factory built for the invite list, not a view model.
                return InviteUserListFragment.createViewModelFactory((InviteUserListFragment)this.target);
            case 23:
                // Returns the PkInfo parcelable stored under "ARG_PK_INFO", or null when the
                // fragment has no arguments or the key is absent.
                return ((PkResultDialogFragment)this.target).getArguments() != null ? (PkInfo)((PkResultDialogFragment)this.target).getArguments().getParcelable("ARG_PK_INFO") : null;
            case 24:
                return GiftRecordFragmentBottomSheet.inflateBinding((GiftRecordFragmentBottomSheet)this.target);
            case 25:
                return ItemProfileFragment.getParentViewModelOwner((ItemProfileFragment)this.target);
            case 26:
                return MiniUserCardBottomSheetDialogFragment.createInputDialog((MiniUserCardBottomSheetDialogFragment)this.target);
            case 27:
                return RankBottomSheetDialogFragment.readRoomInfo((RankBottomSheetDialogFragment)this.target);
            case 28:
                return ShareBottomSheetDialogFragment.createSecAdapter((ShareBottomSheetDialogFragment)this.target);
            default:
                // Every code above 28, and any negative code, lands here, so the target must then
                // be a LocalMusicSelectActivity.
                return LocalMusicSelectActivity.requestStoragePermission((LocalMusicSelectActivity)this.target);
        }
    }
}
