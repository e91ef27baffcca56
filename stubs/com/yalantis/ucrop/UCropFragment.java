// Stand-in for uCrop's UCropFragment (com.yalantis.ucrop; the served 2.2.0 has none): shows the
// source image, and cropAndSaveImage() "crops" it to the centre region of the requested aspect
// ratio, scales it down to the maximum size, writes it as JPEG to the destination and reports the
// result to the hosting UCropFragmentCallback (RESULT_OK with the output uri, or UCrop.RESULT_ERROR).
// No gestures, rotation or scaling by the user.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UCropFragment extends Fragment {
    public static final String TAG = "UCropFragment";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private UCropFragmentCallback callback;
    private ImageView imageView;

    public static UCropFragment newInstance(Bundle uCrop) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(uCrop);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof UCropFragmentCallback) {
            callback = (UCropFragmentCallback) getParentFragment();
        } else if (context instanceof UCropFragmentCallback) {
            callback = (UCropFragmentCallback) context;
        } else {
            throw new IllegalArgumentException(context + " must implement UCropFragmentCallback");
        }
    }

    public void setCallback(UCropFragmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        return imageView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Uri input = getArguments() == null ? null : (Uri) getArguments().getParcelable(UCrop.EXTRA_INPUT_URI);
        if (input != null) {
            // Decoded from a stream (ImageView.setImageURI goes through file descriptors the JVM host keeps closed).
            try (InputStream in = requireContext().getContentResolver().openInputStream(input)) {
                imageView.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException | RuntimeException e) {
                imageView.setImageDrawable(null);
            }
        }
    }

    /** Crops and writes the image off the main thread; the result arrives through onCropFinish. */
    public void cropAndSaveImage() {
        final Bundle args = getArguments() == null ? new Bundle() : getArguments();
        final Context context = requireContext().getApplicationContext();
        if (callback != null) {
            callback.loadingProgress(true);
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                UCropResult result;
                try {
                    result = crop(context, args);
                } catch (Throwable t) {
                    result = getError(t);
                }
                final UCropResult finalResult = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.loadingProgress(false);
                            callback.onCropFinish(finalResult);
                        }
                    }
                });
            }
        });
    }

    private static UCropResult crop(Context context, Bundle args) throws IOException {
        Uri input = args.getParcelable(UCrop.EXTRA_INPUT_URI);
        Uri output = args.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        if (input == null || output == null) {
            throw new IOException("Both input and output Uri must be specified");
        }
        Bitmap source;
        try (InputStream in = context.getContentResolver().openInputStream(input)) {
            source = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (source == null) {
            throw new IOException("Cannot decode " + input);
        }
        int w = source.getWidth();
        int h = source.getHeight();
        float rx = args.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ry = args.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        int cropW = w;
        int cropH = h;
        if (rx > 0 && ry > 0) {
            float ratio = rx / ry;
            if ((float) w / h > ratio) {
                cropW = Math.max(1, Math.round(h * ratio));
            } else {
                cropH = Math.max(1, Math.round(w / ratio));
            }
        }
        // The crop is always the centred region, unlike uCrop, where the user places the frame: a
        // 4000x3000 source with ratio 1:1 gives cropW 3000 and cropH 3000, taken from x 500, y 0.
        Bitmap cropped = Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        int maxX = args.getInt(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = args.getInt(UCrop.EXTRA_MAX_SIZE_Y, 0);
        if (maxX > 0 && maxY > 0 && (cropW > maxX || cropH > maxY)) {
            float scale = Math.min((float) maxX / cropW, (float) maxY / cropH);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropW * scale)),
                    Math.max(1, Math.round(cropH * scale)), true);
        }
        int quality = args.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
        // A file Uri is written directly (the resolver's descriptors are kept closed on the JVM host).
        try (OutputStream out = "file".equals(output.getScheme()) ? new java.io.FileOutputStream(output.getPath())
                : context.getContentResolver().openOutputStream(output)) {
            if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("Cannot write " + output);
            }
        }
        Intent data = new Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) cropW / cropH)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth())
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight());
        return new UCropResult(Activity.RESULT_OK, data);
    }

    protected UCropResult getError(Throwable throwable) {
        return new UCropResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
    }

    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            this.mResultCode = resultCode;
            this.mResultData = data;
        }
    }
}
