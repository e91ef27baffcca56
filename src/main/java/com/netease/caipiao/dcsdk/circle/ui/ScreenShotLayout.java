/*
 * Shows a manual screenshot form that registers the current page, either a whole activity or one
 * of its fragments, with optional aliases and an image. For a FragmentActivity the constructor
 * gathers every support fragment, nested ones included, and starts the fragment section on one of
 * them with its own view snapshot. The toggle and the cycle button change which bitmap is current.
 * Upload composes a page name from activity, aliases and fragment, then passes it with a parent
 * name and currentBitmap to PagesConfigRequest.configPage.
 */
package com.netease.caipiao.dcsdk.circle.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.soldaren.melnorix.R;
import com.netease.caipiao.dcsdk.SnapshotManager;
import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.circle.CircleAgent;
import com.netease.caipiao.dcsdk.circle.request.PagesConfigRequest;
import com.netease.caipiao.dcsdk.event.utils.EventUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;


public class ScreenShotLayout extends FrameLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private final EditText etActivityName;
    private EditText etActivityAlias;
    private Button btCancel;
    private Button btUpload;
    private ImageView ivSnapshot;
    /**
     * The activity screenshot passed in. currentBitmap holds whatever is displayed and uploaded,
     * switching between this screenshot and fragment snapshots.
     */
    private Bitmap bitmap;
    private Activity currentActivity;

    private ToggleButton tbFragment;
    private LinearLayout llFragment;
    /**
     * Fragments found at construction, in HashSet order. It is null when the activity is not a
     * FragmentActivity, and currentFragmentIndex points into it with wrap-around.
     */
    private List<Fragment> fragmentsV4;
    private int currentFragmentIndex;
    private Button btFragments;
    private EditText etFragmentName;
    private EditText etFragmentAlias;
    private EditText etFragmentParent;


    private Fragment currentFragmentV4;
    private Bitmap currentBitmap;

    public ScreenShotLayout(Activity activity, Bitmap bitmap) {
        super(activity);

        this.currentActivity = activity;
        this.bitmap = bitmap;

        // Only a FragmentActivity exposes the support FragmentManager, so other activities get no
        // fragment list.
        if (activity instanceof FragmentActivity) {
            List<Fragment> fragments = getAllFragments();
            this.fragmentsV4 = fragments;
        }

        View layout = LayoutInflater.from(Sprite.getInstance().getResContext().get()).inflate(R.layout.screenshot_layout, null);
        LayoutParams params = new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.TOP | Gravity.LEFT);

        btCancel = layout.findViewById(R.id.bt_cancel);
        btUpload = layout.findViewById(R.id.bt_upload);
        ivSnapshot = layout.findViewById(R.id.iv_snapshot);

        tbFragment = layout.findViewById(R.id.tb_fragment);
        llFragment = layout.findViewById(R.id.ll_fragment);

        if (bitmap != null && !bitmap.isRecycled()) {
            currentBitmap = bitmap;
            ivSnapshot.setImageBitmap(bitmap);
        }

        etActivityName = layout.findViewById(R.id.et_activity_name);
        etActivityName.setText(EventUtils.getActivityName(activity));
        etActivityAlias = layout.findViewById(R.id.et_activity_alias);

        btFragments = layout.findViewById(R.id.bt_fragments);
        etFragmentName = layout.findViewById(R.id.et_fragment_name);
        etFragmentAlias = layout.findViewById(R.id.et_fragment_alias);
        etFragmentParent = layout.findViewById(R.id.et_fragment_parent);

        // With fragments present, the form starts in fragment mode at index 0, and that fragment's
        // view snapshot replaces the activity screenshot. The name and parent fields are hidden
        // because both come from the fragment at upload. The cycle button gets its listener only
        // here.
        if (fragmentsV4 != null && fragmentsV4.size() > 0) {
            tbFragment.setChecked(true);
            currentFragmentV4 = fragmentsV4.get(0);
            currentFragmentIndex = 0;
            Bitmap fragmentBitmap = SnapshotManager.getInstance().takeSnap(currentFragmentV4.getView());
            currentBitmap = fragmentBitmap;
            ivSnapshot.setImageBitmap(fragmentBitmap);
            btFragments.setText(currentFragmentV4.getClass().getSimpleName());

            btFragments.setOnClickListener(this);

            etFragmentName.setVisibility(GONE);
            etFragmentParent.setVisibility(GONE);
        } else {
            tbFragment.setChecked(false);
            llFragment.setVisibility(GONE);
        }

        // Attached after the initial setChecked calls, so construction does not trigger
        // onCheckedChanged.
        tbFragment.setOnCheckedChangeListener(this);
        btCancel.setOnClickListener(this);
        btUpload.setOnClickListener(this);

        this.addView(layout, params);
    }


    /**
     * The HashSet drops fragments reached twice, and turning it into a list loses the manager's
     * order, so index 0 need not be the first top-level fragment.
     */
    private List<Fragment> getAllFragments() {
        FragmentManager fragmentManager = ((FragmentActivity) currentActivity).getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        HashSet<Fragment> set = new HashSet();
        traversalFragments(fragments, set);
        return new ArrayList<>(set);
    }

    /**
     * Depth-first walk: adds each level's fragments, then recurses into every child manager; a
     * null or empty list ends that branch.
     */
    private void traversalFragments(List<Fragment> fragments, Set<Fragment> fragmentSet) {
        if (fragments != null && fragments.size() > 0) {
            fragmentSet.addAll(fragments);
            for (Fragment fragment : fragments) {
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                traversalFragments(childFragmentManager.getFragments(), fragmentSet);
            }
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking re-snapshots the fragment at currentFragmentIndex so the image shows its view
        // now. Without fragments, the cycle button is hidden and the name and parent fields stay
        // visible for manual entry over the activity screenshot. Unchecking reverts to the
        // activity screenshot.
        if (isChecked) {
            llFragment.setVisibility(VISIBLE);

            if (fragmentsV4 != null && fragmentsV4.size() > 0) {
                etFragmentName.setVisibility(GONE);
                etFragmentParent.setVisibility(GONE);

                currentFragmentV4 = fragmentsV4.get(currentFragmentIndex);
                Bitmap bitmap = SnapshotManager.getInstance().takeSnap((currentFragmentV4.getView()));
                currentBitmap = bitmap;
                ivSnapshot.setImageBitmap(bitmap);
            } else {
                btFragments.setVisibility(GONE);
                currentBitmap = bitmap;
                ivSnapshot.setImageBitmap(bitmap);

            }
        } else {
            llFragment.setVisibility(GONE);
            currentBitmap = bitmap;
            ivSnapshot.setImageBitmap(bitmap);
        }

    }


    @Override
    public void onClick(View v) {
        if (v == btCancel) {
            CircleAgent.dismissDialog();
        } else if (v == btUpload) {
            // Three paths: a detected fragment, a typed fragment name when the toggle is on with
            // none detected, or the activity alone with a null parent. Names follow
            // activity[#alias]_fragment[#alias]; for example MainActivity, home, ListFragment and
            // top give MainActivity#home_ListFragment#top. Only the aliases are trimmed, and an
            // empty alias adds no '#'.
            if (tbFragment.isChecked()) {
                if (currentFragmentV4 != null) {
                    String activity = etActivityName.getText().toString();
                    String activityAlias = etActivityAlias.getText().toString().trim();
                    if (!TextUtils.isEmpty(activityAlias)) {
                        activity = activity + "#" + activityAlias;
                    }
                    String fragment = currentFragmentV4.getClass().getSimpleName();
                    String fragmentAlias = etFragmentAlias.getText().toString().trim();
                    String page = activity + "_" + fragment;
                    if (!TextUtils.isEmpty(fragmentAlias)) {
                        page = page + "#" + fragmentAlias;
                    }
                    // Uses the enclosing fragment's name from EventUtils, or the host activity's
                    // simple class name when that is empty.
                    String parent = EventUtils.getFragmentNameWithActivityName(currentFragmentV4.getParentFragment());
                    if (TextUtils.isEmpty(parent)) {
                        parent = currentFragmentV4.getActivity().getClass().getSimpleName();
                    }
                    PagesConfigRequest.configPage(page, parent, currentBitmap);
                } else {
                    // Manual path: the fragment name and parent come straight from the text
                    // fields.
                    String activity = etActivityName.getText().toString();
                    String activityAlias = etActivityAlias.getText().toString().trim();
                    String fragment = etFragmentName.getText().toString().trim();
                    String parent = etFragmentParent.getText().toString().trim();
                    String fragmentAlias = etFragmentAlias.getText().toString().trim();

                    if (!TextUtils.isEmpty(activityAlias)) {
                        activity = activity + "#" + activityAlias;
                    }

                    String page = activity + "_" + fragment;
                    if (!TextUtils.isEmpty(fragmentAlias)) {
                        page = page + "#" + fragmentAlias;
                    }
                    PagesConfigRequest.configPage(page, parent, currentBitmap);
                }
            } else {
                String activity = etActivityName.getText().toString();
                String activityAlias = etActivityAlias.getText().toString().trim();
                if (!TextUtils.isEmpty(activityAlias)) {
                    activity = activity + "#" + activityAlias;
                }
                PagesConfigRequest.configPage(activity, null, currentBitmap);
            }
            // The toast and dismissal follow the configPage call directly, with no result checked.
            Toast.makeText(Sprite.getInstance().getApplicationContext(), "手动截屏成功\n.png", Toast.LENGTH_LONG).show();
            CircleAgent.dismissDialog();
        } else if (v == btFragments) {
            // Advances with wrap-around, so three fragments go 0, 1, 2, 0. Each step re-snapshots
            // the new fragment's view and relabels the button with its class name.
            if (currentFragmentIndex < fragmentsV4.size() - 1) {
                ++currentFragmentIndex;
            } else {
                currentFragmentIndex = 0;
            }
            currentFragmentV4 = fragmentsV4.get(currentFragmentIndex);
            Bitmap fragmentBitmap = SnapshotManager.getInstance().takeSnap(currentFragmentV4.getView());
            currentBitmap = fragmentBitmap;
            ivSnapshot.setImageBitmap(fragmentBitmap);
            btFragments.setText(currentFragmentV4.getClass().getSimpleName());
        }
    }
}
