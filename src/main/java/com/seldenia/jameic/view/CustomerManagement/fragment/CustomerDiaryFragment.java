/*
 * Shows one user's diaries as a paged list fetched from the server and lets the viewer act on each
 * entry. onViewCreated builds an adapter over the shared diaryList and requests page 1. Scrolling
 * to the end requests the next page, and each response either replaces the list (page 1) or
 * appends to it. Item callbacks open detail, tag, doctor or profile screens, or send a like and
 * bump the shown count. A "pull_black" EventBus message reloads page 1, and an optional
 * OnRefreshFinish listener is told whenever a load ends.
 */
package com.seldenia.jameic.view.CustomerManagement.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Diary;
import com.seldenia.jameic.bean.DiaryGroup;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.LikedTask;
import com.seldenia.jameic.http.task.UserDiaryListTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.HttpUtil;
import com.seldenia.jameic.view.CustomerManagement.CustomerHomepageActivity;
import com.seldenia.jameic.view.CustomerManagement.MineHomepageActivity;
import com.seldenia.jameic.view.CustomerManagement.OnRefreshFinish;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.view.beautifulsaid.adapter.DiaryRlvAdapter;
import com.seldenia.jameic.view.diary.DiaryListByTagActivity;
import com.seldenia.jameic.view.diary.DiaryMainActivity;
import com.seldenia.jameic.view.diary.DocumentDetailsActivity;
import com.seldenia.jameic.view.doctor.DoctorMainActivity;
import com.seldenia.jameic.widget.LoadRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CustomerDiaryFragment extends BaseFragment {

    LoadRecyclerView recyclerView;
    DiaryRlvAdapter adapter;
    /**
     * Last page response received; onLoadMore reads its next page number from it, so it stays null
     * until the first load succeeds.
     */
    DiaryGroup diaryGroup;
    /**
     * The one list the adapter renders and the item listener indexes by position; loadPage changes
     * it in place so the adapter always sees the same instance.
     */
    List<Diary> diaryList = new ArrayList<>();
    /**
     * Optional host callback, null unless setOnRefreshFinish was called; notified after both
     * successful and failed loads.
     */
    private OnRefreshFinish refreshFinishListener;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customerdiary, container, false);
        recyclerView = (LoadRecyclerView) view.findViewById(R.id.customerdiary_rcv);
        recyclerView.setFocusable(false);
        // Registered here and unregistered in onDestroyView, so events are delivered only while
        // the fragment has a view.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    //拉黑
    public void onEventMainThread(EventMessage eventMessage) {
        // EventBus delivers every posted EventMessage here on the main thread; only the
        // "pull_black" type is acted on.
        String type = eventMessage.getType();
        if (type.equals("pull_black")) {
            // A set remove flag on the adapter suppresses this one reload; the flag is cleared in
            // either case, so it covers a single event only.
            if (!adapter.isIsRemove()) {
                loadPage(1);
            }
            adapter.setIsRemove(false);
        }
    }

    /**
     * Public entry for the host's pull-to-refresh; it always restarts from page 1, which clears
     * and refills the list.
     */
    public void onRefresh() {
        loadPage(1);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Half the screen width after a 34 dp margin, in pixels; e.g. a 1080 px screen where 34 dp
        // is 102 px gives (1080 - 102) / 2 = 489, with integer division dropping any odd pixel.
        int width = (DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 34)) / 2;
        adapter = new DiaryRlvAdapter(diaryList, getContext(), width);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setCustomerDiaryOnItemClickLiener(new CustomerDiaryItemListener());
        adapter.notifyDataSetChanged();

        // Load-more asks the last response for its next page number rather than counting pages
        // locally.
        recyclerView.setOnLoadMoreLiener(new LoadRecyclerView.OnLoadMoreLiener() {
            @Override
            public void onLoadMore() {
                loadPage(diaryGroup.getNextPageNumber());
            }
        });

        // Initial load; it runs after the adapter is attached so the response has something to
        // notify.
        loadPage(1);
    }

    /**
     * Every callback receives an adapter position and looks the diary up in diaryList, so
     * positions must match the list as currently shown.
     */
    private class CustomerDiaryItemListener implements DiaryRlvAdapter.CustomerDiaryOnItemClickLiener {
        @Override
        public void onComment(int position) {
            Bundle bundle = new Bundle();
            // Comments open the document detail screen with getId, while onToDetails uses
            // getDiary_id; the two ids are distinct fields.
            bundle.putString("id", diaryList.get(position).getId());
            ActivityUtil.next(getActivity(), DocumentDetailsActivity.class, bundle, -1);
        }

        @Override
        public void onFabulous(int position) {
            // The position goes with the request and is read back from msg.arg1 in the handler, so
            // the count is updated on the row that was tapped.
            HttpUtil.httpRequestPraise(getActivity(), diaryList.get(position).getId(), LikedTask.LIKED_TYPE_DIARY, position, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    int position = msg.arg1;
                    // The praise count is stored as a string, so it is parsed, incremented and
                    // stored back: "5" becomes "6".
                    diaryList.get(position).setPraise_num(String.valueOf(Integer.valueOf(diaryList.get(position).getPraise_num()) + 1));
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onLable(int position, String title, String id) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("title", title);
            ActivityUtil.next(getActivity(), DiaryListByTagActivity.class, bundle, -1);
        }

        @Override
        public void onToDoctor(int position) {
            Bundle bundle = new Bundle();
            bundle.putString("id", diaryList.get(position).getDoctorId());
            ActivityUtil.next(getActivity(), DoctorMainActivity.class, bundle, -1);
        }

        @Override
        public void onHeadImage(int position) {
            Bundle bundle = new Bundle();
            //判断是否是我自己的日记
            if (diaryList.get(position).getUserId().equals(MyApplication.getInstance().getCurrentUser().getUid())) {
                ActivityUtil.next(getActivity(), MineHomepageActivity.class);
            } else {
                bundle.putString("id", diaryList.get(position).getUserId());
                ActivityUtil.next(getActivity(), CustomerHomepageActivity.class, bundle, -1);
            }

        }

        @Override
        public void onToDetails(int position) {
            Bundle bundle = new Bundle();
            bundle.putString("id", diaryList.get(position).getDiary_id());
            ActivityUtil.next(getActivity(), DiaryMainActivity.class, bundle, -1);
        }
    }

    private void loadPage(int pageNum) {

        // The owner whose diaries are listed comes from the fragment's "id" argument, so the
        // fragment must be created with an argument bundle holding it.
        UserDiaryListTask userDiaryListTask = new UserDiaryListTask(getContext(), getArguments().getString("id"), pageNum);
        userDiaryListTask.setCallBack(true, new AbstractHttpResponseHandler() {
            public void handleDiaryGroup(DiaryGroup diaryGroup) {
                CustomerDiaryFragment.this.diaryGroup = diaryGroup;
                // Load-more stays enabled until the current page is the last one: on page 3 of 3
                // it is switched off.
                recyclerView.setNeedLoading(diaryGroup.getThisPageNumber() != diaryGroup.getLastPageNumber());

                // Page 1 replaces the list so a refresh does not duplicate entries; later pages
                // append.
                if (diaryGroup.getThisPageNumber() == 1) {
                    diaryList.clear();
                }

                //如果 要加载的数据不为空
                if (CustomerDiaryFragment.this.diaryGroup.getDiaryDetail() != null) {
                    diaryList.addAll(CustomerDiaryFragment.this.diaryGroup.getDiaryDetail());
                }

                adapter.notifyDataSetChanged();
                // The host is told only after the list and adapter are updated.
                if (refreshFinishListener != null) {
                    refreshFinishListener.onRefreshFinish();
                }
                // Resets the recycler's loading state so the next scroll to the end can trigger
                // another load.
                recyclerView.loadingFinsh();
            }

            @Override
            public void onSuccess(Object object) {
                handleDiaryGroup((DiaryGroup) object);
            }

            @Override
            public void onFailure(int i, String msg) {
                // On failure the shown list is kept; the host and the recycler are still released
                // from their loading state, and the message is shown.
                if (refreshFinishListener != null) {
                    refreshFinishListener.onRefreshFinish();
                }
                showToastMsg(msg);
                recyclerView.loadingFinsh();
            }
        });
        userDiaryListTask.send();
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnRefreshFinish(OnRefreshFinish onRefreshFinish) {
        refreshFinishListener = onRefreshFinish;
    }

}
