/*
 * Builds the full-screen form shown for a circled view and turns the user's choices into a
 * ViewNameConfigRequest. The constructor inflates the form, fills it from a CircleInfo
 * (description, view path, snapshot and texts found under the view) and wires every button and
 * toggle to this object, so all input arrives through onClick and onCheckedChanged. Upload and
 * request clicks share one path that reads the name, view path and toggles into a builder. Upload
 * posts the builder and toasts the result, while request only displays it. A separate button
 * previews the mode-2 pattern of a typed path.
 */
package com.netease.caipiao.dcsdk.circle.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.soldaren.melnorix.R;
import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.callback.type.ViewPath;
import com.netease.caipiao.dcsdk.circle.CircleAgent;
import com.netease.caipiao.dcsdk.circle.type.CircleInfo;
import com.netease.caipiao.dcsdk.request.ViewNameConfigRequest;
import com.netease.caipiao.dcsdk.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/* 圈选弹窗 */
public class ViewLayout extends FrameLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Data for the circled view, read in the constructor to fill the form and again on each upload
     * or request click for page name, view path, version code and the in-list flag.
     */
    private final CircleInfo circleInfo;

    private final Button btCancel;
    private final Button btUpload;
    private final EditText etName;
    private final AutoCompleteTextView actvContent;
    private final EditText etXpath;
    private final EditText etKey;
    private final ToggleButton tbLocation;
    private final ToggleButton tbXpath;
    private final ToggleButton tbText;
    private final LinearLayout llText;
    private final LinearLayout llXpath;
    private final LinearLayout llPosition;

    private final TextView tvViewInfo;
    private final ImageView ivSnapshot;

    private final Button btRequest;
    private final TextView tvRequest;
    private final TextView tvRE;
    private final Button btRE;

    /**
     * Written only in onClick once a name is given: pathPattern, viewId and viewPath on each such
     * click, and textConcerned and textKey only when the text toggle is on.
     */
    private String textConcerned;
    private String pathPattern;
    private String textKey;
    private String viewId;
    private ViewPath viewPath;

    public ViewLayout(Context context, CircleInfo circleInfo) {
        super(context);
        this.circleInfo = circleInfo;

        // Inflated with no parent, so the layout's root params are not applied; the explicit
        // MATCH_PARENT params below are handed to addView at the end instead.
        View root = LayoutInflater.from(Sprite.getInstance().getResContext().get()).inflate(R.layout.view_layout, null);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT | Gravity.TOP);

        btCancel = root.findViewById(R.ViewIds.bt_cancel);
        btUpload = root.findViewById(R.ViewIds.bt_upload);
        etName = root.findViewById(R.ViewIds.et_name);
        actvContent = root.findViewById(R.ViewIds.actv_content);
        etXpath = root.findViewById(R.ViewIds.et_xpath);
        etKey = root.findViewById(R.ViewIds.et_key);
        tbLocation = root.findViewById(R.ViewIds.tb_location);
        tbXpath = root.findViewById(R.ViewIds.tb_xpath);
        tbText = root.findViewById(R.ViewIds.tb_text);
        llText = root.findViewById(R.ViewIds.ll_text);
        llXpath = root.findViewById(R.ViewIds.ll_xpath);
        llPosition = root.findViewById(R.ViewIds.ll_position);
        tvViewInfo = root.findViewById(R.ViewIds.tv_view_info);
        ivSnapshot = root.findViewById(R.ViewIds.iv_snapshot);
        btRequest = root.findViewById(R.ViewIds.bt_request);
        tvRequest = root.findViewById(R.ViewIds.tv_request);
        tvRE = root.findViewById(R.ViewIds.tv_re);
        btRE = root.findViewById(R.ViewIds.bt_re);

        btCancel.setOnClickListener(this);
        btUpload.setOnClickListener(this);
        btRequest.setOnClickListener(this);
        btRE.setOnClickListener(this);
        // Each listener is attached before its setChecked call, so any change of state made here
        // reaches onCheckedChanged.
        tbLocation.setOnCheckedChangeListener(this);
        tbLocation.setChecked(true);
        tbText.setOnCheckedChangeListener(this);
        tbText.setChecked(false);
        tbXpath.setOnCheckedChangeListener(this);
        tbXpath.setChecked(false);

        // The position section is shown only for in-list views, matching onClick, which reads the
        // location toggle only in that case.
        if (circleInfo.isInlist()) {
            llPosition.setVisibility(VISIBLE);
        } else {
            llPosition.setVisibility(GONE);
        }

        tvViewInfo.setText(circleInfo.toString());
        // The path text stays editable; with the xpath toggle on, onClick and the RE button parse
        // it back with ViewPath.getPath, so edits change the pattern produced.
        etXpath.setText(circleInfo.getViewPath() == null ? "" : circleInfo.getViewPath().toString());

        // A recycled bitmap cannot be drawn, so the snapshot is left empty in that case as well as
        // when there is none.
        if (null != circleInfo.getBitmap() && !circleInfo.getBitmap().isRecycled()) {
            ivSnapshot.setImageBitmap(circleInfo.getBitmap());
        }

        // Suggestions for the content field are the texts found under the circled view, collected
        // depth-first in child order.
        List<String> list = new ArrayList<>();
        getChildText(circleInfo.getView(), list);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(Sprite.getInstance().getResContext().get(), R.layout.spinner_item, list);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        actvContent.setAdapter(adapter);

        addView(root, layoutParams);
    }

    /**
     * Static accessor used by the upload callback to reach the button and post its toasts through
     * it.
     */
    public static Button getUploadButton(ViewLayout viewLayout) {
        return viewLayout.btUpload;
    }

    /**
     * Walks the tree depth-first and appends each non-empty trimmed text to list; a null view or
     * list adds nothing, and views that are neither groups nor TextViews, such as images, are
     * skipped. ToggleButton is tested before Button and both before TextView because each is a
     * subclass of the next, so the first matching branch decides how the text is taken.
     */
    private static void getChildText(View v, List<String> list) {
        if (null == v || null == list) {
            return;
        }

        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                getChildText(((ViewGroup) v).getChildAt(i), list);
            }
            return;
        }

        if (v instanceof ToggleButton) {
            String text = ((ToggleButton) v).getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                list.add(text);
            }
            return;
        }

        if (v instanceof Button) {
            String text = ((Button) v).getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                list.add(text);
            }
            return;
        }

        // Only plain TextViews are split into lines: a text of Buy and Now on two lines gives two
        // entries. The pieces are not trimmed again, and an empty line between two others yields
        // an empty entry.
        if (v instanceof TextView) {
            String text = ((TextView) v).getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                list.addAll(Arrays.asList(text.split("\n")));
            }
            return;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == tbLocation) {
            // the location toggle is only read when building the pattern on click

        } else if (buttonView == tbText) {
            if (isChecked) {
                llText.setVisibility(VISIBLE);
            } else {
                llText.setVisibility(GONE);
            }
        } else if (buttonView == tbXpath) {
            if (isChecked) {
                llXpath.setVisibility(VISIBLE);
            } else {
                llXpath.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btCancel) {
            CircleAgent.dismissDialog();
            return;
        }

        if ((v == btUpload) || (v == btRequest)) {
            String viewName = etName.getText().toString().trim();
            // A blank name stops here without feedback, so nothing is built, sent or shown.
            if (TextUtils.isEmpty(viewName)) {
                return;
            }

            viewPath = circleInfo.getViewPath();
            // With no view path, viewId and the path argument are both empty strings.
            viewId = viewPath == null ? "" : ViewUtils.getViewIdentifier(circleInfo.getPageName(), viewPath.toString());
            ViewNameConfigRequest.Builder builder = new ViewNameConfigRequest.Builder(Sprite.getInstance().getAppKey(),
                    Integer.toString(circleInfo.getVersionCode()), viewId, circleInfo.getPageName(), viewPath != null ? viewPath.toString() : "", viewName);

            // pathPattern is a field kept between clicks, so it is cleared first. If the xpath
            // toggle is on but the typed path gives no pattern, the modes below are used.
            pathPattern = null;
            // Mode 2 is used only for a path typed in the xpath field; an empty field or one that
            // getPath cannot parse leaves pathPattern null.
            if (tbXpath.isChecked()) {
                String strPath = etXpath.getText().toString();
                if (!TextUtils.isEmpty(strPath)) {
                    ViewPath path = ViewPath.getPath(strPath);
                    if (path != null) {
                        String pattern = path.toRePattern(2);
                        if (!TextUtils.isEmpty(pattern)) {
                            pathPattern = pattern;
                        }
                    }
                }
            } else {
                pathPattern = null;
            }

            // A pattern from a typed path is sent as filterName. Otherwise, given a view path, inside a list, mode 0
            // is used when the location toggle is on and is not sent as filterName, while mode 1
            // is used when it is off and is sent as filterName. Outside a list, mode 0 is used.
            if (!TextUtils.isEmpty(pathPattern)) {
                builder.filterName(pathPattern);
            } else if (viewPath != null) {
                if (circleInfo.isInlist()) {
                    if (tbLocation.isChecked()) {
                        pathPattern = viewPath.toRePattern(0);
                    } else {
                        pathPattern = viewPath.toRePattern(1);
                        builder.filterName(pathPattern);
                    }
                } else {
                    pathPattern = viewPath.toRePattern(0);
                }
            }

            if (tbText.isChecked()) {
                textConcerned = actvContent.getText().toString();
                textKey = etKey.getText().toString().trim();
                if (!TextUtils.isEmpty(textConcerned) && !TextUtils.isEmpty(textKey)) {
                    // Example: a path pattern P with content Buy gives P@Buy, and with no path
                    // pattern it gives @Buy. The content is not trimmed while the key is; if
                    // either is empty the text settings are skipped and pathPattern keeps the
                    // value from above.
                    pathPattern = (pathPattern == null ? "" : pathPattern) + "@" + textConcerned;
                    builder.ignoreTextChange(0);
                    builder.key(textKey);
                    builder.content(textConcerned);
                }
            }

            // filterInfo gets the final pattern, whereas filterName is set only on the branches
            // above. With no view path and no typed or text pattern it keeps its empty default.
            if (pathPattern != null) {
                builder.filterInfo(pathPattern);
            }
            // Upload sends the request and closes the dialog only on success; each toast is posted
            // through the button so it runs on the UI thread, whatever thread isSuccess is called
            // on.
            if (v == btUpload) {
                new ViewNameConfigRequest(builder).postConfigRequest(new ViewNameConfigRequest.ViewNameConfigListener() {
                    @Override
                    public void isSuccess(boolean isSuccess) {
                        if (isSuccess) {
                            CircleAgent.dismissDialog();
                            getUploadButton(ViewLayout.this).post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Sprite.getInstance().getApplicationContext().getApplicationContext(), "圈选配置上报成功!", Toast.LENGTH_LONG).show();
                                }
                            });
                        } else {
                            getUploadButton(ViewLayout.this).post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Sprite.getInstance().getApplicationContext(), "圈选配置上报失败!", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                });
            } else if (v == btRequest) {
                // Request sends nothing; it shows the builder's text so the settings can be
                // checked before uploading.
                tvRequest.setText(builder.toString());
            }

            return;
        }
        
        // Previews the mode-2 pattern for the typed path without building a request, and shows a
        // message instead when the field is empty or the path cannot be parsed.
        if (v == btRE) {
            String strPath = etXpath.getText().toString();
            if (!TextUtils.isEmpty(strPath)) {
                ViewPath path = ViewPath.getPath(strPath);
                if (path != null) {
                    String pattern = path.toRePattern(2);
                    tvRE.setText(pattern);
                } else {
                    tvRE.setText("ViewPath is null");
                }
            } else {
                tvRE.setText("edittext string is null");
            }

            return;
        }
    }
}
