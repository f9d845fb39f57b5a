/*
 * Checks that an order string is valid JSON, then opens PayecoPluginLoadingActivity with the order
 * in an Intent extra. Invalid input instead shows a short toast reading 订单信息有误 (order information
 * is wrong).
 */
package com.ixlenia.app.model.entity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.payeco.android.plugin.PayecoPluginLoadingActivity;

import java.io.IOException;

public class YilianPayment extends Payment {

    private Context context;
    private ObjectMapper mapper = new ObjectMapper();

    public YilianPayment(final Context context) {
        this.context = context;
    }

    @Override
    public void pay(final String paymentJSON) {
        try {
            final JsonNode rootNode = mapper.readTree(paymentJSON);
            // toString re-serialises the parsed tree, so the extra carries compact JSON rather
            // than the raw input.
            openYiLian(rootNode.toString());
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            Toast.makeText(context, "订单信息有误", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "订单信息有误", Toast.LENGTH_SHORT).show();
        }
    }

    private void openYiLian(final String jsonStr) {
        final Intent intent = new Intent(context, PayecoPluginLoadingActivity.class);
        intent.putExtra("upPay.Req", jsonStr);
        intent.putExtra("Broadcast", "com.merchant.demo.broadcast");
        intent.putExtra("Environment", "01");
        context.startActivity(intent);
    }
}
