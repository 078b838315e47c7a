/*
 * Checks JsonBase's writing and parsing. A map is written in insertion order with quotes escaped
 * and null entries dropped, and reads back with the same values; a bean is written with its
 * properties in name order; null text parses to null, and malformed text throws
 * ShopRuntimeException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class JsonCopyTest {

    /**
     * A bean whose remark stays null, so it must be left out of the output.
     */
    public static class Prize {
        private String name;
        private int count;
        private String remark;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
        public String getRemark() { return remark; }
        public void setRemark(String remark) { this.remark = remark; }
    }

    @Test
    public void mapBecomesLoggedTextAndParsesBack() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("activityId", 1024L);
        map.put("name", "门店 \"A\"");
        map.put("tags", Arrays.asList("vip", 2));
        map.put("open", true);
        // A null value is dropped from the text, so the key is absent after parsing.
        map.put("remark", null);

        String text = JsonBase.toJsonString(map);
        // Keys keep insertion order, the inner quotes are escaped, and there is no remark key.
        assertEquals("{\"activityId\":1024,\"name\":\"门店 \\\"A\\\"\",\"tags\":[\"vip\",2],\"open\":true}", text);

        JsonObject back = JsonBase.parseObject(text);
        // Read through String.valueOf so that the check holds whether the number parses as an
        // Integer or a Long.
        assertEquals(1024L, Long.parseLong(String.valueOf(back.get("activityId"))));
        assertEquals("门店 \"A\"", back.getString("name"));
        assertEquals(Arrays.asList("vip", 2), back.get("tags"));
        assertEquals(Boolean.TRUE, back.get("open"));
        assertTrue(!back.containsKey("remark"));
    }

    @Test
    public void beanIsWrittenInNameOrderWithoutNulls() {
        Prize prize = new Prize();
        prize.setName("券");
        prize.setCount(3);
        List<Prize> list = Arrays.asList(prize);
        // The properties come out in name order, count before name, and the null remark is
        // omitted.
        assertEquals("[{\"count\":3,\"name\":\"券\"}]", JsonBase.toJsonString(list));
    }

    @Test
    public void nullTextGivesNull() {
        assertNull(JsonBase.parseObject(null));
    }

    @Test
    public void brokenTextFails() {
        // Three failures: an unclosed object, trailing text after a complete object, and a missing
        // colon.
        for (String broken : new String[]{"{\"a\":1", "{\"a\":1}x", "{\"a\" 1}"}) {
            try {
                JsonBase.parseObject(broken);
                fail("parsed " + broken);
            } catch (ShopRuntimeException expected) {
                // the parser reports the syntax error
            }
        }
    }
}
