/*
 * Inflates the system-message screen, checks that twelve required views are present, and wires
 * only the back container to a click handler. inflateBinding throws with the name of the first
 * missing view, and the binding it returns keeps just the root and the back container.
 */
package com.garvono.shop.share.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;

import unnamed.ActivitySystemMessageBinding;
import unnamed.BaseActivity3;
import unnamed.BindingUtils;
import unnamed.ClickDispatcher4;
import unnamed.RootViewProvider;

@Deprecated
public class SystemMsgActivity extends BaseActivity3 {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Set in inflateBinding and read in initViews, which relies on inflation having run first.
     */
    public ActivitySystemMessageBinding binding;

    @Override
    public final int getTitleResId() {
        return 0;
    }

    @Override
    public final RootViewProvider inflateBinding() {
        // Inflated with a null parent and attachToRoot set to false; the base class receives the
        // root through the returned binding.
        View view = getLayoutInflater().inflate(R.layout.activity_system_message, null, false);
        // missingId follows the lookup in progress. If tv_receive_tip were absent, for example,
        // the exception would carry the full resource name of R.id.tv_receive_tip.
        int missingId = R.id.container_back;
        LinearLayout containerBack = (LinearLayout) BindingUtils.findChildViewById(R.id.container_back, view);
        if (containerBack != null) {
            missingId = R.id.img_back;
            // Only containerBack is kept. The other eleven lookups exist to fail fast when the
            // layout lacks one of those views.
            if ((ImageView) BindingUtils.findChildViewById(R.id.img_back, view) != null) {
                missingId = R.id.img_system;
                if ((ImageView) BindingUtils.findChildViewById(R.id.img_system, view) != null) {
                    missingId = R.id.ly_container_message;
                    if ((LinearLayout) BindingUtils.findChildViewById(R.id.ly_container_message, view) != null) {
                        missingId = R.id.title_container;
                        if ((ConstraintLayout) BindingUtils.findChildViewById(R.id.title_container, view) != null) {
                            missingId = R.id.tv_count;
                            if ((TextView) BindingUtils.findChildViewById(R.id.tv_count, view) != null) {
                                missingId = R.id.tv_customer;
                                if ((TextView) BindingUtils.findChildViewById(R.id.tv_customer, view) != null) {
                                    missingId = R.id.tv_receive;
                                    if ((TextView) BindingUtils.findChildViewById(R.id.tv_receive, view) != null) {
                                        missingId = R.id.tv_receive_tip;
                                        if ((TextView) BindingUtils.findChildViewById(R.id.tv_receive_tip, view) != null) {
                                            missingId = R.id.tv_tech_name;
                                            if ((TextView) BindingUtils.findChildViewById(R.id.tv_tech_name, view) != null) {
                                                missingId = R.id.tv_time;
                                                if ((TextView) BindingUtils.findChildViewById(R.id.tv_time, view) != null) {
                                                    missingId = R.id.tv_title;
                                                    if ((TextView) BindingUtils.findChildViewById(R.id.tv_title, view) != null) {
                                                        // The root is cast to ConstraintLayout, so the
                                                        // layout's root must be one.
                                                        return binding = new ActivitySystemMessageBinding(
                                                                (ConstraintLayout) view, containerBack);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name used in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindListeners() {

    }

    @Override
    public final void initViews() {
        // ClickDispatcher4 gets code 28 and this activity for the back container's clicks.
        binding.containerBack.setOnClickListener(new ClickDispatcher4(28, this));
    }
}
