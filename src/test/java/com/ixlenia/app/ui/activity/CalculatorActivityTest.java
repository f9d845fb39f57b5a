package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;

import org.junit.Test;

public class CalculatorActivityTest extends JobTestBase {

    @Test
    public void typingAnAmountShowsTheEarnings() {
        CalculatorActivity calculator = openCalculator("2001");
        // Rate and period come from the product passed in the intent. The calculator makes no
        // request of its own.
        assertEquals("10.0%", text(calculator, R.id.tv_rate));
        assertEquals("6个月", text(calculator, R.id.tv_period));
        // 10000 × 10 % × 6 / 12
        type(calculator, R.id.edt_input, "10000");
        // Earnings are shown with two decimals.
        assertEquals("500.00", text(calculator, R.id.tv_expected_benefit));
        // The close icon finishes the calculator.
        click(calculator, R.id.iv_close);
        assertTrue(calculator.isFinishing());
    }

    @Test
    public void daysCountAgainstAYearAndAnEmptyAmountEarnsNothing() {
        CalculatorActivity calculator = openCalculator("1001");
        assertEquals("30天", text(calculator, R.id.tv_period));
        // 10000 × 8.5 % × 30 / 365
        type(calculator, R.id.edt_input, "10000");
        // 10000 × 0.085 × 30 / 365 = 69.863…, shown as 69.86.
        assertEquals("69.86", text(calculator, R.id.tv_expected_benefit));
        // no refusal: an emptied amount counts as 0
        type(calculator, R.id.edt_input, "");
        assertEquals("0.00", text(calculator, R.id.tv_expected_benefit));
        // keys pass the field's filter as a keyboard's do: digits only, a lone "." never arrives
        ((EditText) calculator.findViewById(R.id.edt_input)).getText().append(".");
        assertEquals("0.00", text(calculator, R.id.tv_expected_benefit));
    }

    /** The calculator as the detail screen opens it: with the product of borrowInfo.do's reply. */
    private CalculatorActivity openCalculator(String id) {
        return open(CalculatorActivity.class, new Intent().putExtra("EXTRA_PRODUCT", productDetail(id).getProduct()));
    }
}
