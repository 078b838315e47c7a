/*
 * Creates, edits or sends an invitation for a room booking. initData reads the intent extras
 * "type", "accId", "ope" and "bookRoom" and picks one of three modes. In edit mode it prefills the
 * form from the BookRoomInfo and rebuilds the room, technician and project lists from its
 * comma-separated id and name strings. Picker screens report back through onActivityResult, which
 * replaces those lists or the customer and refreshes their labels. On back, hasUnsavedChanges
 * compares the current input with the original booking and may show a confirm dialog first.
 * bindListeners dereferences bottomBar and reads bookRoom and type, and all three are only set in
 * initData, so initData has to run before it.
 */
package com.garvono.shop.share.room.book;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.app.common.library.widget.CircleImageView;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.customer.MyCustomer;
import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.sort.TechSortInfo;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;

import unnamed.AddBookRoomClickListener;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BaseActivity3;
import unnamed.BookRoomBinding;

import unnamed.ClickDispatcher;
import unnamed.ClickHandler5;
import unnamed.CommonHelper;
import unnamed.ConfirmDialog;
import unnamed.CountSelectAdapter;
import unnamed.CustomerLookupCallback;
import unnamed.DateFormatUtil;
import unnamed.DeferredAction2;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.FooterBinding;
import unnamed.HttpRequest;
import unnamed.ImageLoader2;
import unnamed.CallbackDispatcher;
import unnamed.RootViewProvider;
import unnamed.ShopApi;
import unnamed.SpaceItemDecoration;
import unnamed.ViewBindingUtils;
import unnamed.ViewClickDispatcher;
import unnamed.ActionClickListener;
import unnamed.ActionClickListener3;

public class AddBookRoomActivity extends BaseActivity3 {
    public static final int DEFAULT_FLAG;
    public BookRoomBinding binding;
    public String accountId;
    /**
     * Taken from the "ope" intent extra; 0 when the extra is absent.
     */
    public int operation;
    /**
     * Mode switch read from the "type" extra. start() always passes 0. A value of 1 with no
     * bookRoom means an invitation built from an account id.
     */
    public int type;
    /**
     * Booking being edited, from the "bookRoom" extra. It is null for a new booking, and
     * hasUnsavedChanges uses it as the baseline to compare against.
     */
    public BookRoomInfo bookRoom;
    /**
     * Selected customer. It is built from bookRoom in edit mode and replaced by the account lookup
     * callback or a picker result. When it is null, the placeholder label shows instead of the
     * customer group.
     */
    public MyCustomer customer;

    /**
     * Expected in "yyyy-MM-dd HH:mm:ss" form, because showReserveTime and initData parse it with
     * that pattern.
     */
    public String reserveTime;
    public CountSelectAdapter countAdapter;
    /**
     * Starts at 1 to match the number 1 that hasUnsavedChanges puts on its blank baseline, so an
     * untouched new booking does not count as changed.
     */
    public int personCount = 1;
    /**
     * Null until a picker returns or edit mode prefills it. When prefilled, each item carries only
     * its id and name.
     */
    public ArrayList<RpRoomStatus> rooms;
    public ArrayList<ProjectInfo.ProjectSubData> projects;
    public ArrayList<TechSortInfo> techs;
    /**
     * Bound in initData from the root view rather than in createRootView.
     */
    public FooterBinding bottomBar;
    /**
     * Created on first use by showExitConfirm and reused afterwards.
     */
    public ConfirmDialog tipDialog;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * 保存邀请码，与顾客手机号后四位相同时不保存
     */
    public static void saveInviteCode(AddBookRoomActivity activity, String invitedCode) {
        String phone = null;
        if (activity.customer != null)
            phone = activity.customer.getPhone();
        if (!TextUtils.isEmpty(phone) && phone.length() > 4) {
            String inputCode = phone.substring(phone.length() - 4);
            if (invitedCode.equals(inputCode)) return;
        }
        AppConfig.getInstance().preferences.edit().putString("invite_code", invitedCode).apply();
    }

    /**
     * 进入新增订房页面
     */
    public static void start(Context context, BookRoomInfo bookRoomInfo) {
        Intent intent = new Intent(context, AddBookRoomActivity.class);
        intent.putExtra("bookRoom", bookRoomInfo);
        intent.putExtra("type", 0);
        AppUtils.startActivityAnimated(context, intent);
    }

    /**
     * Stores the time and shows it as an expected arrival line. The flag only chooses the day
     * word, true giving 今天 and false giving 明天. The month/day and the HH:mm parts are both
     * reformatted from reserveTime itself, so a time of 14:30 ends in "14:30到店".
     */
    public final void showReserveTime(String reserveTime, boolean isReserveDate) {
        this.reserveTime = reserveTime;
        String timeStr;
        if (isReserveDate) {
            timeStr = String.format("预计%s(%s) %s到店",
                    "今天",
                    DateFormatUtil.reformatDate(reserveTime, "yyyy-MM-dd HH:mm:ss", "MM月dd号"),
                    DateFormatUtil.reformatDate(reserveTime, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        } else {
            timeStr = String.format("预计%s(%s) %s到店",
                    "明天",
                    DateFormatUtil.reformatDate(reserveTime, "yyyy-MM-dd HH:mm:ss", "MM月dd号"),
                    DateFormatUtil.reformatDate(reserveTime, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        }

        binding.tvBookRoomTime.setText(timeStr);
    }

    @Override
    public final int getContentLayoutId() {
        return 0;
    }

    @Override
    public final RootViewProvider createRootView() {
        // Inflated with no parent. Every view looked up below is required, and a missing one
        // throws with the resource name of its id.
        View v = getLayoutInflater().inflate(R.layout.activity_add_book_room, null, false);
        int id;

        id = R.id.cly_container_customer;
        ConstraintLayout container = (ConstraintLayout) ViewBindingUtils.findChildViewById(id, v);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.edt_code;
        ClearEditText edtCode = (ClearEditText) ViewBindingUtils.findChildViewById(id, v);
        if (edtCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.edt_remark;
        EditText edtRemark = (EditText) ViewBindingUtils.findChildViewById(id, v);
        if (edtRemark == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.fragment_container;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindingUtils.findChildViewById(id, v);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.group_custom;
        Group customGroup = (Group) ViewBindingUtils.findChildViewById(id, v);
        if (customGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.img_avatar;
        CircleImageView imgAvatar = (CircleImageView) ViewBindingUtils.findChildViewById(id, v);
        if (imgAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.ly_container_count;
        LinearLayout countContainer = (LinearLayout) ViewBindingUtils.findChildViewById(id, v);
        if (countContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.ly_container_number;
        LinearLayout container_number = (LinearLayout) ViewBindingUtils.findChildViewById(id, v);
        if (container_number == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.recycler_count;
        RecyclerView recyclerView = (RecyclerView) ViewBindingUtils.findChildViewById(id, v);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.title;
        TitleView title = (TitleView) ViewBindingUtils.findChildViewById(id, v);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.tv_book_room_time;
        TextView tvTime = (TextView) ViewBindingUtils.findChildViewById(id, v);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.tv_customer;
        TextView tv_customer = (TextView) ViewBindingUtils.findChildViewById(id, v);
        if (tv_customer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.tv_label_customer;
        TextView tv_label_customer = (TextView) ViewBindingUtils.findChildViewById(id, v);
        if (tv_label_customer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.tv_phone;
        TextView tv_phone = (TextView) ViewBindingUtils.findChildViewById(id, v);
        if (tv_phone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.tv_select_project;
        TextView tvSelectProject = (TextView) ViewBindingUtils.findChildViewById(id, v);
        if (tvSelectProject == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.tv_select_room;
        TextView tvSelectRoom = (TextView) ViewBindingUtils.findChildViewById(id, v);
        if (tvSelectRoom == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.tv_select_tech;
        TextView tvSelectTech = (TextView) ViewBindingUtils.findChildViewById(id, v);
        if (tvSelectTech == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.tv_tips;
        TextView tv_tips = (TextView) ViewBindingUtils.findChildViewById(id, v);
        if (tv_tips == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        // The layout root must be a ConstraintLayout, and the arguments must stay in the order of
        // the BookRoomBinding constructor.
        binding = new BookRoomBinding((ConstraintLayout) v,
                container,
                edtCode,
                edtRemark,
                customGroup,
                imgAvatar,
                recyclerView,
                title,
                tvTime,
                tv_customer,
                tv_label_customer,
                tv_phone,
                tvSelectProject,
                tvSelectRoom,
                tvSelectTech,
                tv_tips);
        return binding;
    }

    @Override
    public final void bindListeners() {
        // The same listener class is reused with 0, 1 and 2 for the back arrow, the bottom button
        // and the exit dialog's cancel action.
        binding.title.setBackListener(new AddBookRoomClickListener(this, 0));
        binding.tvBookRoomTime.setOnClickListener(new ActionClickListener3(0x18, this));
        binding.tvSelectProject.setOnClickListener(new ActionClickListener(0x15, this));
        binding.tvSelectTech.setOnClickListener(new ViewClickDispatcher(0xc, this));
        binding.tvSelectRoom.setOnClickListener(new ClickHandler5(0xc, this));

        // In invitation mode the customer row is disabled. setOnClickListener below only makes the
        // view clickable, and a disabled view still does not deliver clicks, so the row stays
        // inert.
        if (bookRoom == null && type == 1) {
            binding.clyContainerCustomer.setEnabled(false);
        }
        binding.clyContainerCustomer.setOnClickListener(new ClickDispatcher(0xb, this));
        // bottomBar is assigned in initData, which is why this needs initData to have run.
        bottomBar.btnNext.setOnClickListener(new AddBookRoomClickListener(this, 1));
        // 备注字数统计
        binding.edtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the live length against 50, so 12 characters read "12/50". This code only
                // displays the cap and does not enforce it.
                binding.tvTips.setText(String.format("%s/50", s.length()));
            }

            @Override
            public final void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public final void initData() {
        binding.recyclerCount.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(binding.recyclerCount);
        // Eight grid columns with 8dp spacing both ways.
        binding.recyclerCount.setLayoutManager(new GridLayoutManager(this, 8));
        int space = DensityUtil.dpToPx(this, 8.0F);
        binding.recyclerCount.addItemDecoration(new SpaceItemDecoration(space, space));

        // Eight count options at positions 0 to 7. The edit branch below maps personCount onto
        // them, which is why the adapter is created before the extras are read.
        countAdapter = new CountSelectAdapter(this, 8);
        countAdapter.itemLayoutId = R.layout.item_select_count_32dp;
        countAdapter.selectedBgColor = Color.parseColor("#333D60CC");
        countAdapter.selectedTextColor = DisplayUtils.getColor(this, R.color.colorPrimary);
        countAdapter.normalBgColor = Color.parseColor("#f4f5f7");
        countAdapter.normalTextColor = DisplayUtils.getColor(this, R.color.text3);
        countAdapter.itemLabels = new CallbackDispatcher(0x15, this);
        binding.recyclerCount.setAdapter(countAdapter);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        accountId = intent.getStringExtra("accId");
        operation = intent.getIntExtra("ope", 0);
        bookRoom = intent.getParcelableExtra("bookRoom");
        String title;
        String btnText;
        // Edit mode runs only when bookRoom is present and type is 0. Type 1 with no bookRoom
        // starts an invitation. Every other combination, including a bookRoom with type 1, gets
        // the add titles and no prefill.
        if (bookRoom == null || type != 0) {
            if (type == 1 && bookRoom == null) {
                // 根据账号查询顾客信息
                setTitleIconBackground();
                // Looks up the customer by account id asynchronously. CustomerLookupCallback
                // receives this activity and handles the reply after initData returns.
                HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getNimUserDetail(accountId);
                HttpEngine.getInstance().request(request, new CustomerLookupCallback(this));
                title = "订房邀请";
                btnText = "发起订房";
            } else {
                title = "添加订房";
                btnText = "确认订房";
            }
        } else {
            binding.edtCode.setText(bookRoom.getDiscernCode());
            binding.edtRemark.setText(bookRoom.getRemark());
            reserveTime = bookRoom.getReserveTime();
            // A stored time is shown with the today label only when its date part equals today's
            // "yyyy-MM-dd".
            if (!TextUtils.isEmpty(reserveTime)) {
                String now = DateFormatUtil.formatNow("yyyy-MM-dd");
                String reserveDate = DateFormatUtil.reformatDate(reserveTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                boolean isReserveDate = now.equals(reserveDate);
                showReserveTime(reserveTime, isReserveDate);
            }
            // Bookings of type 2 keep their customer and cannot open the customer picker.
            if (bookRoom.getType() == 2) {
                binding.clyContainerCustomer.setEnabled(false);
            }
            // A customer is rebuilt when any of user id, phone or nickname is present.
            // refreshCustomerView then also refills edtCode from that customer.
            if (bookRoom.getUserId() != 0 || !TextUtils.isEmpty(bookRoom.getPhone()) || !TextUtils.isEmpty(bookRoom.getNickName())) {
                customer = new MyCustomer();
                customer.setUserId(bookRoom.getUserId());
                customer.setPhone(bookRoom.getPhone());
                customer.setNickName(bookRoom.getNickName());
                customer.setGender(bookRoom.getGender());
                customer.setAvatarUrl(bookRoom.getHeadImage());
                refreshCustomerView();
            }

            // 人数，超过8人时选中最后一项
            personCount = bookRoom.getNumber();
            // The person count maps to a zero-based position, with anything above 8 selecting the
            // last option. For example, 3 people gives position 2 and 12 people gives position 7.
            int count;
            if (personCount > 8) {
                count = 7;
            } else {
                count = personCount - 1;
            }
            countAdapter.selectedPosition = count;
            countAdapter.notifyDataSetChanged();
            String roomIds = bookRoom.getRoomId();
            // Ids are split on commas and each piece goes through Long.parseLong, so a non-numeric
            // piece throws NumberFormatException. String.split drops trailing empty pieces, so
            // "12,15," yields two rooms. Names are paired by index, and items beyond the name
            // count keep no name.
            if (!TextUtils.isEmpty(roomIds) && roomIds.length() > 1) {
                binding.tvSelectRoom.setText(bookRoom.getRoomName());
                rooms = new ArrayList<>();
                String[] temp = roomIds.split(",");
                for (String id : temp) {
                    RpRoomStatus item = new RpRoomStatus();
                    item.setRoomId(Long.parseLong(id));
                    rooms.add(item);
                }
                String[] names = bookRoom.getRoomName().split(",");
                for (int i = 0; i < rooms.size(); i++) {
                    if (names.length > i) {
                        RpRoomStatus item = rooms.get(i);
                        item.setRoomName(names[i]);
                    }
                }
            }
            String techIds = bookRoom.getTechId();
            // Same rebuild as the rooms, pairing technician ids with serial numbers. The label
            // shows the raw serial string.
            if (!TextUtils.isEmpty(techIds) && techIds.length() > 1) {
                binding.tvSelectTech.setText(bookRoom.getSerialNo());
                techs = new ArrayList<>();
                String[] temp = techIds.split(",");
                for (String id : temp) {
                    TechSortInfo tech = new TechSortInfo();
                    tech.setTechId(Long.parseLong(id));
                    techs.add(tech);
                }
                String[] serialNos = bookRoom.getSerialNo().split(",");
                for (int i = 0; i < techs.size(); i++) {
                    if (serialNos.length > i) {
                        TechSortInfo tech = techs.get(i);
                        tech.setSerialNo(serialNos[i]);
                    }
                }
            }

            String objIds = bookRoom.getObjectId();
            // Same rebuild again, pairing project ids with object names.
            if (!TextUtils.isEmpty(objIds) && objIds.length() > 1) {
                binding.tvSelectProject.setText(bookRoom.getObjectName());
                projects = new ArrayList<>();
                String[] temp = objIds.split(",");
                for (String id : temp) {
                    ProjectInfo.ProjectSubData item = new ProjectInfo.ProjectSubData();
                    item.setItemId(Long.parseLong(id));
                    projects.add(item);
                }

                String[] names = bookRoom.getObjectName().split(",");
                for (int i = 0; i < projects.size(); i++) {
                    if (names.length > i) {
                        ProjectInfo.ProjectSubData item = projects.get(i);
                        item.setItemName(names[i]);
                    }
                }
            }
            title = "修改订房";
            btnText = "确认修改";
        }

        // Bound here, after the mode is known, so the button text can be set straight away.
        bottomBar = FooterBinding.bind(binding.root);
        bottomBar.btnNext.setText(btnText);
        binding.title.setTitleText(title);

        // Only in a fresh add with no preset time. The action is posted to the view's queue, so it
        // runs after initData returns.
        if (TextUtils.isEmpty(reserveTime) && bookRoom == null && type == 0) {
            binding.tvBookRoomTime.post(new DeferredAction2(0x3, this));
        }
    }

    public final void showExitConfirm() {
        // The dialog is built once. Its cancel button is labelled as the leave action and carries
        // the leave listener, while the confirm button means stay.
        if (tipDialog == null) {
            tipDialog = new ConfirmDialog(this);
            tipDialog.titleText.setText("温馨提示");
            tipDialog.contentText.setText("当前订房信息未保存，确定离开吗?");
            tipDialog.cancelText.setText("确定离开");
            tipDialog.confirmText.setText("我再想想");

            tipDialog.cancelListener = new AddBookRoomClickListener(this, 2);
        }
        tipDialog.show();
    }

    @Override
    public final void clearTitleIconBackground() {
        binding.title.clearIconBackground();
    }

    /**
     * Shows either the customer group or the placeholder label. A remark name is preferred over
     * the nickname, and a missing phone shows "暂无手机号码". Each call overwrites edtCode and puts the
     * cursor at the end.
     */
    public final void refreshCustomerView() {
        if (customer != null) {
            binding.groupCustom.setVisibility(View.VISIBLE);
            binding.tvLabelCustomer.setVisibility(View.GONE);
            ImageLoader2.getInstance().display(binding.imgAvatar, customer.getAvatarUrl(), R.mipmap.icon_avatar_default);
            // 有备注名时优先显示备注名
            String nickName = customer.getNickNameRemark();
            if (TextUtils.isEmpty(nickName)) {
                nickName = customer.getNickName();
            }
            binding.tvCustomer.setText(nickName);
            String phone = customer.getPhone();
            binding.tvPhone.setText(TextUtils.isEmpty(phone) ? "暂无手机号码" : phone);

            // 默认填入手机号后四位，没有手机号时填入保存的邀请码
            if (!TextUtils.isEmpty(phone) && phone.length() > 4) {
                // Takes the last four characters, so "13800001234" fills "1234".
                String code = phone.substring(phone.length() - 4, phone.length());
                binding.edtCode.setText(code);
                binding.edtCode.setSelection(code.length());
            } else {
                // Falls back to the code stored by saveInviteCode, or an empty string when none is
                // stored.
                String code = AppConfig.getInstance().preferences.getString("invite_code", "");
                binding.edtCode.setText(code);
                binding.edtCode.setSelection(code.length());
            }
        } else {
            binding.groupCustom.setVisibility(View.GONE);
            binding.tvLabelCustomer.setVisibility(View.VISIBLE);
        }
    }

    /* 当前录入的订房信息与原信息是否不同 */
    public final boolean hasUnsavedChanges() {
        BookRoomInfo origin = new BookRoomInfo();
        BookRoomInfo changes = new BookRoomInfo();
        if (bookRoom != null) {
            origin = bookRoom;
        } else {
            origin.setNumber(1);
        }
        changes.setReserveTime(reserveTime);
        if (customer != null) {
            changes.setUserId(customer.getUserId());
            changes.setPhone(customer.getPhone());
            changes.setNickName(customer.getNickName());
            changes.setGender(customer.getGender());
            changes.setHeadImageUrl(customer.getAvatarUrl());
        }
        changes.setDiscernCode(binding.edtCode.getText().toString());
        changes.setNumber(personCount);

        // One pair of builders is shared by all three lists and emptied before each reuse. Without
        // that, room ids would carry over into the project and technician strings.
        StringBuilder idBuffer = new StringBuilder();
        StringBuilder nameBuffer = new StringBuilder();

        if (rooms != null) {
            for (RpRoomStatus item : rooms) {
                idBuffer.append(item.getRoomId()).append(",");
                nameBuffer.append(item.getRoomName()).append(",");
            }
            changes.setRoomId(idBuffer.toString());
            changes.setRoomName(nameBuffer.toString());
        }
        if (projects != null) {
            idBuffer.delete(0, idBuffer.length());
            nameBuffer.delete(0, nameBuffer.length());
            for (ProjectInfo.ProjectSubData item : projects) {
                idBuffer.append(item.getItemId()).append(",");
                nameBuffer.append(item.getItemName()).append(",");
            }
            changes.setObjectId(idBuffer.toString());
            changes.setObjectName(nameBuffer.toString());
        }
        if (techs != null) {
            idBuffer.delete(0, idBuffer.length());
            nameBuffer.delete(0, nameBuffer.length());
            for (TechSortInfo item : techs) {
                idBuffer.append(item.getTechId()).append(",");
                nameBuffer.append(item.getSerialNo()).append(",");
            }
            changes.setTechId(idBuffer.toString());
            changes.setSerialNo(nameBuffer.toString());
        }
        changes.setRemark(binding.edtRemark.getText().toString());

        return origin.isDiff(changes);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch pairs a request code with its result code: 8989/9898 for projects,
        // 10001/RESULT_OK for technicians, 3123/3124 for rooms and 3225/3226 for the customer.
        // 3225 is also the request code AddMyCustomerActivity.start uses.
        if (requestCode == 8989 && resultCode == 9898) {
            if (data == null)
                return;
            projects = data.getParcelableArrayListExtra("projectData");
            if (null == projects) {
                return;
            }
            // The label joins names with "、" and keeps a trailing one, so A and B show "A、B、".
            StringBuilder sb = new StringBuilder();
            for (ProjectInfo.ProjectSubData info : projects) {
                sb.append(info.getItemName()).append("、");
            }
            binding.tvSelectProject.setText(sb.toString());
        } else if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            if (data == null)
                return;
            techs = data.getParcelableArrayListExtra("techData");
            if (null == techs) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            for (TechSortInfo info : techs) {
                sb.append(info.getSerialNo()).append("、");
            }
            binding.tvSelectTech.setText(sb.toString());
        } else if (requestCode == 3123 && resultCode == 3124) {
            if (data == null)
                return;
            rooms = data.getParcelableArrayListExtra("roomData");
            if (null == rooms) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            for (RpRoomStatus info : rooms) {
                sb.append(info.getRoomName()).append("、");
            }
            binding.tvSelectRoom.setText(sb.toString());
        } else if (requestCode == 3225 && resultCode == 3226) {
            if (data == null) return;
            // The customer is assigned even when the extra is absent. In that case it becomes
            // null, and the refresh shows the placeholder label.
            customer = data.getParcelableExtra("customer");
            refreshCustomerView();
        }
    }

    @Override
    public final void onBackPressed() {
        // 有未保存的修改时先弹窗确认
        if (hasUnsavedChanges()) {
            showExitConfirm();
        } else {
            closePage();
        }
    }

    @Override
    public final void setTitleIconBackground() {
        binding.title.setIconBackground();
    }
}
