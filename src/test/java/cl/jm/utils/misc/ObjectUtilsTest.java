/*
 * Tests ObjectUtils.copySameNameFields on two bean classes. A property the source can read and the
 * target can write is copied, including one inherited from Base and a boolean read through
 * isActive. A property without a setter is left as it was.
 */
package cl.jm.utils.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class ObjectUtilsTest {

    public static class Base {
        private String name;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }

    /**
     * Child's code has a getter but no setter, which is what the last assertion relies on.
     */
    public static class Child extends Base {
        private boolean active;
        private Integer count;
        private String code;
        public boolean isActive() { return active; }
        public void setActive(boolean active) { this.active = active; }
        public Integer getCount() { return count; }
        public void setCount(Integer count) { this.count = count; }
        public String getCode() { return code; }
    }

    private static Child child(String name, boolean active, Integer count, String code) {
        Child child = new Child();
        child.setName(name);
        child.setActive(active);
        child.setCount(count);
        // Without a setter, the field is set directly; this works because Child is nested in this
        // test class.
        child.code = code;
        return child;
    }

    @Test
    void copiesSameNamePropertiesInheritedAndBooleanIncluded() {
        Child to = child("base", true, 7, "propio");
        ObjectUtils.copySameNameFields(child("x", false, 3, "ajeno"), to);
        assertEquals("x", to.getName());
        assertFalse(to.isActive());
        assertEquals(Integer.valueOf(3), to.getCount());
        // code keeps the target's own value, since the source's "ajeno" has nowhere to be written.
        assertEquals("propio", to.getCode());
    }
}
