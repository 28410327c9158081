/*
 * Shows a paged list of video entries in a recycler view and keeps it in step with the server.
 * onCreateView inflates and binds the layout and registers on the default EventBus, onViewCreated
 * wires the adapter, item clicks and an anonymous load-more listener and then asks for page 1, and
 * onDestroyView undoes the binding and registration. loadVideos is the single path for requests:
 * its callback fills the shared videos list the adapter reads and keeps the VideoBean whose
 * nextPageNumber drives load-more. Entries carry a type, and type 1 entries are praised and opened
 * as notes while the rest are handled as videos.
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
import com.seldenia.jameic.bean.VideoBean;
import com.seldenia.jameic.bean.VideoListBean;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.LikedTask;
import com.seldenia.jameic.http.task.VideoListTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.HttpUtil;
import com.seldenia.jameic.view.CustomerManagement.CustomerHomepageActivity;
import com.seldenia.jameic.view.CustomerManagement.MineHomepageActivity;
import com.seldenia.jameic.view.CustomerManagement.OnRefreshFinish;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.view.beautifulsaid.adapter.VideoRlvAdapter;
import com.seldenia.jameic.view.diary.DocumentDetailsActivity;
import com.seldenia.jameic.view.diary.TagVideoActivity;
import com.seldenia.jameic.view.diary.VideoPlayActivity;
import com.seldenia.jameic.widget.EmptyRecyclerView;
import com.seldenia.jameic.widget.LoadRecyclerView;
import com.seldenia.jameic.widget.RecyclerviewItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment {
    @Bind(R.id.m_lin_empty_view)
    LinearLayout mLinEmptyView;
    VideoRlvAdapter adapter;
    /**
     * The same list instance is given to the adapter, so loads change it in place and then notify
     * the adapter.
     */
    List<VideoListBean> videos =new ArrayList<>();
    EmptyRecyclerView recyclerView;
    /**
     * Optional; called after each request ends, whether it succeeded or failed.
     */
    private OnRefreshFinish refreshFinishListener;
    /**
     * Last page received; it stays null until the first successful reply, and the load-more
     * listener reads its next page number.
     */
    VideoBean videoBean;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beautfulsaid_layout, null);
        // Binding has to come before setEmptyView so mLinEmptyView is already filled in.
        ButterKnife.bind(this,view);
        recyclerView = (EmptyRecyclerView) view.findViewById(R.id.beautifulsaid_lrcv);
        recyclerView.setFocusable(false);
        // Load-more starts enabled; each reply then decides from its page numbers.
        recyclerView.setNeedLoading(true);
        recyclerView.setEmptyView(mLinEmptyView);
        // Paired with the unregister in onDestroyView; events arrive in onEventMainThread.
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new VideoRlvAdapter(videos,getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerviewItemDecoration((int)getResources().getDimension(R.dimen.dp_10)));
        recyclerView.setAdapter(adapter);
        adapter.setCustomerDiaryOnItemClickLiener(new VideoItemListener());
        // Load-more asks for the page after the one stored in videoBean.
        recyclerView.setOnLoadMoreLiener(new LoadRecyclerView.OnLoadMoreLiener() {
            @Override
            public void onLoadMore() {
                loadVideos(videoBean.nextPageNumber);
            }
        });
        // A reply for page 1 clears the list before adding its entries.
        loadVideos(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * For an EventMessage of type "pull_black" the list reloads page 1 unless the adapter's remove
     * flag is set; the flag is cleared either way, so it holds back at most one reload.
     */
    public void onEventMainThread(EventMessage msg) {
        if (msg.getType().equals("pull_black")) {

        if(!adapter.isIsRemove()){
            loadVideos(1);
            }
            adapter.setIsRemove(false);
        }
    }


    public void onRefresh() {
        loadVideos(1);
    }

    public void setOnRefreshFinish(OnRefreshFinish listener) {
        refreshFinishListener = listener;
    }

    private void loadVideos(int pageNumber) {
        // Each request asks for pageNumber with 10 entries per page.
        VideoListTask task = new VideoListTask(getContext(), pageNumber ,10);
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object object) {
                onVideoBeanLoaded((VideoBean) object);
            }

            public void onVideoBeanLoaded(VideoBean videoBean) {
                VideoFragment.this.videoBean = videoBean;
                // More pages are offered only while this page is below the last: page 2 of 5 keeps
                // loading on, while page 5 of 5 or a higher page number turns it off.
                recyclerView.setNeedLoading(videoBean.thisPageNumber<videoBean.lastPageNumber);
                // the first page replaces whatever was shown before
                if (videoBean.thisPageNumber == 1) {
                    videos.clear();
                }
                // A null result adds nothing but still notifies the adapter and ends the load.
                if (videoBean.result!=null) {
                    videos.addAll(videoBean.result);
                }
                adapter.notifyDataSetChanged();
                if (refreshFinishListener != null) {
                    refreshFinishListener.onRefreshFinish();
                }
                // Called on both the success and the failure path.
                recyclerView.loadingFinsh();

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (refreshFinishListener != null) {
                    refreshFinishListener.onRefreshFinish();
                }
                recyclerView.loadingFinsh();
                // A failure keeps the current list and shows the server's message.
                showToastMsg(strMsg);
            }
        });
        task.send();
    }


    /**
     * Receives adapter clicks as positions into videos, or as a url and image for playback.
     */
    private class VideoItemListener implements VideoRlvAdapter.CustomerDiaryOnItemClickLiener {
        @Override
        public void onVideo(String url, String image) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("image", image);
            ActivityUtil.next(getActivity(), VideoPlayActivity.class, bundle, -1);

        }

        @Override
        public void onFabulous(int pos) {

            // type 1 entries are praised as notes, the rest as videos
            if (videos.get(pos).type == 1) {
                // The position goes out with the request and comes back as msg.arg1, so the tapped
                // entry is updated; praise_num is a string, so "7" is parsed, increased and stored
                // as "8".
                HttpUtil.httpRequestPraise(getActivity(), videos.get(pos).id, LikedTask.LIKED_TYPE_NOTE, pos, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        int position = msg.arg1;
                        int c = Integer.valueOf(videos.get(position).praise_num) + 1;
                        videos.get(position).praise_num = String.valueOf(c);
                        adapter.notifyDataSetChanged();
                    }
                });
            } else {
                // Entries of any other type are praised with type 2, and the count is raised the
                // same way as in the type 1 branch.
                HttpUtil.httpRequestPraise(getActivity(), videos.get(pos).id, 2, pos, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        int position = msg.arg1;
                        int c = Integer.valueOf(videos.get(position).praise_num) + 1;
                        videos.get(position).praise_num = String.valueOf(c);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
        /**
         * Opens the detail screen with the entry id; type_isnote is added only for type 1, so
         * other entries open without that flag.
         */
        @Override
        public void onComment(int pos) {
            Bundle bundle = new Bundle();
            bundle.putString("id", videos.get(pos).id);
            if (videos.get(pos).type == 1) {
                bundle.putBoolean("type_isnote", true);
            }
            ActivityUtil.next(getActivity(), DocumentDetailsActivity.class, bundle, -1);
        }

        @Override
        public void onHeadImage(int pos) {
            Bundle bundle = new Bundle();
            if (videos.get(pos).userId.equals(MyApplication.getInstance().getCurrentUser().getUid())) {
                ActivityUtil.next(getActivity(), MineHomepageActivity.class);
            } else {
                bundle.putString("id", videos.get(pos).userId);
                ActivityUtil.next(getActivity(), CustomerHomepageActivity.class, bundle, -1);
            }
        }

        /**
         * Same routing as onComment: the entry id always, plus type_isnote for type 1 entries.
         */
        @Override
        public void onItem(int pos) {
            Bundle bundle = new Bundle();
            bundle.putString("id", videos.get(pos).id);
            if (videos.get(pos).type == 1) {
                bundle.putBoolean("type_isnote", true);
            }
            ActivityUtil.next(getActivity(), DocumentDetailsActivity.class, bundle, -1);
        }

        /**
         * Opens the tag's video list, passing the tag id and title.
         */
        @Override
        public void onLable(int position, String title, String tagId) {
            Bundle bundle = new Bundle();
            bundle.putString("id", tagId);
            bundle.putString("title", title);
            ActivityUtil.next(getActivity(), TagVideoActivity.class, bundle, -1);
        }
    }
}
