/*
 * Collects a project and a technician for an order by opening other screens for their results.
 * onCreate immediately opens ProjectActivity with request code 8989. onActivityResult fills in the
 * project line or the technician line, depending on which result arrives. The confirm button is
 * enabled only once a project, bell type, group and technician are all held, so the two results
 * may arrive in either order.
 */
package com.garvono.shop.share.room.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.sort.GroupInfo;
import com.garvono.shop.share.bean.sort.TechSortInfo;

import java.util.List;

import unnamed.ActionClickListener5;
import unnamed.BaseActivity5;
import unnamed.ClickHandler5;
import unnamed.MoneyFormatter;
import unnamed.ViewClickDispatcher;

@Deprecated
public class ProjectOrderActivity extends BaseActivity5 {
    public TextView techText;
    public TextView projectText;
    public LinearLayout techContainer;
    public LinearLayout projectContainer;
    public Button confirmButton;

    /**
     * These four fields are filled only in onActivityResult, and all four are checked together
     * whenever either kind of result arrives.
     */
    public UpperBellType bellType;
    public GroupInfo groupInfo;
    public TechSortInfo techInfo;
    public ProjectInfo.ProjectSubData selectedProject;
    public RpRoomStatus roomStatus;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_project_order;
    }

    @Override
    public final void bindListeners() {
        confirmButton.setOnClickListener(new ActionClickListener5(2, this));

        projectContainer.setOnClickListener(new ViewClickDispatcher(25, this));

        techContainer.setOnClickListener(new ClickHandler5(24, this));
    }

    @Override
    public final void initViews() {
        projectContainer = findViewById(R.id.ly_container_project);
        projectText = findViewById(R.id.tv_select_project);
        techContainer = findViewById(R.id.cly_container_tech);
        techText = findViewById(R.id.tv_select_tech);
        confirmButton = findViewById(R.id.btn_confirm);

        roomStatus = getIntent().getParcelableExtra("roomData");

        setConfirmEnabled(false);
    }

    public final void setConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
        confirmButton.getBackground().setAlpha(enabled ? 255 : 130);
    }

    /**
     * Request 8989 with result code 9898 carries the project; request 10001 with RESULT_OK carries
     * the bell type, group and technician. Any other pairing, or a null data intent, changes
     * nothing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8989 && resultCode == 9898) {
            if (data == null) {
                return;
            }
            selectedProject = data.getParcelableExtra("projectData");
            setConfirmEnabled((selectedProject != null && bellType != null && groupInfo != null && techInfo != null));
            if (selectedProject == null) {
                return;
            }
            // These defaults stay when no price entry has type 1; the text then shows a price of
            // 0, number 0 and an empty unit.
            String unit = "";
            int price = 0;
            int number = 0;
            List<ProjectInfo.ProjectPrice> priceList = selectedProject.getPriceDetail();
            // Without a price list the project is still stored and counted for the confirm button,
            // but its text line is not updated.
            if (priceList == null || priceList.isEmpty()) return;
            for (ProjectInfo.ProjectPrice projectPrice : priceList) {
                // Only the first entry of type 1 is used. With price p, number 1 and unit u, the
                // text reads name(formatted p元/1u).
                if (projectPrice.getType() == 1) {
                    price = projectPrice.getPrice();
                    unit = projectPrice.getUnitName();
                    number = projectPrice.getNum();
                    break;
                }
            }
            projectText.setText(String.format("%s(%s元/%d%s)", selectedProject.getItemName(),
                    MoneyFormatter.formatMoney(price), number, unit));

        } else if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            bellType = data.getParcelableExtra("bellType");
            groupInfo = data.getParcelableExtra("groupInfo");
            techInfo = data.getParcelableExtra("techInfo");
            setConfirmEnabled((selectedProject != null && bellType != null && groupInfo != null && techInfo != null));
            // The technician text is set only when all three parts arrived; it shows the serial
            // number, then the group name and the bell name.
            if (bellType != null && groupInfo != null && techInfo != null) {
                String text = String.format("%s (%s-%s)", techInfo.getSerialNo(), groupInfo.getName(), bellType.getName());
                techText.setText(text);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProjectActivity.startForResult(this);
    }
}
