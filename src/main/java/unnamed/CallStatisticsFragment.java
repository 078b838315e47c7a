/*
 * Shows call and response statistics for the currently selected period in three sections: visitor
 * counts, consultation and reply counts, and a four-bar interaction chart. Pull-to-refresh and a
 * period change both end in the same three requests over period.start and period.end. The requests
 * run independently, and each fills only its own views when its response arrives. The refresh
 * spinner is turned on by loadHomeInfo and turned off only by that request's callbacks, so the
 * other two requests may still be pending when it stops. Two tiles switch the host activity to its
 * list tab and post a status filter event.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.ChartsData;
import com.garvono.shop.share.bean.ChartsNodeBean;
import com.garvono.shop.share.bean.call.CallHomeGraph;
import com.garvono.shop.share.bean.call.CallHomeInfo;
import com.garvono.shop.share.bean.call.CallMessageInfo;
import com.garvono.shop.share.widget.bar.BarChartView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 响应统计
 */
public final class CallStatisticsFragment extends PeriodSelectorBase {
  public SwipeRefreshLayout refreshLayout;
  public TextView visitorCountView;
  public TextView newVisitorCountView;
  public TextView techVisitCountView;
  public TextView shopVisitCountView;
  public TextView techNewMomentsCountView;
  public TextView techMomentsVisitCountView;
  public TextView techGreetCountView;

  public TextView consultTechCountView;
  public TextView labelConsultTechCountView;
  public TextView techNoReplyCountView;
  public TextView forwardedCountView;
  public TextView labelForwardedCountView;
  public TextView customerNoReceiveCountView;

  public BarChartView chartView;

  public View techNoReplyView;
  public View customerNoReceiveView;


  public static final int ZERO = 0;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_call_statistics, container, false);
  }

  /**
   * Binds every view first, because the listeners and load methods below use these fields without
   * null checks, except refreshLayout.
   */
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    refreshLayout = view.findViewById(R.id.refresh);
    visitorCountView = view.findViewById(R.id.tv_visitor_count);
    newVisitorCountView = view.findViewById(R.id.tv_new_visitor_count);
    techVisitCountView = view.findViewById(R.id.tv_tech_visit_count);
    shopVisitCountView = view.findViewById(R.id.tv_shop_visit_count);
    techNewMomentsCountView = view.findViewById(R.id.tv_tech_new_moments_count);
    techMomentsVisitCountView = view.findViewById(R.id.tv_tech_moments_visit_count);
    techGreetCountView = view.findViewById(R.id.tv_tech_greet_count);

    consultTechCountView = view.findViewById(R.id.tv_consult_tech_count);
    techNoReplyCountView = view.findViewById(R.id.tv_tech_no_reply_count);
    forwardedCountView = view.findViewById(R.id.tv_forwarded_count);
    customerNoReceiveCountView = view.findViewById(R.id.tv_customer_no_receive_count);
    labelConsultTechCountView = view.findViewById(R.id.tv_label_consult_tech_count);
    labelForwardedCountView = view.findViewById(R.id.tv_label_forwarded_count);

    chartView = view.findViewById(R.id.bar_chart_view);

    techNoReplyView = view.findViewById(R.id.view_tech_no_reply);
    customerNoReceiveView = view.findViewById(R.id.view_customer_no_receive);

    refreshLayout.setColorSchemeResources(R.color.colorPrimary);
    // A swipe reloads all three sections through lazyLoad, the same path used for the first load.
    refreshLayout.setOnRefreshListener(() -> {
      lazyLoad();
    });

    // Casting getActivity() requires the host to be a CallActivity; any other host throws
    // ClassCastException on click. The tab is switched first, and then the filter event is posted
    // through the default EventBus with the status constant shown on the next line.
    techNoReplyView.setOnClickListener(v -> {
      ((CallActivity) getActivity()).onChangeTabEvent(CallActivity.LIST);
      EventBus.getDefault().post(new CallStatusFilterEvent(CallStatusFilterEvent.USER_NO_ANSWER));
    });

    customerNoReceiveView.setOnClickListener(v -> {
      ((CallActivity) getActivity()).onChangeTabEvent(CallActivity.LIST);
      EventBus.getDefault().post(new CallStatusFilterEvent(CallStatusFilterEvent.TECH_NO_ANSWER));
    });
  }

  @Override
  public final void lazyLoad() {
    // The three loads below are not chained, so their responses can arrive in any order.
    Logger2.log(Log.INFO, simpleName, "页面加载数据: " + getSettlementPeriodText());
    loadHomeInfo();
    loadMessageInfo();
    loadGraphData();
  }

  @Override
  public final void onPeriodChanged(DateRange2 p) {
    // Reloads everything for the new range; p is used here only for the log text, and the requests
    // read the period field.
    Logger2.log(Log.INFO, simpleName, "更改筛选时间: " + p.formatMinutes());
    loadHomeInfo();
    loadMessageInfo();
    loadGraphData();

  }

  public final void loadHomeInfo() {
    // The spinner is turned on before the period check, so it is set even when no request is sent.
    refreshData();
    if (period == null) {
      return;
    }

    HttpRequest request = HttpEngine.getInstance()
        .getService(ShopShareApi2.class)
        .getCallHomeSummary(period.start, period.end);
    HttpEngine.getInstance().request(request, new HttpObserver<CallHomeInfo>(0) {
      @Override
      public void onSuccess2(CallHomeInfo data) {
        hideLoading();

        // A null body is replaced by a fresh bean so the setText calls below read that bean's
        // getters instead of throwing.
        if (data == null) {
          data = new CallHomeInfo();
        }
        visitorCountView.setText(String.valueOf(data.getVisitorNum()));
        newVisitorCountView.setText(String.valueOf(data.getVisitorNewNum()));
        techVisitCountView.setText(String.valueOf(data.getCardBrowseNum()));
        shopVisitCountView.setText(String.valueOf(data.getClubBrowseNum()));
        techNewMomentsCountView.setText(String.valueOf(data.getMomentNewNum()));
        techMomentsVisitCountView.setText(String.valueOf(data.getMomentBrowseNum()));
        techGreetCountView.setText(String.valueOf(data.getGreetedNum()));
      }

      @Override
      public void onFailure(ServerException exception) {
        // A failure leaves the previous counts on screen and only reports the server message.
        hideLoading();
        Logger2.log(Log.INFO, simpleName, exception.getMessage());
        showToast(exception.getMessage());
      }
    });
  }

  public final void loadMessageInfo() {
    if (period == null) {
      return;
    }
    HttpRequest request = HttpEngine.getInstance()
        .getService(ShopShareApi2.class)
        .getIncomeSummary(period.start, period.end);
    HttpEngine.getInstance().request(request, new HttpObserver<CallMessageInfo>(0) {
      @Override
      public void onSuccess2(CallMessageInfo data) {
        // Same null substitution as in the home summary, so every view is still written.
        if (data == null) {
          data = new CallMessageInfo();
        }
        consultTechCountView.setText(String.valueOf(data.getUserToTechNum()));
        // The secondary count goes into the label view rather than the number view; for example, a
        // getUserToTechSecondNum() of 5 gives the text 人(5次).
        labelConsultTechCountView.setText(String.format(Locale.CHINA, "人(%d次)", data.getUserToTechSecondNum()));
        techNoReplyCountView.setText(String.valueOf(data.getTechNoResponseNum()));
        forwardedCountView.setText(String.valueOf(data.getRepeatToServiceNum()));
        labelForwardedCountView.setText(String.format(Locale.CHINA, "人(%d次)", data.getRepeatToServiceSecondNum()));
        customerNoReceiveCountView.setText(String.valueOf(data.getServiceNoResponseNum()));
      }

      @Override
      public void onFailure(ServerException exception) {
        Logger2.log(Log.INFO, simpleName, exception.getMessage());
        showToast(exception.getMessage());
      }
    });
  }

  public final void loadGraphData() {
    if (period == null) {
      return;
    }
    HttpRequest request = HttpEngine.getInstance()
        .getService(ShopShareApi2.class)
        .getCallHomeGraph(period.start, period.end);
    HttpEngine.getInstance().request(request, new HttpObserver<CallHomeGraph>(0) {
      @Override
      public void onSuccess2(CallHomeGraph graphData) {

        if (graphData == null) {
          graphData = new CallHomeGraph();
        }

        // Logs the whole response as JSON, including the empty bean that replaces a null body.
        Logger2.log(Log.INFO, "CallHomeGraph", JsonBase.toJsonString(graphData));

        // Builds four bars, each with two sums paired by index with two units; for example,
        // getLikeNum() 3 and getLikeCount() 7 give the like node sums {3, 7} with units {人, 次}.
        ChartsNodeBean privateChat = new ChartsNodeBean();
        privateChat.setName("私聊");
        privateChat.setUnit(new String[]{"人", "个"});
        privateChat.setSum(new Integer[]{graphData.getPrivateChatNum(), graphData.getPrivateSessionNum()});
        ChartsNodeBean focus = new ChartsNodeBean();
        focus.setName("关注");
        focus.setUnit(new String[]{"人", "次"});
        focus.setSum(new Integer[]{graphData.getFollowNum(), graphData.getFollowCount()});
        ChartsNodeBean give = new ChartsNodeBean();
        give.setName("点赞");
        give.setUnit(new String[]{"人", "次"});
        give.setSum(new Integer[]{graphData.getLikeNum(), graphData.getLikeCount()});
        ChartsNodeBean comment = new ChartsNodeBean();
        comment.setName("评论");
        comment.setUnit(new String[]{"人", "次"});
        comment.setSum(new Integer[]{graphData.getCommentMomentNum(), graphData.getCommentMomentCount()});

        // The axis labels are added in the same order as the nodes are added to graphs below, so
        // label i and node i describe the same bar.
        List<String> xAxis = new ArrayList<>();
        xAxis.add("私聊");
        xAxis.add("关注");
        xAxis.add("点赞");
        xAxis.add("评论");
        String[] strings = xAxis.toArray(new String[xAxis.size()]);

        List<ChartsNodeBean> graphs = new ArrayList<>();
        graphs.add(privateChat);
        graphs.add(focus);
        graphs.add(give);
        graphs.add(comment);
        ChartsData chartsData = new ChartsData();
        chartsData.setGraphXAxis(strings);
        chartsData.setNode(graphs);

        // Replaces the chart contents with data for the current period only.
        chartView.setData(chartsData);

      }

      @Override
      public void onFailure(ServerException exception) {
        Logger2.log(Log.INFO, simpleName, exception.getMessage());
        showToast(exception.getMessage());
      }
    });
  }

  public final void refreshData() {
    // refreshLayout is assigned in onViewCreated, so this guard covers calls made before the view
    // exists.
    if (refreshLayout == null) {
      return;
    }
    refreshLayout.setRefreshing(true);
  }

  @Override
  public final void hideLoading() {
    // Uses the same guard as refreshData, so hiding the spinner before the view exists does
    // nothing.
    if (refreshLayout == null) {
      return;
    }
    refreshLayout.setRefreshing(false);
  }
}
