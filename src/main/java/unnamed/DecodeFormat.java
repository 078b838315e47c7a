/*
 * Lists the pixel formats an image decode can prefer.
 */
package unnamed;

public enum DecodeFormat {

    /**
     * ARGB_8888，支持透明度（Alpha），质量高，体积大
     */
    PREFER_ARGB_8888,

    /**
     * 图像解码为RGB_565，不支持透明度（Alpha），体积更小，显示质量稍差
     */
    PREFER_RGB_565
}
