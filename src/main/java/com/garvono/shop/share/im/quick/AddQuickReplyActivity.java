/*
 * Screen for writing a new quick reply or editing an existing one. createBinding inflates the
 * layout and checks that each required view exists. initView then wires a live character counter
 * and, when a QuickReplyInfo arrives under the "quickReply" extra, switches the title and
 * pre-fills the text. The public binding and quickReplyInfo fields hold the views and the reply
 * being edited, which stays null for a new reply.
 */
package com.garvono.shop.share.im.quick;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.im.QuickReplyInfo;
import com.garvono.shop.share.widget.TitleView;

import unnamed.ActionClickListener6;
import unnamed.BaseActivity3;
import unnamed.ActivityAddQuickReplyBinding;
import unnamed.RootViewProvider;
import unnamed.ViewBindingUtils;

public class AddQuickReplyActivity extends BaseActivity3 {
    public ActivityAddQuickReplyBinding binding;
    public QuickReplyInfo quickReplyInfo;

    @Override
    public final RootViewProvider createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_add_quick_reply, null, false);
        // id is updated before each lookup, so when a lookup returns null the exception names that
        // view.
        int id = R.id.btn_save;
        Button btnSave = (Button) ViewBindingUtils.findChildViewById(R.id.btn_save, view);
        if (btnSave != null) {
            id = R.id.edt_quick_reply;
            EditText edtQuickReply = (EditText) ViewBindingUtils.findChildViewById(R.id.edt_quick_reply, view);
            if (edtQuickReply != null) {
                id = R.id.title;
                TitleView title = (TitleView) ViewBindingUtils.findChildViewById(R.id.title, view);
                if (title != null) {
                    id = R.id.tv_count;
                    TextView tvCount = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_count, view);
                    if (tvCount != null) {
                        return binding = new ActivityAddQuickReplyBinding((ConstraintLayout) view, btnSave, edtQuickReply, title, tvCount);
                    }
                }
            }
        }
        // Reached only when some lookup returned null; no binding is created and the activity
        // cannot continue.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        ((EditText) binding.edtQuickReply).addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
                // Clearing the text returns early, so the counter keeps its last value instead of
                // showing 0/20.
                if (s.length() <= 0) {
                    return;
                }
                // For example, 7 characters show as "7/20".
                binding.tvCount.setText(String.format("%d/20", s.length()));
            }
        });

        // With no extra the default title and an empty field stay, which is the add case.
        quickReplyInfo = getIntent().getParcelableExtra("quickReply");
        if (quickReplyInfo == null) {
            return;
        }
        ((TitleView) binding.title).setTitleText("修改快捷回复");
        ((EditText) binding.edtQuickReply).setText(quickReplyInfo.getContent());
    }

    /**
     * The save button gets a shared click listener built with this activity; what saving does is
     * decided inside that listener.
     */
    @Override
    public final void initListener() {
        ((Button) binding.btnSave).setOnClickListener(new ActionClickListener6(27, this));
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }
}
