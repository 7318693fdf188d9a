package app.proto.config;

import app.util.CommonUtils;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class EncoderConfig implements g.e.d.o.e_2 {
    /**
     * Shared instance, assigned once in the static initializer.
     */
    public static final EncoderConfig INSTANCE;

    // Always throws a NullPointerException.
    @Override
    public final void a(Object value, Object context) {
        // Both casts run before the throw, so a value that is not an EncodedMessage or a context
        // that is not a g.e.d.o.f_2 fails with ClassCastException instead.
        EncodedMessage encodedMessage = (EncodedMessage) value;
        g.e.d.o.f_2 encoderContext = (g.e.d.o.f_2) context;
        throw null;
    }

    // Builds the annotation maps for field tags 1 to 3; the resulting maps are not kept.
    static {
        Visibility defaultVisibility = Visibility.DEFAULT;
        INSTANCE = new EncoderConfig();
        Annotation annotation = new FieldTag(1, defaultVisibility);
        HashMap map = new HashMap<>();
        // Keyed by annotation type, so each map holds exactly one FieldTag entry.
        map.put(annotation.annotationType(), annotation);
        if (map == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.makeUnmodifiableCopy(map);
        }
        Annotation annotation1 = new FieldTag(2, defaultVisibility);
        HashMap map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        if (map1 == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.makeUnmodifiableCopy(map1);
        }
        Annotation annotation2 = new FieldTag(3, defaultVisibility);
        HashMap map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.makeUnmodifiableCopy(map2);
        }
    }
}
