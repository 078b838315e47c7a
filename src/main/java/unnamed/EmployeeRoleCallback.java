/*
 * Network callback that rebuilds the role list of EmployeeManageActivity from an EmployeeRole
 * reply. It writes the total count, removes role rows added earlier and inflates one row per role
 * group. The rows are chained vertically below the total container by ConstraintLayout
 * top-to-bottom links. Failures go to the activity's showError.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.employee.EmployeeRole;
import com.garvono.shop.share.employee.EmployeeManageActivity;

import java.util.List;
import java.util.Locale;

public final class EmployeeRoleCallback extends HttpObserver {

    public final EmployeeManageActivity appCompatActivity;

    public EmployeeRoleCallback(EmployeeManageActivity manageActivity) {
        super(0);
        this.appCompatActivity = manageActivity;
    }

    @Override
    public final void onFailure(ServerException e) {
        this.appCompatActivity.showError(e);
    }

    @Override
    public final void onSuccess2(Object o) {
        EmployeeRole role = (EmployeeRole) o;
        // A null reply leaves the current rows and count untouched.
        if (role != null) {
            List<EmployeeRole> list = role.getRoleGroupVOList();
            int total = role.getSum();
            ConstraintLayout containerLayout = this.appCompatActivity.containerLayout;
            TextView textView = this.appCompatActivity.totalCountText;
            textView.setText(String.valueOf(total));
            int childCount = containerLayout.getChildCount();
            // The first two children of the container are kept, and everything after them is
            // removed. With 5 children, rows 2 to 4 go, so a reload does not duplicate rows.
            int countToRemove = childCount - 2;
            if (countToRemove > 0) {
                containerLayout.removeViews(2, countToRemove);
            }
            LayoutInflater inflater = LayoutInflater.from(this.appCompatActivity);
            View lastView = null;
            for (EmployeeRole item : list) {
                // Inflated against the container but not attached, so the row gets
                // ConstraintLayout.LayoutParams that are set before addView.
                View view = inflater.inflate(R.layout.item_employee_role, containerLayout, false);
                // A generated id is needed because the next row constrains its top to this row's
                // id.
                view.setId(View.generateViewId());
                TextView roleText = (TextView) view.findViewById(R.id.tv_role);
                TextView countText = (TextView) view.findViewById(R.id.tv_count);
                roleText.setText(item.getName());
                // The count uses a Chinese locale with a suffix, so 3 becomes "3人".
                countText.setText(String.format(Locale.CHINA, "%d人", item.getCountNum()));
                // ActionClickListener receives mode 2, the activity and this role item.
                view.setOnClickListener(new ActionClickListener(2, this.appCompatActivity, item));
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                // The first row hangs below the total container, and each later row below the
                // previous one.
                if (lastView == null) {
                    layoutParams.topToBottom = this.appCompatActivity.totalContainerLayout.getId();
                } else {
                    layoutParams.topToBottom = lastView.getId();
                }
                containerLayout.addView(view, layoutParams);
                lastView = view;
            }
        }
    }
}
