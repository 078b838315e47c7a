/*
 * Holds an SMS template whose content may contain "{$var}" placeholders and turns it into styled
 * display text. Both getExchangeStr overloads split content on the placeholder and rebuild it,
 * inserting a padded slot after every segment but the last. The map overload fills slot n from
 * params.get(n), or falls back to a numbered "(n)" marker, then underlines and colors the slot.
 * The no-argument overload always writes numbered markers and only underlines them.
 * getTagFlagCount counts slots with the same split, and the Parcel methods share one fixed field
 * order.
 */
package com.garvono.shop.share.bean.customer;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import java.util.Locale;
import java.util.Map;

public class SmsTemplate implements Parcelable {

    private String templateName;
    private long id;
    private String content;
    private int isEditor;
    private int amount;
    private String paramsDesc;
    private Map<Integer, String> params;

    /**
     * Returns an empty builder when content is empty or params is null, so a null map hides even
     * plain text that has no placeholder. Example: content "Hi {$var}!" with params {1="Tom"}
     * yields "Hi " + "    Tom    " + "!", with both spans covering the padded middle part; without
     * key 1 that slot reads "    (1)    ".
     */
    public SpannableStringBuilder getExchangeStr(Map<Integer, String> params) {
        String di;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (TextUtils.isEmpty(content) || params == null) {
            return builder;
        }
        if (!content.contains("{$var}")) {
            builder.append(content);
            return builder;
        }
        // The braces are escaped and $ sits in a character class, so this matches "{$var}"
        // literally. A limit of -1 keeps trailing empty segments, so every segment but the last is
        // followed by a slot.
        String[] splits = content.split("\\{[$]var\\}", -1);
        int all = 0;
        for (int i = 0; i < splits.length; i++) {
            builder.append(splits[i]);
            // start of the placeholder that follows this segment
            int start = builder.length();
            // The last segment is never followed by a slot. For example, "a{$var}b" splits to
            // ["a","b"] and "b" gets no slot.
            if (i == splits.length - 1) {
                continue;
            }
            // Slot keys are 1-based: the slot after segment i is number i + 1.
            di = params.get(i + 1);
            if (TextUtils.isEmpty(di)) {
                builder.append(String.format(Locale.CHINA, "    (%d)    ", (i + 1)));
            } else {
                builder.append(String.format(Locale.CHINA, "    %s    ", di));
            }
            // all marks the slot's end, so both spans cover the four spaces of padding on each
            // side.
            all = builder.length();
            builder.setSpan(new UnderlineSpan(), start, all, 0);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), start, all,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Counts slots as segments minus one: "a{$var}b{$var}" splits into ["a", "b", ""] and returns
     * 2, which relies on the -1 limit, since dropping the trailing empty segment would give 1.
     * Empty content, or content without a placeholder, returns 0.
     */
    public int getTagFlagCount() {
        if (TextUtils.isEmpty(content)) {
            return 0;
        }
        if (!content.contains("{$var}")) {
            return 0;
        }
        String[] splits = content.split("\\{[$]var\\}", -1);
        return splits.length - 1;
    }

    /**
     * Splits the same way as the map overload but needs no params: every slot shows its padded
     * number "(n)" and gets only an underline, no color span. Empty content gives an empty
     * builder.
     */
    public SpannableStringBuilder getExchangeStr() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (TextUtils.isEmpty(content)) {
            return builder;
        }
        if (!content.contains("{$var}")) {
            builder.append(content);
            return builder;
        }
        String[] splits = content.split("\\{[$]var\\}", -1);
        int all = 0;
        for (int i = 0; i < splits.length; i++) {
            builder.append(splits[i]);
            // start of the placeholder that follows this segment
            int start = builder.length();
            if (i == splits.length - 1) {
                continue;
            }
            builder.append(String.format(Locale.CHINA, "    (%d)    ", (i + 1)));
            all = builder.length();
            builder.setSpan(new UnderlineSpan(), start, all, 0);
        }
        return builder;
    }

    public String getParamsDesc() {
        return paramsDesc;
    }

    public void setParamsDesc(String paramsDesc) {
        this.paramsDesc = paramsDesc;
    }

    public Map<Integer, String> getParams() {
        return params;
    }

    public void setParams(Map<Integer, String> params) {
        this.params = params;
    }

    /**
     * Parcelled as a single byte, 1 for true and 0 for false, ahead of every other field.
     */
    private boolean select;

    public SmsTemplate() {
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getIsEditor() {
        return isEditor;
    }

    public void setIsEditor(int isEditor) {
        this.isEditor = isEditor;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match readFromParcel and the Parcel constructor field for
        // field; changing one without the others shifts every later read.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeLong(this.id);
        dest.writeString(this.content);
        dest.writeString(this.templateName);
        dest.writeString(this.paramsDesc);
        dest.writeInt(this.amount);
        dest.writeInt(this.isEditor);
        // params is read back with readHashMap, so after a round trip it is a HashMap whatever Map
        // type was set.
        dest.writeMap(this.params);
    }

    /**
     * Refills this existing instance in the same order as the Parcel constructor; both must change
     * together with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.select = source.readByte() != 0;
        this.id = source.readLong();
        this.content = source.readString();
        this.templateName = source.readString();
        this.paramsDesc = source.readString();
        this.amount = source.readInt();
        this.isEditor = source.readInt();
        this.params = source.readHashMap(Integer.class.getClassLoader());
    }

    public SmsTemplate(Parcel in) {
        this.select = in.readByte() != 0;
        this.id = in.readLong();
        this.content = in.readString();
        this.templateName = in.readString();
        this.paramsDesc = in.readString();
        this.amount = in.readInt();
        this.isEditor = in.readInt();
        this.params = in.readHashMap(Integer.class.getClassLoader());
    }

    /**
     * Builds instances through the Parcel constructor, not through readFromParcel.
     */
    public static final Parcelable.Creator<SmsTemplate> CREATOR = new Parcelable.Creator<SmsTemplate>() {
        @Override
        public SmsTemplate createFromParcel(Parcel source) {
            return new SmsTemplate(source);
        }

        @Override
        public SmsTemplate[] newArray(int size) {
            return new SmsTemplate[size];
        }
    };
}
