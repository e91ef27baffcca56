/*
 * Builds the on-screen editor for one circled view, where a key and a KVC value expression are
 * entered and turned into a data-collection config. The constructor inflates the form, fills it
 * from the CircleInfo and routes every button to onClick and the XPath toggle to onCheckedChanged.
 * For upload and request, onClick builds a DataDescription from the page, event type, key, parsed
 * value nodes, optional cells per row and a view-path pattern. It then either posts that
 * description through KVCConfigRequest or only prints the built request. Two test buttons evaluate
 * the value against the live view or preview the pattern from an edited XPath.
 */
package com.netease.caipiao.dcsdk.circle.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.soldaren.melnorix.R;
import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.callback.type.ViewPath;
import com.netease.caipiao.dcsdk.circle.CircleAgent;
import com.netease.caipiao.dcsdk.circle.type.CircleInfo;
import com.netease.caipiao.dcsdk.customdata.CustomDataManager;
import com.netease.caipiao.dcsdk.customdata.parser.KvcParser;
import com.netease.caipiao.dcsdk.customdata.type.DataDescription;
import com.netease.caipiao.dcsdk.customdata.type.DataPath;
import com.netease.caipiao.dcsdk.customdata.type.json.Node;
import com.netease.caipiao.dcsdk.event.EventType;
import com.netease.caipiao.dcsdk.request.KVCConfigRequest;
import com.netease.caipiao.dcsdk.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class KVCLayout extends FrameLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private final EditText etKey;
    private final EditText etValue;
    private final EditText etVersion;
    private final Spinner spCellCount;
    private final Button btRequest;
    private final Button btCancel;
    private final Button btUpload;
    private final Button btKvcTest;
    private final TextView tvRequest;
    private final TextView tvKvcTest;
    private final TextView tvViewInfo;
    private final ImageView ivSnapshot;

    private final LinearLayout llXpath;
    private final EditText etXpath;
    private final TextView tvRE;
    private final Button btRE;
    private final ToggleButton tbXpath;
    /**
     * Pattern derived from the custom XPath. It survives between clicks while the XPath toggle
     * stays on, and is reset to null by an upload or request made with the toggle off.
     */
    private String kvcPattern;
    private String viewId;
    private ViewPath viewPath;
    private String content;
    private String versions;
    private final CircleInfo circleInfo;
    /**
     * True only for LIST_SCANNING events; it skips input validation and keeps the cells-per-row
     * section visible.
     */
    private final boolean isListScanning;
    private final ToggleButton tbPosition;
    private final LinearLayout llList;
    private final LinearLayout llPosition;

    public KVCLayout(Context context, CircleInfo circleInfo) {
        super(context);
        this.circleInfo = circleInfo;
        isListScanning = EventType.LIST_SCANNING.equals(circleInfo.getEventType());
        // Inflated with Sprite's resource context, which is also used for the spinner adapter.
        // With a null parent the XML root's layout params are ignored, so full-size params are
        // applied in addView.
        View layout = LayoutInflater.from(Sprite.getInstance().getResContext().get()).inflate(R.layout.kvc_layout, null);
        LayoutParams params = new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.TOP | Gravity.LEFT);

        btCancel = (Button) layout.findViewById(R.id.bt_cancel);
        btUpload = (Button) layout.findViewById(R.id.bt_upload);
        btKvcTest = (Button) layout.findViewById(R.id.bt_kvc_test);
        btRequest = (Button) layout.findViewById(R.id.bt_request);

        etKey = (EditText) layout.findViewById(R.id.et_key);
        etValue = (EditText) layout.findViewById(R.id.et_value);
        etVersion = (EditText) layout.findViewById(R.id.et_version);
        spCellCount = (Spinner) layout.findViewById(R.id.sp_cell_per_row);
        tbPosition = (ToggleButton) layout.findViewById(R.id.tb_location);

        tvRequest = (TextView) layout.findViewById(R.id.tv_request);
        tvKvcTest = (TextView) layout.findViewById(R.id.tv_kvc_test);
        tvViewInfo = (TextView) layout.findViewById(R.id.tv_view_info);

        ivSnapshot = (ImageView) layout.findViewById(R.id.iv_snapshot);
        etXpath = (EditText) layout.findViewById(R.id.et_xpath);
        tbXpath = (ToggleButton) layout.findViewById(R.id.tb_xpath);
        llXpath = (LinearLayout) layout.findViewById(R.id.ll_xpath);
        tvRE = (TextView) layout.findViewById(R.id.tv_re);
        btRE = (Button) layout.findViewById(R.id.bt_re);
        llList = (LinearLayout) layout.findViewById(R.id.ll_list);
        llPosition = layout.findViewById(R.id.ll_position);

        if (!isListScanning) {
            llList.setVisibility(GONE);
        }

        tvViewInfo.setText(circleInfo.toString());

        //Default KVCPattern
        etXpath.setText(circleInfo.getViewPath() == null ? "" : circleInfo.getViewPath().toString());
        // Position defaults to on, so in-list views use pattern level 0 rather than 1 in onClick;
        // its row is shown only for views inside a list.
        tbPosition.setChecked(true);
        if (circleInfo.isInlist()) {
            llPosition.setVisibility(VISIBLE);
        } else {
            llPosition.setVisibility(GONE);
        }

        // A recycled bitmap cannot be drawn, so the snapshot is set only while it is still live.
        if (circleInfo.getBitmap() != null && !circleInfo.getBitmap().isRecycled()) {
            ivSnapshot.setImageBitmap(circleInfo.getBitmap());
        }

        //Set UI
        List<String> cellCountOptions = new ArrayList<>();
        // Choices 1 to 6; onClick treats "1" as the default and sends a value only for 2 to 6.
        cellCountOptions.add("1");
        cellCountOptions.add("2");
        cellCountOptions.add("3");
        cellCountOptions.add("4");
        cellCountOptions.add("5");
        cellCountOptions.add("6");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(Sprite.getInstance().getResContext().get(), android.R.layout.simple_spinner_item, cellCountOptions);
        spCellCount.setAdapter(adapter);

        //Set listeners
        btCancel.setOnClickListener(this);
        btUpload.setOnClickListener(this);
        btKvcTest.setOnClickListener(this);
        btRequest.setOnClickListener(this);
        btRE.setOnClickListener(this);
        tbXpath.setOnCheckedChangeListener(this);
        // Set after the listener is attached, so an XML default of checked fires onCheckedChanged
        // and hides the XPath row; an already unchecked toggle fires nothing.
        tbXpath.setChecked(false);

        this.addView(layout, params);
    }

    /**
     * Gate for upload and request. List scans always pass; otherwise both the trimmed key and the
     * trimmed value must be non-empty, and false makes onClick return silently.
     */
    private boolean checkInput() {
        if (isListScanning) {
            return true;
        }
        String key = etKey.getText().toString().trim();
        if (TextUtils.isEmpty(key)) return false;
        String value = etValue.getText().toString().trim();
        return !TextUtils.isEmpty(value);
    }

    /**
     * Splits on ASCII ';' or full-width '；' and keeps only tokens Integer.parseInt accepts,
     * re-rendered so leading zeros vanish. A HashSet drops duplicates, so output order need not
     * match input. Example: "12；012;abc" gives 12, 12 and a failed abc, so the result is "12". An
     * empty field or no valid token yields "ALL".
     */
    private static String getVersion(String version) {
        if (TextUtils.isEmpty(version)) return "ALL";
        String[] split = version.split(";|；");
        HashSet<String> set = new HashSet<>();
        for (int i = 0, L = split.length; i < L; ++i) {
            try {
                int v = Integer.parseInt(split[i]);
                set.add(Integer.toString(v));
            } catch (NumberFormatException ignore) {
            }
        }
        if (!set.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String str : set) {
                builder.append(str).append(";");
            }
            version = builder.substring(0, builder.length() - 1);
        } else {
            version = "ALL";
        }
        return version;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The toggle shows or hides the custom XPath row; onClick reads the same toggle to decide
        // whether that XPath is used.
        if (buttonView == tbXpath) {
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
        } else if (v == btUpload || v == btRequest) {
            if (!checkInput()) {
                return;
            }

            // The circled view's own path is the fallback pattern source when no custom pattern is
            // available.
            viewPath = circleInfo.getViewPath();
            viewId = viewPath == null ? "" : ViewUtils.getViewIdentifier(circleInfo.getPageName(), viewPath.toString());

            DataDescription description = new DataDescription();
            description.setPageName(circleInfo.getPageName());
            description.setEventType(circleInfo.getEventType().getEventName());

            DataPath dataPath = new DataPath();
            String keyStr = etKey.getText().toString().trim();
            dataPath.setKey(keyStr);
            String valueStr = etValue.getText().toString().trim();
            // Parsed the same way as the KVC test button, so a test shows what the uploaded nodes
            // will read.
            List<Node> parse = KvcParser.parse(valueStr);
            dataPath.setNodes(parse);
            // Cells per row is set only for list scans whose choice is not "1"; choosing "3" calls
            // setCellPerRow(3).
            if (isListScanning) {
                if (!"1".equals(spCellCount.getSelectedItem().toString())) {
                    int cellPerRow = Integer.valueOf(spCellCount.getSelectedItem().toString());
                    description.setCellPerRow(cellPerRow);
                }
            }
            description.setDataPath(dataPath);

            // With the toggle on, a non-empty XPath that parses and yields a non-empty level-2
            // pattern replaces kvcPattern. Any failure keeps the previous kvcPattern. With the
            // toggle off, the custom pattern is discarded.
            if (tbXpath.isChecked()) {
                String viewXpath = etXpath.getText().toString();
                if (!TextUtils.isEmpty(viewXpath)) {
                    ViewPath newViewPath = ViewPath.getPath(viewXpath);
                    if (newViewPath != null) {
                        String pattern = newViewPath.toKVCPattern(2);
                        if (!TextUtils.isEmpty(pattern)) {
                            kvcPattern = pattern;
                        }
                    }
                }
            } else {
                kvcPattern = null;
            }

            // The custom pattern wins. Otherwise the circled path is used at level 1 when the view
            // is in a list and position is off, and at level 0 in every other case. For example,
            // an in-list view with position on gets toKVCPattern(0).
            String usedPattern = kvcPattern;
            if (TextUtils.isEmpty(usedPattern) && viewPath != null) {
                if (circleInfo.isInlist() && !tbPosition.isChecked()) {
                    usedPattern = viewPath.toKVCPattern(1);
                } else {
                    usedPattern = viewPath.toKVCPattern(0);
                }
            }
            description.setViewPath(ViewPath.getPath(usedPattern));

            content = description.toJsonObject().toString();
            versions = etVersion.getText().toString().trim();
            versions = getVersion(versions);

            KVCConfigRequest.Builder builder = new KVCConfigRequest.Builder(Sprite.getInstance().getAppKey(), Integer.toString(circleInfo.getVersionCode()), versions, content);
            // Only upload sends. On success the callback dismisses the dialog; in both outcomes it
            // posts the toast through the upload button, so View.post runs it on the UI thread's
            // queue.
            if (v == btUpload) {
                KVCConfigRequest request = new KVCConfigRequest(builder);
                request.postConfigRequest(new KVCConfigRequest.KVCConfigListener() {
                    @Override
                    public void isSuccess(boolean result) {
                        if (result) {
                            CircleAgent.dismissDialog();
                            getUploadButton(KVCLayout.this).post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Sprite.getInstance().getApplicationContext().getApplicationContext(), "KVC配置上报成功!", Toast.LENGTH_LONG).show();
                                }
                            });
                        } else {
                            getUploadButton(KVCLayout.this).post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Sprite.getInstance().getApplicationContext().getApplicationContext(), "KVC配置上报失败!", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                });
            } else if (v == btRequest) {
                // Dry run: shows the builder's string form instead of sending.
                tvRequest.setText(builder.toString());
            }
        } else if (v == btKvcTest) {
            // Evaluates the typed expression against the circled view. An empty field does
            // nothing, and a null result leaves the previous text in place.
            String kvc = etValue.getText().toString().trim();
            if (!TextUtils.isEmpty(kvc)) {
                List<Node> parse = KvcParser.parse(kvc);
                Object data = CustomDataManager.INSTANCE.getData(circleInfo.getView(), parse);
                if (data != null) {
                    tvKvcTest.setText(data.toString());
                }
            }
        } else if (v == btRE) {
            // Shows the level-2 pattern that upload would take from this XPath, or a message when
            // the field is empty or does not parse.
            String viewXpath = etXpath.getText().toString();
            if (!TextUtils.isEmpty(viewXpath)) {
                ViewPath newViewPath = ViewPath.getPath(viewXpath);
                if (newViewPath != null) {
                    String pattern = newViewPath.toKVCPattern(2);
                    tvRE.setText(pattern);
                } else {
                    tvRE.setText("ViewPath is null");
                }
            } else {
                tvRE.setText("edittext string is null");
            }
        }
    }

    /**
     * Lets the upload callback reach this layout's upload button so it can post to the UI thread.
     */
    public static Button getUploadButton(KVCLayout layout) {
        return layout.btUpload;
    }
}
