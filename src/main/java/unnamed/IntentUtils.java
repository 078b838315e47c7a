/*
 * Helpers for starting and finishing activities with the app's enter and exit transitions, and for
 * passing positional extras. The *WithArgs methods store their varargs under generated keys key_1,
 * key_2 and so on through putExtraByType, so the receiving side must read the extras by the same
 * positions.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garvono.shop.share.R;

import java.io.Serializable;
import java.util.ArrayList;

public final class IntentUtils {

    /**
     * Chooses the putExtra call from the runtime type of value, testing String, Integer, Boolean,
     * Float, Long and ArrayList in that order. Anything else is cast to Serializable, so a
     * non-serializable value throws ClassCastException, while null fails every instanceof test and
     * is stored as a null extra.
     */
    public static void putExtraByType(Intent intent, String key, Object value){
        if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (Boolean) value);
        } else if (value instanceof Float) {
            intent.putExtra(key, (Float) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (Long) value);
        } else if (value instanceof ArrayList) {
            intent.putExtra(key, (ArrayList) value);
        } else {
            intent.putExtra(key, (Serializable) value);
        }
    }
    /**
     * 关闭当前activity，并返回结果码RESULT_OK
     */
    public static void finishActivityWithAnim(Activity activity){
        // The result is set before finish so the caller receives RESULT_OK with an empty intent.
        // The transition is overridden after finish so it replaces the default exit animation.
        activity.setResult(Activity.RESULT_OK,new Intent());
        activity.finish();
        activity.overridePendingTransition(R.anim.anim_activity_exit_in, R.anim.anim_activity_exit_out);
    }

    /**
     * 带参数关闭当前activity，并返回结果码RESULT_OK
     */
    public static void finishActivityWithArgs(Activity activity, Object...args){
        Intent intent = new Intent();
        // Keys count from 1, so args ("abc", 5) become key_1 = "abc" and key_2 = 5.
        int index = 1;
        for(Object arg : args){
            putExtraByType(intent, "key_"+ index++, arg);
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.anim_activity_exit_in, R.anim.anim_activity_exit_out);
    }

    /**
     * 打开activity，带转场动画
     */
    public static void startActivityWithAnim(Context context, Class<?> target){
        Intent goTarget = new Intent(context,target);
        context.startActivity(goTarget);
        // A transition can only be overridden on an Activity; when started from an application or
        // service context, the target opens with the default animation.
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            activity.overridePendingTransition(R.anim.anim_activity_enter_in, R.anim.anim_activity_enter_out);
        }
    }

    /**
     * 打开activity，带转场动画。可传递参数
     */
    public static void startActivityWithArgs(Context context, Class<?> target, Object...args){
        Intent goTarget = new Intent(context,target);
        int index = 1;
        for(Object arg : args){
            putExtraByType(goTarget, "key_"+ index++, arg);
        }
        context.startActivity(goTarget);
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            activity.overridePendingTransition(R.anim.anim_activity_enter_in, R.anim.anim_activity_enter_out);
        }
    }

    /**
     * 打开activity，带动画
     */
    public static void startActivityForResultWithAnim(Activity activity, Class<?> target, int requestCode){
        Intent goTarget = new Intent(activity,target);
        activity.startActivityForResult(goTarget, requestCode);
        activity.overridePendingTransition(R.anim.anim_activity_enter_in, R.anim.anim_activity_enter_out);
    }

    /**
     * Works like startActivityForResultWithAnim but also attaches args under key_1, key_2 and so
     * on; the result comes back to activity with requestCode.
     */
    public static void startActivityForResultWithArgs(Activity activity, Class<?> target, int requestCode, Object...args){
        Intent goTarget = new Intent(activity,target);
        int index = 1;
        for(Object arg : args){
            putExtraByType(goTarget, "key_"+ index++, arg);
        }
        activity.startActivityForResult(goTarget, requestCode);
        activity.overridePendingTransition(R.anim.anim_activity_enter_in, R.anim.anim_activity_enter_out);
    }
}
