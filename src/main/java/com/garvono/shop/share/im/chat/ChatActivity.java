/*
 * Chat screen for one IM session. It builds its views by ID lookup into a ChatBinding, then wires
 * click, text, keyboard, scroll and touch listeners that drive a small input-state machine;
 * updateInputState switches between the send button, the plus icon and the menu. Data flows from
 * the ChatPresenter and its ChatModel back into the ChatView callbacks here, which keep the
 * message adapter's list in step with notify calls and scroll to the end. Images from the album
 * picker come back to onResult and are sent through the NIM message service, which also handles
 * revoking. activityType, read from the launch intent in initViews, switches between the full
 * conversation layout and a reduced one tracked as the system-message page.
 */
package com.garvono.shop.share.im.chat;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;
import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.DataUploadAspect;
import com.garvono.shop.share.aspectj.annotation.DataParameter;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.bean.im.ReceptionStatus;
import com.garvono.shop.share.bean.im.RqCustomMessage;
import com.garvono.shop.share.bean.im.SellerTech;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionTask;
import unnamed.AppUtils;
import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.ChatActionClickListener;
import unnamed.ChatBinding;
import unnamed.ChatClickListener;
import unnamed.ChatClickListener2;
import unnamed.ChatClickListener3;
import unnamed.ChatClickListener4;
import unnamed.ChatClickListener5;
import unnamed.ClubCardDialog;
import unnamed.ChatMessageAdapter;
import unnamed.ChatModel;
import unnamed.ChatPresenter;
import unnamed.ChatView;
import unnamed.CommonHelper;
import unnamed.ConfirmDialog2;
import unnamed.DataTracker;
import unnamed.DelayedTask;
import unnamed.DensityUtil;
import unnamed.DispatchRunnable4;
import unnamed.DispatchTask2;
import unnamed.DisplayUtils;
import unnamed.FlutterRouter;
import unnamed.ListResponseCallback;
import unnamed.Logger2;
import unnamed.MessageRecallCallback;
import unnamed.MessageType;
import unnamed.NimChatHelper;
import unnamed.ReceptionTask;
import unnamed.ResultCallback2;
import unnamed.RootViewProvider;
import unnamed.SellerTechAdapter;
import unnamed.SendImageCallback;
import unnamed.SendMessageCallback;
import unnamed.SoftKeyboardObserver;
import unnamed.ToastUtils;
import unnamed.ViewBindingUtils;
import unnamed.JoinPoint;
import unnamed.ReflectionClassResolver;

/**
 * 会话
 */
public class ChatActivity extends BaseActivity4 implements ResultCallback2<ArrayList<AlbumFile>>, ChatView {

    /**
     * Static join-point data for receptionCustomer. It is filled once in the static initializer
     * and combined with this instance on each call.
     */
    public static JoinPoint.StaticPart joinPointFactory;
    /**
     * Set by createRootView and read by the view methods, so those methods must not run before the
     * root view is created.
     */
    public ChatBinding binding;
    /**
     * Backs the chat list. Its messages list is edited directly in this class, and each edit is
     * followed by a matching notify call.
     */
    public ChatMessageAdapter messageAdapter;
    /**
     * Created on the first non-empty tech list in showTechList and reused afterwards; it stays
     * null while no list has been shown.
     */
    public SellerTechAdapter consultAdapter;
    public ClubCardDialog chatHelper;
    public ConfirmDialog2 imageLoader;
    /**
     * The shared SoftKeyboardObserver instance; its listener points back at this activity until
     * onDestroy clears it.
     */
    public SoftKeyboardObserver keyboardWatcher;
    /**
     * Current input mode. It starts null, so the first call to updateInputState with any mode
     * passes the equality check.
     */
    public MessageType inputState;
    /**
     * Last value passed to setQueueCount: 1 hides the add-friend bar, and 2, 3 or 4 show it.
     */
    public int customerStatus;
    public final StoragePermissionList storagePermissions = new StoragePermissionList();
    /**
     * Stays 0 until initViews reads the launch intent. The value 1 hides the booking invitation,
     * positioning send, quick reply and input container views, names the tracked page page_sys_msg
     * and stops showEmptyView from opening user details.
     */
    public int activityType;

    static {
        // receptionCustomer 切面织入所需的连接点静态信息
        ReflectionClassResolver factory = new ReflectionClassResolver("ChatActivity.java", ChatActivity.class);
        // The signature strings name receptionCustomer's declaring class, parameter types and
        // parameter names, so they must change together with that method's parameter list.
        joinPointFactory = factory.createCallHandle(factory.createMethodSignature("1", "receptionCustomer", "com.garvono.shop.share.im.chat.ChatActivity",
                "java.lang.Long:com.garvono.shop.share.bean.im.RqCustomMessage", "userId:customMessage"), 504);
    }

    /**
     * activityType starts at 0; the real value only arrives in initViews from the intent extras.
     */
    public ChatActivity() {
        new ChatPermissionList();
        this.activityType = 0;
    }

    /**
     * Launches the chat screen with the session account id, session type and activityType as
     * extras under the keys accId, chatType and activityType. initViews reads activityType back
     * with a default of 0.
     */
    public static void start(final Context context, final String id, SessionTypeEnum type, int activityType) {
        final Intent o = new Intent(context, ChatActivity.class);
        o.putExtra("accId", id);
        o.putExtra("chatType", type);
        o.putExtra("activityType", activityType);
        AppUtils.startActivityAnimated(context, o);
    }

    /**
     * Applies a MessageType to the input bar, and repeating the current mode does nothing. TEXT
     * shows the send button in place of the plus icon, while MORE and the default branch show the
     * plus icon. Every mode except REPLY collapses the menu container, and the default branch also
     * empties the text box.
     */
    public final void updateInputState(MessageType messageType) {
        // 处理状态切换
        Logger2.log(Log.INFO, this.tag, String.format("当前状态：%s, 设置状态：%s", this.inputState, messageType));
        if (messageType == this.inputState) {
            return;
        }
        // Stored before the switch so that, when the new mode is NORMAL, the TextWatcher fired by
        // setText("") calls back with NORMAL. That call matches the stored state and returns at
        // once instead of re-entering.
        this.inputState = messageType;
        switch (messageType) {
            case REPLY:
                // 处理快捷回复状态
                hideKeyboard();
                // The delayed task runs 100 ms after the keyboard hide request rather than in the
                // same pass.
                this.binding.root.postDelayed(new DelayedTask(2, this), 100L);
                break;
            case TEXT:
                this.binding.imgIncrease.setVisibility(View.GONE);
                this.binding.tvSend.setVisibility(View.VISIBLE);
                this.binding.clyContainerMenu.setVisibility(View.GONE);
                break;
            // MORE also logs a placeholder message. It sets the same visibilities as the default
            // branch but keeps the typed text.
            case MORE:
                Logger2.log(Log.INFO, this.tag, "敬请期待");
                this.binding.imgIncrease.setVisibility(View.VISIBLE);
                this.binding.tvSend.setVisibility(View.GONE);
                this.binding.clyContainerMenu.setVisibility(View.GONE);
                break;
            default:
                this.binding.imgIncrease.setVisibility(View.VISIBLE);
                this.binding.tvSend.setVisibility(View.GONE);
                this.binding.clyContainerMenu.setVisibility(View.GONE);
                this.binding.editMessage.setText("");
                break;
        }
    }

    @Override
    public final int getTitleBarType() {
        return 0;
    }

    /**
     * Inflates activity_chat and looks up each required child in a fixed order, stopping at the
     * first missing one. On success the binding is stored in the field and returned. barrier,
     * cly_title, img_back, img_consulting, lly_send and tv_tech_count are only checked for
     * presence and are not kept.
     */
    @Override
    public final RootViewProvider createRootView() {
        View view = getLayoutInflater().inflate(R.layout.activity_chat, null, false);
        // id always holds the ID being looked up, so it still names the failed view when the
        // exception below is built. For example, a missing img_back leaves id at R.id.img_back.
        int id = R.id.barrier;
        if ((Barrier) ViewBindingUtils.findChildViewById(R.id.barrier, view) != null) {
            id = R.id.cly_container;
            ConstraintLayout clyContainer = (ConstraintLayout) ViewBindingUtils.findChildViewById(R.id.cly_container, view);
            if (clyContainer != null) {
                id = R.id.cly_container_menu;
                ConstraintLayout clyContainerMenu = (ConstraintLayout) ViewBindingUtils.findChildViewById(R.id.cly_container_menu, view);
                if (clyContainerMenu != null) {
                    id = R.id.cly_title;
                    if ((ConstraintLayout) ViewBindingUtils.findChildViewById(R.id.cly_title, view) != null) {
                        id = R.id.container_back;
                        LinearLayout containerBack = (LinearLayout) ViewBindingUtils.findChildViewById(R.id.container_back, view);
                        if (containerBack != null) {
                            id = R.id.edit_message;
                            AppCompatEditText editMessage = (AppCompatEditText) ViewBindingUtils.findChildViewById(R.id.edit_message, view);
                            if (editMessage != null) {
                                id = R.id.img_back;
                                if ((ImageView) ViewBindingUtils.findChildViewById(R.id.img_back, view) != null) {
                                    id = R.id.img_consulting;
                                    if ((ImageView) ViewBindingUtils.findChildViewById(R.id.img_consulting, view) != null) {
                                        id = R.id.img_increase;
                                        ImageView imgIncrease = (ImageView) ViewBindingUtils.findChildViewById(R.id.img_increase, view);
                                        if (imgIncrease != null) {
                                            id = R.id.lly_container;
                                            LinearLayout llyContainer = (LinearLayout) ViewBindingUtils.findChildViewById(R.id.lly_container, view);
                                            if (llyContainer != null) {
                                                id = R.id.lly_send;
                                                if ((LinearLayout) ViewBindingUtils.findChildViewById(R.id.lly_send, view) != null) {
                                                    id = R.id.ly_container_consult;
                                                    LinearLayoutCompat lyContainerConsult = (LinearLayoutCompat) ViewBindingUtils.findChildViewById(R.id.ly_container_consult, view);
                                                    if (lyContainerConsult != null) {
                                                        id = R.id.rcy_consult;
                                                        RecyclerView rcyConsult = (RecyclerView) ViewBindingUtils.findChildViewById(R.id.rcy_consult, view);
                                                        if (rcyConsult != null) {
                                                            id = R.id.recycler;
                                                            RecyclerView recycler = (RecyclerView) ViewBindingUtils.findChildViewById(R.id.recycler, view);
                                                            if (recycler != null) {
                                                                id = R.id.tv_add_friends;
                                                                TextView tvAddFriends = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_add_friends, view);
                                                                if (tvAddFriends != null) {
                                                                    id = R.id.tv_album;
                                                                    TextView tvAlbum = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_album, view);
                                                                    if (tvAlbum != null) {
                                                                        id = R.id.tv_book_invitation;
                                                                        TextView tvBookInvitation = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_book_invitation, view);
                                                                        if (tvBookInvitation != null) {
                                                                            id = R.id.tv_booking_invitation;
                                                                            TextView tvBookingInvitation = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_booking_invitation, view);
                                                                            if (tvBookingInvitation != null) {
                                                                                id = R.id.tv_count;
                                                                                TextView tvCount = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_count, view);
                                                                                if (tvCount != null) {
                                                                                    id = R.id.tv_position_send;
                                                                                    TextView tvPositionSend = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_position_send, view);
                                                                                    if (tvPositionSend != null) {
                                                                                        id = R.id.tv_positioning_send;
                                                                                        TextView tvPositioningSend = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_positioning_send, view);
                                                                                        if (tvPositioningSend != null) {
                                                                                            id = R.id.tv_quick_reply;
                                                                                            TextView tvQuickReply = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_quick_reply, view);
                                                                                            if (tvQuickReply != null) {
                                                                                                id = R.id.tv_quick_reply_menu;
                                                                                                TextView tvQuickReplyMenu = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_quick_reply_menu, view);
                                                                                                if (tvQuickReplyMenu != null) {
                                                                                                    id = R.id.tv_send;
                                                                                                    TextView tvSend = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_send, view);
                                                                                                    if (tvSend != null) {
                                                                                                        id = R.id.tv_tech_count;
                                                                                                        if ((TextView) ViewBindingUtils.findChildViewById(R.id.tv_tech_count, view) != null) {
                                                                                                            id = R.id.tv_title;
                                                                                                            TextView tvTitle = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_title, view);
                                                                                                            if (tvTitle != null) {
                                                                                                                // The root is cast to ConstraintLayout, so the top
                                                                                                                // element of activity_chat must be one.
                                                                                                                return this.binding = new ChatBinding((ConstraintLayout) view,
                                                                                                                        clyContainer, clyContainerMenu, containerBack, editMessage, imgIncrease,
                                                                                                                        llyContainer, lyContainerConsult, rcyConsult, recycler, tvAddFriends,
                                                                                                                        tvAlbum, tvBookInvitation, tvBookingInvitation, tvCount, tvPositionSend,
                                                                                                                        tvPositioningSend, tvQuickReply, tvQuickReplyMenu, tvSend, tvTitle);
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
            }
        }
        // Reached only when a lookup returned null; the resource name of that ID goes into the
        // exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    //根据用户未读消息，显示未读消息数
    @Override
    public final void setUnreadCount(int value) {
        // Zero or negative counts hide the badge. The text is set in every case, so a hidden badge
        // still holds the last number.
        this.binding.tvCount.setVisibility((value > 0) ? TextView.VISIBLE : TextView.GONE);
        this.binding.tvCount.setText(String.valueOf(value));
    }

    /**
     * Each listener object gets this activity plus an index of 0 or 1; the same listener class is
     * attached to two different views with different indexes.
     */
    @Override
    public final void initListeners() {
        this.binding.containerBack.setOnClickListener(new ChatClickListener(this, 0));
        this.binding.tvAddFriends.setOnClickListener(new ChatClickListener3(this, 0));
        this.binding.imgIncrease.setOnClickListener(new ChatClickListener5(this, 0));
        this.binding.tvSend.setOnClickListener(new ChatActionClickListener(this, 0));
        this.binding.tvAlbum.setOnClickListener(new ChatClickListener(this, 1));
        this.binding.editMessage.setOnClickListener(new ChatClickListener4(this, 1));
        // Double-checked creation of the shared keyboard observer: the inner null check under the
        // class lock keeps two threads from each creating one.
        if (SoftKeyboardObserver.instance == null) {
            synchronized (SoftKeyboardObserver.class) {
                if (SoftKeyboardObserver.instance == null) {
                    SoftKeyboardObserver.instance = new SoftKeyboardObserver(this);
                }
            }
        }
        // The observer created by the first chat screen is reused until onDestroy resets instance
        // to null.
        this.keyboardWatcher = SoftKeyboardObserver.instance;
        // On each keyboard height report, the input state follows the edit box (TEXT if it has
        // characters, otherwise NORMAL) and the list scrolls to the last item without delay.
        this.keyboardWatcher.listener = height -> {
            CommonHelper.logDebug("键盘显示 高度", height, this.tag);
            this.updateInputState((this.binding.editMessage.length() > 0) ? MessageType.TEXT : MessageType.NORMAL);
            this.scrollToBottom(0L);
        };
        // Maps every edit to TEXT or NORMAL. updateInputState drops calls that repeat the current
        // mode, so further typing only costs one comparison.
        this.binding.editMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(final Editable s) {
                MessageType inputState;
                if (s.length() > 0) {
                    inputState = MessageType.TEXT;
                } else {
                    inputState = MessageType.NORMAL;
                }
                updateInputState(inputState);
            }

            @Override
            public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }
        });
        // Loads older messages when the list comes to rest with its first item at the top.
        this.binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Stays -1 until the first scroll callback, so an idle state before any scroll never
            // triggers loading.
            private int lastFirstVisible = -1;

            /**
             * 当滑动列表,滑动到最上面并且之前可见位置为第一条时查询历史消息
             */
            @Override
            public final void onScrollStateChanged(final RecyclerView recyclerView, final int state) {
                super.onScrollStateChanged(recyclerView, state);
                recyclerView.getAdapter();
                // Example: dragging to the top makes onScrolled store 0, then SCROLL_STATE_IDLE
                // arrives and one load request is made. Coming to rest at any other position does
                // nothing.
                if (state == RecyclerView.SCROLL_STATE_IDLE && this.lastFirstVisible == 0) {
                    // The request goes straight to the presenter's model, with a
                    // ListResponseCallback that reports back to that presenter.
                    final ChatPresenter presenter = (ChatPresenter) ChatActivity.this.presenter;
                    ((ChatModel) presenter.model).loadMessages(new ListResponseCallback(presenter));
                }
            }

            @Override
            public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a LinearLayoutManager reports a first visible position; with any other
                // manager the stored value is left as it was.
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    this.lastFirstVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                }
            }
        });
        this.binding.recycler.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public final boolean onInterceptTouchEvent(final RecyclerView rv, final MotionEvent motionEvent) {
                // The input is reset once at the first contact of each touch on the list.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ChatActivity.this.hideKeyboard();
                    ChatActivity.this.updateInputState(ChatActivity.this.binding.editMessage.length() > 0 ? MessageType.TEXT : MessageType.NORMAL);
                }
                // Returning false leaves the touch to the list, so scrolling and item clicks keep
                // working after the keyboard is hidden.
                return false;
            }
        });
        // Menu entries and quick reply views, again paired by listener class and index.
        this.binding.tvPositionSend.setOnClickListener(new ChatClickListener2(this, 1));
        this.binding.tvPositioningSend.setOnClickListener(new ChatClickListener3(this, 1));
        this.binding.tvBookInvitation.setOnClickListener(new ChatClickListener5(this, 1));
        this.binding.tvBookingInvitation.setOnClickListener(new ChatActionClickListener(this, 1));
        this.binding.tvQuickReplyMenu.setOnClickListener(new ChatClickListener4(this, 0));
        this.binding.tvQuickReply.setOnClickListener(new ChatClickListener2(this, 0));
    }

    /**
     * Puts the given text into the input box with the cursor after its last character; null or
     * empty text leaves the box unchanged. Setting text also fires the TextWatcher, which moves
     * the input state to TEXT.
     */
    @Override
    public final void showError(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        this.binding.editMessage.setText(content);
        this.binding.editMessage.setSelection(content.length());
    }

    @Override
    public final void showEmptyView() {
        // 系统消息不打开用户详情
        if (this.activityType == 1) {
            return;
        }
        // Opens the user detail page through FlutterRouter, passing the presenter's userId under
        // the key userId.
        final ChatPresenter presenter = (ChatPresenter) this.presenter;
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", presenter.userId);
        FlutterRouter.getInstance();
        FlutterRouter.openPageSafely("callUserDetailPage", map);
    }

    /**
     * Sets up the message list with a vertical LinearLayoutManager and this activity as the
     * adapter listener. It then reads activityType from the intent and applies the matching
     * layout.
     */
    @Override
    public final void initViews() {
        // 消息列表
        this.messageAdapter = new ChatMessageAdapter(this);
        this.messageAdapter.listener = this;
        this.binding.recycler.setHasFixedSize(false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.binding.recycler.setLayoutManager(layoutManager);
        CommonHelper.useDefaultItemAnimator(binding.recycler);
        final RecyclerView.ItemAnimator itemAnimator = this.binding.recycler.getItemAnimator();
        // All four animation durations are zeroed, so status refreshes through notifyItemChanged
        // and inserts show up without animation.
        itemAnimator.setChangeDuration(0);
        itemAnimator.setAddDuration(0);
        itemAnimator.setMoveDuration(0);
        itemAnimator.setRemoveDuration(0);
        this.binding.recycler.setAdapter(messageAdapter);
        // trackPage and showEmptyView see 0 if they run before this assignment.
        activityType = this.getIntent().getIntExtra("activityType", 0);
        this.setOnlineStatus(activityType);
    }

    /**
     * Replaces the whole list with the given messages and redraws it, then scrolls to the end.
     */
    @Override
    public final void showHistoryMessages(final List<IMMessage> messages) {
        // 加载历史消息
        final ChatMessageAdapter messageAdapter = this.messageAdapter;
        messageAdapter.messages.clear();
        messageAdapter.messages.addAll(messages);
        messageAdapter.notifyDataSetChanged();
        // 滚动消息列表
        this.scrollToBottom(0L);
    }

    /**
     * Creates the ChatPresenter on the first call and returns the same one afterwards.
     */
    @Override
    public final BasePresenter4 createPresenter() {
        if (this.presenter == null) {
            this.presenter = new ChatPresenter(this);
        }
        return (ChatPresenter) this.presenter;
    }

    /**
     * Finds the first stored message that isTheSame as the given one. It copies the given
     * message's status, attachment status, content, attachment and, for IMMessageImpl, the deleted
     * flag into the stored object, then applies the server callback extension. A null message is
     * ignored.
     */
    @Override
    public final void addMessage(final IMMessage imMessage) {
        if (imMessage == null) {
            return;
        }
        // 更新单条消息状态，未找到时刷新第一条
        final ChatMessageAdapter messageAdapter = this.messageAdapter;
        int changedIndex = 0;
        for (int index = 0; index < messageAdapter.messages.size(); index++) {
            final IMMessage existingMessage = (IMMessage) messageAdapter.messages.get(index);
            if (!existingMessage.isTheSame(imMessage)) {
                continue;
            }
            existingMessage.setStatus(imMessage.getStatus());
            existingMessage.setAttachStatus(imMessage.getAttachStatus());
            existingMessage.setContent(imMessage.getContent());
            existingMessage.setAttachment(imMessage.getAttachment());
            if (existingMessage instanceof IMMessageImpl) {
                ((IMMessageImpl) existingMessage).setDeleted(imMessage.isDeleted());
            }
            // The callback extension is optional JSON. An empty value, or one that fails to parse,
            // is skipped and leaves the copied fields as they are.
            final String callbackExtension = imMessage.getCallbackExtension();
            JSONObject jsonObject;
            if (!TextUtils.isEmpty(callbackExtension)) {
                try {
                    jsonObject = new JSONObject(callbackExtension);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    jsonObject = null;
                }
            } else {
                jsonObject = null;
            }
            if (jsonObject != null) {
                // A missing or non-integer code leaves code at 0, which takes the failure branch.
                int code = 0;
                try {
                    code = jsonObject.getInt("code");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                String value = "";
                // Example: {"code":200,"data":"ok"} replaces the content with ok.
                // {"code":500,"msg":"busy"} marks the message failed and stores busy under info.
                // With code 200 but no data, the content becomes an empty string.
                if (code == 200) {
                    try {
                        value = jsonObject.getString("data");
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    existingMessage.setContent(value);
                } else {
                    // The failure reason is set as the message's local extension, a new map
                    // holding just the info key.
                    existingMessage.setStatus(MsgStatusEnum.fail);
                    final HashMap<String, Object> extension = new HashMap<String, Object>();
                    try {
                        value = jsonObject.getString("msg");
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    extension.put("info", value);
                    existingMessage.setLocalExtension(extension);
                }
            }
            // break limits the update to the first match.
            changedIndex = index;
            break;
        }
        // The stored object was edited in place, so notifyItemChanged at its index is enough to
        // redraw it.
        messageAdapter.notifyItemChanged(changedIndex);
    }

    /**
     * Receives the album picker's result list and sends its first entry as an image message in the
     * current session of the presenter's model. A null first entry shows a toast and sends
     * nothing.
     */
    @Override
    public final void onResult(ArrayList<AlbumFile> list) {
        if (list.get(0) == null) {
            ToastUtils.showToast("照片不存在，请重新拍照或选取照片");
            return;
        }
        // Field a of the first file is used as the file path, and the file's name becomes the
        // image message's display name.
        String path = list.get(0).a;
        Logger2.log(Log.ERROR, this.tag, "==>> path:" + path);
        final ChatPresenter imageChatPresenter = (ChatPresenter) this.presenter;
        final ChatModel imageChatModel = (ChatModel) imageChatPresenter.model;
        final File file = new File(path);
        final IMMessage compose = MessageBuilder.createImageMessage(imageChatModel.sessionId, imageChatModel.sessionType, file, file.getName());
        final NimChatHelper instance = NimChatHelper.getInstance();
        // History, roaming and self-sync are all switched on for this message.
        final CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = true;
        config.enableRoaming = true;
        config.enableSelfSync = true;
        compose.setConfig(config);
        // Sent as a new message (the resend flag is false), and its result goes to a
        // SendImageCallback holding the NimChatHelper.
        NIMClient.getService(MsgService.class).sendMessage(compose, false).setCallback(new SendImageCallback(instance));
        // The local copy is shown through the presenter's view without waiting for the send
        // callback; removeMessage appends it, resets the input and scrolls.
        final ChatView chatView = (ChatView) imageChatPresenter.view;
        chatView.removeMessage(compose);
        // The presenter then records a reply event.
        imageChatPresenter.trackReplyEvent();
    }

    /**
     * Reacts to a reception status reply. Status 1 keeps the loading indicator and runs a
     * ReceptionTask after 1200 ms; null or any other status dismisses loading first. Status 2
     * toasts the receiving seller's name, 3 toasts that reception expired, and other values show
     * nothing.
     */
    @Override
    public final void updateReceptionStatus(ReceptionStatus status) {
        if (status == null) {
            this.dismissLoading();
            return;
        }
        if (status.getStatus() == 1) {
            this.binding.root.postDelayed(new ReceptionTask(3, this, status), 1200L);
        } else {
            this.dismissLoading();
            if (status.getStatus() == 2) {
                ToastUtils.showToast(String.format(Locale.CHINA, "用户已被%s接待", status.getReceiveSellerName()));
            } else if (status.getStatus() == 3) {
                ToastUtils.showToast("接待已过期");
            }
        }
    }

    @Override
    public final void setOnlineStatus(final int activityType) {
        // Example: for 1 the list gets 10 dp of bottom padding and the four views below are gone.
        // For 0, or any value other than 1, it gets 55 dp and all four are visible.
        int px;
        if (activityType == 1) {
            px = DensityUtil.dp2px(this, 10.0f);
        } else {
            px = DensityUtil.dp2px(this, 55.0f);
        }
        binding.recycler.setPadding(0, 0, 0, px);
        this.binding.tvBookingInvitation.setVisibility((activityType == 1) ? View.GONE : View.VISIBLE);
        this.binding.tvPositioningSend.setVisibility((activityType == 1) ? View.GONE : View.VISIBLE);
        this.binding.tvQuickReply.setVisibility((activityType == 1) ? View.GONE : View.VISIBLE);
        this.binding.clyContainer.setVisibility((activityType == 1) ? View.GONE : View.VISIBLE);
    }

    /**
     * Posts the given task on the root view, to run on the main thread after delay milliseconds.
     */
    @Override
    public final void showSendResult(DispatchTask2 runnable, long delay) {
        binding.root.postDelayed(runnable, delay);
    }

    @Override
    public final void showTip(String tip) {
        binding.tvTitle.setText(tip);
    }

    /**
     * Reports page enter or leave to DataTracker, as page_sys_msg when activityType is 1 and
     * page_conversation otherwise.
     */
    @Override
    public final void trackPage(boolean enter) {
        String typeString;
        if (this.activityType == 1) {
            typeString = "page_sys_msg";
        } else {
            typeString = "page_conversation";
        }
        DataTracker.getInstance().trackPage(typeString, enter);
    }

    /**
     * Posts a DispatchRunnable4 on the root view after delay ms. The item count passed to it is
     * read at call time, not when it runs.
     */
    public final void scrollToBottom(long delay) {
        int itemCount = messageAdapter.getItemCount();
        binding.root.postDelayed(new DispatchRunnable4(itemCount, 1, this), delay);
    }

    /**
     * Sets the add-friend bar from the customer status. 1 hides it, 2 shows an enabled add-friend
     * button, and 3 or 4 show a disabled applied button with a grey tint. Other values are stored
     * but leave the views unchanged.
     */
    @Override
    public final void setQueueCount(int value) {
        customerStatus = value;
        if (value == 1) {
            binding.llyContainer.setVisibility(View.GONE);
        } else if (value == 2) {
            binding.tvAddFriends.setText("添加好友");
            binding.tvAddFriends.setEnabled(true);
            binding.llyContainer.setVisibility(View.VISIBLE);
        } else if (value == 3 || value == 4) {
            binding.tvAddFriends.setText("已申请");
            binding.tvAddFriends.setEnabled(false);
            binding.tvAddFriends.setBackgroundTintList(ColorStateList.valueOf(DisplayUtils.getColor(this, R.color.grayBg)));
            binding.llyContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends new messages after the existing ones, notifies only that inserted range, then
     * scrolls to the end. Example: with 10 stored and 3 new, positions 10 to 12 are inserted.
     */
    @Override
    public final void showNewMessages(final List<IMMessage> messages) {
        // 加载最新消息
        final ChatMessageAdapter messageAdapter = this.messageAdapter;
        final int size = messageAdapter.messages.size();
        messageAdapter.messages.addAll(size, messages);
        messageAdapter.notifyItemRangeInserted(size, messages.size());
        // 滚动消息列表
        this.scrollToBottom(0L);
    }

    @Override
    public final void onDestroy() {
        // The keyboard observer is detached after the base class teardown.
        super.onDestroy();
        // 释放软键盘监听
        final SoftKeyboardObserver observer = this.keyboardWatcher;
        // removeOnGlobalLayoutListener throws on a ViewTreeObserver that is no longer alive, hence
        // the check.
        if (observer.viewTreeObserver.isAlive()) {
            observer.viewTreeObserver.removeOnGlobalLayoutListener(observer.globalLayoutListener);
        }
        // Clearing the listener and the shared instance stops the observer from calling into this
        // destroyed activity, and lets the next chat screen create a fresh observer.
        observer.listener = null;
        SoftKeyboardObserver.instance = null;
    }

    /**
     * Inserts older messages at the top and notifies that range; no scroll is requested. An empty
     * list returns before any notify.
     */
    @Override
    public final void prependMessages(final List<IMMessage> messages) {
        if (messages.size() == 0) {
            return;
        }
        // 加载历史消息
        final ChatMessageAdapter messageAdapter = this.messageAdapter;
        messageAdapter.messages.addAll(0, messages);
        messageAdapter.notifyItemRangeInserted(0, messages.size());
    }

    @Override
    public final void showTechList(List<SellerTech> myTechs) {
        // Null or empty input hides the seller tech strip; a non-empty list shows it.
        if (myTechs == null || myTechs.isEmpty()) {
            binding.lyContainerConsult.setVisibility(View.GONE);
            return;
        }
        binding.lyContainerConsult.setVisibility(View.VISIBLE);
        // The horizontal adapter and its RecyclerView setup run only for the first non-empty list.
        // Later calls just swap the list and redraw.
        if (consultAdapter == null) {
            consultAdapter = new SellerTechAdapter(ChatActivity.this);
            binding.rcyConsult.setLayoutManager(new LinearLayoutManager(ChatActivity.this, LinearLayoutManager.HORIZONTAL, false));
            CommonHelper.useDefaultItemAnimator(binding.rcyConsult);
            binding.rcyConsult.setHasFixedSize(true);
            binding.rcyConsult.setAdapter(consultAdapter);
        }
        final SellerTechAdapter adapter = consultAdapter;
        adapter.techs = myTechs;
        adapter.notifyDataSetChanged();
    }

    /**
     * The annotation marks a click data point on page_sys_msg with target btn_reception, and
     * userId is recorded under user_id.
     */
    @Override
    @DataPoint(event = DataEventType.CLICK, page = "page_sys_msg", target = "btn_reception")
    public void receptionCustomer(@DataParameter(eventKey = "user_id") final Long userId, final RqCustomMessage customMessage) {
        // The join point combines the static data from the class initializer with this instance,
        // passed twice.
        JoinPoint joinPoint = ReflectionClassResolver.createHandle(joinPointFactory, this, this);
        // This activity, both arguments and the join point are packed into an ActionTask with
        // index 0, and the result of its proceed() is handed to DataUploadAspect's
        // jointPointUpload.
        DataUploadAspect.aspectOf().jointPointUpload(new ActionTask(0, new Object[]{this, userId, customMessage, joinPoint}).proceed());
    }

    @Override
    public final void revokeMessage(final IMMessage imMessage) {
        final ChatPresenter presenter = (ChatPresenter) this.presenter;
        NimChatHelper instance = NimChatHelper.getInstance();
        SendMessageCallback sendMessageCallback = new SendMessageCallback(presenter, imMessage);
        // Revokes through the NIM message service with the optional arguments left null. The
        // outcome goes to a MessageRecallCallback that wraps a SendMessageCallback for the
        // presenter and this message.
        NIMClient.getService(MsgService.class).revokeMessage(imMessage, null, null, true, null, null).setCallback(new MessageRecallCallback(instance, sendMessageCallback));
    }

    /**
     * Appends the message at the end of the list and notifies the insertion at the old size. It
     * then resets the input to NORMAL, which clears the text box unless the mode was already
     * NORMAL, and scrolls to the end.
     */
    @Override
    public final void removeMessage(final IMMessage imMessage) {
        // 添加并显示单条消息
        final ChatMessageAdapter messageAdapter = this.messageAdapter;
        final int size = messageAdapter.messages.size();
        messageAdapter.messages.add(imMessage);
        messageAdapter.notifyItemInserted(size);
        this.updateInputState(MessageType.NORMAL);
        // 滚动消息列表
        this.scrollToBottom(0L);
    }
}
