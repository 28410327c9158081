/*
 * Shows a filterable diary list in a RecyclerView with an empty view, ten entries per request. The
 * city name, filter key and filter value are kept in fields and passed to every load. Refresh,
 * load-more and event reloads therefore reuse the last filter set through setScreen. A page-1
 * response replaces the list and later pages append to it, then the adapter, the optional refresh
 * listener and load-more are updated. Item callbacks open user, diary, doctor, tag and detail
 * screens or send a praise request.
 */
package com.seldenia.jameic.view.beautifulsaid.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.City;
import com.seldenia.jameic.bean.Diary;
import com.seldenia.jameic.bean.DiaryListGroup;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.BeautifulSaidDiaryListTask;
import com.seldenia.jameic.http.task.LikedTask;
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
import com.seldenia.jameic.widget.EmptyRecyclerView;
import com.seldenia.jameic.widget.LoadRecyclerView;
import com.seldenia.jameic.widget.RecyclerviewItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @说明 日记
 */

public class DiaryFragment extends BaseFragment implements LoadRecyclerView.OnLoadMoreLiener {
    EmptyRecyclerView recyclerView;
    @Bind(R.id.m_lin_empty_view)
    LinearLayout mLinEmptyView;

    DiaryRlvAdapter adapter;

    /**
     * Rows from every page loaded since the last page-1 response; item callbacks index into it by
     * adapter position.
     */
    List<Diary> diaryList = new ArrayList<>();
    /**
     * Last successful response, whose next page number drives onLoadMore; it is null until the
     * first load succeeds.
     */
    DiaryListGroup diaryListGroup;
    /**
     * These are null until setScreen is first called, and every load passes them to the task as
     * they stand.
     */
    String cityName, filterKey, filterValue;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beautfulsaid_layout, null);
        ButterKnife.bind(this, view);
        recyclerView = (EmptyRecyclerView) view.findViewById(R.id.beautifulsaid_lrcv);
        recyclerView.setFocusable(false);
        recyclerView.setNeedLoading(true);
        recyclerView.setEmptyView(mLinEmptyView);
        // Registers for EventBus delivery to onEventMainThread; onDestroyView unregisters, so
        // events arrive only while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int screenWidth = DensityUtil.getScreenWidth(getActivity());
        // Each item is half the screen width after 34dp are taken off. With a 1080px screen and
        // 34dp converting to 102px, this gives (1080 - 102) / 2 = 489px, and integer division
        // drops any remainder.
        int r = DensityUtil.dip2px(getActivity(), 34);
        int itemWidth = (screenWidth - r) / 2;
        adapter = new DiaryRlvAdapter(diaryList, getContext(), itemWidth);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerviewItemDecoration((int) getResources().getDimension(R.dimen.dp_10)));
        recyclerView.setAdapter(adapter);
        adapter.setCustomerDiaryOnItemClickLiener(new DiaryItemClickListener());
        recyclerView.setOnLoadMoreLiener(this);
        loadDiaryList(cityName, filterKey, filterValue, 1);
    }

    @Override
    public void onLoadMore() {
        // Continues with the same filter and asks for the page that the last response reported as
        // next.
        loadDiaryList(cityName, filterKey, filterValue, diaryListGroup.getNextPageNumber());
    }

    public void onRefresh() {
        loadDiaryList(cityName, filterKey, filterValue, 1);
    }


    /**
     * EventBus calls this on the main thread for each posted EventMessage. For "pull_black" it
     * reloads page 1 unless the adapter's remove flag is set, then clears that flag either way, so
     * the flag skips one reload only.
     */
    public void onEventMainThread(EventMessage message) {
        if (message.getType().equals("pull_black")) {
            if (!adapter.isIsRemove())
                loadDiaryList(cityName, filterKey, filterValue, 1);
            adapter.setIsRemove(false);
        }
    }


    private class DiaryItemClickListener implements DiaryRlvAdapter.CustomerDiaryOnItemClickLiener {
        @Override
        public void onHeadImage(int position) {
            Bundle bundle = new Bundle();
            // Compares the entry's user id with the current user's uid: a match opens the user's
            // own homepage, otherwise the other user's homepage opens with their id.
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
            // Passes the entry's diary_id, while onComment passes the entry's own id.
            bundle.putString("id", diaryList.get(position).getDiary_id());
            ActivityUtil.next(getActivity(), DiaryMainActivity.class, bundle, -1);
        }

        @Override
        public void onToDoctor(int position) {
            Bundle bundle = new Bundle();
            bundle.putString("id", diaryList.get(position).getDoctorId());
            ActivityUtil.next(getActivity(), DoctorMainActivity.class, bundle, -1);
        }

        @Override
        public void onLable(int position, String title, String id) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("title", title);
            // Opens the tag's diary list with the tag id and title supplied by the adapter, not
            // read from diaryList.
            ActivityUtil.next(getActivity(), DiaryListByTagActivity.class, bundle, -1);
        }

        @Override
        public void onFabulous(final int position) {
            // The position travels with the praise request and comes back as msg.arg1, which picks
            // the row to update.
            HttpUtil.httpRequestPraise(getActivity(), diaryList.get(position).getId(), LikedTask.LIKED_TYPE_DIARY, position, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    int pos = msg.arg1;
                    // The praise count is a string: "7" is parsed, raised to 8 and stored back as
                    // "8" before the list redraws.
                    diaryList.get(pos).setPraise_num(String.valueOf(Integer.valueOf(diaryList.get(pos).getPraise_num()) + 1));
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onComment(int position) {
            Bundle bundle = new Bundle();
            bundle.putString("id", diaryList.get(position).getId());
            ActivityUtil.next(getActivity(), DocumentDetailsActivity.class, bundle, -1);
        }
    }


    private OnRefreshFinish refreshFinish;

    public void setOnRefreshFinish(OnRefreshFinish refreshFinish) {
        this.refreshFinish = refreshFinish;
    }


    /**
     * Applies a new filter: a City object supplies the city name, and any other object sets it to
     * an empty string. The key and value are stored as given, then page 1 is loaded, which
     * replaces the list when it returns.
     */
    public void setScreen(Object screenObj, String filterKey, String filterValue) {
        if (screenObj instanceof City) {
            this.cityName = ((City) screenObj).getName();
        } else this.cityName = "";
        this.filterKey = filterKey;
        this.filterValue = filterValue;
        loadDiaryList(cityName, filterKey, filterValue, 1);
    }


    private void loadDiaryList(final String cityName, String filterKey, String filterValue, final int pageNumber) {
        BeautifulSaidDiaryListTask beautifulSaidDiaryListTask = new BeautifulSaidDiaryListTask(getContext(), cityName, filterKey, filterValue, pageNumber, 10);
        beautifulSaidDiaryListTask.setCallBack(false, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object content) {
                onDiaryListLoaded((DiaryListGroup) content);
            }

            private void onDiaryListLoaded(DiaryListGroup content) {
                diaryListGroup = content;
                // Load-more stays on while this page differs from the last one: page 2 of 5 keeps
                // it on, and page 5 of 5 turns it off.
                recyclerView.setNeedLoading(diaryListGroup.getThisPageNumber() != diaryListGroup.getLastPageNumber());
                // Page 1 starts a fresh list, so earlier rows, including those from an old filter,
                // are dropped before adding.
                if (diaryListGroup.getThisPageNumber() == 1) {
                    diaryList.clear();
                }
                // A null detail list adds nothing, so a page-1 response without one leaves the
                // list empty.
                if (diaryListGroup.getDiaryDetail() != null) {
                    diaryList.addAll(diaryListGroup.getDiaryDetail());
                }
                adapter.notifyDataSetChanged();
                if (refreshFinish != null) {
                    refreshFinish.onRefreshFinish();
                }
                recyclerView.loadingFinsh();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // On failure the list and page stay unchanged. The listener is told, a toast shows
                // and load-more is released.
                if (refreshFinish != null) {
                    refreshFinish.onRefreshFinish();
                }
                showToastMsg(strMsg);
                recyclerView.loadingFinsh();
            }


        });
        beautifulSaidDiaryListTask.send();
    }

}
