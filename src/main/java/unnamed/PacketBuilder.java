/*
 * Serialises the key, channel, secret, app version code, current time and an optional payload into
 * one byte array. The constructor and setPayload validate input. build() then writes the four
 * string fields in a fixed order through LogTags.writeField, followed by a 4-byte big-endian time
 * in seconds and a 2-byte payload length, then the payload bytes. Any failure during build() is
 * reported and yields an empty array.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

public final class PacketBuilder {

    public final Context appContext;
    public final String channel;
    public final String appKey;
    public final String appSecret;

    public String payload;

    /**
     * Only the secret is checked: it must be 1 to 256 characters, or ConfigException is thrown.
     * The key and channel are stored unchecked.
     */
    public PacketBuilder(Context context, String key, String channelName, String secret) throws ConfigException {
        if (TextUtils.isEmpty(secret) || secret.length() > 256) {
            throw new ConfigException("无效的参数 - " + "IllegalArgumentException");
        }
        this.appContext = context.getApplicationContext();
        this.appKey = key;
        this.channel = channelName;
        this.appSecret = secret;
    }

    public final void setPayload(String text) throws ConfigException {
        // The payload must be 1 to 65536 characters; when it is never set, build() writes a zero
        // length and no payload.
        if (TextUtils.isEmpty(text) || text.length() > 65536) {
            throw new ConfigException("无效的参数 - " + "IllegalArgumentException");
        }
        this.payload = text;
    }

    public final byte[] build() {
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            LogTags.writeField(byteArrayOutputStream, this.appKey);
            LogTags.writeField(byteArrayOutputStream, this.channel);
            LogTags.writeField(byteArrayOutputStream, this.appSecret);
            LogTags.writeField(byteArrayOutputStream, String.valueOf(ProviderHolder.getVersionCode(this.appContext)));
            // 当前时间（秒），按大端写入 4 个字节
            int timestamp = 0;
            try {
                timestamp = (int) (System.currentTimeMillis() / 1000L);
            } catch (Throwable th) {
            }
            // The bytes are big-endian: a timestamp of 0x01020304 is written as 01 02 03 04.
            byteArrayOutputStream.write(new byte[]{(byte) (timestamp >> 24 & 0xff), (byte) (timestamp >> 16 & 0xff),
                    (byte) (timestamp >> 8 & 0xff), (byte) (timestamp & 0xff)});
            byte[] lengthBytes = null;
            if (TextUtils.isEmpty(this.payload)) {
                lengthBytes = new byte[]{0, 0};
            } else {
                byte[] encodedPayload = LogTags.toBytes(this.payload);
                if (encodedPayload == null) {
                    lengthBytes = new byte[]{0, 0};
                } else {
                    int length = encodedPayload.length;
                    // The length is split into high and low bytes: a 300-byte payload gives {1,
                    // 44}.
                    lengthBytes = new byte[]{(byte) (length / 256), (byte) (length % 256)};
                }
            }
            byteArrayOutputStream.write(lengthBytes);
            if (!TextUtils.isEmpty(this.payload)) {
                // The payload is encoded a second time; a null result writes no bytes, matching
                // the zero length written above.
                byte[] payloadBytes = LogTags.toBytes(this.payload);
                if (payloadBytes != null) {
                    byteArrayOutputStream.write(payloadBytes);
                }
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Throwable th) {
            // Callers receive an empty array rather than an exception, so they must treat a length
            // of 0 as a failed build.
            CrashReporter.logError(th, "se", "tds");
            return new byte[0];
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }
}
