/*
 * Drives the bank-card list screen against the test server from JobTestBase. The server is seeded
 * with a verified user and bound cards, the activity is opened, and the test polls the list
 * adapter's count before it reads rows. The first test checks each row's texts and icons, that a
 * tap hands the chosen card to the recharge screen, and that a LoginEvent on the default EventBus
 * reloads the list. The second test checks the two gates in front of the list: no login leads to
 * phone verification, and a login without a verified name leads to name authentication.
 */
package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.BankAccount;
import com.ixlenia.app.model.entity.event.LoginEvent;

import de.greenrobot.event.EventBus;

import org.junit.Test;

public class BankAccountListActivityTest extends JobTestBase {

    private static final String PHONE = "13800000031";

    @Test
    public void listsTheBoundCardsAndOpensARechargeForOne() {
        loggedIn(PHONE, "pass1234");
        server.verify(PHONE, "张三", "110101199001011234");
        server.addCard(PHONE, "1", "6222000011112222");
        server.addCard(PHONE, "2", "6226000033334444");
        BankAccountListActivity activity = open(BankAccountListActivity.class);
        ListView list = activity.findViewById(android.R.id.list);
        // Loading is asynchronous, so the count is polled, not read once; the two rows are the two
        // cards added above.
        waitFor(() -> list.getAdapter().getCount() == 2);

        View first = list.getAdapter().getView(0, null, list);
        String texts = shownTexts(first);
        assertTrue(texts.contains("中国银行"));
        // The sixteen-digit number 6222000011112222 shows as twelve asterisks followed by its last
        // four digits.
        assertTrue(texts.contains("************2222"));
        assertTrue(texts.contains("单笔最多5万元,每日限额15万元"));
        assertEquals(R.drawable.ic_bank_boc, iconOf(first, R.id.iv_icon));
        assertEquals(R.drawable.ic_pay_lianlian, iconOf(first, R.id.iv_tag));
        View second = list.getAdapter().getView(1, null, list);
        assertEquals(R.drawable.ic_bank_hxb, iconOf(second, R.id.iv_icon));
        assertEquals(R.drawable.ic_pay_yilian, iconOf(second, R.id.iv_tag));

        // Position 1 selects the second card, the one added under bank id "2".
        list.performItemClick(second, 1, 1);
        Intent next = started(activity);
        assertEquals(AccountRechargeActivity.class.getName(), next.getComponent().getClassName());
        BankAccount account = (BankAccount) next.getSerializableExtra("EXTRA_BANK_ACCOUNT");
        assertTrue(account.isBindindStatus());
        assertEquals("6226000033334444", account.getAccountNo());
        assertEquals("华夏银行", account.getBank().getName());

        // a login while the list is open reloads it: each of the server's cards once
        server.addCard(PHONE, "3", "6225000055556666");
        EventBus.getDefault().post(new LoginEvent(true, null));
        waitFor(() -> list.getAdapter().getCount() == 3);
    }

    @Test
    public void needsALoginAndAVerifiedName() {
        BankAccountListActivity anonymous = open(BankAccountListActivity.class);
        assertEquals(VerifyPhoneActivity.class.getName(),
            started(anonymous).getComponent().getClassName());
        assertTrue(anonymous.isFinishing());
        // its own request, answered as expired while no token is stored, may open it once more
        shadowOf(anonymous).clearNextStartedActivities();

        // This login has no server.verify call, so the same phone counts as unverified.
        loggedIn(PHONE, "pass1234");
        BankAccountListActivity unverified = open(BankAccountListActivity.class);
        Intent next = started(unverified);
        assertEquals(NameAuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, next.getStringExtra("MOBILE"));
        assertTrue(unverified.isFinishing());
    }

    /**
     * Returns the drawable resource that an ImageView in a row was created from, read through
     * Robolectric's shadow of the drawable.
     */
    private static int iconOf(View row, int id) {
        ImageView view = row.findViewById(id);
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
