/*
 * Collects stateless helpers plus one instance that plays several library roles. The helpers cover
 * hex and UTF-8 conversion, argument checks, calendar arithmetic, object persistence in
 * app-private files, recursive file copying with progress codes, launcher badge updates and task
 * launching. Every activity-start helper, including openPage, ends on the same
 * overridePendingTransition pair, so changing those animation resources changes every launch path.
 * Shared mutable state sits in the companion: the volatile instance, appContext, a few flags, and
 * the cached reflective View field that setViewFlagsVisibility fills on first use. The instance
 * methods process and transform both read the bytes held by a drawable's frame decoder. process
 * writes them to a file and transform returns them as a byte resource.
 */
package unnamed

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.WithHint
import com.garvono.shop.share.R
import com.garvono.shop.share.dev.FlutterBaseActivity
import com.huawei.hms.support.log.HMSLog
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.lang.reflect.Field
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import org.json.JSONException
import org.json.JSONObject

open class AppUtils : Producer<LoadableDrawable>, ResourceTransformer<LoadableDrawable, ByteArray>, ResultCallback2<Any?>, Resettable,
    RefreshComponent {
    companion object {
        /**
         * Volatile makes a write from one thread visible to reads on others. Nothing here
         * synchronizes a check-then-set on it.
         */
        @Volatile
        var instance: SdkInfo? = null
        @JvmField
        var appContext:Context? = null

        var scaleFactor = 0.9f

        /**
         * Each attribute's position in this array is the index its value takes in a TypedArray
         * obtained with it, so reordering entries changes those indices.
         */
        val recyclerViewAttrs = intArrayOf(
            android.R.attr.orientation,
            android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
            R.attr.fastScrollEnabled,
            R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable,
            R.attr.layoutManager,
            R.attr.reverseLayout,
            R.attr.spanCount,
            R.attr.stackFromEnd
        )

        /**
         * These named states are built once when the companion loads and are shared by every user
         * of this class.
         */
        @JvmStatic
        val emptyState = ProducerState("EMPTY")

        @JvmStatic
        val offerSuccessState = ProducerState("OFFER_SUCCESS")

        @JvmStatic
        val offerFailedState = ProducerState("OFFER_FAILED")

        @JvmStatic
        val pollFailedState = ProducerState("POLL_FAILED")

        var defaultEnabled = true
        var emptyText = ""

        /**
         * The returned list is immutable and accepts a null element.
         */
        fun singletonList(element: Any?): List<Any?> = Collections.singletonList(element)

        @JvmStatic
        fun toListOrEmpty(list: ArrayList<Any?>): List<Any?> {
            // Empty input gives the shared empty list and one element gives an immutable
            // singleton list. Longer lists are returned as the same object, not copied.
            return when (list.size) {
                0 -> {
                    emptyList()
                }
                1 -> {
                    singletonList(list[0])
                }
                else -> {
                    list
                }
            }
        }

        fun expandCapacity(expectedSize: Int): Int {
            var capacity = expectedSize
            if (capacity >= 0) {
                // Sizes below 3 are only bumped by one, so 0 gives 1 and 2 gives 3.
                if (capacity < 3) {
                    capacity++
                } else if (capacity < 1073741824) {
                    // Gives a capacity that holds expectedSize entries under a 0.75 load factor. For
                    // example, 3 gives 3 / 0.75 + 1 = 5 and 12 gives 17. Negative input is
                    // returned unchanged, and 2^30 or more gives Int.MAX_VALUE.
                    capacity = (capacity / 0.75F + 1.0F).toInt()
                } else {
                    capacity = Int.MAX_VALUE
                }
            }
            return capacity
        }

        /**
         * Decodes two hex digits per byte. Null or empty input gives an empty array, and any
         * non-hex digit turns the whole result into an empty array rather than a partial one.
         */
        fun hexStringToBytes(hexString: String?): ByteArray {
            if (TextUtils.isEmpty(hexString)) {
                return ByteArray(0)
            }
            var hexStr = try {
                // Upper-casing with Locale.ENGLISH keeps locale-specific case rules from changing
                // the letters. A failure is logged and gives an empty array.
                hexString!!.uppercase(Locale.ENGLISH)
            } catch (e: Throwable) {
                HMSLog.e("HexUtil", "hex string toUpperCase exception : ${e.message}")
                return ByteArray(0)
            }

            // Integer division drops a final unpaired digit, so "ABC" yields one byte, decoded
            // from "AB".
            val length = hexStr.length / 2

            val re = ByteArray(length)

            try {
                val charToBytes = hexStr.toByteArray(charset("UTF-8"))

                for (i in 0 until length) {
                    // Each digit is decoded alone through Byte.decode with a 0x prefix, and the
                    // high one is shifted into the upper nibble. For "FF", (15 shl 4).toByte() is
                    // -16, and -16 xor 15 is -1, the byte 0xFF.
                    val high = (java.lang.Byte.decode(
                        "0x" + String(byteArrayOf(charToBytes[i * 2]), charset("UTF-8"))
                    ).toInt() shl 4).toByte()
                    val low = java.lang.Byte.decode(
                        "0x" + String(byteArrayOf(charToBytes[i * 2 + 1]), charset("UTF-8"))
                    )
                    re[i] = (high.toInt() xor low.toInt()).toByte()
                }
            } catch (e: UnsupportedEncodingException) {
                HMSLog.e("HexUtil", "hex string 2 byte array exception : ${e.message}")
                return ByteArray(0)
            } catch (e: NumberFormatException) {
                HMSLog.e("HexUtil", "hex string 2 byte array exception : ${e.message}")
                return ByteArray(0)
            }
            return re

        }

        /**
         * Null text gives null, not an empty array. UTF-8 is a charset every JVM must support, so
         * the catch only turns the checked exception into an unchecked one.
         */
        fun stringToUtf8Bytes(text: String?): ByteArray? {
            try {
                val b = text?.toByteArray(charset("UTF-8"))
                return b
            } catch (e: UnsupportedEncodingException) {
                throw IllegalStateException("UTF-8: $e")
            }
        }

        /**
         * Mirrors stringToUtf8Bytes: null bytes give null, and anything else is decoded as UTF-8.
         */
        fun bytesToUtf8String(bytes: ByteArray?): String? {
            return try {
                bytes?.let { String(it, charset("UTF-8")) }
            } catch (e: UnsupportedEncodingException) {
                throw IllegalStateException("UTF-8: $e")
            }
        }

        /**
         * Codes without a branch give "Unknown". That includes 19 and anything below 1 or above
         * 23.
         */
        fun tokenName(token: Int): String {
            return when (token) {
                1-> "error"
                2-> "int"
                3-> "float"
                4-> "string"
                5-> "iso8601"
                6-> "true"
                7-> "false"
                8-> "null"
                9-> "new"
                10-> "("
                11-> ")"
                12-> "{"
                13-> "}"
                14-> "["
                15-> "]"
                16-> ","
                17-> ":"
                18-> "ident"
                20-> "EOF"
                21-> "Set"
                22-> "TreeSet"
                23-> "undefined"
                else -> "Unknown"
            }
        }

        /**
         * Copies the hint of the nearest WithHint ancestor into editorInfo, so the input method
         * gets a hint the text view itself lacks.
         */
        @JvmStatic
        fun applyHintFromParent(inputConnection: InputConnection?, editorInfo: EditorInfo, textView: View) {
            if (inputConnection != null && editorInfo.hintText == null) {
                var view: ViewParent? = textView.parent
                // Walks up the ancestors to the first WithHint. It stops at the first parent
                // that is not a View, such as the top of the hierarchy. An existing hint is never
                // overwritten.
                do {
                    if (view is View) {
                        if (view is WithHint) {
                            editorInfo.hintText = view.hint
                            return
                        }
                        view = view.parent
                        continue
                    }
                    return
                } while (true)
            }
        }

        /**
         * Calls the static registerWith through reflection, passing null as the receiver. A
         * missing class or method, or any exception thrown while registering, is logged and not
         * rethrown, so the engine goes on without those plugins.
         */
        fun registerPlugins(flutterEngine: FlutterEngine) {
            try {
                GeneratedPluginRegistrant::class.java.getDeclaredMethod("registerWith",
                    *arrayOf<Class<*>>(FlutterEngine::class.java)).invoke(null, *arrayOf<Any>(flutterEngine))
            } catch (exception: Exception) {
                val msg = "Tried to automatically register plugins with FlutterEngine (" + flutterEngine + ") but could not find or invoke the GeneratedPluginRegistrant."
                Log.e("GeneratedPluginsRegister", msg)
                Log.e("GeneratedPluginsRegister", "Received exception while registering", exception)
            }
        }

        /**
         * Returns the class of the package's launch activity. It returns an empty string when
         * there is no launch intent or the intent has no component.
         */
        fun getLauncherClassName(context: Context): String {
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            val componentName = intent?.component
            if (componentName == null) return ""
            return componentName.className
        }

        /**
         * The first launcher badge authority is used unless the resolver reports an empty or null
         * type for it, in which case the second authority is tried instead. The call passes the
         * package, launcher class and count, and any exception from it is logged, not thrown.
         */
        @JvmStatic
        fun setBadgeCount(context: Context, count: Int) {
            Log.e("BadgeManage", "设置华为/荣耀角标:$count")
            var uri =
                Uri.parse("content://com.hihonor.android.launcher.settings/badge/")
            if (TextUtils.isEmpty(context.contentResolver.getType(uri))) {
                uri =
                    Uri.parse("content://com.huawei.android.launcher.settings/badge/")
            }
            try {
                val bundle = Bundle()
                bundle.putString("package", context.packageName)
                bundle.putString("class", getLauncherClassName(context))
                bundle.putInt("badgenumber", count)
                context.contentResolver.call(uri, "change_badge", null, bundle)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("BadgeManage", e.localizedMessage)
            }
        }

        /**
         * 发送更新应用角标通知
         *
         * @param context 上下文
         * @param count   更新的角标数量
         */
        @JvmStatic
        fun sendBadgeBroadcast(context: Context, count: Int) {
            val intent = Intent()
            intent.action = "launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM"
            intent.putExtra("packageName", context.packageName) //应用包名
            // This is the empty string when getLauncherClassName finds no launch component.
            intent.putExtra("className", getLauncherClassName(context)) //应用启动类
            intent.putExtra("notificationNum", count) //类型为Int,需要显示的数字
            intent.addFlags(0x01000000)
            context.sendBroadcast(intent)
        }
        /**
         * Every start helper applies the same enter/exit pair right after starting, because
         * overridePendingTransition affects the transition just requested.
         */
        @JvmStatic
        fun startActivityWithAnim (activity: Activity, cls: Class<*>?) {
            val intent = Intent(activity, cls)
            activity.startActivity(intent)
            activity.overridePendingTransition(
                R.anim.anim_activity_enter_in,
                R.anim.anim_activity_enter_out
            )
        }

        @JvmStatic
        fun startActivityAnimated(context: Context, intent: Intent) {

            context.startActivity(intent)
            // A context that is not an Activity, such as an application context, cannot override
            // the transition, so the activity starts with the default animation.
            if (context is Activity) {
                context.overridePendingTransition(
                    R.anim.anim_activity_enter_in,
                    R.anim.anim_activity_enter_out
                )
            }
        }

        @JvmStatic
        fun startActivityClassAnimated(context: Context, cls: Class<*>?) {
            val intent = Intent(context, cls)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(
                    R.anim.anim_activity_enter_in,
                    R.anim.anim_activity_enter_out
                )
            }
        }

        @JvmStatic
        fun startActivityForResultAnim (activity: Activity, intent: Intent?){
            // Uses the fixed request code 8989, so the result comes back under that code.
            // startActivityForResultCode takes a caller-chosen code.
            activity.startActivityForResult(intent, 8989)
            activity.overridePendingTransition(R.anim.anim_activity_enter_in,
                R.anim.anim_activity_enter_out)
        }

        @JvmStatic
        fun startActivityForResultCode(activity: Activity, intent: Intent?, code: Int){
            activity.startActivityForResult(intent, code)
            activity.overridePendingTransition(R.anim.anim_activity_enter_in,
                R.anim.anim_activity_enter_out)
        }

        @JvmStatic
        fun startActivityClassForResult(activity: Activity, cls: Class<*>?, code: Int){
            val intent = Intent(activity, cls)
            activity.startActivityForResult(intent, code)
            activity.overridePendingTransition(
                R.anim.anim_activity_enter_in,
                R.anim.anim_activity_enter_out
            )
        }

        /**
         * Rethrows errors that must never be swallowed.
         */
        @JvmStatic
        fun rethrowFatal(throwable: Throwable) {
            if (throwable is VirtualMachineError) {
                throw throwable
            }
            if (throwable is ThreadDeath) {
                throw throwable
            }
            if (throwable is LinkageError) {
                throw throwable
            }
        }

        fun checkArgument(condition: Boolean, message: String?) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        fun checkNotNullArgument(value: Any?) {
            if (value == null) {
                throw NullPointerException("Argument must not be null")
            }
        }

        /**
         * Accepts 2 through 36, the radix range Character supports. The error message ends with
         * that range.
         */
        fun checkRadix(radix: Int) {
            if (Character.MIN_RADIX > radix || Character.MAX_RADIX < radix) {
                throw IllegalArgumentException(
                    AppUtils2.newStringBuilder("radix ", radix, " was not in valid range ")
                        .append(IntRange(Character.MIN_RADIX, Character.MAX_RADIX)).toString()
                )
            }
        }

        /**
         * Throws the wrapped exception when given a FailureResult. Every other value, including
         * null, passes.
         */
        fun checkFailure(value: Any?) {
            if (value is FailureResult) {
                throw value.exception
            }
        }

        /**
         * Starts [block] as a new task in [scope], falling back to the default dispatcher
         * when the scope's context has no interceptor.
         */
        fun launchTask(scope: TaskScope, block: SuspendBlock): LaunchedTask {
            val emptyContext = EmptyCoroutineContext
            // Adding the empty context leaves the scope's context as it is.
            val combined = scope.context.plus(emptyContext)
            val defaultDispatcher = DispatcherHolder.defaultDispatcher
            // The default dispatcher is added only when the combined context has no
            // ContinuationInterceptor, so a scope that already names one keeps it.
            val context = if (combined !== defaultDispatcher && combined.get(ContinuationInterceptor) == null)
                combined.plus(defaultDispatcher) else combined
            val task = LaunchedTask(context)
            // The branch is picked by the value StartModes.ordinalOf(1) returns.
            when (StartModes.ordinalOf(1)) {
                // Starts the block through its interceptor. An exception thrown while starting is
                // handed to the task as a failure and also rethrown to the caller.
                0 -> {
                    try {
                        block.createCoroutineUnintercepted(task, task).intercepted().resumeWith(Result.success(Unit))
                    } catch (e: Throwable) {
                        task.resumeWith(Result.failure(e))
                        throw e
                    }
                }
                // Creates the task without starting the block.
                1 -> {
                }
                // Starts the block through its interceptor as branch 0 does, but a synchronous
                // exception reaches the caller without being reported to the task.
                2 -> {
                    block.createCoroutineUnintercepted(task, task).intercepted().resumeWith(Result.success(Unit))
                }
                // Runs the block directly on the calling thread, with the task as both receiver
                // and continuation. If it finishes without suspending, the task is resumed with
                // success. A throw is delivered to the task, not to the caller.
                3 -> {
                    val result = try {
                        @Suppress("UNCHECKED_CAST")
                        (block as Function2<TaskScope, Continuation<Unit>, Any?>).invoke(task, task)
                    } catch (e: Throwable) {
                        task.resumeWith(Result.failure(e))
                        return task
                    }
                    if (result !== COROUTINE_SUSPENDED) {
                        task.resumeWith(Result.success(Unit))
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            return task
        }

        /**
         * Searches depth-first in pre-order: the view itself is checked first, then each child
         * subtree in index order, and the first match wins. Null, or a leaf that does not match,
         * gives null.
         */
        fun findFlutterView(view: View?): io.flutter.embedding.android.a? {
            if (view is io.flutter.embedding.android.a)
                return view
            if (view is ViewGroup) {
                // 获取此布局内的子项数
                val viewGroup = view
                for (i in 0 until viewGroup.childCount) {
                    val child = findFlutterView(viewGroup.getChildAt(i))
                    if (child != null) {
                        return child
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun openPage(pageRequest: PageRequest) {
            // Starts FlutterBaseActivity from the provider's context, passing the page URL and
            // selected arguments as string extras.
            val provider = ContextProvider.Holder.instance
            val intent = Intent(provider.context, FlutterBaseActivity::class.java)

            FlutterRouter.getInstance()
            val pageUrl = pageRequest.url
            intent.putExtra("pageUrl", pageUrl)
            val map = pageRequest.arguments
            // navTitle and pushType are copied only when they are strings. Values of other types
            // are dropped without notice.
            val navigationBarTitle = map["navTitle"]
            if (navigationBarTitle is String) {
                intent.putExtra("navTitle", navigationBarTitle)
            }
            val pushTye = map["pushType"]
            if (pushTye is String) {
                intent.putExtra("pushType", pushTye)
            }
            //通用的传参数
            when (val data = map["data"]) {
                is JSONObject -> {
                    intent.putExtra("data", data.toString())
                }
                is HashMap<*, *> -> {
                    // Each key is cast to String, so a non-String key throws ClassCastException
                    // out of openPage. A value that JSONObject rejects is only logged, and that
                    // key is skipped.
                    val json = JSONObject()
                    data.keys.forEach {
                        try {
                            json.put((it as String), data[it])
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    intent.putExtra("data", json.toString())
                }
                else -> {
                }
            }
            //通用的传请求头
            when (val requestHeader = map["requestHeader"]) {
                is JSONObject -> {
                    // Only a JSONObject header is forwarded. A map here is ignored, unlike the
                    // data entry.
                    intent.putExtra("requestHeader", requestHeader.toString())
                }
                else -> {
                }
            }
            // Through startActivityAnimated, the transition override applies only when the
            // provider's context is an Activity.
            startActivityAnimated(provider.context, intent)
        }

        // Parses a reversed comma-separated byte list, decodes it, and parses the reversed result the same way.
        fun decodeReversedBytes(v2: String) =
            try {
                // Reversing the whole string also reverses the digits of each number, so "21,3"
                // becomes "3,12" and yields the bytes 3 and 12. A piece that toByte rejects, or
                // any failure in decode, is logged and gives null.
                LogTags.decode(
                    String(
                        StringBuffer(v2).reverse().toString().split(",").run {
                            val arr = ByteArray(size)
                            for (index in indices) {
                                arr[index] = get(index).toByte()
                            }
                            arr
                        }
                    )
                ).let {
                    StringBuffer(it).reverse().toString().split(",").run {
                        val arr = ByteArray(size)
                        for (index in indices) {
                            arr[index] = get(index).toByte()
                        }
                        arr
                    }
                }
            } catch (th: Throwable) {
                Logger.error("AMU", "rcs", th)
                null
            }

        /**
         * Returns null when the file is absent, cannot be read or names a class that cannot be
         * loaded, and also when the stored object is null, so callers cannot tell these cases
         * apart. Closing the object stream also closes the file stream under it.
         */
        @JvmStatic
        fun readObjectFromFile(context: Context, fileName: String): Any? {
            var value: Any? = null
            var ois: ObjectInputStream? = null
            try {
                val fis = context.applicationContext.openFileInput(fileName)
                ois = ObjectInputStream(fis)
                value = ois.readObject()
            } catch (e: FileNotFoundException) {
                // do nothing here
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } finally {
                try {
                    ois?.close()
                } catch (e: IOException) {
                }
            }
            return value
        }

        /**
         * MODE_PRIVATE replaces any existing file with this name. The descriptor is synced before
         * the stream is closed, and an IOException is only logged.
         */
        @JvmStatic
        fun writeObjectToFile(context: Context, file: String, value: Any?) {
            var oos: ObjectOutputStream? = null
            try {
                val fos = context.openFileOutput(file, Context.MODE_PRIVATE)
                oos = ObjectOutputStream(fos)
                oos.writeObject(value)
                fos.fd.sync()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    oos?.close()
                } catch (e: IOException) {
                }
            }
        }

        /**
         * Copies a file or a directory tree and returns the running byte count, which starts from
         * copyedLong, so recursive calls carry one total through the whole tree.
         */
        fun copyWithProgress(
            fromFile: File, toFile: File, copyedLong: Long, totalSize: Long, progress: FileRecord?
        ): Long {
            var copyedLong = copyedLong
            // A source that does not exist copies nothing. It makes the same call on
            // progress.manager as the failure path below and returns 0.
            if (!fromFile.exists()) {
                if (progress != null) {
                    // -1: the city's error state.
                    progress.manager.l(-1)
                }
                return 0
            }
            fromFile.absolutePath
            toFile.absolutePath
            try {
                if (!fromFile.isDirectory) {
                    val toParentFolder = toFile.parentFile
                    if (toParentFolder != null && !toParentFolder.exists()) {
                        val isCreated = toParentFolder.mkdirs()
                        if (!isCreated) {
                            throw IOException("Cannot create dir " + toParentFolder.absolutePath)
                        }
                    }
                    val inputStream: InputStream = FileInputStream(fromFile)
                    val outputStream: OutputStream = FileOutputStream(toFile)
                    // Copies in 1 KiB chunks and adds each chunk to the running count.
                    val buffer = ByteArray(1024)
                    var transferedCacheLength: Int
                    while (inputStream.read(buffer).also { transferedCacheLength = it } > 0) {
                        outputStream.write(buffer, 0, transferedCacheLength)
                        copyedLong += transferedCacheLength.toLong()
                        if (progress != null) {
                            val task = progress.manager
                            val oldCode = task.getcompleteCode()
                            // Maps copy progress onto 60..99. With half of totalSize copied, 60 +
                            // 0.5 * 100 * 0.39 = 79.5, which truncates to 79. The code is stored
                            // only when it rises and more than 1000 ms have passed since the time
                            // kept in task.v, which is then refreshed.
                            val finalCode =
                                (60 + copyedLong.toFloat() / totalSize * 100 * 0.39).toInt()
                            if (finalCode - oldCode > 0 && System.currentTimeMillis() - task.v > 1000) {
                                task.setCompleteCode(finalCode)
                                task.v = System.currentTimeMillis()
                            }
                        }
                    }
                    inputStream.close()
                    outputStream.flush()
                    outputStream.close()
                    // Finishing allows a shortfall of one byte. The code reaches 100 only if the
                    // file at progress.name is actually deleted.
                    if (progress != null && copyedLong >= totalSize - 1) {
                        progress.manager.run {
                            try {
                                if (File(progress.name).delete()) {
                                    DiskCache.deleteDirectory(progress.file)
                                    setCompleteCode(100)
                                    q.i()
                                }
                            } catch (e: Exception) {
                                l(-1)
                            }
                        }
                    }
                    return copyedLong
                } else {
                    // The directory itself is created at toFile, but its children are copied under
                    // toFile/fromFile.name. Copying directory a into b therefore puts file x at
                    // b/a/x.
                    if (!toFile.exists()) {
                        if (!toFile.mkdirs()) {
                            throw IOException("Cannot create dir " + toFile.absolutePath)
                        }
                    }
                    val nextFileName = fromFile.list()
                    if (nextFileName != null) {
                        for (i in nextFileName.indices) {
                            // Each recursive call catches its own exceptions, so a failing child
                            // does not stop the loop from moving on to the next one.
                            copyedLong = copyWithProgress(
                                File(fromFile, nextFileName[i]),
                                File(File(toFile, fromFile.name), nextFileName[i]),
                                copyedLong, totalSize, progress
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // The count returned after a failure includes the bytes copied before it.
                e.printStackTrace()
                if (progress != null) {
                    // -1: the city's error state.
                    progress.manager.l(-1)
                }
            }
            return copyedLong
        }

        /**
         * Gives two lowercase hex digits per byte, masking with 0xFF so negative bytes map to
         * 80..ff. For example, -1 gives "ff" and 10 gives "0a". Null or empty input gives "".
         */
        @JvmStatic
        fun bytesToHex(bytes: ByteArray?): String {
            return if (null == bytes || bytes.isEmpty()) {
                ""
            } else {
                val sb = StringBuilder()
                var hex: String
                for (aByte in bytes) {
                    hex = Integer.toHexString(aByte.toInt() and 0xFF)
                    if (hex.length == 1) {
                        sb.append('0')
                    }
                    sb.append(hex)
                }
                sb.toString()
            }
        }

        /**
         * Strings of 124 characters or more keep their first 124 and gain "...". A 124-character
         * string grows to 127, while one of 123 characters passes unchanged.
         */
        fun truncateText(value: String): String {
            val maxLength = 124
            return if (value.length >= maxLength) {
                value.substring(0, maxLength) + "..."
            } else {
                value
            }
        }

        /**
         * Copies entries into a new map and recurses into nested Bundles. Null values are left
         * out, so a key mapped to null is absent from the result.
         */
        fun bundleToMap(bundle:Bundle?): HashMap<String, Any?> {
            val hashMap = HashMap<String, Any?>()
            if (bundle == null || bundle.keySet().isEmpty()) {
                return hashMap
            }
            for (key in bundle.keySet()) {
                val obj = bundle.get(key)
                if (obj is Bundle) {
                    hashMap[key] = bundleToMap(bundle.getBundle(key))
                } else if (obj != null) {
                    hashMap[key] = obj
                }
            }
            return hashMap
        }

        /**
         * char equals ignore case.
         */
        fun charEqualsIgnoreCase(charA: Char, charB: Char, isCaseInsensitive: Boolean) =
            charA == charB
                    || isCaseInsensitive && (Character.toUpperCase(charA) == Character.toUpperCase(charB) || Character.toLowerCase(
                Character.toUpperCase(charA)
            ) == Character.toLowerCase(
                Character.toUpperCase(charB)
            ))

        /**
         * Returns true if `ch` is whitespace or a Unicode space character.
         */
        fun isWhitespaceChar(ch: Char) = Character.isWhitespace(ch) || Character.isSpaceChar(ch)

        /**
         * Splits months into whole years plus the remaining months. Kotlin's % keeps the sign, so
         * 14 adds 1 year and 2 months, and -14 subtracts 1 year and 2 months. The input calendar
         * is not modified, and the result uses the default time zone and locale.
         */
        @JvmStatic
        fun addMonths(date: Calendar, months: Int): Calendar {
            val c = Calendar.getInstance()
            c.time = date.time
            c.add(Calendar.YEAR, months / 12)
            c.add(Calendar.MONTH, months % 12)
            return c
        }

        /**
         * Counts calendar months inclusively from year and month alone, ignoring the day. January
         * 31 to February 1 of one year gives 2, and two dates in the same month give 1. A first
         * date after the last throws RuntimeException.
         */
        @JvmStatic
        fun monthsBetween(firstDate: Calendar, lastDate: Calendar): Int {
            if (firstDate.after(lastDate)) {
                throw RuntimeException("开始时间大于结束时间")
            }
            val dYear = lastDate[Calendar.YEAR] - firstDate[Calendar.YEAR]
            val dMonth = lastDate[Calendar.MONTH] - firstDate[Calendar.MONTH]
            return dYear * 12 + dMonth + 1
        }

        @JvmStatic
        fun isMediaUri(uri: Uri?): Boolean {
            return uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY == uri.authority
        }

        @JvmStatic
        fun isFutureDate(date: Calendar): Boolean {
            // Compares against the current instant at call time. An equal instant does not count
            // as future.
            val now = Calendar.getInstance()
            return date.time.after(now.time)
        }

        @JvmStatic
        fun isSameDay(date1: Calendar, date2: Calendar): Boolean {
            // Each calendar's fields are read in that calendar's own time zone.
            return date1[Calendar.YEAR] == date2[Calendar.YEAR] && date1[Calendar.MONTH] == date2[Calendar.MONTH] && date1[Calendar.DATE] == date2[Calendar.DATE]
        }

        /**
         * Returns the last element reachable from [value] towards [min_value] with the given [step].
         */
        fun alignToStep(value: Int, min_value: Int, step: Int): Int {
            var result = min_value
            // With a positive step the result is the largest number not above min_value that is
            // congruent to value modulo step. For value 2, min_value 10 and step 3: endPos is 1,
            // startMod is 2, diff is -1 + 3 = 2, so the result is 8. A value not below min_value
            // returns min_value.
            if (step > 0) {
                if (value < min_value) {
                    val endMod = min_value % step
                    val endPos = if (endMod < 0) endMod + step else endMod
                    val startMod = value % step
                    val diff = (endPos - (if (startMod < 0) startMod + step else startMod)) % step
                    result -= if (diff < 0) diff + step else diff
                }
            } else {
                // A zero step throws, so only negative steps get past this check.
                if (step >= 0) {
                    throw java.lang.IllegalArgumentException("Step is zero.")
                }
                // With a negative step the result is the smallest number not below min_value that
                // is congruent to value modulo -step. For value 11, min_value 1 and step -3:
                // startPos is 2, endPos is 1, diff is 1, so the result is 2.
                if (value > min_value) {
                    val negStep = -step
                    val startMod = value % negStep
                    val startPos = if (startMod < 0) startMod + negStep else startMod
                    val endMod = min_value % negStep
                    val diff = (startPos - (if (endMod < 0) endMod + negStep else endMod)) % negStep
                    result += if (diff < 0) diff + negStep else diff
                }
            }
            return result
        }

        /**
         * Holds a reflective handle to View's private mViewFlags, shared by all instances. It
         * stays null if the lookup fails.
         */
        var viewFlagsField: Field? = null

        /**
         * Set after the first lookup attempt whether or not it succeeded, so a missing field is
         * not searched for again.
         */
        var viewFlagsFetched = false
    }

    /**
     * Writes mask into the view's flags in place of bits 0xc, the bits where INVISIBLE is 4 and
     * GONE is 8, without calling setVisibility. Flags 0x18 with mask 4 become 0x14, and any bits
     * of mask outside 0xc are set as well. Without the field, or when access is refused, the view
     * is left unchanged.
     */
    fun setViewFlagsVisibility(mask: Int, view: View?) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField?.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
                // ignore
            }
            viewFlagsFetched = true
        }

        val field = viewFlagsField
        if (field != null) {
            try {
                val viewFlags = field.getInt(view)
                viewFlagsField!!.setInt(view, mask or (viewFlags and 0xc.inv())) // replace the visibility bits
            } catch (e: IllegalAccessException) { // ignore
            }
        }
    }

    open fun getViewAlpha(view: View): Float = view.alpha

    open fun setViewAlpha(view: View, alpha: Float) {
        view.alpha = alpha
    }

    override fun onResult(result: Any?) {
        // result must be a String or null. Anything else throws ClassCastException.
        Interpolation.log("onCancel ---->> result : ", result as String?, "UpIDCardController")
    }

    override fun reset() {
    }

    /**
     * Writes a read-only view of the decoder's stored bytes, so the source buffer's position does
     * not move. An IOException is logged when WARN is loggable for the tag, and the method returns
     * false.
     */
    override fun process(data: Resource<LoadableDrawable>, file: File, options: Options?): Boolean {
        val drawable = data.get()
        return try {
            ByteBufferUtil.toFile(drawable.loader.frameDecoder.data.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun buildLoader(options: Options?): LoaderStrategy {
        // Matches process, which writes the decoder's stored bytes unchanged.
        return LoaderStrategy.SOURCE
    }

    override fun transform(resource: Resource<LoadableDrawable>, options: Options?): Resource<ByteArray> {
        val buffer: ByteBuffer = resource.get().loader.frameDecoder.data.asReadOnlyBuffer()
        val bytes: ByteArray
        // The backing array is returned as it is only when it is writable and holds exactly the
        // buffer's bytes; otherwise they are copied.
        if (!buffer.isReadOnly && buffer.hasArray() && buffer.arrayOffset() == 0 && buffer.limit() == buffer.array().size) {
            bytes = buffer.array()
        } else {
            // Reading from position 0 to the limit through another read-only view copies the whole
            // buffer without moving the position of the buffer it came from.
            val copy = buffer.asReadOnlyBuffer()
            bytes = ByteArray(copy.limit())
            (copy as Buffer).position(0)
            copy.get(bytes)
        }
        return BytesResource(bytes)
    }

    override fun onStateChanged(refreshKernel: RefreshKernel?, oldState: PullState?, newState: PullState?) {
        throw NullPointerException()
    }

}
