/*
 * Checks the bank picker that starts a new card. After login the list loads 28 banks grouped by
 * payment type, and only the first row of each group shows a header text. Tapping a row hands the
 * recharge screen an unbound BankAccount built from that bank. Closing the screen takes its
 * presenter off the event bus. A disabled account gets a failure toast and the server's message in
 * a dialog.
 */
package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.Bank;
import com.ixlenia.app.model.entity.BankAccount;

import org.junit.Test;

public class BankListActivityTest extends JobTestBase {

    private static final String PHONE = "13800000032";

    @Test
    public void listsLianlianBanksThenPayecoBanksAndStartsANewCard() {
        loggedIn(PHONE, "pass1234");
        BankListActivity activity = open(BankListActivity.class);
        ListView list = activity.findViewById(android.R.id.list);
        // The adapter may not be set yet when polling starts, hence the null check before its
        // count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 28);

        // the seed has 11 Lianlian ("112") banks; the Payeco ("111") ones follow them
        for (int i = 0; i < 28; i++) {
            Bank bank = (Bank) row(list, i).getTag();
            // The bank name is the assertion message, so a failure names the misplaced bank.
            assertEquals(bank.getName(), i < 11 ? "112" : "111", bank.getPaymentType());
        }
        assertEquals("连连支付", header(list, 0));
        assertEquals("", header(list, 1));
        assertEquals("银联手机支付", header(list, 11));
        assertEquals("", header(list, 12));

        View huaxia = row(list, 11);
        assertTrue(shownTexts(huaxia).contains("华夏银行"));
        list.performItemClick(huaxia, 11, 11);
        Intent next = started(activity);
        assertEquals(AccountRechargeActivity.class.getName(), next.getComponent().getClassName());
        BankAccount account = (BankAccount) next.getSerializableExtra("EXTRA_BANK_ACCOUNT");
        assertFalse(account.isBindindStatus());
        assertEquals("111", account.getPaymentType());
        assertEquals("2", account.getBank().getId());

        // closed, the screen leaves the event bus
        close(activity);
        assertFalse(presenterOnBus(activity));
    }

    @Test
    public void aRefusedListIsToldAndShown() {
        loggedIn(PHONE, "pass1234");
        server.setDisabled(PHONE, true);
        open(BankListActivity.class);
        waitForToast("获取银行列表失败");
        waitFor(() -> "账户已被冻结，请联系客服".equals(dialogMessage()));
    }

    /**
     * Builds a fresh view for a position straight from the adapter, so the ListView does not need
     * to have laid that row out.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Returns a row's trimmed group header text, or an empty string when the header view is not
     * visible.
     */
    private static String header(ListView list, int position) {
        View type = row(list, position).findViewById(R.id.tv_type);
        return type.getVisibility() == View.VISIBLE ? shownTexts(type).trim() : "";
    }
}
