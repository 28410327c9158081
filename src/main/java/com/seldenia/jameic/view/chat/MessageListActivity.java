/*
 * Shows a paged message list for the group id passed in the intent. Pull-to-refresh and the reload
 * button reset pageNumber to 1 and replace the adapter contents. Load-more increments pageNumber
 * first and appends, and a failed load-more steps it back. Tapping an item opens a screen chosen
 * by its custom type. A long press asks for confirmation, then deletes on the server and removes
 * the row locally.
 */
package com.seldenia.jameic.view.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.MessageGroup;
import com.seldenia.jameic.bean.MessageItem;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.MessageDeleteTask;
import com.seldenia.jameic.http.task.MessageListTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.adapter.MessageAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.goods.GoodsDetailActivity;
import com.seldenia.jameic.view.goods.GoodsListActivity;
import com.seldenia.jameic.view.home.FloorCampaignPageActivity;
import com.seldenia.jameic.view.home.FloorOtherPageActivity;
import com.seldenia.jameic.view.home.FloorPreviewPageActivity;
import com.seldenia.jameic.view.order.OrderListActivity;
import com.seldenia.jameic.view.receivered.ReceiveRedEnvelopesActivity;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;

public class MessageListActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.xlistview)
    XListView mXlistview;

    private MessageAdapter adapter;
    /**
     * The 1-based page the last request asked for; callers set it before calling loadMessages,
     * which only reads it.
     */
    private int pageNumber = 1;
    private String groupId;
    private String title;
    /**
     * Created on the first long press and reused afterwards; dismissed in onDestroy so it does not
     * outlive the activity window.
     */
    private CommonAlertDialog confirmDialog;

    private void readIntentExtras() {
        groupId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
    }

    /**
     * 获取消息列表
     */
    private void loadMessages(final XListRefreshType refreshType) {
        MessageListTask messageListTask = new MessageListTask(this, groupId, pageNumber);
        messageListTask.setCallBack(true, new AbstractHttpResponseHandler() {
            public void onMessagesLoaded(MessageGroup result) {
                // A refresh replaces the whole list, while load-more appends the new page to what
                // is shown.
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    //下拉刷新时清除所有原有数据
                    adapter.setList(result.getResult());
                } else {
                    adapter.addList(result.getResult());
                }
                //更新XListView加载更多
                if (pageNumber >= result.getLastPageNumber()) {
                    mXlistview.setPullLoadEnable(false);
                } else {
                    mXlistview.setPullLoadEnable(true);
                }
                // The empty or success state is judged on the merged adapter list, not on this
                // page alone.
                if(adapter.getList().size() == 0){
                    mActionBar.getDataLoadingLayout().showDataLoadEmpty("你还没有消息哦~");
                }else {
                    mActionBar.getDataLoadingLayout().showDataLoadSuccess();
                }
            }


            @Override
            public void onFailure(int statusCode, String error) {
                // Undoing the increment from onLoadMore makes the next load-more retry the same
                // page. A failed refresh shows the failed state, whose reload button restarts from
                // page 1.
                if(refreshType == XListRefreshType.ON_LOAD_MORE){
                    pageNumber--;
                    showToastMsg(error);
                }else {
                    mActionBar.getDataLoadingLayout().showDataLoadFailed(error);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops whichever XListView indicator matches the gesture that started this
                // request.
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    mXlistview.onRefreshComplete();
                } else {
                    mXlistview.onLoadMoreComplete();
                }
            }

            @Override
            public void onSuccess(Object o) {
                onMessagesLoaded((MessageGroup) o);
            }
        });
        messageListTask.send();
    }


    /**
     * 删除消息
     */
    private void deleteMessage(String messageId, final int position) {
        MessageDeleteTask messageDeleteTask = new MessageDeleteTask(this, messageId);
        messageDeleteTask.setCallBack(true, new AbstractHttpResponseHandler() {
            // The row is removed only after the server confirms. position is the adapter index
            // captured when the long press happened.
            public void onMessageDeleted(String result) {
                showToastMsg("删除成功");
                adapter.removeItem(position);
            }

            @Override
            public void onFailure(int statusCode, String error) {
                showToastMsg(error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Object o) {
                onMessageDeleted((String) o);
            }
        });
        messageDeleteTask.send();
    }

    private void setupActionBar() {
        mActionBar.setActionBarTitle(title);
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求错误时重新加载
                pageNumber = 1;
                loadMessages(XListRefreshType.ON_PULL_REFRESH);
            }
        });
    }

    private void setupListView() {
        //XListView
        mXlistview.setPullRefreshEnable(true);
        // Load-more starts off and is only switched on once a response reports a later page.
        mXlistview.setPullLoadEnable(false);
        mXlistview.setAutoLoadMoreEnable(false);//不要自动执行加载更多
        mXlistview.setAutoRefreshEnable(true);//打开界面时调用刷新
        mXlistview.setOnItemClickListener(this);
        mXlistview.setOnItemLongClickListener(this);

        adapter = new MessageAdapter(this);
        mXlistview.setAdapter(adapter);

        //自定义XListView的监听
        mXlistview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onLoadMore() {
                pageNumber++;
                loadMessages(XListRefreshType.ON_LOAD_MORE);
            }


            @Override
            public void onRefresh() {
                pageNumber = 1;
                loadMessages(XListRefreshType.ON_PULL_REFRESH);
            }
        });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        // Views must be bound before setupListView and setupActionBar touch mXlistview and
        // mActionBar.
        ButterKnife.bind(this);
        // groupId and title are read before setupActionBar sets the title and before any load
        // sends groupId.
        readIntentExtras();
        setupListView();
        setupActionBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions include header rows, so the adapter index is position minus the
        // header count. With one header, positions 1 to size map to items 0 to size-1.
        if (position >= mXlistview.getHeaderViewsCount() && position <= adapter.getList().size()) {
            MessageItem item = adapter.getItem(position - mXlistview.getHeaderViewsCount());
            if (item != null) {
                Bundle bundle = new Bundle();
                // The type string is parsed with Integer.valueOf, so a non-numeric value throws
                // NumberFormatException. Types not listed do nothing. Only types 0, 1 and 4 pass
                // the custom value on, as "web_url" or "id"; the others open their screen with an
                // empty bundle.
                switch (Integer.valueOf(item.getCustom().getType())) {
                    case 0:
                        bundle.putString("web_url", item.getCustom().getValue());
                        ActivityUtil.next(this, WebActivity.class, bundle, -1);
                        break;
                    case 1:
                        bundle.putString("id", item.getCustom().getValue());
                        ActivityUtil.next(this, GoodsDetailActivity.class, bundle, -1);
                        break;
                    case 100:
                        ActivityUtil.next(this, FloorPreviewPageActivity.class, bundle, -1);
                        break;
                    case 4:
                        bundle.putString("id", item.getCustom().getValue());
                        ActivityUtil.next(this, FloorOtherPageActivity.class, bundle, -1);
                        break;
                    case 3:
                        ActivityUtil.next(this, GoodsListActivity.class, bundle, -1);
                        break;
                    case 42:
                        ActivityUtil.next(this, FloorCampaignPageActivity.class, bundle, -1);
                        break;
                    case 41:
                        ActivityUtil.next(this, ReceiveRedEnvelopesActivity.class, bundle, -1);
                        break;
                    case 43:
                        ActivityUtil.next(this, OrderListActivity.class, bundle, -1);
                        break;
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // The check and the offset assume one header row: position 1 is item 0.
        if (position < 1 || position > adapter.getList().size()) {
            return false;
        }
        final MessageItem item = adapter.getItem(position - 1);
        // The title and message are set once. The buttons are rebound on every long press so they
        // capture the current item and position.
        if (confirmDialog == null) {
            confirmDialog = new CommonAlertDialog(this);
            confirmDialog.setTitle("删除提示");
            confirmDialog.setMessage("是否确定删除当前消息？");
        }
        confirmDialog.setPositiveButton(R.string.ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMessage(item.getId(), position - 1);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
