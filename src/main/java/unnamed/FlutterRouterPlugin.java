/*
 * Bridges page navigation between Flutter and native Android screens. onAttach registers handlers
 * for six incoming pigeon channels on the engine's messenger and builds the outgoing
 * FlutterRouterApi. After that, the container methods and dispatchBackPressed send route messages
 * to Dart. Those senders first require flutterRouterApi and a ready engine, and onDetach clears
 * both, so they only work between onAttach and onDetach. openNativePage maps page names coming
 * from Dart to native activities, and dispatchEvent fans Dart events out to listeners kept per
 * event key.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.garvono.shop.share.im.record.RecordsListActivity;
import com.garvono.shop.share.marketing.activities.achievement.AchievementActivity;
import com.garvono.shop.share.marketing.activities.coupon.CouponCardActivity;
import com.garvono.shop.share.marketing.activities.customer.CustomerDataActivity;
import com.garvono.shop.share.marketing.activities.set.BasicSetActivity;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * FlutterRouterPlugin 是用于flutter 与native之间路由跳转相关交互
 */

public class FlutterRouterPlugin implements EngineCallback, RouterMessages.NativeRouterApi, ActivityPlugin {

    public static final int DEFAULT_STATE;

    public FlutterEngine flutterEngine;
    public RouterMessages.FlutterRouterApi flutterRouterApi;

    public AppUtils delegate;


    /**
     * Maps each request code handed out by openNativePage to the page name it opened; it is
     * created in onAttach, so before attachment no entry is recorded.
     */
    public SparseArray<String> pendingRequestPages;
    /**
     * Last request code issued; openNativePage increments it before use, so the first code is
     * 1001.
     */
    public int requestCodeCounter = 1000;

    public RouterMessages.StackInfo nativeRouterHost;

    /**
     * for easy communication between dart
     * ${key, List of listeners}
     */
    public final HashMap<String, LinkedList<RouterEventListener>> listenersByKey = new HashMap<>();

    static {
        DEFAULT_STATE = 0;
    }


    /**
     * Hooks the activity's event stream to this plugin by adding an ActivityEventListener that
     * wraps it to the binding's listener list.
     */
    @Override
    public final void onAttachedToActivity(EnginePluginRegistry.ActivityBinding binding) {
        ActivityEventListener observer = new ActivityEventListener(this);
        binding.listeners.add(observer);
    }

    /**
     * Each handler wraps this plugin and is bound to one channel name and to the shared
     * NativeRouterApi codec, so Dart calls on those names reach the matching handler.
     */
    @Override
    public final void onAttach(EngineCallback.AttachArgs binding) {
        MessageChannel2 messager = binding.binding;
        RouterMessages.NativeRouterApiCodec codec = RouterMessages.NativeRouterApiCodec.INSTANCE;

        // 1. pushNativeRoute
        new MessageChannel<>(messager, "dev.flutter.pigeon.NativeRouterApi.pushNativeRoute", codec)
                .setMessageHandler(new SwitchListener(1, this));

        // 2. pushFlutterRoute
        new MessageChannel<>(messager, "dev.flutter.pigeon.NativeRouterApi.pushFlutterRoute", codec)
                .setMessageHandler(new CallbackDispatcher(1, this));

        // 3. POP
        new MessageChannel<>(messager, "dev.flutter.pigeon.NativeRouterApi.popRoute", codec)
                .setMessageHandler(new DispatchListener(0, this));

        // 4. getStackFromHost
        new MessageChannel<>(messager, "dev.flutter.pigeon.NativeRouterApi.getStackFromHost", codec)
                .setMessageHandler(new CallbackDispatcher2(0, this));

        // 5. saveStackToHost
        new MessageChannel<>(messager, "dev.flutter.pigeon.NativeRouterApi.saveStackToHost", codec)
                .setMessageHandler(new CallbackDispatcher3(0, this));

        // 6. sendEventToNative
        new MessageChannel<>(messager, "dev.flutter.pigeon.NativeRouterApi.sendEventToNative", codec)
                .setMessageHandler(new DispatchListener2(0, this));


        // The engine reference is what checkEngineReady inspects, so the outgoing senders only
        // pass that check once attach has stored it.
        this.flutterEngine = (FlutterEngine) binding.engine;

        // The outgoing API reuses the same messenger as the incoming channels; a fresh
        // request-code map replaces any earlier one on each attach.
        this.flutterRouterApi = new RouterMessages.FlutterRouterApi(binding.binding);
        this.pendingRequestPages = new SparseArray<>();
    }


    /**
     * Clearing both references makes later sends throw the "not attached" exception, or fail
     * checkEngineReady, instead of sending to a dropped engine.
     */
    @Override
    public final void onDetach() {
        this.flutterEngine = null;
        this.flutterRouterApi = null;
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {

    }

    @Override
    public final void onDetachedFromActivity() {

    }

    @Override
    public final void onReattachedToActivityForConfigChanges() {

    }

    /**
     * Looks up the listeners registered under the event's key and does nothing if the key has
     * none; a null argument map is replaced by an empty one.
     */
    public final void dispatchEvent(RouterMessages.RouteParams route) {

        String key = route.key;
        Map arguments = route.arguments;
        if (null == arguments) {
            arguments = new HashMap<>();
        }
        List<RouterEventListener> listeners = this.listenersByKey.get(key);


        if (null == listeners) {
            return;
        }

        // Listeners run in list order on the calling thread, and onEvent receives no parameters.
        for (RouterEventListener l : listeners) {

            l.onEvent();
        }

    }

    /**
     * Wraps the state under "lifecycleState" in an event keyed "app_lifecycle_changed_key" and
     * sends it through sendEventToFlutter. There is no attachment check here, so flutterRouterApi
     * must already be set.
     */
    public final void sendLifecycleState(int state) {

        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("lifecycleState", state);

        RouterMessages.RouteParams route = new RouterMessages.RouteParams();
        route.key = "app_lifecycle_changed_key";
        route.arguments = arguments;
        RouterMessages.FlutterRouterApi fPigeon = this.flutterRouterApi;
        LifecycleEventResult fPigeonResult = new LifecycleEventResult(0);

        MessageChannel channel = new MessageChannel<>(fPigeon.messenger,
                "dev.flutter.pigeon.FlutterRouterApi.sendEventToFlutter",
                RouterMessages.FlutterRouterApiCodec.INSTANCE);
        // Pigeon channels take their arguments as a list, so the single RouteParams is sent as a
        // one-element ArrayList; the other senders use the same form.
        List list = Arrays.asList(new RouterMessages.RouteParams[]{route});
        channel.send(new ArrayList<>(list), new SwitchCallbackAdapter(fPigeonResult, 0));

    }

    /**
     * Throws unless an engine is stored and the readiness flag read through it is true; the
     * senders call it so that messages are not sent into an engine that is not running.
     */
    public final void checkEngineReady() {
        boolean s;
        FlutterEngine fe = this.flutterEngine;
        if (null == fe) {
            s = false;
        } else {
            s = fe.c.e_3;
        }
        if (!s) {
            throw new RuntimeException("The engine is not ready for use. The message may be drop silently by the engine. You should check 'DartExecutor.isExecutingDart()' first!");
        }
    }

    /**
     * Sends onBackPressed to Dart with no arguments (a null message), after both the attachment
     * check and the readiness check.
     */
    public final void dispatchBackPressed() {
        if (this.flutterRouterApi == null) {
            throw new RuntimeException("FlutterBoostPlugin might *NOT* have attached to engine yet!");
        }
        this.checkEngineReady();

        RouterMessages.FlutterRouterApi fPigeon = this.flutterRouterApi;
        BackPressedResult fPigeonResult = new BackPressedResult();
        new MessageChannel<>(fPigeon.messenger,
                "dev.flutter.pigeon.FlutterRouterApi.onBackPressed",
                RouterMessages.FlutterRouterApiCodec.INSTANCE)
                .send(null, new SwitchCallbackAdapter(fPigeonResult, 1));

    }

    /**
     * Brings the container to the top of the active list, then sends pushRoute and onContainerShow
     * in that order, so Dart has the route before it is told the container is visible.
     */
    public final void openContainer(H5Page iWebPage) {

        String uniqueId = iWebPage.getUniqueId();

        // move the container to the top of the active stack
        ContainerManager global = ((ContainerManager.Holder) null).instance;
        // Removing before adding keeps one entry per page and puts it at the end of
        // activeContainers; a page with a null id is not tracked.
        if (uniqueId != null) {
            LinkedList<H5Page> activeContainers = global.activeContainers;
            if (activeContainers.contains(iWebPage)) {
                activeContainers.remove(iWebPage);
            }
            activeContainers.add(iWebPage);
        }

        String targetPage = iWebPage.getUrl();
        HashMap arguments = iWebPage.getParams();

        PushRouteResult fPigeonResult = new PushRouteResult(0);
        if (this.flutterRouterApi == null) {
            throw new RuntimeException("FlutterBoostPlugin might *NOT* have attached to engine yet!");
        }

        checkEngineReady();

        RouterMessages.RouteParams route = new RouterMessages.RouteParams();
        route.uniqueId = uniqueId;
        route.pageName = targetPage;
        route.arguments = arguments;
        RouterMessages.FlutterRouterApi fPigeon = this.flutterRouterApi;
        SwitchCallbackAdapter fPigeonResultForwarder = new SwitchCallbackAdapter(fPigeonResult, 0);
        RouterMessages.FlutterRouterApiCodec codec = RouterMessages.FlutterRouterApiCodec.INSTANCE;

        // 1. pushRoute
        MessageChannel pushRoute = new MessageChannel<>(fPigeon.messenger,
                "dev.flutter.pigeon.FlutterRouterApi.pushRoute", codec);
        List list = Arrays.asList(new RouterMessages.RouteParams[]{route});
        pushRoute.send(new ArrayList<>(list), new SwitchCallbackAdapter(fPigeonResultForwarder, 1));

        // The checks are repeated before the second message because each send needs the API to be
        // set and the engine to be ready at that point.
        if (this.flutterRouterApi == null) {
            throw new RuntimeException("FlutterBoostPlugin might *NOT* have attached to engine yet!");
        }

        checkEngineReady();

        RouterMessages.RouteParams options = new RouterMessages.RouteParams();
        options.uniqueId = uniqueId;


        // 2. onContainerShow
        fPigeon = this.flutterRouterApi;
        ShowContainerResult fPigeonResulthandler = new ShowContainerResult(0);

        MessageChannel containerShow = new MessageChannel<>(fPigeon.messenger,
                "dev.flutter.pigeon.FlutterRouterApi.onContainerShow", codec);
        List optionsList = Arrays.asList(new RouterMessages.RouteParams[]{options});
        containerShow.send(new ArrayList<>(optionsList), new SwitchListener(0, fPigeonResulthandler));


    }

    /**
     * Tells Dart to remove the route, then drops the page from the manager's lists by its id; a
     * null id skips the list update.
     */
    public final void removeContainer(H5Page iWebPage) {

        String uniqueId = iWebPage.getUniqueId();
        RemoveRouteResult fPigeonResult = new RemoveRouteResult(0);
        if (this.flutterRouterApi == null) {
            throw new RuntimeException("FlutterBoostPlugin might *NOT* have attached to engine yet!");
        }

        this.checkEngineReady();

        RouterMessages.RouteParams route = new RouterMessages.RouteParams();
        route.uniqueId = uniqueId;

        RouterMessages.FlutterRouterApi fPigeon = this.flutterRouterApi;
        SwitchCallbackAdapter fPigeonResultHandler = new SwitchCallbackAdapter(fPigeonResult, 0);

        MessageChannel removeRoute = new MessageChannel<>(fPigeon.messenger,
                "dev.flutter.pigeon.FlutterRouterApi.removeRoute",
                RouterMessages.FlutterRouterApiCodec.INSTANCE);
        List list = Arrays.asList(new RouterMessages.RouteParams[]{route});
        removeRoute.send(new ArrayList<>(list), new SwitchCallbackAdapter(fPigeonResultHandler, 1));

        ContainerManager global = ((ContainerManager.Holder) null).instance;
        if (uniqueId != null) {
            H5Page removed = global.allContainers.remove(uniqueId);
            global.activeContainers.remove(removed);
        }

        // Once no containers remain in allContainers, lifecycle state 2 is sent to Dart through
        // sendLifecycleState.
        boolean emptyStack = global.allContainers.size() == 0;
        if (emptyStack) {

            sendLifecycleState(2);

        }
    }

    /**
     * Sends only onContainerHide with the page id; unlike openContainer, it leaves
     * activeContainers unchanged.
     */
    public final void hideContainer(H5Page iWebPage) {

        String uniqueId = iWebPage.getUniqueId();


        if (this.flutterRouterApi == null) {
            throw new RuntimeException("FlutterBoostPlugin might *NOT* have attached to engine yet!");
        }

        this.checkEngineReady();

        RouterMessages.RouteParams options = new RouterMessages.RouteParams();

        options.uniqueId = uniqueId;


        RouterMessages.FlutterRouterApi fPigeon = this.flutterRouterApi;
        HideContainerResult fPigeonResultHandler = new HideContainerResult(0);

        MessageChannel containerHide = new MessageChannel<>(fPigeon.messenger,
                "dev.flutter.pigeon.FlutterRouterApi.onContainerHide",
                RouterMessages.FlutterRouterApiCodec.INSTANCE);
        List list = Arrays.asList(new RouterMessages.RouteParams[]{options});
        containerHide.send(new ArrayList<>(list), new SwitchCallbackAdapter(fPigeonResultHandler, 0));

        Log.v("r60", "## onContainerHide: " + uniqueId);


    }

    /**
     * Requires delegate to be set; builds a PageRequest from the route's page name and arguments
     * and opens it via AppUtils.openPage.
     */
    public final void pushToDelegate(RouterMessages.RouteParams route) {

        if (this.delegate == null) {
            throw new RuntimeException("FlutterBoostPlugin might *NOT* set delegate!");
        }

        PageRequest.Builder builder = new PageRequest.Builder();
        builder.pageName = route.pageName;
        // the animation flag is read but not passed on
        route.animated.booleanValue();
        builder.arguments = route.arguments;
        PageRequest option = new PageRequest(builder);

        AppUtils.openPage(option);

    }

    /**
     * Issues the next request code, records it against the page name, logs the request, and starts
     * the native activity matching pageName. An empty or null name still uses up a code but opens
     * nothing.
     */
    public final void openNativePage(RouterMessages.RouteParams route) {
        if (this.delegate == null) {
            throw new RuntimeException("FlutterBoostPlugin might *NOT* set delegate!");
        }

        this.requestCodeCounter = this.requestCodeCounter + 1;
        int requestCode = requestCodeCounter;
        // The map is null only before onAttach; in that case the code is still incremented but not
        // recorded.
        if (null != this.pendingRequestPages) {
            this.pendingRequestPages.put(requestCode, route.pageName);
        }

        String pageName = route.pageName;
        Map arguments = route.arguments;


        Logger2.log(Log.INFO, "FlutterDelegate", "flutter到native参数 ===>> "
                + new StringBuilder().append("page: ").append(pageName).append(", ").append(" requestCode: ").append(requestCodeCounter).append(", ").append(" arguments: ").append(arguments));

        FlutterRouter.getInstance();

        if (!TextUtils.isEmpty(pageName)) {
            Intent intent = new Intent();
            Class target;
            // Several marketing names share BasicSetActivity; for example "breakEggs" and
            // "luckyPick" both open it, and the activity can tell them apart by the "pageName"
            // extra.
            switch (pageName) {
                case "funnyCraveUp":
                case "breakEggs":
                case "payWithGift":
                case "cashReplace":
                case "monthLimitUseCard":
                case "couponPackage":
                case "cardOfTimes":
                case "mixturePackage":
                case "timeLimitUseCard":
                case "followWithGift":
                case "freeCounpon":
                case "luckyPick":
                case "quarterLimitUseCard":
                case "timeLimitBuy":
                case "yearLimitUseCard":
                    target = BasicSetActivity.class;
                    break;
                case "xmd_nav_push_chat_records_tech_page":
                case "xmd_nav_push_chat_records_apply_page":
                    target = RecordsListActivity.class;
                    break;
                case "xmd_nav_push_customer_page":
                    target = CustomerDataActivity.class;
                    break;
                case "xmd_nav_push_sale_amount_page":
                    target = AchievementActivity.class;
                    break;
                case "xmd_nav_push_coupon_list_page":
                    target = CouponCardActivity.class;
                    break;
                default:
                    target = null;
                    break;
            }
            // An unknown name shows a toast and starts nothing.
            if (target == null) {
                ToastUtils.showToast("暂无匹配的native页面");
            } else {
                // Arguments travel as one JSON string under "arguments" and are left out entirely
                // when null or empty; "pageName" is always added.
                if (arguments != null && arguments.size() > 0) {
                    String json = JsonBase.toJsonString(arguments);
                    intent.putExtra("arguments", json);
                    Logger2.log(Log.INFO, "arguments", json);
                }
                intent.putExtra("pageName", pageName);
                ContextProvider app = ContextProvider.Holder.instance;
                intent.setClass(app.context, target);
                AppUtils.startActivityAnimated(app.context, intent);
            }
        }
    }

}
