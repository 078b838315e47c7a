/*
 * Lists message categories, each with a numeric code and a display label, and looks them up by
 * code.
 */
package unnamed;

public enum MessageType implements CodeNameable<MessageType> {
  NORMAL(0, "普通"),
  TEXT(1, "文本"),
  MORE(2, "功能选择"),
  REPLY(3, "表情");
  public final int code;
  public final String label;

  MessageType(int code, String label) {
    this.code = code;
    this.label = label;
  }

  @Override
  public final int getCode() {
    return code;
  }

  @Override
  public final String getName() {
    return label;
  }

  @Override
  public final MessageType getEnumByCode(int code) {
    // A linear scan over all constants; an unknown code such as 9 returns NORMAL rather than null.
    // The receiver itself is ignored.
    for (MessageType type : values()) {
      if (type.code == code) {
        return type;
      }
    }
    return NORMAL;
  }
}
