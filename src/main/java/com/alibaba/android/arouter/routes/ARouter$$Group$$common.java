/*
 * Registers the routes of group "common": three activities, three fragments and one provider. Keys
 * are "/common/" plus the class's simple name, and stored paths are those keys lower-cased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.audiolive.common.base.BaseEmptyActivity;
import com.galviza.audiolive.common.base.TransparentActivity;
import com.galviza.audiolive.common.emoji.EmojiFragment;
import com.galviza.audiolive.common.emoji.EmojiListFragment;
import com.galviza.audiolive.common.fragment.SelectGenderFragment;
import com.galviza.audiolive.common.service.WebServiceImpl;
import com.galviza.audiolive.common.task.TaskDialogActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry here, like those in the other groups, passes a null parameter map, priority -1
    // and extras Integer.MIN_VALUE.
    atlas.put("/common/BaseEmptyActivity", RouteMeta.build(RouteType.ACTIVITY, BaseEmptyActivity.class, "/common/baseemptyactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/EmojiFragment", RouteMeta.build(RouteType.FRAGMENT, EmojiFragment.class, "/common/emojifragment", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/EmojiListFragment", RouteMeta.build(RouteType.FRAGMENT, EmojiListFragment.class, "/common/emojilistfragment", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/SelectGenderFragment", RouteMeta.build(RouteType.FRAGMENT, SelectGenderFragment.class, "/common/selectgenderfragment", "common", null, -1, Integer.MIN_VALUE));
    // TaskDialogActivity is an ACTIVITY route despite the "dialog" in its name, so navigating to
    // it starts an activity rather than returning a fragment.
    atlas.put("/common/TaskDialogActivity", RouteMeta.build(RouteType.ACTIVITY, TaskDialogActivity.class, "/common/taskdialogactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/TransparentActivity", RouteMeta.build(RouteType.ACTIVITY, TransparentActivity.class, "/common/transparentactivity", "common", null, -1, Integer.MIN_VALUE));
    // This is the only provider in the group, and its key keeps the Impl suffix, so callers ask
    // for "/common/WebServiceImpl".
    atlas.put("/common/WebServiceImpl", RouteMeta.build(RouteType.PROVIDER, WebServiceImpl.class, "/common/webserviceimpl", "common", null, -1, Integer.MIN_VALUE));
  }
}
