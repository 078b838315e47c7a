/*
 * View binding for the chat appointment item layout. inflate looks up each required child by ID,
 * fails with the resource name of the first one missing, and otherwise wraps them in a binding.
 * layoutVariant records which constructor built the object: 0 for the inflate path, 1 for the form
 * that takes an included DividerBinding. getRoot returns the root ConstraintLayout for every
 * variant.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;

public final class ChatAppointmentFromBinding implements RootViewProvider {
    /**
     * Set to 0 or 1 by the constructor used; getRoot switches on it, but every value reaches the
     * same default branch.
     */
    public final int layoutVariant;
    public final ConstraintLayout root;

    public ChatAppointmentFromBinding(ConstraintLayout root, ImageView imgIcon, TextView tvArriveCode, TextView tvClubAddress, TextView tvClubName, TextView tvLabelCheck, TextView tvLabelTips, View viewBg) {
        this.layoutVariant = 0;
        this.root = root;
        this.imgIcon = imgIcon;
        this.tvArriveCode = tvArriveCode;
        this.tvClubAddress = tvClubAddress;
        this.tvClubName = tvClubName;
        this.tvLabelCheck = tvLabelCheck;
        this.tvLabelTips = tvLabelTips;
        this.viewBg = viewBg;
    }

    @Override
    public final View getRoot() {
        switch(this.layoutVariant) {
            default:
                return this.root;
        }
    }

    public final ImageView imgIcon;
    public final TextView tvArriveCode;
    public final TextView tvClubAddress;
    public final TextView tvClubName;
    public final TextView tvLabelCheck;
    /**
     * Declared as Object because variant 0 stores a TextView here and variant 1 stores a
     * DividerBinding.
     */
    public final Object tvLabelTips;
    public final View viewBg;

    /**
     * The view is inflated without attaching and then added to parent explicitly, so it is already
     * in parent even when a required child is missing and the method throws.
     */
    public static ChatAppointmentFromBinding inflate(LayoutInflater inflater, FrameLayout parent) {
        View view = inflater.inflate(R.layout.item_chat_appointment_from, parent, false);
        parent.addView(view);
        // missingId is advanced before each lookup, so on failure it names the first absent view;
        // for example, if tv_club_name is missing, the message reports that ID's resource name and
        // the later views are never looked up.
        int missingId = R.id.img_icon;
        ImageView imgIcon;
        imgIcon = (ImageView)MoneyFormatter.findChildViewById(R.id.img_icon, view);
        if (imgIcon != null) {
            missingId = R.id.tv_arrive_code;
            TextView tvArriveCode = (TextView)MoneyFormatter.findChildViewById(R.id.tv_arrive_code, view);
            if (tvArriveCode != null) {
                missingId = R.id.tv_club_address;
                TextView tvClubAddress = (TextView)MoneyFormatter.findChildViewById(R.id.tv_club_address, view);
                if (tvClubAddress != null) {
                    missingId = R.id.tv_club_name;
                    TextView tvClubName = (TextView)MoneyFormatter.findChildViewById(R.id.tv_club_name, view);
                    if (tvClubName != null) {
                        missingId = R.id.tv_label_check;
                        TextView tvLabelCheck = (TextView)MoneyFormatter.findChildViewById(R.id.tv_label_check, view);
                        if (tvLabelCheck != null) {
                            missingId = R.id.tv_label_tips;
                            TextView tvLabelTips = (TextView)MoneyFormatter.findChildViewById(R.id.tv_label_tips, view);
                            if (tvLabelTips != null) {
                                missingId = R.id.view_bg;
                                View viewBg = MoneyFormatter.findChildViewById(R.id.view_bg, view);
                                if (viewBg != null) {
                                    // The cast assumes the layout's root is a ConstraintLayout;
                                    // any other root type would throw ClassCastException here.
                                    return new ChatAppointmentFromBinding((ConstraintLayout)view, imgIcon, tvArriveCode, tvClubAddress, tvClubName, tvLabelCheck, tvLabelTips, viewBg);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Variant 1 takes its views in a different order and stores the DividerBinding in tvLabelTips,
     * so code reading that field must check its type before casting.
     */
    public ChatAppointmentFromBinding(ConstraintLayout root, View background, ImageView icon, DividerBinding included, TextView text1, TextView text2, TextView text3, TextView text4) {
        this.layoutVariant = 1;
        this.root = root;
        this.viewBg = background;
        this.imgIcon = icon;
        this.tvLabelTips = included;
        this.tvArriveCode = text1;
        this.tvClubAddress = text2;
        this.tvClubName = text3;
        this.tvLabelCheck = text4;
    }
}
