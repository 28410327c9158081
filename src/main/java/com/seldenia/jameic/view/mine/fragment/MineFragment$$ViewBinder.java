/*
 * Connects the MineFragment layout to the fragment's fields and click handler. bind looks up each
 * view by resource id in the given source and casts it into the matching fragment field. Each
 * tappable view also gets a debounced listener that forwards to the fragment's single
 * onViewClicked method. unbind later clears the same fields, so the fields are usable only between
 * the two calls. The fragment's click switch depends on every listener passing the tapped view
 * through unchanged.
 */
package com.seldenia.jameic.view.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshScrollView;

/**
 * T is bounded by MineFragment, so the same binder fills the fields whether the bound object is
 * MineFragment itself or a subclass. The fields it writes have no access modifier in the fragment,
 * so only code in this package can assign them.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides what kind of object source is and how views are found in it; for the
   * fragment, source is the inflated root passed to ButterKnife.bind. Lookups run in a fixed
   * order. A missing or mistyped view throws at once, so every field and listener after it is left
   * unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every view that needs both a field and a listener. Each listener is
    // attached right after its own lookup, before the variable is pointed at the next view.
    View view;
    // findRequiredView uses the description text only for its error message. That message names
    // both the field and the click method that depend on this id, so a layout without it fails
    // with a readable cause.
    view = finder.findRequiredView(source, R.id.mine_customerservice_iv, "field 'mineCustomerserviceIv' and method 'onViewClicked'");
    // castView converts to the field's declared type by inference, here ImageView. If the layout
    // puts another view class at this id, it throws and names the field.
    target.mineCustomerserviceIv = finder.castView(view, R.id.mine_customerservice_iv, "field 'mineCustomerserviceIv'");
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners
    // and re-enables it from a posted callback. As a result, a second tap that lands before the
    // main thread runs again is dropped, even when it is on a different view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        // The same handler serves every clickable view bound here and tells them apart by getId(),
        // so the view itself must be handed on.
        target.onViewClicked(clickedView);
      }
    });
    // The settings icon follows the same find, cast and listen sequence as the customer-service
    // icon above.
    view = finder.findRequiredView(source, R.id.mine_setting_iv, "field 'mineSettingIv' and method 'onViewClicked'");
    target.mineSettingIv = finder.castView(view, R.id.mine_setting_iv, "field 'mineSettingIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are looked up and cast in one statement, because nothing after
    // the cast needs the raw View.
    target.mineHeadimageIv = finder.castView((View) finder.findRequiredView(source, R.id.mine_headimage_iv, "field 'mineHeadimageIv'"), R.id.mine_headimage_iv, "field 'mineHeadimageIv'");
    target.mineUsernameTv = finder.castView((View) finder.findRequiredView(source, R.id.mine_username_tv, "field 'mineUsernameTv'"), R.id.mine_username_tv, "field 'mineUsernameTv'");
    target.mineUsersexIv = finder.castView((View) finder.findRequiredView(source, R.id.mine_usersex_iv, "field 'mineUsersexIv'"), R.id.mine_usersex_iv, "field 'mineUsersexIv'");
    target.mineVipTv = finder.castView((View) finder.findRequiredView(source, R.id.mine_vip_tv, "field 'mineVipTv'"), R.id.mine_vip_tv, "field 'mineVipTv'");
    // The follow, fans, diary and note texts are both fields and click targets. The fragment fills
    // their text from loaded profile data and opens a screen when one is tapped.
    view = finder.findRequiredView(source, R.id.mine_follow_tv, "field 'mineFollowTv' and method 'onViewClicked'");
    target.mineFollowTv = finder.castView(view, R.id.mine_follow_tv, "field 'mineFollowTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_fans_tv, "field 'mineFansTv' and method 'onViewClicked'");
    target.mineFansTv = finder.castView(view, R.id.mine_fans_tv, "field 'mineFansTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_dairy_tv, "field 'mineDairyTv' and method 'onViewClicked'");
    target.mineDairyTv = finder.castView(view, R.id.mine_dairy_tv, "field 'mineDairyTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_note_tv, "field 'mineNoteTv' and method 'onViewClicked'");
    target.mineNoteTv = finder.castView(view, R.id.mine_note_tv, "field 'mineNoteTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // The all-orders row is a LinearLayout. Its listener sits on the whole row, not on a child
    // text.
    view = finder.findRequiredView(source, R.id.mine_allorder_ll, "field 'mineAllorderLl' and method 'onViewClicked'");
    target.mineAllorderLl = finder.castView(view, R.id.mine_allorder_ll, "field 'mineAllorderLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // These five order-state labels are fields only. Taps on the order states are handled by the
    // *_rl rows bound at the end of this method.
    target.mineOrderWattingpay = finder.castView((View) finder.findRequiredView(source, R.id.mine_order_wattingpay, "field 'mineOrderWattingpay'"), R.id.mine_order_wattingpay, "field 'mineOrderWattingpay'");
    target.mineOrderNotuse = finder.castView((View) finder.findRequiredView(source, R.id.mine_order_notuse, "field 'mineOrderNotuse'"), R.id.mine_order_notuse, "field 'mineOrderNotuse'");
    target.mineOrderWattingevaluate = finder.castView((View) finder.findRequiredView(source, R.id.mine_order_wattingevaluate, "field 'mineOrderWattingevaluate'"), R.id.mine_order_wattingevaluate, "field 'mineOrderWattingevaluate'");
    target.mineOrderWattingdiary = finder.castView((View) finder.findRequiredView(source, R.id.mine_order_wattingdiary, "field 'mineOrderWattingdiary'"), R.id.mine_order_wattingdiary, "field 'mineOrderWattingdiary'");
    target.mineOrderWattingrefund = finder.castView((View) finder.findRequiredView(source, R.id.mine_order_wattingrefund, "field 'mineOrderWattingrefund'"), R.id.mine_order_wattingrefund, "field 'mineOrderWattingrefund'");
    // Wallet, envelopes, collection and browse each have a label, a number text and a row (*_ll).
    // Only the row gets a listener; the number texts are rewritten whenever profile data arrives.
    target.mineWalletTv = finder.castView((View) finder.findRequiredView(source, R.id.mine_wallet_tv, "field 'mineWalletTv'"), R.id.mine_wallet_tv, "field 'mineWalletTv'");
    target.mineWalletNumTv = finder.castView((View) finder.findRequiredView(source, R.id.mine_wallet_num_tv, "field 'mineWalletNumTv'"), R.id.mine_wallet_num_tv, "field 'mineWalletNumTv'");
    view = finder.findRequiredView(source, R.id.mine_wallet_ll, "field 'mineWalletLl' and method 'onViewClicked'");
    target.mineWalletLl = finder.castView(view, R.id.mine_wallet_ll, "field 'mineWalletLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    target.mineEnvelopesTv = finder.castView((View) finder.findRequiredView(source, R.id.mine_envelopes_tv, "field 'mineEnvelopesTv'"), R.id.mine_envelopes_tv, "field 'mineEnvelopesTv'");
    target.mineEnvelopesNumTv = finder.castView((View) finder.findRequiredView(source, R.id.mine_envelopes_num_tv, "field 'mineEnvelopesNumTv'"), R.id.mine_envelopes_num_tv, "field 'mineEnvelopesNumTv'");
    view = finder.findRequiredView(source, R.id.mine_envelopes_ll, "field 'mineEnvelopesLl' and method 'onViewClicked'");
    target.mineEnvelopesLl = finder.castView(view, R.id.mine_envelopes_ll, "field 'mineEnvelopesLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    target.mineCollectionTv = finder.castView((View) finder.findRequiredView(source, R.id.mine_collection_tv, "field 'mineCollectionTv'"), R.id.mine_collection_tv, "field 'mineCollectionTv'");
    target.mineCollectionNumTv = finder.castView((View) finder.findRequiredView(source, R.id.mine_collection_num_tv, "field 'mineCollectionNumTv'"), R.id.mine_collection_num_tv, "field 'mineCollectionNumTv'");
    view = finder.findRequiredView(source, R.id.mine_collection_ll, "field 'mineCollectionLl' and method 'onViewClicked'");
    target.mineCollectionLl = finder.castView(view, R.id.mine_collection_ll, "field 'mineCollectionLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    target.mineBrowseTv = finder.castView((View) finder.findRequiredView(source, R.id.mine_browse_tv, "field 'mineBrowseTv'"), R.id.mine_browse_tv, "field 'mineBrowseTv'");
    target.mineBrowseNumTv = finder.castView((View) finder.findRequiredView(source, R.id.mine_browse_num_tv, "field 'mineBrowseNumTv'"), R.id.mine_browse_num_tv, "field 'mineBrowseNumTv'");
    view = finder.findRequiredView(source, R.id.mine_browse_ll, "field 'mineBrowseLl' and method 'onViewClicked'");
    target.mineBrowseLl = finder.castView(view, R.id.mine_browse_ll, "field 'mineBrowseLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // The shopping cart, task, stages and integral entries are text views that are themselves the
    // click targets, with no wrapping row.
    view = finder.findRequiredView(source, R.id.mine_order_shoppingcart, "field 'mineOrderShoppingcart' and method 'onViewClicked'");
    target.mineOrderShoppingcart = finder.castView(view, R.id.mine_order_shoppingcart, "field 'mineOrderShoppingcart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_order_task, "field 'mineOrderTask' and method 'onViewClicked'");
    target.mineOrderTask = finder.castView(view, R.id.mine_order_task, "field 'mineOrderTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_order_stages, "field 'mineOrderStages' and method 'onViewClicked'");
    target.mineOrderStages = finder.castView(view, R.id.mine_order_stages, "field 'mineOrderStages'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_order_integral, "field 'mineOrderIntegral' and method 'onViewClicked'");
    target.mineOrderIntegral = finder.castView(view, R.id.mine_order_integral, "field 'mineOrderIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // The icon is bound as a field only, and the RelativeLayout row after it carries the listener.
    // The doctor-check and inviting-friends pairs below follow the same split.
    target.mineDrugtestIv = finder.castView((View) finder.findRequiredView(source, R.id.mine_drugtest_iv, "field 'mineDrugtestIv'"), R.id.mine_drugtest_iv, "field 'mineDrugtestIv'");
    view = finder.findRequiredView(source, R.id.mine_drugtest_rl, "field 'mineDrugtestRl' and method 'onViewClicked'");
    target.mineDrugtestRl = finder.castView(view, R.id.mine_drugtest_rl, "field 'mineDrugtestRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    target.mineDoctorcheckIv = finder.castView((View) finder.findRequiredView(source, R.id.mine_doctorcheck_iv, "field 'mineDoctorcheckIv'"), R.id.mine_doctorcheck_iv, "field 'mineDoctorcheckIv'");
    view = finder.findRequiredView(source, R.id.mine_doctorcheck_rl, "field 'mineDoctorcheckRl' and method 'onViewClicked'");
    target.mineDoctorcheckRl = finder.castView(view, R.id.mine_doctorcheck_rl, "field 'mineDoctorcheckRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    target.mineInvitingfriendsIv = finder.castView((View) finder.findRequiredView(source, R.id.mine_invitingfriends_iv, "field 'mineInvitingfriendsIv'"), R.id.mine_invitingfriends_iv, "field 'mineInvitingfriendsIv'");
    view = finder.findRequiredView(source, R.id.mine_invitingfriends_rl, "field 'mineInvitingfriendsRl' and method 'onViewClicked'");
    target.mineInvitingfriendsRl = finder.castView(view, R.id.mine_invitingfriends_rl, "field 'mineInvitingfriendsRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // These two are cast to the project's own list and pull-to-refresh classes. The layout must
    // declare those exact classes at these ids, or castView throws.
    target.mineMlv = finder.castView((View) finder.findRequiredView(source, R.id.mine_mlv, "field 'mineMlv'"), R.id.mine_mlv, "field 'mineMlv'");
    target.mScrollview = finder.castView((View) finder.findRequiredView(source, R.id.m_scrollview, "field 'mScrollview'"), R.id.m_scrollview, "field 'mScrollview'");
    // The VIP row is bound after the scroll view but is otherwise a normal field-plus-listener
    // view.
    view = finder.findRequiredView(source, R.id.mine_vip_ll, "field 'mineVipLl' and method 'onViewClicked'");
    target.mineVipLl = finder.castView(view, R.id.mine_vip_ll, "field 'mineVipLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // The banner image and the horizontal recycler are fields only. The fragment sizes the banner
    // and attaches the recycler's adapter once the view exists.
    target.mineImageIv = finder.castView((View) finder.findRequiredView(source, R.id.mine_image_iv, "field 'mineImageIv'"), R.id.mine_image_iv, "field 'mineImageIv'");
    target.mineRv = finder.castView((View) finder.findRequiredView(source, R.id.mine_rv, "field 'mineRv'"), R.id.mine_rv, "field 'mineRv'");
    // These are badge texts for the cart, the order states and unread messages. The fragment shows
    // or hides each one by its count, so none of them gets a listener.
    target.mineShoppingcartNum = finder.castView((View) finder.findRequiredView(source, R.id.mine_shoppingcart_num, "field 'mineShoppingcartNum'"), R.id.mine_shoppingcart_num, "field 'mineShoppingcartNum'");
    target.mineOrderWattingpayNum = finder.castView((View) finder.findRequiredView(source, R.id.mine_order_wattingpay_num, "field 'mineOrderWattingpayNum'"), R.id.mine_order_wattingpay_num, "field 'mineOrderWattingpayNum'");
    target.mineOrderNotuseNum = finder.castView((View) finder.findRequiredView(source, R.id.mine_order_notuse_num, "field 'mineOrderNotuseNum'"), R.id.mine_order_notuse_num, "field 'mineOrderNotuseNum'");
    target.mineOrderWattingevaluateNum = finder.castView((View) finder.findRequiredView(source, R.id.mine_order_wattingevaluate_num, "field 'mineOrderWattingevaluateNum'"), R.id.mine_order_wattingevaluate_num, "field 'mineOrderWattingevaluateNum'");
    target.mineOrderWattingdiaryNum = finder.castView((View) finder.findRequiredView(source, R.id.mine_order_wattingdiary_num, "field 'mineOrderWattingdiaryNum'"), R.id.mine_order_wattingdiary_num, "field 'mineOrderWattingdiaryNum'");
    target.mineOrderWattingrefundNum = finder.castView((View) finder.findRequiredView(source, R.id.mine_order_wattingrefund_num, "field 'mineOrderWattingrefundNum'"), R.id.mine_order_wattingrefund_num, "field 'mineOrderWattingrefundNum'");
    target.mTvMsgUnreadCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_msg_unread_count, "field 'mTvMsgUnreadCount'"), R.id.tv_msg_unread_count, "field 'mTvMsgUnreadCount'");
    // From here on the ids are bound for clicks only. No fragment field holds these rows, so each
    // View is used once for setOnClickListener and then replaced.
    view = finder.findRequiredView(source, R.id.mine_order_wattingpay_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_order_notuse_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_order_wattingevaluate_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_order_wattingdiary_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the last lookup. If any earlier required view was missing, execution never gets here
    // and this row stays without a listener.
    view = finder.findRequiredView(source, R.id.mine_order_wattingrefund_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Sets to null each field that bind assigned, in the same order, so the fragment no longer holds
   * the old view tree. The click listeners are not removed. Code that runs after this, such as a
   * late network callback in the fragment, finds these fields null.
   */
  @Override
  public void unbind(T target) {
    target.mineCustomerserviceIv = null;
    target.mineSettingIv = null;
    target.mineHeadimageIv = null;
    target.mineUsernameTv = null;
    target.mineUsersexIv = null;
    target.mineVipTv = null;
    target.mineFollowTv = null;
    target.mineFansTv = null;
    target.mineDairyTv = null;
    target.mineNoteTv = null;
    target.mineAllorderLl = null;
    target.mineOrderWattingpay = null;
    target.mineOrderNotuse = null;
    target.mineOrderWattingevaluate = null;
    target.mineOrderWattingdiary = null;
    target.mineOrderWattingrefund = null;
    target.mineWalletTv = null;
    target.mineWalletNumTv = null;
    target.mineWalletLl = null;
    target.mineEnvelopesTv = null;
    target.mineEnvelopesNumTv = null;
    target.mineEnvelopesLl = null;
    target.mineCollectionTv = null;
    target.mineCollectionNumTv = null;
    target.mineCollectionLl = null;
    target.mineBrowseTv = null;
    target.mineBrowseNumTv = null;
    target.mineBrowseLl = null;
    target.mineOrderShoppingcart = null;
    target.mineOrderTask = null;
    target.mineOrderStages = null;
    target.mineOrderIntegral = null;
    target.mineDrugtestIv = null;
    target.mineDrugtestRl = null;
    target.mineDoctorcheckIv = null;
    target.mineDoctorcheckRl = null;
    target.mineInvitingfriendsIv = null;
    target.mineInvitingfriendsRl = null;
    target.mineMlv = null;
    target.mScrollview = null;
    target.mineVipLl = null;
    target.mineImageIv = null;
    target.mineRv = null;
    target.mineShoppingcartNum = null;
    target.mineOrderWattingpayNum = null;
    target.mineOrderNotuseNum = null;
    target.mineOrderWattingevaluateNum = null;
    target.mineOrderWattingdiaryNum = null;
    target.mineOrderWattingrefundNum = null;
    target.mTvMsgUnreadCount = null;
  }
}
