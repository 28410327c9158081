/*
 * Shows the user's doctor browsing history as a paged list with pull-to-refresh, load-more and
 * per-row delete. Pages of ten rows are requested: refresh fetches page 1 and replaces the rows,
 * and load-more fetches pageNumber + 1 and appends. pageNumber and the doctors list carry state
 * between callbacks, and the adapter receives the same list after every change.
 */
package com.seldenia.jameic.view.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.DoctorGroup;
import com.seldenia.jameic.bean.DoctorInfo;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.BrowseRecordsDoctorListTask;
import com.seldenia.jameic.http.task.DeleteBrowseRecordsDoctorListTask;
import com.seldenia.jameic.view.base.BaseFragment;
import com.seldenia.jameic.view.mine.adapter.BrowseRecordsDoctorAdapter;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录 医生
 */
public class BrowseRecordsDoctorFragment extends BaseFragment implements XListView.IXListViewListener {

    @Bind(R.id.m_listview)
    XListView fragmentRedXlv;
    @Bind(R.id.m_lin_empty_view)
    LinearLayout mLinEmptyView;

    BrowseRecordsDoctorAdapter adapter;

    /**
     * Holds the last page that loaded successfully. It is set only in onSuccess, so after a failed
     * load-more the next attempt asks for the same page again.
     */
    private int pageNumber = 1;

    /**
     * Rows loaded so far. Delete positions index into this list directly.
     */
    List<DoctorInfo> doctors = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sideslip_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentRedXlv.setAutoLoadMoreEnable(false);
        fragmentRedXlv.setAutoRefreshEnable(false);
        // Pull-to-load stays off until a response shows that more pages exist.
        fragmentRedXlv.setPullLoadEnable(false);

        fragmentRedXlv.setEmptyView(mLinEmptyView);

        adapter = new BrowseRecordsDoctorAdapter(getContext(), R.string.delete_record);
        fragmentRedXlv.setAdapter(adapter);
        fragmentRedXlv.setXListViewListener(this);
        adapter.setCollectionDoctorAdapterOnClick(new BrowseRecordsDoctorAdapter.CollectionDoctorAdapterOnClick() {
            @Override
            public void onDelete(int position) {
                deleteDoctor(position);
            }
        });

        loadDoctors(XListRefreshType.ON_PULL_REFRESH, 1);
    }

    private void loadDoctors(final XListRefreshType refreshType, final int page) {
        // Requests the given page with ten rows per page.
        BrowseRecordsDoctorListTask task = new BrowseRecordsDoctorListTask(getContext(), 1, page, 10);
        task.setCallBack(true, new AbstractHttpResponseHandler<DoctorGroup>() {
            @Override
            public void onSuccess(DoctorGroup response) {
                // Records the page that actually arrived, so the next onLoadMore builds on it.
                pageNumber = page;
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    fragmentRedXlv.onRefreshComplete();
                    doctors.clear();
                } else {
                    fragmentRedXlv.onLoadMoreComplete();
                }

                // Uses >= so a page at or past the total turns load-more off. For example, page 2
                // of 2 does this, and so does page 1 when the total is 0.
                if (page >= response.getTotalPage()) {
                    fragmentRedXlv.setPullLoadEnable(false);
                } else {
                    fragmentRedXlv.setPullLoadEnable(true);
                }

                // On refresh, this appends to the freshly cleared list; on load-more, it appends
                // after the existing rows.
                doctors.addAll(response.getDoctorList());
                adapter.setList(doctors);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showToastMsg(errorMsg);
            }
        });
        task.send();
    }

    /**
     * Deletes the record by its id on the server. The local row is removed only after success, and
     * the same position is used for both.
     */
    private void deleteDoctor(final int position) {
        DeleteBrowseRecordsDoctorListTask task = new DeleteBrowseRecordsDoctorListTask(getContext(),
                doctors.get(position).getId());
        task.setCallBack(true, new AbstractHttpResponseHandler<String>() {
            @Override
            public void onSuccess(String result) {
                showToastMsg("删除成功!");
                doctors.remove(position);
                adapter.setList(doctors);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showToastMsg(errorMsg);
            }
        });
        task.send();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound list and empty-view fields when the view goes away.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        loadDoctors(XListRefreshType.ON_PULL_REFRESH, 1);
    }

    /**
     * Runs only after a successful response has enabled pull-to-load.
     */
    @Override
    public void onLoadMore() {
        // Asks for the page after the last one loaded.
        loadDoctors(XListRefreshType.ON_LOAD_MORE, pageNumber + 1);
    }
}
