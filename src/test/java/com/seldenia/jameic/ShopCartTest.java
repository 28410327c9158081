/*
 * Drives the shopping cart end to end as the shopper of ShopBase: goods 301 is added from its
 * detail through the doctor picker, then the cart is opened from the mine tab. The test then
 * checks the cart's list, its quantity, its selection and its delete against the total shown. Each
 * assert reads the screen only after tap has settled it, so the checks follow the order of the
 * taps.
 */
package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.doctor.DoctorRadioListActivity;
import com.seldenia.jameic.view.goods.GoodsDetailActivity;
import com.seldenia.jameic.view.goods.ShoppingCartActivity;

import org.junit.Test;

/** Job C6: the shopping cart, filled from the goods detail and opened from the mine tab. */
public class ShopCartTest extends ShopBase {

    @Test
    public void addedGoodsAreListedEditedSelectedAndDeleted() throws Exception {
        login(SHOPPER);
        Bundle extras = new Bundle();
        extras.putString("id", "301");
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, extras);
        tap(detail, R.id.btn_gwc);
        Activity picker = next(detail);
        assertTrue(picker instanceof DoctorRadioListActivity);
        tap(picker, R.id.rb_check_doctor);
        tap(picker, R.id.btn_sure);
        // The picker's result is handed back to the detail, and only after that does the add toast
        // appear.
        result(detail, picker);
        assertEquals("加入购物车成功", toast());

        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        tap(main, R.id.mine_order_shoppingcart);
        Activity cart = next(main);
        assertTrue(cart instanceof ShoppingCartActivity);
        String shown = texts(cart);
        for (String text : new String[]{"韩式三点双眼皮", "王医生", "¥3800.00", "去结算(1)", "为你推荐", "光子嫩肤单次"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        TextView total = (TextView) cart.findViewById(R.id.m_tv_total_money);

        // One more of the ¥3800.00 item gives 2 × 3800 = ¥7600.00.
        tap(cart, R.id.iv_goods_add);
        assertEquals("¥7600.00", total.getText().toString());
        // Unchecking the only item leaves nothing selected, so the total drops to ¥0.00 and the
        // settle count drops to 0.
        tap(cart, R.id.cb_goods);
        assertEquals("¥0.00", total.getText().toString());
        assertTrue(texts(cart).contains("去结算(0)"));

        tap(cart, R.id.btn_delete);
        // The delete asks first in a dialog, and its button is found by its text in the dialog's
        // own window.
        tap(byText(dialog().getWindow().getDecorView(), "删除"));
        assertFalse(texts(cart).contains("王医生"));
        assertFalse(cart.findViewById(R.id.m_tv_submit).isEnabled());
    }
}
