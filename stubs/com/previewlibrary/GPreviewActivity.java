// Stand-in for ZoomPreviewPicture's GPreviewActivity (com.previewlibrary, not served by Maven
// Central): a gallery of BasePhotoFragment pages built from the Intent ("imagePaths", "position",
// "className", "type", ...). Subclasses may give their own layout with setContentLayout(); its pager
// is the view with id "viewPager" when there is one, otherwise the activity builds its own. The
// fields fragments, currentIndex and viewPager (private in the library) are open to the app.
package com.previewlibrary;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends AppCompatActivity {
    public static final String KEY_IMAGE_PATHS = "imagePaths";
    public static final String KEY_POSITION = "position";
    public static final String KEY_TYPE = "type";
    public static final String KEY_CLASS_NAME = "className";
    public static final String KEY_SINGLE_FLING = "isSingleFling";
    public static final String KEY_DRAG = "isDrag";
    public static final String KEY_SENSITIVITY = "sensitivity";
    public static final String KEY_FULLSCREEN = "isFullscreen";

    /** The pages. */
    public List<BasePhotoFragment> fragments = new ArrayList<>();
    /** The current page index. */
    public int currentIndex;
    /** The pager. */
    public ViewPager viewPager;
    protected List<IThumbViewInfo> imgUrls = new ArrayList<>();
    private TextView indexText;

    /** The layout of this activity; 0 builds a plain pager. */
    public int setContentLayout() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Parcelable> paths = getIntent().getParcelableArrayListExtra(KEY_IMAGE_PATHS);
        if (paths != null) {
            for (Parcelable p : paths) {
                if (p instanceof IThumbViewInfo) {
                    imgUrls.add((IThumbViewInfo) p);
                }
            }
        }
        currentIndex = getIntent().getIntExtra(KEY_POSITION, 0);
        Class<? extends BasePhotoFragment> fragmentClass =
                (Class<? extends BasePhotoFragment>) getIntent().getSerializableExtra(KEY_CLASS_NAME);
        if (fragmentClass == null) {
            fragmentClass = BasePhotoFragment.class;
        }
        boolean singleFling = getIntent().getBooleanExtra(KEY_SINGLE_FLING, false);
        boolean drag = getIntent().getBooleanExtra(KEY_DRAG, false);
        float sensitivity = getIntent().getFloatExtra(KEY_SENSITIVITY, 0.5f);
        for (int i = 0; i < imgUrls.size(); i++) {
            fragments.add(BasePhotoFragment.getInstance(fragmentClass, imgUrls.get(i), currentIndex == i, singleFling, drag, sensitivity));
        }

        int layout = setContentLayout();
        if (layout != 0) {
            setContentView(layout);
            int pagerId = getResources().getIdentifier("viewPager", "id", getPackageName());
            View pager = pagerId == 0 ? null : findViewById(pagerId);
            if (pager instanceof ViewPager) {
                viewPager = (ViewPager) pager;
            }
            int indexId = getResources().getIdentifier("tv_index", "id", getPackageName());
            View index = indexId == 0 ? null : findViewById(indexId);
            if (index instanceof TextView) {
                indexText = (TextView) index;
            }
        }
        if (viewPager == null) {
            FrameLayout root = new FrameLayout(this);
            viewPager = new ViewPager(this);
            viewPager.setId(View.generateViewId());
            root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            setContentView(root);
        }
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                showIndex();
            }
        });
        if (currentIndex >= 0 && currentIndex < fragments.size()) {
            viewPager.setCurrentItem(currentIndex, false);
        }
        showIndex();
    }

    private void showIndex() {
        // Shows only the number indicator, and only when the layout has a view with id tv_index;
        // the library's activity also draws a dot indicator for the Dot type.
        if (indexText != null && getIntent().getSerializableExtra(KEY_TYPE) == GPreviewBuilder.IndicatorType.Number) {
            indexText.setText((currentIndex + 1) + "/" + fragments.size());
        }
    }

    public List<BasePhotoFragment> getFragments() {
        return fragments;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Just finishes; the library's transformOut first plays the current page's zoom-out animation
     * back to its thumbnail and only then exits.
     */
    public void transformOut() {
        finish();
    }
}
