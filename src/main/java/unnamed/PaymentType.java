/*
 * Lists payment methods, each with a numeric code and a Chinese display label; codes 1 to 12 are
 * single methods, while 101, 102 and 110 mark the parts of a combined payment.
 */
package unnamed;

public enum PaymentType {
    UNKNOWN(0, "未知"),

    /**
     * 用户扫码
     */
    CODE(1, "用户扫码付款"),
    /**
     * pos机收款
     */
    POS(2, "pos机收款"),
    /**
     * 会员支付
     */
    MEMBER(3, "会员支付"),
    /**
     * 记账支付
     */
    BOOKKEEPING(4, "记账支付"),
    /**
     * 工牌买单
     */
    SERIAL_NO(5, "工牌买单"),
    /**
     * 房间二维码买单
     */
    ROOM_CODE(6, "房间二维码买单"),
    /**
     * 完成收款
     */
    COMPLETE(7, "完成收款"),
    /**
     * 水牌支付
     */
    CARD(8, "水牌支付"),
    /**
     * 组合支付
     */
    COMBINATION(9, "组合支付"),
    /**
     * 小摩盒支付
     */
    BOX(10, "小摩盒支付"),
    /**
     * 现金
     */
    CASH(11, "现金"),
    /**
     * 小摩豆
     */
    XMD(12, "小摩豆已收款"),

    /**
     * 组合支付-用户扫码
     */
    COMBINATION_USER_SCAN_PAY(101, "组合支付-用户扫码"),
    /**
     * 组合支付-POS机支付
     */
    COMBINATION_POS_PAY(102, "组合支付-POS机支付"),
    /**
     * 组合支付-小魔盒
     */
    COMBINATION_MO_BOX_PAY(110, "组合支付-小魔盒");

    public final String label;
    public final int code;

    PaymentType(int code, String label) {
        this.label = label;
        this.code = code;
    }

    /**
     * Returns the label, so string concatenation and anything else calling toString shows the
     * display text rather than the constant name.
     */
    @Override
    public final String toString() {
        return label;
    }
}
