// Stand-in for ZoomPreviewPicture's BasePhotoFragment (com.previewlibrary, not served by Maven
// Central): one page of the preview gallery. Shows the IThumbViewInfo from its arguments in the first
// SmoothImageView of its view (imageView, loaded with Glide), on the background colour j (a short
// renamed field whose public name is not known); a tap on the image finishes the preview.
package com.previewlibrary.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.wight.SmoothImageView;

public class BasePhotoFragment extends Fragment {
    public static final String KEY_PATH = "key_item";
    public static final String KEY_TRANS_PHOTO = "is_trans_photo";
    public static final String KEY_SING_FILING = "isSingleFling";
    public static final String KEY_DRAG = "isDrag";
    public static final String KEY_SEN = "sensitivity";

    /** The image view. */
    public SmoothImageView imageView;
    /** Background colour of the page. */
    public int j = Color.BLACK;
    protected IThumbViewInfo beanViewInfo;

    public static BasePhotoFragment getInstance(Class<? extends BasePhotoFragment> fragmentClass, IThumbViewInfo item,
                                                boolean currentIndex, boolean singleFling, boolean drag, float sensitivity) {
        BasePhotoFragment fragment;
        try {
            fragment = fragmentClass.newInstance();
        } catch (Exception e) {
            fragment = new BasePhotoFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_PATH, item);
        bundle.putBoolean(KEY_TRANS_PHOTO, currentIndex);
        bundle.putBoolean(KEY_SING_FILING, singleFling);
        bundle.putBoolean(KEY_DRAG, drag);
        bundle.putFloat(KEY_SEN, sensitivity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds a bare frame holding one SmoothImageView, where the library inflates its own page
        // layout.
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(new SmoothImageView(inflater.getContext()),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(j);
        imageView = findImage(view);
        Bundle args = getArguments();
        if (args != null) {
            beanViewInfo = args.getParcelable(KEY_PATH);
        }
        if (imageView != null) {
            // A tap finishes the activity at once, without the library's transform back to the
            // thumbnail; the drag, single-fling and sensitivity arguments are never read here.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
            if (beanViewInfo != null && beanViewInfo.getUrl() != null) {
                // Loads the url through Glide directly, not through the image loader that the
                // library takes from ZoomMediaLoader.
                Glide.with(this).load(beanViewInfo.getUrl()).into(imageView);
            }
        }
    }

    public IThumbViewInfo getBeanViewInfo() {
        return beanViewInfo;
    }

    private static SmoothImageView findImage(View view) {
        if (view instanceof SmoothImageView) {
            return (SmoothImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SmoothImageView found = findImage(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
