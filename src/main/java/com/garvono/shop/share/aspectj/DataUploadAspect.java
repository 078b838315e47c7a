/*
 * Reports user-interaction events for methods marked with DataPoint. jointPointUpload first runs
 * the intercepted method through sourceMethod. It then reads the DataPoint on the resolved Method
 * and the argument marked with DataParameter, logs a summary line and passes page, target, event
 * type, key and value to DataTracker. One instance is created in the static initializer. aspectOf
 * returns it, or throws AspectInitException carrying the recorded cause if creation failed, while
 * hasAspect only reports whether it exists.
 */
package com.garvono.shop.share.aspectj;

import android.util.Log;

import com.garvono.shop.share.aspectj.annotation.DataParameter;
import com.garvono.shop.share.aspectj.annotation.DataPoint;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import unnamed.AspectInitException;
import unnamed.DataTracker;
import unnamed.ExceptionHelper;
import unnamed.JoinPoint;
import unnamed.Logger2;
import unnamed.MethodHolder;

public class DataUploadAspect {


    private static final String TAG = "DataUploadAspect";

    public void uploadPoint() {

    }



    /**
     * Runs the intercepted method. Any Throwable it throws is printed and passed on to the caller,
     * unchecked.
     */
    private Object sourceMethod(JoinPoint point){
        Object result ;
        try {
            result = point.proceed();
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
            throw ExceptionHelper.propagate(e);
        }
    }

    /**
     * The original method always runs first. Its result is returned unchanged on every path; when
     * it fails, its exception reaches the caller and no report is sent.
     */
    public Object jointPointUpload(JoinPoint point) {
        Object result = sourceMethod(point);
        // The join point's signature is cast to MethodHolder to reach the reflected Method whose
        // annotations are read below.
        MethodHolder methodHolder = (MethodHolder) point.getSignature();
        Method method = methodHolder.getMethod();
        // Without a Method no annotation can be read, so the result goes back with only an error
        // log and nothing is reported.
        if(method == null){
            Log.e(TAG,"DataUploadAspect ==>> 方法实体获取不到 ");
            return result;
        }
        DataPoint dataPoint = method.getAnnotation(DataPoint.class);
        // A method reached here without a DataPoint also returns its result unreported.
        if(dataPoint == null){
            Log.e(TAG,"DataUploadAspect ==>> 注解获取不到，执行源方法 ");
            return result;
        }
        DataParameter parameter = null;
        Object eventValue = null;
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        Object[] args = point.getArgs();
        // Parameter annotations are scanned only when there are arguments and annotation rows; row
        // i is paired with argument i.
        if(args != null && args.length > 0 && parameterAnnotations.length > 0){
            for (int i = 0; i < parameterAnnotations.length; i++) {
                Object arg = args[i];
                Annotation[] annotations = parameterAnnotations[i];
                if(annotations != null){
                    for (Annotation annotation : annotations) {
                        if(annotation.annotationType().equals(DataParameter.class)){
                            parameter = (DataParameter) annotation;
                            eventValue = arg;
                            // break leaves only the inner loop, so when several parameters carry
                            // DataParameter, the last one scanned supplies the key and value.
                            break;
                        }
                    }
                }
            }
        }
        String page = dataPoint.page();
        String target = dataPoint.target();
        DataEventType eventType = dataPoint.event();

        // For page "home", target "btn" and CLICK the line reads "page: home, target: btn,
        // eventCode: 5, eventType: CLICK"; eventKey and eventValue are appended only when a
        // DataParameter was found.
        StringBuilder builder = new StringBuilder();
        builder.append("page: ").append(page)
                .append(", target: ").append(target)
                .append(", eventCode: ").append(eventType.getEventTypeCode())
                .append(", eventType: ").append(eventType.getEventType());
        if(parameter != null){
            builder.append(", eventKey: ").append(parameter.eventKey())
                    .append(", eventValue: ").append(eventValue);
        }
        Logger2.log(Log.INFO, TAG, "DataUploadAspect ==>> 数据上报：" + builder);

        // The string event type, not the numeric code, is uploaded; with no DataParameter the key
        // is an empty string and the value is null.
        DataTracker.getInstance().upload(page, target, eventType.getEventType(), parameter == null ? "" : parameter.eventKey(), eventValue);
        return result;
    }


    /**
     * Keeps the Throwable raised while creating the instance, so aspectOf can report why there is
     * none.
     */
    private static Throwable initFailureCause;
    public static DataUploadAspect perSingletonInstance;

    private static void postClinit() {
        perSingletonInstance = new DataUploadAspect();
    }

    static {
        // A creation failure is caught rather than rethrown, so loading the class still succeeds
        // and the failure only surfaces when aspectOf is called.
        try {
            postClinit();
        } catch (Throwable t) {
            initFailureCause = t;
        }
    }

    public static DataUploadAspect aspectOf() {
        if (perSingletonInstance == null) {
            throw new AspectInitException(initFailureCause);
        }
        return perSingletonInstance;
    }

    public static boolean hasAspect() {
        return perSingletonInstance != null;
    }

    /**
     * Flattens parameter annotations into one array sized by the parameter count, filling slots in
     * parameter order; returns null when the method has no parameters.
     */
    private Annotation[] getMethodParamsAnnotations(Method method){
        Annotation[][] paramAnnots = method.getParameterAnnotations();
        if(paramAnnots.length == 0){
            return  null;
        }

        Annotation[] paramAnnotFlat = new Annotation[paramAnnots.length];
        int index = 0;
        for (Annotation[] paramAnnot : paramAnnots) {
            for (int i = 0, paramAnnotLength = paramAnnot.length; i < paramAnnotLength; i++) {
                paramAnnotFlat[index] = paramAnnot[i];
                index ++ ;
            }
        }
        return  paramAnnotFlat;
    }
}
