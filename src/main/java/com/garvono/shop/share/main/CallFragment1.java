/*
 * Shows a shop's call-statistics dashboard: the user count, technician status counts, visitor and
 * message figures for a chosen date range, and a four-group bar chart. onViewCreated checks that
 * the layout has every expected view, binds them and wires the click, refresh and period
 * listeners. The period picker and the custom calendar both pass a DateRange2 to applyDateRange,
 * which stores it and reloads the three range-based requests when it differs from the range
 * already held. setRefreshing(true) starts all five requests, records a page-entry data point and
 * registers the fragment for foreground changes, while each request callback calls hideLoading to
 * stop the pull-to-refresh spinner.
 */
package com.garvono.shop.share.main;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.DataUploadAspect;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.bean.ChartsData;
import com.garvono.shop.share.bean.ChartsNodeBean;
import com.garvono.shop.share.bean.call.CallHomeGraph;
import com.garvono.shop.share.bean.call.CallHomeInfo;
import com.garvono.shop.share.bean.call.CallMessageInfo;
import com.garvono.shop.share.bean.call.CallMyUserCount;
import com.garvono.shop.share.bean.call.QualifiedTechStat;
import com.garvono.shop.share.data.PeriodView;
import com.garvono.shop.share.data.calendar.CalendarListener;
import com.garvono.shop.share.data.calendar.CalendarView;
import com.garvono.shop.share.widget.bar.BarChartView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.ActionClickListener7;
import unnamed.AspectClosure;
import unnamed.CallFragmentClickListener;
import unnamed.CallFragmentClickListener2;
import unnamed.ClickHandler;
import unnamed.ClickHandler2;
import unnamed.ClickHandler3;
import unnamed.DataTracker;
import unnamed.DateFormatUtil;
import unnamed.DateRange2;
import unnamed.DispatchListener;
import unnamed.DispatchListener2;
import unnamed.ForegroundTracker;
import unnamed.FragmentCallBinding;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.ItemActionListener;
import unnamed.JoinPoint;
import unnamed.JsonBase;
import unnamed.LazyVisibilityFragment;
import unnamed.Logger3;
import unnamed.LoginUserManager;
import unnamed.MoneyFormatter;
import unnamed.ReflectionClassResolver;
import unnamed.ShopShareApi2;

/**
 * Acts as the period picker's ItemActionListener, whose four callbacks all funnel into
 * applyDateRange, and as the CalendarListener that receives custom ranges picked in the calendar
 * overlay.
 */
public class CallFragment1 extends LazyVisibilityFragment implements ItemActionListener, CalendarListener {
    /**
     * Static join-point descriptor for uploadUserData, built once in the static initializer and
     * reused on every call so each upload carries the same method signature.
     */
    public static JoinPoint.StaticPart uploadStaticPart;
    /**
     * The calendar background view is shown together with the calendar and hidden again when a
     * range is picked, so both must be switched in step.
     */
    public View calendarBgView, techNoReplyView, customerNoReceiveView;
    public CalendarView calendarView;
    public ConstraintLayout userContainer;
    public TextView userCountText;
    public TextView visitorCountText;
    public TextView newVisitorCountText;
    public TextView techVisitCountText;
    public TextView shopVisitCountText;
    public TextView techNewMomentsCountText;
    public TextView techMomentsVisitCountText;
    public TextView techGreetCountText;

    public TextView consultTechCountText;
    public TextView labelConsultTechCountText;
    public TextView techNoReplyCountText;
    public TextView forwardedCountText;
    public TextView labelForwardedCountText;
    public TextView customerNoReceiveCountText;

    /**
     * Null until onViewCreated runs; refreshData and hideLoading check for null so they do nothing
     * before the view exists.
     */
    public SwipeRefreshLayout refreshLayout;
    public PeriodView periodView;
    public BarChartView barChartView;
    /**
     * Mirror the start and end strings of selectedRange and serve only as the previous values that
     * applyDateRange compares a new range against.
     */
    public String startDate, endDate;
    /**
     * Stays null until the first range arrives; while it is null, loadHomeInfo, loadMessageInfo
     * and loadHomeGraph return without sending a request.
     */
    public DateRange2 selectedRange;

    /**
     * Holds the subset of views that onViewCreated passes to the FragmentCallBinding constructor;
     * the technician stats callback reads it and skips the update while it is null.
     */
    public FragmentCallBinding binding;

    static {
        // Registers the uploadUserData signature with the resolver, so the per-call handle in
        // uploadUserData can be created from this static part.
        ReflectionClassResolver factory = new ReflectionClassResolver("CallFragment1.java", CallFragment1.class);
        uploadStaticPart = factory.createCallHandle(
                factory.createMethodSignature("2", "uploadUserData", "com.garvono.shop.share.main.CallFragment1", "", ""), 217);
    }

    @Override
    public final void onForegroundChanged(boolean isForeground) {
        // Reports the dashboard page under the same page key as the uploadUserData data point,
        // with the new foreground flag; this runs only after setRefreshing(true) has made the
        // fragment the tracker's listener.
        DataTracker.getInstance().trackPage("page_dd", isForeground);
    }

    @DataPoint(event = DataEventType.ENTER, page = "page_dd")
    @Keep
    private void uploadUserData() {
        // Builds the join point by hand from the static part, then runs the closure and hands its
        // result to the aspect's upload, so the page-entry event is sent whenever this method is
        // called.
        JoinPoint joinPoint = ReflectionClassResolver.createHandle(uploadStaticPart, this, this);
        DataUploadAspect aspect = DataUploadAspect.aspectOf();
        Object[] args = {this, joinPoint};
        aspect.jointPointUpload(new AspectClosure(3, args).proceed());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_call1, viewGroup, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume can run before onViewCreated has assigned periodView, so the reset is skipped
        // in that case.
        if (periodView == null) {
            return;
        }
        periodView.resetPeriods();
    }

    // Finds a child view of the layout or fails with the name of the missing resource.
    private static View requireView(View root, int id) {
        // Shared by every layout check in onViewCreated; the exception text includes the resource
        // name, which identifies the missing view when the layout and this code disagree.
        View child = MoneyFormatter.findChildViewById(id, root);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Each requireView call confirms that a view exists even where the result is discarded, so
        // a layout lacking any listed id fails here at once instead of with a null reference
        // later.
        requireView(view, R.id.bar_chart_view);
        View borderLine = requireView(view, R.id.border_line);
        View borderLine1 = requireView(view, R.id.border_line1);
        ConstraintLayout clyContainer = (ConstraintLayout) requireView(view, R.id.cly_container);
        requireView(view, R.id.cly_container_list);
        requireView(view, R.id.cly_container_total);
        requireView(view, R.id.cly_container_user);
        ConstraintLayout clyExit = (ConstraintLayout) requireView(view, R.id.cly_exit);
        ConstraintLayout clyOffline = (ConstraintLayout) requireView(view, R.id.cly_offline);
        ConstraintLayout clyOnline = (ConstraintLayout) requireView(view, R.id.cly_online);
        requireView(view, R.id.guide);
        requireView(view, R.id.img_user_next_icon);
        requireView(view, R.id.period_view);
        requireView(view, R.id.refresh);
        requireView(view, R.id.scroll_view);
        requireView(view, R.id.title);
        requireView(view, R.id.tv_consult_tech_count);
        requireView(view, R.id.tv_customer_no_receive_count);
        TextView tvExitTech = (TextView) requireView(view, R.id.tv_exit_tech);
        requireView(view, R.id.tv_forwarded_count);
        requireView(view, R.id.tv_label_consult_tech);
        requireView(view, R.id.tv_label_consult_tech_count);
        requireView(view, R.id.tv_label_customer_no_receive);
        requireView(view, R.id.tv_label_customer_no_receive_count);
        requireView(view, R.id.tv_label_exit_tech);
        requireView(view, R.id.tv_label_forwarded);
        requireView(view, R.id.tv_label_forwarded_count);
        requireView(view, R.id.tv_label_new_visitor);
        requireView(view, R.id.tv_label_new_visitor_count);
        requireView(view, R.id.tv_label_offline_tech);
        requireView(view, R.id.tv_label_online_tech);
        requireView(view, R.id.tv_label_shop_visit);
        requireView(view, R.id.tv_label_shop_visit_count);
        requireView(view, R.id.tv_label_tech);
        requireView(view, R.id.tv_label_tech_greet);
        requireView(view, R.id.tv_label_tech_greet_count);
        requireView(view, R.id.tv_label_tech_moments);
        requireView(view, R.id.tv_label_tech_moments_visit_count);
        requireView(view, R.id.tv_label_tech_new_moments);
        requireView(view, R.id.tv_label_tech_new_moments_count);
        requireView(view, R.id.tv_label_tech_no_reply);
        requireView(view, R.id.tv_label_tech_no_reply_count);
        requireView(view, R.id.tv_label_tech_visit);
        requireView(view, R.id.tv_label_tech_visit_count);
        requireView(view, R.id.tv_label_tips);
        requireView(view, R.id.tv_label_user);
        requireView(view, R.id.tv_label_visitor);
        requireView(view, R.id.tv_label_visitor_count);
        requireView(view, R.id.tv_new_visitor_count);
        TextView tvOfflineTech = (TextView) requireView(view, R.id.tv_offline_tech);
        TextView tvOnlineTech = (TextView) requireView(view, R.id.tv_online_tech);
        requireView(view, R.id.tv_shop_visit_count);
        TextView tvTechCount = (TextView) requireView(view, R.id.tv_tech_count);
        requireView(view, R.id.tv_tech_greet_count);
        requireView(view, R.id.tv_tech_moments_visit_count);
        requireView(view, R.id.tv_tech_new_moments_count);
        requireView(view, R.id.tv_tech_no_reply_count);
        requireView(view, R.id.tv_tech_visit_count);
        requireView(view, R.id.tv_user_count);
        requireView(view, R.id.tv_visitor_count);
        View viewBg = requireView(view, R.id.view_bg);
        requireView(view, R.id.view_calendar);
        View viewCalendarBg = requireView(view, R.id.view_calendar_bg);
        View viewCustomerNoReceive = requireView(view, R.id.view_customer_no_receive);
        View viewTechNoReply = requireView(view, R.id.view_tech_no_reply);
        // The binding receives only the views that are referenced through it later (technician
        // counts, their containers and the backgrounds); the rest of the views are looked up again
        // below into plain fields.
        binding = new FragmentCallBinding((ConstraintLayout) view, borderLine, borderLine1, clyContainer, clyExit,
                clyOffline, clyOnline, tvExitTech, tvOfflineTech, tvOnlineTech, tvTechCount, viewBg, viewCalendarBg,
                viewCustomerNoReceive, viewTechNoReply);
        // These fields repeat lookups already checked by requireView above, so none of them can be
        // null after this point.
        userContainer = view.findViewById(R.id.cly_container_user);
        userCountText = view.findViewById(R.id.tv_user_count);
        periodView = view.findViewById(R.id.period_view);
        calendarBgView = view.findViewById(R.id.view_calendar_bg);
        calendarView = view.findViewById(R.id.view_calendar);
        refreshLayout = view.findViewById(R.id.refresh);
        visitorCountText = view.findViewById(R.id.tv_visitor_count);
        newVisitorCountText = view.findViewById(R.id.tv_new_visitor_count);
        techVisitCountText = view.findViewById(R.id.tv_tech_visit_count);
        shopVisitCountText = view.findViewById(R.id.tv_shop_visit_count);
        techNewMomentsCountText = view.findViewById(R.id.tv_tech_new_moments_count);
        techMomentsVisitCountText = view.findViewById(R.id.tv_tech_moments_visit_count);
        techGreetCountText = view.findViewById(R.id.tv_tech_greet_count);
        consultTechCountText = view.findViewById(R.id.tv_consult_tech_count);
        techNoReplyCountText = view.findViewById(R.id.tv_tech_no_reply_count);
        forwardedCountText = view.findViewById(R.id.tv_forwarded_count);
        customerNoReceiveCountText = view.findViewById(R.id.tv_customer_no_receive_count);
        labelConsultTechCountText = view.findViewById(R.id.tv_label_consult_tech_count);
        labelForwardedCountText = view.findViewById(R.id.tv_label_forwarded_count);
        barChartView = view.findViewById(R.id.bar_chart_view);
        techNoReplyView = view.findViewById(R.id.view_tech_no_reply);
        customerNoReceiveView = view.findViewById(R.id.view_customer_no_receive);
        //下拉颜色
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        //选择今天、昨天、上月
        periodView.setInterface(this);
        // Sets the period picker's initial selection; any range it reports reaches this fragment
        // through the listener registered on the line above, which is why setInterface comes
        // first.
        periodView.setSelectedPeriod(32);
        calendarBgView.setOnClickListener(new ClickHandler(4, this));
        //点击用户数量栏
        userContainer.setOnClickListener(new CallFragmentClickListener(this, 0));
        // Click handling for the technician containers and the two message views is delegated to
        // small listener objects that receive this fragment, so their actions live outside this
        // class.
        binding.clyContainer.setOnClickListener(new CallFragmentClickListener2(this, 0));
        binding.clyOnline.setOnClickListener(new ClickHandler2(2, this));
        binding.clyExit.setOnClickListener(new ClickHandler3(2, this));
        binding.clyOffline.setOnClickListener(new ActionClickListener7(0, this));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new DispatchListener(12, this));
        //技师 、顾客
        techNoReplyView.setOnClickListener(new CallFragmentClickListener(this, 1));
        customerNoReceiveView.setOnClickListener(new CallFragmentClickListener2(this, 1));

    }

    @Override
    public final void onRefresh() {
        // Lazily prepares the calendar overlay the first time it is opened: it builds the views,
        // sets the default hour from the logged-in user's settlement hour and registers the range
        // listener, all guarded by the initialized flag so this happens only once.
        if (calendarView == null) {
            return;
        }
        if (!calendarView.initialized) {
            calendarView.initViews();
            calendarView.setDefaultHour(LoginUserManager.getInstance().user.getSettlementHour());
            calendarView.setCalendarListener(new DispatchListener2(9, this));
        }
        if (calendarBgView == null) {
            return;
        }
        // The background is made visible before the calendar animates in, so the overlay backdrop
        // is already there when the calendar slides in.
        calendarBgView.setVisibility(View.VISIBLE);
        calendarView.showWithAnimation();
    }


    //刷新
    public final void refreshData() {
        if (refreshLayout == null) {
            return;
        }
        // Only turns on the spinner; the data requests themselves are started from setRefreshing,
        // and each response turns the spinner off again through hideLoading.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public final void lazyLoad() {
    }

    @Override
    public final void setRefreshing(boolean isRefreshing) {
        // Passing false does nothing; true starts five independent requests, where the two
        // range-free ones always run and the other three need selectedRange to be set.
        if (isRefreshing) {
            loadUserCount();
            loadQualifiedTechStat();
            loadHomeInfo();
            loadMessageInfo();
            loadHomeGraph();
            uploadUserData();
            // The tracker holds a single listener field, so assigning it replaces any earlier
            // listener with this fragment.
            ForegroundTracker.instance.listener = this;
        }
    }

    /**
     * 用户数量
     * */
    public final void loadUserCount() {
        // Independent of the selected date range, so it also fills the user count before any
        // period has been picked.
        ShopShareApi2 api = HttpEngine.getInstance().getService(ShopShareApi2.class);
        HttpRequest request = api.getConsumerCount();
        HttpEngine.getInstance().request(request, new HttpObserver<CallMyUserCount>(0) {
            @Override
            public final void onSuccess(CallMyUserCount response) {
                hideLoading();
                // A null body is replaced with an empty bean, so the view shows that bean's
                // default count instead of keeping the old number.
                if (response == null) {
                    response = new CallMyUserCount();
                }
                userCountText.setText(String.valueOf(response.getTotalCount()));
            }

            @Override
            public final void onFailure(ServerException serverException) {
                hideLoading();
                // Failures are logged at INFO level and the server message is shown as a toast;
                // the count text keeps its previous value.
                Logger3.log(Log.INFO, simpleName, serverException.getMessage());
                showToast(serverException.getMessage());
            }
        });
    }

    public final void loadQualifiedTechStat() {
        ShopShareApi2 api = HttpEngine.getInstance().getService(ShopShareApi2.class);
        HttpRequest request = api.getQualifiedTechStat();
        HttpEngine.getInstance().request(request, new HttpObserver<QualifiedTechStat>(0) {
            @Override
            public final void onSuccess(QualifiedTechStat response) {
                hideLoading();
                // Unlike the other callbacks, a null response leaves the four technician counts
                // unchanged, and the null check on binding guards a response that arrives before
                // the view is bound.
                if (response != null && null != binding) {
                    binding.tvTechCount.setText(String.valueOf(response.getAllNum()));
                    binding.tvOnlineTech.setText(String.valueOf(response.getOnLineTechNum()));
                    binding.tvExitTech.setText(String.valueOf(response.getExitTechNum()));
                    binding.tvOfflineTech.setText(String.valueOf(response.getOffLineTechNum()));
                }

            }

            @Override
            public final void onFailure(ServerException serverException) {
                hideLoading();
                // Technician stats failures are logged at ERROR level, while the other requests
                // log their failures at INFO.
                Logger3.log(Log.ERROR, simpleName, serverException.getMessage());
                showToast(serverException.getMessage());
            }
        });
    }

    /**
     * 用户消息
     * */
    public final void loadMessageInfo() {
        //选择了时间再执行
        if (null == selectedRange) {
            return;
        }
        ShopShareApi2 api = HttpEngine.getInstance().getService(ShopShareApi2.class);
        // Sends the start and end strings of the stored range; the response fills the consultation
        // and no-reply counters below.
        HttpRequest request = api.getIncomeSummary(selectedRange.start, selectedRange.end);
        HttpEngine.getInstance().request(request, new HttpObserver<CallMessageInfo>(0) {
            @Override
            public final void onSuccess(CallMessageInfo response) {
                hideLoading();
                if (response == null) {
                    response = new CallMessageInfo();
                }
                consultTechCountText.setText(String.valueOf(response.getUserToTechNum()));
                // The detail label puts the second count into a fixed pattern, for example 12
                // becomes "人(12次)", with Locale.CHINA fixing how the number is formatted.
                labelConsultTechCountText.setText(String.format(Locale.CHINA, "人(%d次)", response.getUserToTechSecondNum()));
                techNoReplyCountText.setText(String.valueOf(response.getTechNoResponseNum()));
                forwardedCountText.setText(String.valueOf(response.getRepeatToServiceNum()));
                labelForwardedCountText.setText(String.format(Locale.CHINA, "人(%d次)", response.getRepeatToServiceSecondNum()));
                customerNoReceiveCountText.setText(String.valueOf(response.getServiceNoResponseNum()));
            }

            @Override
            public final void onFailure(ServerException serverException) {
                hideLoading();
                Logger3.log(Log.INFO, simpleName, serverException.getMessage());
                showToast(serverException.getMessage());
            }
        });
    }

    /**
     * 用户信息
     * */
    public final void loadHomeInfo() {
        //选择了时间再执行
        if (null == selectedRange) {
            return;
        }
        ShopShareApi2 api = HttpEngine.getInstance().getService(ShopShareApi2.class);
        // Requests the visitor, browse, moment and greeting totals for the stored range; a null
        // response falls back to an empty bean, as in the other range requests.
        HttpRequest request = api.getCallHomeSummary(selectedRange.start, selectedRange.end);
        HttpEngine.getInstance().request(request, new HttpObserver<CallHomeInfo>(0) {
            @Override
            public final void onSuccess(CallHomeInfo response) {
                hideLoading();
                if (response == null) {
                    response = new CallHomeInfo();
                }
                visitorCountText.setText(String.valueOf(response.getVisitorNum()));
                newVisitorCountText.setText(String.valueOf(response.getVisitorNewNum()));
                techVisitCountText.setText(String.valueOf(response.getCardBrowseNum()));
                shopVisitCountText.setText(String.valueOf(response.getClubBrowseNum()));
                techNewMomentsCountText.setText(String.valueOf(response.getMomentNewNum()));
                techMomentsVisitCountText.setText(String.valueOf(response.getMomentBrowseNum()));
                techGreetCountText.setText(String.valueOf(response.getGreetedNum()));
            }

            @Override
            public final void onFailure(ServerException serverException) {
                hideLoading();
                Logger3.log(Log.INFO, simpleName, serverException.getMessage());
                showToast(serverException.getMessage());
            }
        });
    }

    /**
     * 加载柱行图
     * */
    public final void loadHomeGraph() {
        if (null == selectedRange) {
            return;
        }
        ShopShareApi2 api = HttpEngine.getInstance().getService(ShopShareApi2.class);
        HttpRequest request = api.getCallHomeGraph(selectedRange.start, selectedRange.end);
        HttpEngine.getInstance().request(request, new HttpObserver<CallHomeGraph>(0) {
            @Override
            public final void onSuccess(CallHomeGraph response) {
                hideLoading();
                if (response == null) {
                    response = new CallHomeGraph();
                }
                // Logs the whole response as JSON before building the chart.
                Logger3.log(Log.INFO, "CallHomeGraph", JsonBase.toJsonString(response));
                //拼装组柱行
                ChartsNodeBean privateChatNode = new ChartsNodeBean();
                privateChatNode.setName("私聊");
                privateChatNode.setUnit(new String[]{"人", "个"});
                privateChatNode.setSum(new Integer[]{response.getPrivateChatNum(), response.getPrivateSessionNum()});
                ChartsNodeBean followNode = new ChartsNodeBean();
                followNode.setName("关注");
                followNode.setUnit(new String[]{"人", "次"});
                followNode.setSum(new Integer[]{response.getFollowNum(), response.getFollowCount()});
                ChartsNodeBean likeNode = new ChartsNodeBean();
                likeNode.setName("点赞");
                likeNode.setUnit(new String[]{"人", "次"});
                likeNode.setSum(new Integer[]{response.getLikeNum(), response.getLikeCount()});
                ChartsNodeBean commentNode = new ChartsNodeBean();
                commentNode.setName("评论");
                commentNode.setUnit(new String[]{"人", "次"});
                commentNode.setSum(new Integer[]{response.getCommentMomentNum(), response.getCommentMomentCount()});
                // The x-axis labels are added in the same order as the nodes below, so the label
                // at each position names the group at that position.
                List<String> xAxis = new ArrayList<>();
                xAxis.add("私聊");
                xAxis.add("关注");
                xAxis.add("点赞");
                xAxis.add("评论");
                String[] graphXAxis = xAxis.toArray(new String[xAxis.size()]);
                List<ChartsNodeBean> node = new ArrayList<>();
                node.add(privateChatNode);
                node.add(followNode);
                node.add(likeNode);
                node.add(commentNode);
                ChartsData chartsData = new ChartsData();
                chartsData.setGraphXAxis(graphXAxis);
                chartsData.setNode(node);
                // Replaces the chart content with the four groups built from this response.
                barChartView.setData(chartsData);
            }

            @Override
            public final void onFailure(ServerException serverException) {
                hideLoading();
                Logger3.log(Log.INFO, simpleName, serverException.getMessage());
                showToast(serverException.getMessage());
            }
        });
    }

    @Override
    public final void hideLoading() {
        // Every request callback calls this, so the first response to arrive stops the spinner
        // even while the other requests are still in flight.
        super.hideLoading();
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onItemClicked(DateRange2 range) {
        // The four period callbacks differ only in the log prefix they write; all of them store
        // the range through applyDateRange.
        Logger3.log(Log.INFO, simpleName, Logger3.describeRange(range, new StringBuilder("昨天: ")));
        applyDateRange(range);
    }

    @Override
    public final void onItemSelected(DateRange2 range) {
        Logger3.log(Log.INFO, simpleName, Logger3.describeRange(range, new StringBuilder("今天: ")));
        applyDateRange(range);
    }

    @Override
    public final void onItemEdited(DateRange2 range) {
        Logger3.log(Log.INFO, simpleName, Logger3.describeRange(range, new StringBuilder("本月: ")));
        applyDateRange(range);
    }

    @Override
    public final void onItemDeleted(DateRange2 range) {
        Logger3.log(Log.INFO, simpleName, Logger3.describeRange(range, new StringBuilder("上月: ")));
        applyDateRange(range);
    }

    public final void applyDateRange(DateRange2 range) {
        String beforeStartDate = startDate;
        String beforeEndDate = endDate;
        // Reloads only when a previous range exists and the start or end differs: the first range,
        // for example, is stored with changed false and loaded later by setRefreshing, while
        // picking a different end afterwards sets changed to true.
        boolean changed = selectedRange != null
                && (!range.start.equals(beforeStartDate) || !range.end.equals(beforeEndDate));
        // The new range is stored even when nothing changed, so startDate and endDate always hold
        // the latest range for the next comparison.
        selectedRange = range;
        startDate = range.start;
        endDate = range.end;
        if (changed) {
            Logger3.log(Log.INFO, simpleName, Logger3.describeRange(range, new StringBuilder("更改筛选时间: ")));
            // Shows a loading message and reloads only the three range-based requests; the user
            // count and technician stats are not fetched again here.
            showMessage("加载中...");
            loadHomeInfo();
            loadMessageInfo();
            loadHomeGraph();
        }
    }

    @Override
    public final void onCalendarRange(CalendarView.CalendarType calendarType, Calendar start, Calendar end) {
        // Without the period picker the custom range could not be shown, so the whole callback is
        // skipped in that case.
        if (periodView == null) {
            return;
        }
        // Closes the calendar overlay first: the background is hidden, and the calendar animates
        // out when it exists.
        if (calendarBgView != null) {
            calendarBgView.setVisibility(View.GONE);
            if (calendarView != null) {
                calendarView.hideWithAnimation();
            }
        }

        // The picked calendars are turned into a DateRange2 whose start and end strings are parsed
        // back into date-times for the picker's custom-period display.
        DateRange2 range = new DateRange2(start, end);
        periodView.setCustomPeriod(DateFormatUtil.parseDateTime(range.start), DateFormatUtil.parseDateTime(range.end));
        Logger3.log(Log.INFO, simpleName, Logger3.describeRange(range, new StringBuilder("自定义: ")));
        // Custom ranges take the same change check and reload path as the preset periods.
        applyDateRange(range);
    }
}
