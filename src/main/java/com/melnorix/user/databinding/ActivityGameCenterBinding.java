/*
 * Holds typed references to the 22 views bound from the activity_game_center layout, plus its
 * ConstraintLayout root. inflate builds the layout and passes the root to bind, which looks the
 * views up one by one in a fixed order. bind stops at the first absent id and throws a
 * NullPointerException that names it. When every lookup succeeds, bind hands all 22 views, in
 * lookup order, to the constructor, which stores each in a final field.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

/**
 * taskGroup holds a ConstraintLayout, not a text field; markNewTask and statusBar are plain Views.
 */
public final class ActivityGameCenterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bannerHolder;

    @NonNull
    public final ConstraintLayout clRecommondEmpty;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final FrameLayout flPlayTogether;

    @NonNull
    public final FrameLayout flRecommend;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivGameRank;

    /**
     * ivLevel is typed as plain ImageView, whereas ivBack and ivGameRank are typed
     * AppCompatImageView. The layout may therefore use either class for iv_level.
     */
    @NonNull
    public final ImageView ivLevel;

    /**
     * ivRedPoint uses the project's SvgaView type, so a view of another class under iv_red_point
     * fails the cast in bind.
     */
    @NonNull
    public final SvgaView ivRedPoint;

    @NonNull
    public final ConstraintLayout llLevel;

    @NonNull
    public final LinearLayout llRanking;

    @NonNull
    public final View markNewTask;

    @NonNull
    public final ViewPager2 recGameVp;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final View statusBar;

    @NonNull
    public final ConstraintLayout taskGroup;
  /**
   * gameHolder, ivUp, ivWallet, rvRecommend and vpParent are declared with fully qualified types.
   * They are the last five constructor parameters and the last five lookups in bind.
   */
  @NonNull
  public final android.widget.FrameLayout gameHolder;
  @NonNull
  public final android.widget.ImageView ivUp;
  @NonNull
  public final android.widget.ImageView ivWallet;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecommend;
  @NonNull
  public final android.widget.FrameLayout vpParent;






    /**
     * Many arguments ivGameRank a type, so a swap compiles silently. FrameLayouts map in order to
     * bannerHolder, flLoading, flPlayTogether and flRecommend. ConstraintLayouts after the
     * root map to clRecommondEmpty, llLevel and taskGroup. The two Views map to markNewTask and
     * statusBar, and the image views to ivBack and ivGameRank.
     */
    public ActivityGameCenterBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull FrameLayout frameLayout4, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull ImageView imageView, @NonNull SvgaView svgaView, @NonNull ConstraintLayout constraintLayout3, @NonNull LinearLayout linearLayout, @NonNull View view, @NonNull ViewPager2 viewPager2, @NonNull RelativeLayout relativeLayout, @NonNull View view2, @NonNull ConstraintLayout constraintLayout4, @NonNull android.widget.FrameLayout gameHolder, @NonNull android.widget.ImageView ivUp, @NonNull android.widget.ImageView ivWallet, @NonNull androidx.recyclerview.widget.RecyclerView rvRecommend, @NonNull android.widget.FrameLayout vpParent) {
    // The last five parameters are stored first. Every field is final and assigned exactly once,
    // so this order has no effect on the result.
    this.vpParent = vpParent;
    this.rvRecommend = rvRecommend;
    this.ivWallet = ivWallet;
    this.ivUp = ivUp;
    this.gameHolder = gameHolder;
        // The remaining fields take the first 18 arguments in parameter order, starting with the
        // root.
        this.rootView = constraintLayout;
        this.bannerHolder = frameLayout;
        this.clRecommondEmpty = constraintLayout2;
        this.coordinator = coordinatorLayout;
        this.flLoading = frameLayout2;
        this.flPlayTogether = frameLayout3;
        this.flRecommend = frameLayout4;
        this.ivBack = appCompatImageView;
        this.ivGameRank = appCompatImageView2;
        this.ivLevel = imageView;
        this.ivRedPoint = svgaView;
        this.llLevel = constraintLayout3;
        this.llRanking = linearLayout;
        this.markNewTask = view;
        this.recGameVp = viewPager2;
        this.titleBar = relativeLayout;
        this.statusBar = view2;
        this.taskGroup = constraintLayout4;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the root passed as the first constructor argument.
        return rootView;
    }

    @NonNull
    public static ActivityGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached. The root is added to parent by hand only when
        // attachToParent is true, which then requires a non-null parent, and bind runs on the same
        // root in both cases.
        View root = inflater.inflate(R.layout.activity_game_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameCenterBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the code after the labeled block
        // can report exactly which view was absent.
        int id;
        missingId: {
            // Lookups run in the order the constructor expects, beginning with banner_holder. A
            // failure here skips all 21 later lookups.
            id = R.id.banner_holder;
            FrameLayout bannerHolder = ViewBindings.findChildViewById(rootView, id);
            if (bannerHolder == null) {
                break missingId;
            }

            id = R.id.cl_recommond_empty;
            ConstraintLayout clRecommondEmpty = ViewBindings.findChildViewById(rootView, id);
            if (clRecommondEmpty == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.fl_loading;
            FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) {
                break missingId;
            }

            id = R.id.fl_play_together;
            FrameLayout flPlayTogether = ViewBindings.findChildViewById(rootView, id);
            if (flPlayTogether == null) {
                break missingId;
            }

            id = R.id.fl_recommend;
            FrameLayout flRecommend = ViewBindings.findChildViewById(rootView, id);
            if (flRecommend == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_game_rank;
            AppCompatImageView ivGameRank = ViewBindings.findChildViewById(rootView, id);
            if (ivGameRank == null) {
                break missingId;
            }

            // Example: if iv_level is absent, the eight lookups from banner_holder to iv_game_rank
            // succeed and this one returns null. The exception then names iv_level without
            // checking the remaining 13 ids.
            id = R.id.iv_level;
            ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel == null) {
                break missingId;
            }

            id = R.id.iv_red_point;
            SvgaView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivRedPoint == null) {
                break missingId;
            }

            id = R.id.ll_level;
            ConstraintLayout llLevel = ViewBindings.findChildViewById(rootView, id);
            if (llLevel == null) {
                break missingId;
            }

            id = R.id.ll_ranking;
            LinearLayout llRanking = ViewBindings.findChildViewById(rootView, id);
            if (llRanking == null) {
                break missingId;
            }

            id = R.id.mark_new_task;
            View markNewTask = ViewBindings.findChildViewById(rootView, id);
            if (markNewTask == null) {
                break missingId;
            }

            id = R.id.rec_game_vp;
            // recGameVp must be a ViewPager2, because the generic return of findChildViewById is
            // cast to the declared type on assignment.
            ViewPager2 recGameVp = ViewBindings.findChildViewById(rootView, id);
            if (recGameVp == null) {
                break missingId;
            }

            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.task_group;
            ConstraintLayout taskGroup = ViewBindings.findChildViewById(rootView, id);
            if (taskGroup == null) {
                break missingId;
            }

            // From here, the five lookups for the trailing fields follow the same pattern, ending
            // with vp_parent.
            id = R.id.game_holder;

            android.widget.FrameLayout gameHolder = ViewBindings.findChildViewById(rootView, id);

            if (gameHolder == null) {

              break missingId;

            }


            id = R.id.iv_up;


            android.widget.ImageView ivUp = ViewBindings.findChildViewById(rootView, id);


            if (ivUp == null) {


              break missingId;


            }



            id = R.id.iv_wallet;



            android.widget.ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);



            if (ivWallet == null) {



              break missingId;



            }




            id = R.id.rv_recommend;




            // rvRecommend must be an androidx RecyclerView for the assignment's cast to succeed.
            androidx.recyclerview.widget.RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);




            if (rvRecommend == null) {




              break missingId;




            }





            id = R.id.vp_parent;





            android.widget.FrameLayout vpParent = ViewBindings.findChildViewById(rootView, id);





            if (vpParent == null) {





              break missingId;





            }






            // This call must list the views in the constructor's parameter order. Several of them
            // share a type, such as the FrameLayouts, or ivUp and ivWallet, so a reordering among
            // them would compile and put the wrong view in a field.
            return new ActivityGameCenterBinding((ConstraintLayout) rootView, bannerHolder,
                    clRecommondEmpty, coordinator, flLoading, flPlayTogether, flRecommend, ivBack, ivGameRank,
                    ivLevel, ivRedPoint, llLevel, llRanking, markNewTask, recGameVp, titleBar,
                    statusBar, taskGroup, gameHolder, ivUp, ivWallet, rvRecommend, vpParent);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full name,
        // for example one ending in id/iv_level.
        String missingId = rootView.getResources().getResourceName(id);
        // A failed bind always throws, so it never returns a partially filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
