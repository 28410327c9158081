/*
 * Shows the fans of one user as a paged list of ten per request, loaded from the server.
 * onViewCreated attaches an adapter over customerList and loads page 1, and the fragment itself
 * answers load-more by asking for the page after the last one received. Each response replaces the
 * list on page 1 or appends otherwise. Row callbacks open the fan's homepage or toggle following
 * them, which needs a login token, flips the row's state locally after the server accepts it and
 * posts a "customer_success" event.
 */
package com.seldenia.jameic.view.CustomerManagement.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.CustomerFansTask;
import com.seldenia.jameic.http.task.UserFavTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.view.CustomerManagement.CustomerHomepageActivity;
import com.seldenia.jameic.view.CustomerManagement.OnRefreshFinish;
import com.seldenia.jameic.view.CustomerManagement.adapter.CustomerFansRlvAdapter;
import com.seldenia.jameic.view.CustomerManagement.bean.CustomerBean;
import com.seldenia.jameic.view.CustomerManagement.bean.CustomerListBean;
import com.seldenia.jameic.view.CustomerManagement.constant.CustomerConstant;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.widget.LoadRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CustomerFansFragment extends BaseFragment implements LoadRecyclerView.OnLoadMoreLiener {

    LoadRecyclerView recyclerView;
    CustomerFansRlvAdapter adapter;
    /**
     * Last page response; onLoadMore derives the next page number from it, so it is null until the
     * first load succeeds.
     */
    CustomerBean customerBean;
    /**
     * Backing list shared with the adapter and indexed by the row callbacks; loadPage mutates it
     * in place.
     */
    List<CustomerListBean> customerList = new ArrayList<>();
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
        // The fragment is its own load-more listener, see onLoadMore.
        recyclerView.setOnLoadMoreLiener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {
        // Next page is the last received page plus one: after page 2 it asks for page 3.
        loadPage(customerBean.pageNumber + 1);
    }

    public void onRefresh() {
        // Host-driven refresh; page 1 clears and refills the list.
        loadPage(1);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new CustomerFansRlvAdapter(customerList, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setCustomerFansAdapterOnItemClickListener(new CustomerFansItemListener());
        // Initial load runs once the adapter is attached.
        loadPage(1);
    }

    private class CustomerFansItemListener implements CustomerFansRlvAdapter.CustomerFansAdapterOnItemClickListener {
        @Override
        public void onFollow(int position) {
            // Without a login token the user is sent to the login screen and no request is made.
            if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getToken()))
                ActivityUtil.next(getContext(), LoginActivity.class);
            else {
                // The request targets the fan's user id; the same call is used to follow and to
                // unfollow.
                UserFavTask userFavTask = new UserFavTask(getContext(), customerList.get(position).fansUserId);
                userFavTask.setCallBack(true, new AbstractHttpResponseHandler() {
                    @Override
                    public void onSuccess(Object object) {
                        handleFollowToggled((String) object);
                    }

                    @Override
                    public void onFailure(int i, String msg) {

                    }

                    public void handleFollowToggled(String message) {
                        // The server result is not inspected; the row's attention state is flipped
                        // locally between the follow and not-follow constants.
                        customerList.get(position).isAttention = customerList.get(position).isAttention == CustomerConstant.CUSTOMER_FOLLOW_HAS ? CustomerConstant.CUSTOMER_FOLLOW_NOT : CustomerConstant.CUSTOMER_FOLLOW_HAS;
                        // The toast reflects the new state: "关注成功" after following, "取消关注成功" after
                        // unfollowing.
                        showToastMsg(customerList.get(position).isAttention == CustomerConstant.CUSTOMER_FOLLOW_HAS ? "关注成功" : "取消关注成功");
                        // Redraws the rows, then posts a "customer_success" EventMessage on the
                        // default bus for any subscriber.
                        adapter.notifyDataSetChanged();
                        //发布通知
                        EventBus.getDefault().post(new EventMessage("customer_success"));
                    }
                });
                userFavTask.send();
            }
        }

        @Override
        public void onItem(int position) {
            Bundle bundle = new Bundle();
            // Opens the fan's homepage using the same fansUserId as the follow request.
            bundle.putString("id", customerList.get(position).fansUserId);
            ActivityUtil.next(getContext(), CustomerHomepageActivity.class, bundle, -1);
        }
    }

    private void loadPage(int pageNum) {
        // Lists fans of the user in the fragment's "id" argument, ten per page; the argument
        // bundle must be present.
        CustomerFansTask customerFansTask = new CustomerFansTask(getContext(), getArguments().getString("id"), pageNum, 10);
        customerFansTask.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object object) {
                handleCustomerBean((CustomerBean) object);
            }

            @Override
            public void onFailure(int i, String msg) {
                // On failure the list is kept, the host and the recycler are released from their
                // loading state, and the message is shown.
                if (refreshFinishListener != null) {
                    refreshFinishListener.onRefreshFinish();
                }
                recyclerView.loadingFinsh();
                showToastMsg(msg);
            }

            public void handleCustomerBean(CustomerBean customerBean) {
                CustomerFansFragment.this.customerBean = customerBean;
                // Load-more stays on while pages remain: page 2 of 5 keeps it on, page 5 of 5
                // turns it off.
                recyclerView.setNeedLoading(customerBean.pageNumber < customerBean.getTotalPage());

                // Page 1 replaces the list so a refresh does not duplicate rows.
                if (customerBean.pageNumber == 1) {
                    customerList.clear();
                }
                //如果 要加载的数据不为空
                if (customerBean.fansList != null) {
                    // Only a non-null fansList is appended; an empty page still notifies and
                    // finishes loading.
                    customerList.addAll(CustomerFansFragment.this.customerBean.fansList);
                }
                adapter.notifyDataSetChanged();
                if (refreshFinishListener != null) {
                    refreshFinishListener.onRefreshFinish();
                }
                recyclerView.loadingFinsh();
            }
        });
        customerFansTask.send();
    }

    /**
     * Replaces any earlier listener; null disables the callback.
     */
    public void setOnRefreshFinish(OnRefreshFinish onRefreshFinish) {
        refreshFinishListener = onRefreshFinish;
    }

}
