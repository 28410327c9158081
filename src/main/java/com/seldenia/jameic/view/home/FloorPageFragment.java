/*
 * Shows either the home page or the shop page, chosen by the ARG_SHOP argument, as floors that
 * FloorUtil draws into a header of an XListView. onCreateView sets up the action bar buttons, the
 * list and its header, then starts loadPage and registers with EventBus; onDestroyView
 * unregisters. Each load picks the page task by ARG_SHOP, hands the returned page JSON to
 * floorUtil.setupFloorView, and ends the pull-refresh in onFinish. The same floorUtil instance
 * serves both loading and the list's load-more callback.
 */
package com.seldenia.jameic.view.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.FloorPage;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.AbstractHttpTask;
import com.seldenia.jameic.http.task.FloorJmgPageTask;
import com.seldenia.jameic.http.task.FloorPageTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.FloorUtil;
import com.seldenia.jameic.view.SearchActivity;
import com.seldenia.jameic.view.adapter.FloorAdapter;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

/**
 * 首页和佳美商城页：楼层由 FloorUtil 画出，画法同 FloorOtherPageActivity
 */
public class FloorPageFragment extends BaseFragment {
    /**
     * true 为商城页（page/jmgPage），否则为首页（page/homePage）
     */
    public static final String ARG_SHOP = "shop";

    private CommonActionBar mActionBar;
    private XListView mXListView;
    private LinearLayout headerLayout;
    /**
     * One FloorUtil per fragment, kept across refreshes and shared with onLoadMore.
     */
    private final FloorUtil floorUtil = new FloorUtil();

    /**
     * Create the fragment through this factory so the ARG_SHOP argument exists: onCreateView and
     * loadPage read it through getArguments(), which is null for a fragment created without
     * arguments.
     */
    public static FloorPageFragment newInstance(boolean shop) {
        FloorPageFragment fragment = new FloorPageFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOP, shop);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.activity_floor_other_page, container, false);
        mActionBar = (CommonActionBar) view.findViewById(R.id.m_action_bar);
        mXListView = (XListView) view.findViewById(R.id.xlistview);
        mActionBar.setActionBarTitle(getString(getArguments().getBoolean(ARG_SHOP) ? R.string.main_tab_shop : R.string.main_tab_home));
        mActionBar.setLeftImgBtn(R.drawable.icon_ss_blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.next(getActivity(), SearchActivity.class);
            }
        });
        mActionBar.setRightImgBtn(R.drawable.icon_message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.next(getActivity(), MessageActivity.class);
            }
        });
        // The unread count is set once here; later changes arrive through onEventMainThread.
        mActionBar.setUnReadMsgCount(MyApplication.getInstance().getUnReadMsgCount());

        mXListView.setAdapter(new FloorAdapter(DensityUtil.getScreenWidth(getActivity()), getActivity()));
        mXListView.setHeaderDividersEnabled(false);
        mXListView.setPullRefreshEnable(true);
        // Load-more starts disabled, so at first only pull-to-refresh is active.
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                loadPage();
            }

            @Override
            public void onLoadMore() {
                floorUtil.onLoadMore(mXListView);
            }
        });
        // headerLayout is the container that setupFloorView fills with floors on each successful
        // load.
        headerLayout = new LinearLayout(getActivity());
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        mXListView.addHeaderView(headerLayout);
        loadPage();
        // Registered only after mActionBar is set, because onEventMainThread writes to it;
        // onDestroyView unregisters to match.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The onEventMainThread name makes EventBus deliver EventMessage posts on the main thread, so
     * the action bar can be updated directly.
     */
    public void onEventMainThread(EventMessage event) {
        if (EventMessage.EVENT_MESSAGE_CHANGE.equals(event.getType())) {
            //更新未读消息数
            mActionBar.setUnReadMsgCount(MyApplication.getInstance().getUnReadMsgCount());
        }
    }

    private void loadPage() {
        // Both tasks produce a FloorPage; ARG_SHOP alone decides which page is requested.
        AbstractHttpTask<FloorPage> task = getArguments().getBoolean(ARG_SHOP) ? new FloorJmgPageTask(getActivity()) : new FloorPageTask(getActivity());
        task.setCallBack(true, new AbstractHttpResponseHandler<FloorPage>() {
            @Override
            public void onSuccess(FloorPage page) {
                // Each success redraws the header from the page JSON at the current screen width.
                floorUtil.setupFloorView(headerLayout, page.getPageJson(), mXListView, getActivity(), DensityUtil.getScreenWidth(getActivity()));
                floorUtil.onLoadrefresh(mXListView);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToastMsg(msg);
            }

            @Override
            public void onFinish() {
                // The pull-refresh is completed here, apart from the onSuccess and onFailure
                // handlers.
                mXListView.onRefreshComplete();
            }
        });
        // The first load runs from onCreateView, and later loads come from pull-to-refresh.
        task.send();
    }
}
