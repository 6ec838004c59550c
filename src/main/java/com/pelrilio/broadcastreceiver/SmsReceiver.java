/*
 * Filters incoming SMS broadcasts. It rebuilds the messages from the intent's PDUs and checks the
 * first message's sender against getExpectedSender. It then calls onKeywordFound or
 * onKeywordMissing, depending on whether that message's body contains getExpectedKeyword.
 * Subclasses can override all four hooks; the defaults return empty strings or do nothing.
 */
package com.pelrilio.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

public class SmsReceiver extends BroadcastReceiver {
    public String getExpectedSender() {
        return "";
    }

    public String getExpectedKeyword() {
        return "";
    }

    public void onKeywordFound() {
    }

    public void onKeywordMissing() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        final String action = intent.getAction();
        // The action is compared ignoring case, and any other broadcast is dropped here.
        if (!action.equalsIgnoreCase("android.provider.Telephony.SMS_RECEIVED")) {
            return;
        }

        final Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        // For a received SMS the platform stores the raw PDUs under the "pdus" extra, one byte
        // array per message part.
        final Object[] pdus = (Object[]) bundle.get("pdus");
        final SmsMessage[] messages = new SmsMessage[pdus.length];

        for (int i = 0; i < pdus.length; i++) {
            messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
        }

        // Only the first part's sender and body are checked, and an empty PDU array stops here.
        if (messages.length == 0 || !messages[0].getOriginatingAddress().equals(getExpectedSender())) {
            return;
        }

        // String.contains is true for an empty keyword, so with the default keyword every message
        // that passes the sender check reaches onKeywordFound.
        if (messages[0].getMessageBody().contains(getExpectedKeyword())) {
            onKeywordFound();
        } else {
            onKeywordMissing();
        }
    }
}
