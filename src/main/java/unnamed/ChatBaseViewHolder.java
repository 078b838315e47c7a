/*
 * Inflates the shared chat row, looks up its seven required child views and wraps them in a
 * ChatItemBinding. If a view is missing, it throws a NullPointerException that names the first
 * missing one. Both message containers, the other party's and the user's own, are capped at two
 * thirds of the screen width and then passed to the abstract hooks that subclasses implement.
 * Those hooks run inside this constructor, so a subclass's own field initializers have not yet run
 * when they execute.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;

public abstract class ChatBaseViewHolder {
    public final ChatItemBinding binding;
    public final Context context;
    public final int screenWidth;

    public ChatBaseViewHolder(Context context, ViewGroup parent) {
        this.context = context;
        // attachToRoot is false, so the parent only supplies layout params. The root is cast to
        // ConstraintLayout below, so the layout's root must be one.
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_base, parent, false);
        // 逐个查找必需的子 View，缺失时抛出异常
        int missingId = R.id.fl_container_from;
        FrameLayout flContainerFrom = (FrameLayout) ViewBindingUtils.findChildViewById(R.id.fl_container_from, view);
        if (flContainerFrom != null) {
            missingId = R.id.fl_container_me;
            FrameLayout flContainerMe = (FrameLayout) ViewBindingUtils.findChildViewById(R.id.fl_container_me, view);
            if (flContainerMe != null) {
                missingId = R.id.img_from_avatar;
                ImageView imgFromAvatar = (ImageView) ViewBindingUtils.findChildViewById(R.id.img_from_avatar, view);
                if (imgFromAvatar != null) {
                    missingId = R.id.img_me_avatar;
                    ImageView imgMeAvatar = (ImageView) ViewBindingUtils.findChildViewById(R.id.img_me_avatar, view);
                    if (imgMeAvatar != null) {
                        missingId = R.id.img_me_status;
                        ImageView imgMeStatus = (ImageView) ViewBindingUtils.findChildViewById(R.id.img_me_status, view);
                        if (imgMeStatus != null) {
                            missingId = R.id.tv_chat_notification;
                            TextView tvChatNotification = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_chat_notification, view);
                            if (tvChatNotification != null) {
                                missingId = R.id.tv_chat_time;
                                TextView tvChatTime = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_chat_time, view);
                                if (tvChatTime != null) {
                                    binding = new ChatItemBinding((ConstraintLayout) view, flContainerFrom, flContainerMe,
                                            imgFromAvatar, imgMeAvatar, imgMeStatus, tvChatNotification, tvChatTime);
                                    screenWidth = DensityUtil.getScreenWidth(context);
                                    // Integer math: a 1080 px wide screen gives a 720 px cap for
                                    // each container.
                                    int childWidth = screenWidth * 2 / 3;

                                    //子容器宽度为屏幕2/3
                                    ConstraintLayout.LayoutParams paramsFrom = (ConstraintLayout.LayoutParams) flContainerFrom.getLayoutParams();
                                    // The cap applies when the container's width is a
                                    // match-constraint dimension. setLayoutParams is called so the
                                    // changed params take effect.
                                    paramsFrom.matchConstraintMaxWidth = childWidth;
                                    flContainerFrom.setLayoutParams(paramsFrom);

                                    ConstraintLayout.LayoutParams paramsMe = (ConstraintLayout.LayoutParams) flContainerMe.getLayoutParams();
                                    paramsMe.matchConstraintMaxWidth = childWidth;
                                    flContainerMe.setLayoutParams(paramsMe);

                                    // The hooks run after both caps are set, so subclasses see the
                                    // final layout params.
                                    initFromContainer(flContainerFrom);
                                    initMeContainer(flContainerMe);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the id becomes its full resource name for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 初始化对方消息的容器
     */
    public abstract void initFromContainer(FrameLayout flContainerFrom);

    /**
     * 初始化自己消息的容器
     */
    public abstract void initMeContainer(FrameLayout flContainerMe);
}
