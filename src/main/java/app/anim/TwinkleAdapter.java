/*
 * Feeds the views of eight twinkle cells from a queue of users. Callers such as the cell animator
 * listener call getView with a fixed index and that cell's existing view. Each call takes the next
 * queued user, binds its name and avatar, and may push the user back onto the tail of the queue.
 * Counters kept for empty and non-empty calls decide when to ask the host fragment for more users,
 * which arrive through addUsers. Observer registration is ignored, and most other Adapter methods
 * return constants.
 */
package app.anim;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment;
import com.galviza.audiolive.fragment.model.FindFriendsUserModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.util2.ImageLoader;
import com.melnorix.user.helper.UserActionHelper;

public final class TwinkleAdapter implements Adapter {
    /**
     * Only checked for null on click: a non-null value lets a tap open the tapped user's profile.
     */
    public MatchFriendsFragment clickCallback;

    public TwinkleAdapter(Context context) {
        this.context = context;
        ArrayList list = new ArrayList();
        list.add(R.drawable.ic_default_pl_1);
        list.add(R.drawable.ic_default_pl_2);
        list.add(R.drawable.ic_default_pl_3);
        list.add(R.drawable.ic_default_pl_4);
        list.add(R.drawable.ic_default_pl_5);
        list.add(R.drawable.ic_default_pl_6);
        list.add(R.drawable.ic_default_pl_7);
        list.add(R.drawable.ic_default_pl_8);
    }

    /**
     * Users waiting to be shown, in order; getView polls the head and may re-add it at the tail.
     */
    public final LinkedList<FindFriendsUserModel> pendingUsers = new LinkedList<>();
    /**
     * Counts non-empty getView calls since the last load request and is compared against the queue
     * size.
     */
    public int requestCount = 0;
    /**
     * Counts getView calls made while the queue was empty since the last reset; the eighth such
     * call requests a load.
     */
    public int nullRequestCount = 0;
    /**
     * Set at construction, so a tap within the first second after the adapter is built is ignored.
     */
    public long lastClickTime = System.currentTimeMillis();
    public final Context context;
    /**
     * The fragment asked to load more users; when it is null the counters still reset, but nothing
     * is loaded.
     */
    public MatchFriendsFragment host;
    /**
     * Appends the new users, then drops every queued user already marked shown, including ones
     * getView re-queued, since getView marks each user it binds. A null or empty list returns
     * before pruning, so the queue is left untouched.
     */
    public final void addUsers(List<FindFriendsUserModel> list) {
        if (list == null || list.isEmpty()) return;
        pendingUsers.addAll(list);
        Iterator it = pendingUsers.iterator();
        while (it.hasNext()) {
            if (((FindFriendsUserModel) it.next()).isShow()) {
                it.remove();
            }
        }
    }

    @Override
    public final int getViewTypeCount() {
        return 0;
    }

    @Override
    public final int getItemViewType(int pos) {
        return 0;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final long getItemId(int id) {
        return 0;
    }

    @Override
    public final Object getItem(int pos) {
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public final int getCount() {
        // A fixed cell count that does not depend on how many users are queued.
        return 8;
    }

    @Override
    public final View getView(int idx, View view, ViewGroup parent) {
        ViewHolder holder;
        FindFriendsUserModel announceDataResult = null;
        // A new cell starts with its ll_twinkle tag false, meaning no user is bound yet; the cell
        // animator listener checks this tag on start.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.custom_twinkle_cell, null);
            holder = new ViewHolder();
            holder.avatar = view.findViewById(R.id.iv_twinkle_avatar);
            holder.title = view.findViewById(R.id.tv_twinkle_title);
            holder.header = view.findViewById(R.id.fl_header);
            view.setTag(holder);
            view.setTag(R.id.ll_twinkle, false);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // With an empty queue, every eighth call resets the counter and asks for more users; for
        // example, one empty call per cell across all eight cells triggers one load.
        if (pendingUsers.isEmpty()) {
            nullRequestCount++;
            Log.e("TwinkleAdapter", "getAData: nullCountReq = " + nullRequestCount);
            if (nullRequestCount == 8) {
                nullRequestCount = 0;
                if (host != null) {
                    MatchFriendsFragment.loadUsers(host);
                }
            }
        } else {
            requestCount++;
            Log.e("TwinkleAdapter", "getAData: countReq = " + requestCount);
            // Taking the head and re-adding it rotates the queue: with users A, B, C, a call shows
            // A and leaves B, C, A.
            announceDataResult = pendingUsers.poll();
            if (announceDataResult != null) {
                // users are recycled to the end of the queue while it stays small
                if (pendingUsers.size() < 48) {
                    pendingUsers.add(announceDataResult);
                }
                // The threshold is 60 percent of the queue size, truncated. With 10 users, the
                // poll leaves 9 and the re-add makes 10 again; (int)(10 * 0.6) = 6, so the sixth
                // such call requests a load. Above 48 users the polled user is not re-added, so
                // the queue shrinks by one per call.
                if (requestCount == (int) (pendingUsers.size() * 0.6) || requestCount > pendingUsers.size()) {
                    requestCount = 0;
                    if (host != null) {
                        MatchFriendsFragment.loadUsers(host);
                    }
                }
                // The user is marked shown after being re-queued, so the next addUsers removes it
                // from the queue.
                announceDataResult.setShow(true);
            }
        }

        // When no user is available the header is hidden, but the view is still returned.
        if (announceDataResult == null) {
            holder.header.setVisibility(View.INVISIBLE);
        } else {
            holder.header.setVisibility(View.VISIBLE);
            view.setTag(R.id.ll_twinkle, true);
            holder.title.setText(announceDataResult.getNickName());
            ImageLoader.loadImage(holder.avatar, announceDataResult.getHeadUrl(), R.drawable.ic_default_twinkle_avater, R.drawable.ic_default_twinkle_avater);
            FindFriendsUserModel clicked = announceDataResult;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    long currentTimeMillis = System.currentTimeMillis();
                    TwinkleAdapter adapter = TwinkleAdapter.this;
                    // Taps less than 1000 ms after the last accepted one are dropped.
                    if (currentTimeMillis - adapter.lastClickTime < 1000) return;
                    adapter.lastClickTime = System.currentTimeMillis();
                    if (adapter.clickCallback != null) {
                        UserActionHelper.openUserProfile(v.getContext(), clicked.getUserId());
                    }
                }
            });
        }
        return view;
    }

    public static final class ViewHolder {
        public ImageView avatar;
        public View header;
        public TextView title;
    }
}
