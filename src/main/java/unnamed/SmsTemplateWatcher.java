/*
 * Watches one tag's input field on the SMS edit screen. Each change stores the trimmed text under
 * the tag's index in the activity's tagTexts map and refreshes the content preview from the
 * template with all tag texts. It then updates whether confirm is enabled.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.garvono.shop.share.bean.customer.SmsTemplate;
import com.garvono.shop.share.customer.sms.SmsEditActivity;

import java.util.concurrent.ConcurrentHashMap;

public final class SmsTemplateWatcher implements TextWatcher {
    public final SmsEditActivity activity;
    public final int count;
    public final int index;

    public SmsTemplateWatcher(SmsEditActivity smsEditActivity, int tagIndex, int tagCount) {
        this.activity = smsEditActivity;
        this.index = tagIndex;
        this.count = tagCount;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int oldLength, int newLength) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int oldLength, int newLength) {
        SmsEditActivity smsEditActivity = this.activity;
        // Trimming makes whitespace-only input count as empty in the check below.
        smsEditActivity.tagTexts.put(this.index, charSequence.toString().trim());
        SmsTemplate template = smsEditActivity.template;
        if (template != null) {
            TextView smsContent = smsEditActivity.contentView;
            ConcurrentHashMap tagTexts = smsEditActivity.tagTexts;
            smsContent.setText(template.getExchangeStr(tagTexts));
            // Confirm is only enabled once every tag from 1 to count has text
            for (int tagIndex = 1; tagIndex <= this.count; tagIndex++) {
                if (TextUtils.isEmpty((String) tagTexts.get(tagIndex))) {
                    smsEditActivity.setConfirmEnabled(false);
                    return;
                }
                smsEditActivity.setConfirmEnabled(true);
            }
        }
    }
}
