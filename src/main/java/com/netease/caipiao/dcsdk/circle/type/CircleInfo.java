/*
 * Builds a record describing one view for a given event type. The constructor computes every value
 * once through initInfos: the page name, view path, list position, an identifier made from the
 * page name and path, two app version values and a bitmap snapshot of the view. Afterwards only
 * the view path can be changed, through setCustomViewPath.
 */
package com.netease.caipiao.dcsdk.circle.type;

import android.graphics.Bitmap;
import android.view.View;

import com.netease.caipiao.dcsdk.SnapshotManager;
import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.callback.type.ViewPath;
import com.netease.caipiao.dcsdk.event.EventType;
import com.netease.caipiao.dcsdk.event.utils.EventUtils;
import com.netease.caipiao.dcsdk.utils.AndroidVersionHelper;
import com.netease.caipiao.dcsdk.utils.ViewUtils;

public final class CircleInfo {

    // 控件所属 Activity / Fragment 的名称
    private String pageName;

    // 控件的路径
    private ViewPath viewPath;

    // 控件的唯一标识
    private String viewId;

    // 控件在 listview / recycleview 中的下标
    private int listIndex;

    // 控件是否在 listview / recycleview 中
    private boolean inlist;

    // 客户端版本号
    private int versionCode;

    private String metaVersion;

    // 事件类型
    private EventType eventType;

    // 控件实例
    private View view;

    // 控件截图
    private Bitmap bitmap;

    public CircleInfo(View view, EventType eventType) {
        this.view = view;
        this.eventType = eventType;
        // initInfos reads both view and eventType's owner object, so the two fields must be
        // assigned before it runs.
        initInfos();
    }

    private void initInfos() {
        pageName = EventUtils.getPageNameWithoutAlias(view);
        viewPath = ViewPath.getPath(view);
        listIndex = ViewUtils.getListPosition(view);
        // A null path is passed to the identifier builder as an empty string rather than null.
        viewId = ViewUtils.getViewIdentifier(pageName, viewPath == null ? "" : viewPath.toString());
        versionCode = AndroidVersionHelper.getVersionCode(Sprite.getInstance().getApplicationContext());
        metaVersion = AndroidVersionHelper.getMetaVersion(Sprite.getInstance().getApplicationContext());
        // A list position of zero or more means the view sits in a list. For example, position 3
        // gives true and -1 gives false.
        inlist = ViewUtils.getListPosition(view) >= 0;
        // The snapshot is taken last, inside the constructor, so every new CircleInfo captures the
        // view once.
        bitmap = SnapshotManager.getInstance().takeSnap(view);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public EventType getEventType() {
        return eventType;
    }

    public int getListIndex() {
        return listIndex;
    }

    public String getMetaVersion() {
        return metaVersion;
    }

    public String getPageName() {
        return pageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public View getView() {
        return view;
    }

    public String getViewId() {
        return viewId;
    }

    public ViewPath getViewPath() {
        return viewPath;
    }

    public boolean isInlist() {
        return inlist;
    }

    /**
     * Only viewPath is replaced here; viewId keeps the value derived from the original path in
     * initInfos.
     */
    public void setCustomViewPath(ViewPath viewPath) {
        this.viewPath = viewPath;
    }

    @Override
    public String toString() {
        return "eventType=" + eventType +
                "\npageName='" + pageName + '\'' +
                "\nviewPath=" + viewPath +
                "\nviewId='" + viewId + '\'' +
                "\nlistIndex=" + listIndex +
                "\ninlist=" + inlist +
                "\nversionCode=" + versionCode +
                "\nmetaVersion='" + metaVersion + '\'';
    }
}
