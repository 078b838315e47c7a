/*
 * Base screen for the first step of a creation form: bindViews looks up the name, item and limit
 * views, sets the title from getTypeName and passes the container to a subclass's initContent.
 * initListeners gives click handlers, each holding this activity, to the item text, the two limit
 * labels and the next button. A project returned from another screen through onActivityResult is
 * shown in itemText and kept in selectedProject. getLimitDays and getLimitCount read the two limit
 * inputs as whole numbers.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.widget.TitleView;

public abstract class CreateFirstStepActivity extends BaseActivity5 {

        public final static int DEFAULT_FLAG = 0;
        public TitleView titleView;
        public ConstraintLayout container;
        public View divider;
        public ClearEditText nameInput;
        public TextView itemText;
        public TextView notLimitText;
        public TextView limitText;
        public ConstraintLayout limitContainer;
        public AppCompatEditText limitDayInput;
        public AppCompatEditText limitCountInput;
        public Button nextButton;
        /**
         * Null until a project comes back through onActivityResult; a later result replaces it.
         */
        public ProjectInfo.ProjectSubData selectedProject;
        public boolean projectSelected = false;


        @Override
        public final int getLayoutId() {
            return R.layout.activity_common_create_first;
        }

        @Override
        public final void bindViews() {
            this.titleView = findViewById(com.igexin.hwp.R.id.title);
            this.container = findViewById(R.id.cly_container);
            this.divider = findViewById(R.id.divider2);
            this.nameInput = findViewById(R.id.edt_activity_name);
            this.itemText = findViewById(R.id.tv_item);
            this.notLimitText = findViewById(R.id.tv_not_limit);
            this.limitText = findViewById(R.id.tv_limit);
            this.limitContainer = findViewById(R.id.cly_container_limit);
            this.limitDayInput = findViewById(R.id.edt_limit_day);
            this.limitCountInput = findViewById(R.id.edt_limit_count);
            this.nextButton = findViewById(R.id.btn_next);
            // These run after every view is bound, so subclasses can use the fields inside
            // initContent.
            this.titleView.setTitleText(this.getTypeName());
            this.initContent(this.container);
        }

        @Override
        public void initListeners() {
            this.itemText.setOnClickListener(new ViewActionListener(4, this));
            this.notLimitText.setOnClickListener(new ActionClickListener3(12, this));
            this.limitText.setOnClickListener(new ActionClickListener(12, this));
            this.nextButton.setOnClickListener(new ViewClickDispatcher(3, this));
        }

        /**
         * Text shown in the title bar; bindViews calls it before initContent.
         */
        public abstract String getTypeName();

        /**
         * Called once from bindViews with the cly_container layout for the subclass to fill.
         */
        public abstract void initContent(ConstraintLayout container);

        public final int getLimitDays() {
            String day = this.limitDayInput.getText().toString().trim();
            // Blank or whitespace-only input gives 0 and " 3 " gives 3, while non-numeric text or
            // a value beyond int range makes parseInt throw NumberFormatException.
            return TextUtils.isEmpty(day) ? 0 : Integer.parseInt(day);
        }

        public final int getLimitCount() {
            String count = this.limitCountInput.getText().toString().trim();
            // Same rules as getLimitDays: blank means 0, and text that is not an int throws
            // NumberFormatException.
            return TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
        }

        @Override
        public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only this request and result code pair is handled; any other result does nothing
            // beyond the superclass call.
            if (requestCode == 8989 && resultCode == 9898) {
                if (data == null) {
                    return;
                }
                final ProjectInfo.ProjectSubData project = data.getParcelableExtra("projectData");
                if (project == null) {
                    // A result without the projectData extra shows a toast and keeps the earlier
                    // selection.
                    ToastUtils.showToast("未找到项目");
                    return;
                }
                this.itemText.setText(project.getItemName());
                this.selectedProject = project;
            }
        }

    }
